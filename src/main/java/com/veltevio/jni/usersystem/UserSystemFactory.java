/*
 * Creates channel implementations by reflection. Each UserSystemType maps to a package suffix, and
 * createByType builds a class name from that suffix and instantiates the class as a
 * UserSystemBase. shareInstance returns a shared factory, and setPackageSuffix can change the
 * table at run time, which affects every later createByType on that instance. Nothing is cached,
 * so each call returns a new object or null.
 */
package com.veltevio.jni.usersystem;

import java.util.HashMap;

/*
 * name:  UserSystemFactory
 * describe:  按类型通过反射生成对应的用户体系实例
 */
// Singleton Pattern

public class UserSystemFactory implements UserSystemConfig {

	/**
	 * Class name is header + suffix + ".UserSystem". For example, kUserSystemUC gives
	 * "com.veltevio.jni.usersystem.uc.UserSystem".
	 */
	public static final String USERSYSTEM_PACKAGE_HEADER = "com.veltevio.jni.usersystem.";
	public static final String USERSYSTEM_CLASS_NAME = ".UserSystem";

	/**
	 * shareInstance creates this lazily. Because the field is public and not final, outside code
	 * can replace it, and later shareInstance calls then return the replacement.
	 */
	public static UserSystemFactory systemFactory = null;
	// package suffix table
	protected HashMap<UserSystemConfig.UserSystemType, String> packageSuffixMap = null;

	/**
	 * Each suffix is a package segment and is case-sensitive, so kUserSystemHuaWei loads
	 * "com.veltevio.jni.usersystem.HUAWEI.UserSystem". An unmapped type gives a null lookup, the
	 * name "...null.UserSystem", and a null result.
	 */
	public UserSystemFactory() {
		packageSuffixMap = new HashMap<UserSystemType, String>();
		packageSuffixMap.put(UserSystemType.kUserSystemNone, "test");
		packageSuffixMap.put(UserSystemType.kUserSystemUC, "uc");
		packageSuffixMap.put(UserSystemType.kUserSystemWDJ, "wdj");
		packageSuffixMap.put(UserSystemType.kUserSystem360, "qihu");
		packageSuffixMap.put(UserSystemType.kUserSystemCoco, "coco");
		packageSuffixMap.put(UserSystemType.kUserSystemMi, "mi");
		packageSuffixMap.put(UserSystemType.kUserSystemBaidu, "baidu");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduDuoku, "duoku");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduas, "baiduas");
		packageSuffixMap.put(UserSystemType.kUserSystemYingYongHui, "yyh");
		packageSuffixMap.put(UserSystemType.kUserSystem3G, "g3");
		packageSuffixMap.put(UserSystemType.kUserSystemOppo, "oppo");
		packageSuffixMap.put(UserSystemType.kUserSystemJiFeng, "gfan");
		packageSuffixMap.put(UserSystemType.kUserSystemAnZhi, "anzhi");
		packageSuffixMap.put(UserSystemType.kUserSystemBaoRuan, "baoruan");
		packageSuffixMap.put(UserSystemType.kUserSystemPPTV, "pptv");
		packageSuffixMap.put(UserSystemType.kUserSystemHuaWei, "HUAWEI");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduGame, "baidugame");
		packageSuffixMap.put(UserSystemType.kUserSystemDownJoy, "dangle");
		packageSuffixMap.put(UserSystemType.kUserSystemLenovo, "lenovo");
		packageSuffixMap.put(UserSystemType.kUserSystemOupeng, "oupeng");
		packageSuffixMap.put(UserSystemType.kUserSystemMumayi, "mumayi");
		packageSuffixMap.put(UserSystemType.kUserSystemSougou, "sougou");
		packageSuffixMap.put(UserSystemType.kUserSystemAndrly91, "game91");
		packageSuffixMap.put(UserSystemType.kUserSystemVivo, "vivo");
		packageSuffixMap.put(UserSystemType.kUserSystemMzyw, "mzyw");
		packageSuffixMap.put(UserSystemType.kUserSystemHaima, "haima");
		packageSuffixMap.put(UserSystemType.kUserSystemLewan, "lewan");
		packageSuffixMap.put(UserSystemType.kUserSystemLewan2, "lewan2");
		packageSuffixMap.put(UserSystemType.kUserSystemSyg, "syg");
		packageSuffixMap.put(UserSystemType.kUserSystemAm, "am");
		packageSuffixMap.put(UserSystemType.kUserSystemMz, "mz");
		packageSuffixMap.put(UserSystemType.kUserSystemAnFan, "anfeng");
		packageSuffixMap.put(UserSystemType.kUserSystemYl, "yl");
		packageSuffixMap.put(UserSystemType.kUserSystemAiYouXi, "egame");
		packageSuffixMap.put(UserSystemType.kUserSystemQixiazi, "qixiazi");
		packageSuffixMap.put(UserSystemType.kUserSystemWanjingyou, "wanjingyou");
		packageSuffixMap.put(UserSystemType.kUserSystemShoumeng, "shoumeng");
		packageSuffixMap.put(UserSystemType.kUserSystemHiubox, "hiubox");
		packageSuffixMap.put(UserSystemType.kUserSystemXy, "xy");
		packageSuffixMap.put(UserSystemType.kUserSystemSj49you, "sj49you");
		packageSuffixMap.put(UserSystemType.kUserSystemLeshi, "leshi");
		packageSuffixMap.put(UserSystemType.kUserSystemBsj, "bsj");
		packageSuffixMap.put(UserSystemType.kUserSystemZhangyue, "zhangyue");
		packageSuffixMap.put(UserSystemType.kUserSystemKuGou, "kugou");
		packageSuffixMap.put(UserSystemType.kUserSystemShuyou, "shuyou");
		packageSuffixMap.put(UserSystemType.kUserSystemLwBaidu, "lwbaidu");
		packageSuffixMap.put(UserSystemType.kUserSystemWoGame, "wogame");
		packageSuffixMap.put(UserSystemType.kUserSystemAnqu, "anqu");
		// kUserSystemLyqc shares the "baidu" suffix with kUserSystemBaidu, so both create the same
		// class.
		packageSuffixMap.put(UserSystemType.kUserSystemLyqc, "baidu");
		packageSuffixMap.put(UserSystemType.kUserSystemKf, "kf");
		packageSuffixMap.put(UserSystemType.kUserSystemLyqcMzyw, "lycqmzyw");
		packageSuffixMap.put(UserSystemType.kUserSystemLengjing, "p2446");
	}

	/**
	 * Package-private, and it returns the same factory on every call once the first call has
	 * created it.
	 */
	static UserSystemFactory shareInstance() {
		if (null == systemFactory) {
			systemFactory = new UserSystemFactory();
		}
		return systemFactory;
	}

	/**
	 * Adds a type or replaces its suffix. A null suffix gives the same "null" class name as an
	 * unmapped type.
	 */
	public void setPackageSuffix(UserSystemType type, String suffix) {
		packageSuffixMap.put(type, suffix);
	}

	// 生成实体类
	public UserSystemBase createByType(UserSystemType type) {
		// Stays null if any step below throws.
		UserSystemBase usersystem = null;
		try {

			// For example, kUserSystem360 maps to "qihu", which gives
			// "com.veltevio.jni.usersystem.qihu.UserSystem". Class.forName loads and initializes
			// that class.
			Class<?> c = Class.forName(USERSYSTEM_PACKAGE_HEADER
					+ packageSuffixMap.get(type) + USERSYSTEM_CLASS_NAME);

			// newInstance needs an accessible no-argument constructor. A class that is not a
			// UserSystemBase fails the cast with a ClassCastException, which the catch below also
			// takes.
			usersystem = (UserSystemBase) c.newInstance();

		} catch (Exception e) {

			// Failures are only printed, and the caller sees null and has to check for it before
			// use.
			e.printStackTrace();
		}
		return usersystem;
	}

}

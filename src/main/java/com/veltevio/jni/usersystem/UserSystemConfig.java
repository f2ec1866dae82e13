/*
 * Shared constants for the channel layer: JSON keys read by the parsers and SDK init, log tags,
 * and enums for channel type, native entry point, status and pay type. Classes that implement it
 * use the keys and enums unqualified. Enum order matters where ordinals are used, as when
 * UserSystemCallback sends UserSystemStatusCode ordinals to native code.
 */
package com.veltevio.jni.usersystem;

public interface UserSystemConfig {

	public static final String KEY_DEBUG_MODE = "debug";

	// SDK TYPE
	enum UserSystemType {
		/**
		 * These constants serve as keys in the suffix map of UserSystemFactory, and a constant
		 * with no entry there, such as kUserSystemThunder, cannot be created by it.
		 */
		kUserSystemNone, kUserSystemUC, // UC
		kUserSystemCoco,
		kUserSystemWDJ, // 豌豆荚
		kUserSystem360, // 360
		kUserSystemBaidu, // 百度
		kUserSystemBaiduDuoku,
		kUserSystemBaiduas,
		kUserSystemMi, // 小米
		kUserSystemAnZhi, // 安智
		kUserSystemJiFeng, // 机锋
		kUserSystemYingYongHui, // 应用汇
		kUserSystem3G, // 3G门户
		kUserSystemPPTV,
		kUserSystemSinaGame, // 新浪游戏
		kUserSystemOppo, // oppo
		kUserSystemHuaWei, // 华为
		kUserSystemBaoRuan,
		kUserSystemThunder, // 迅雷
		kUserSystemBaiduGame, // 百度游戏
		kUserSystemDownJoy, // 当乐
		kUserSystemLenovo, // 联想
		kUserSystemOupeng, // oupeng
		kUserSystemMumayi, // 木蚂蚁
		kUserSystemSougou, // 搜狗
		kUserSystemAndrly91, // 91
		kUserSystemUucun,
		/**
		 * kUserSystemXY and kUserSystemXy are separate constants, and the factory maps only
		 * kUserSystemXy, to "xy".
		 */
		kUserSystemXY,
		kUserSystemAm,
		kUserSystemYl,
		kUserSystemMzyw,
		kUserSystemVivo, // vivo
		kUserSystemMz,
		kUserSystemLewan,
		kUserSystemHaima,
		kUserSystemSyg,
		kUserSystemAnFan,
		kUserSystemShuyou,
		kUserSystemKuGou,
		kUserSystemAiYouXi, // 爱游戏
		kUserSystemAiQiYi, // 爱奇艺
		kUserSystemLewan2,
		kUserSystemYingYongbao, // 应用宝
		kUserSystemJu,

		kUserSystemQixiazi,
		kUserSystemShoumeng, // 手盟
		kUserSystemWanjingyou,
		kUserSystemChlhyd,
		kUserSystemHiubox,
		kUserSystemXiangtong,
		kUserSystemXy,
		kUserSystemSj49you, // 49you
		kUserSystemShenqi,
		kUserSystemJodo,
		kUserSystemLeshi, // 乐视
		kUserSystemBsj,
		kUserSystemZhangyue, // 掌阅
		kUserSystemKoreat, // 韩服联运-tstore
		kUserSystemKoreag, // 韩服联运-gstore
		kUserSystemKorean, // 韩服联运-nstore
		kUserSystemFengyu,
		kUserSystemYumi,
		kUserSystemLwBaidu, // 乐玩百度版
		kUserSystemWoGame,
		kUserSystemAnqu,
		kUserSystemLyqc,
		kUserSystemKf,
		kUserSystemLyqcMzyw,
		kUserSystemLengjing,

		/**
		 * As the last constant, its ordinal equals the number of types before it, and adding a
		 * type ahead of it raises that value.
		 */
		kUserSystemCount,
	};

	/**
	 * Selects which native callback UserSystemCallback invokes, and only Init, Login, Logout,
	 * OpenUserCenter and Purchase have one.
	 */
	enum UserSystemNativeInterface {
		kUserSystemNativeInit,
		kUserSystemNativeLogin,
		kUserSystemNativeLogout,
		kUserSystemNativeHasUserCenter,
		kUserSystemNativeOpenUserCenter,
		kUserSystemNativeUpdate,
		kUserSystemNativeGetPayType,
		kUserSystemNativePurchase,
		kUserSystemNativeNotify,
	};

	enum UserSystemStatusCode {

		/**
		 * This order gives the native status codes Success 0, Fail 1, Cancel 2 and NotInit 3.
		 * Appending a code keeps these values, while inserting one shifts those after it.
		 */
		kUserSystemStatusSuccess, kUserSystemStatusFail, kUserSystemStatusCancel, kUserSystemStatusNotInit,
	};

	/**
	 * LogD uses LOGD_TAG at warning level, and LogE uses LOGE_TAG.
	 */
	public static final String LOGD_TAG = "Flamingo US Debug";
	public static final String LOGE_TAG = "Flamingo US Error";

	// action key
	// login info
	public static final String KEY_LOGIN_US_TYPE = "us_type";
	public static final String KEY_LOGIN_USER_NAME = "name";
	/**
	 * Differs from KEY_TOKEN_KEY ("tokenkey") only in case, and JSON keys are case-sensitive, so
	 * the two name different fields.
	 */
	public static final String KEY_LOGIN_TOKEN_KEY = "tokenKey";
	public static final String KEY_LOGIN_AUTH_CODE = "acode";

	// purchase result
	public static final String KEY_PURCHASE_RESULT = "result";

	// SDK INIT KEY
	public static final String KEY_CP_ID = "cpid";
	public static final String KEY_APP_ID = "appid";
	public static final String KEY_APP_KEY = "appkey";
	/**
	 * Both RoleInfo parsers also read this key as a role field.
	 */
	public static final String KEY_SERVER_ID = "serverid";
	public static final String KEY_SERVER_NAME = "servername";
	public static final String KEY_APP_PARAMS = "appparams";
	public static final String KEY_APP_IDS = "appids";
	public static final int CHANNEL_ID_LENGTH = 6;

	// login
	public static final String KEY_USER_ID = "userid";
	/**
	 * Both RoleInfo parsers read the token field through this key.
	 */
	public static final String KEY_TOKEN_KEY = "tokenkey";
	public static final String KEY_CUSTOM_JSON = "customjson";

	// product
	// role info
	public static final String KEY_ROLE_INFO = "roleinfo";
	public static final String KEY_ROLE_ID = "roleid";
	public static final String KEY_ROLE_NAME = "rolename";
	public static final String KEY_ROLE_LEVEL = "rolelevel";
	public static final String KEY_ZONE_ID = "zoneid";
	public static final String KEY_ZONE_NAME = "zonename";

	// item info
	public static final String KEY_ITEM_INFO = "iteminfo";
	public static final String KEY_PRODUCT_ID = "productid";
	public static final String KEY_PRODUCT_NAME = "productname";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_ORDER_ID = "orderid";
	public static final String KEY_AMOUNT = "amount";
	public static final String KEY_GOLD = "gold";

	/**
	 * ProductInfo.ItemInfo.parse reads this key inside "iteminfo".
	 */
	public static final String KEY_NOTIFY_URL = "notifyurl";
	public static final String KEY_CUSTOM_INFO = "custominfo";
	public static final String KEY_UPDATE_ADDRESS = "updateaddress";
	public static final String KEY_SECRET_KEY = "seckey";

	enum UserSystemPayType {

		kPayTypeDefault,
		kPayTypeCoco,
		kPayTypeChinaMobile, // 中国移动
		kPayTypeChinaTelecom, // 中国电信
		kPayTypeChinaUnicom, // 中国联通
		kPayTypeAlipayQuick,
		kPayTypeAlipayWap,
		kPayTypeUnionPay,

		/**
		 * Like kUserSystemCount, its ordinal equals the number of pay types before it.
		 */
		kPayTypeMaxCount,

	};
}

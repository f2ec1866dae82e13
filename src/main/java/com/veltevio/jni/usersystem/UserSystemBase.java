/*
 * Abstract base for channel implementations. Subclasses supply pay types, purchase, logout, SDK
 * init and the user center. This class holds the activity, the pending product and pay type, and
 * default login, update and notify behavior. The SDK values and the debug flag are static, so
 * every instance shares them, and setDebugMode on any one instance switches LogD for all.
 */
package com.veltevio.jni.usersystem;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.veltevio.utils.UpdateHelper;
import com.veltevio.utils.UtilsHelper;

import org.json.JSONException;

/**
 * 用户体系的基类
 */

public abstract class UserSystemBase implements UserSystemInterface,
		UserSystemConfig {
	// SDK init data
	protected static boolean isDebugMode = true;
	/**
	 * These start as empty strings, and the static getters below return whatever value any
	 * instance assigned last.
	 */
	protected static String mCPID = "";
	protected static String mAppID = "";
	protected static String mAppKey = "";
	protected static String mServerID = "";
	protected static String mServerName = "";

	public static String getCPID() {
		return mCPID;
	}

	public static String getAppID() {
		return mAppID;
	}

	public static String getAppKey() {
		return mAppKey;
	}

	public static String getAppServerID() {
		return mServerID;
	}

	public static String getServerName() {
		return mServerName;
	}

	// activity
	protected Activity mActivity = null;

	@Override
	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	@Override
	public Activity getActivity() {
		return mActivity;
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		isDebugMode = isDebug;
	}

	// purchase data
	protected ProductInfo mProductInfo = null;
	protected UserSystemPayType mPayType = UserSystemPayType.kPayTypeDefault;

	// 定义 abstract 方法要求继承类实现
	@Override
	abstract public UserSystemPayType[] getSupportPayType();

	@Override
	abstract public void purchase(ProductInfo info, UserSystemPayType payType);

	@Override
	abstract public void logout();

	@Override
	public void update(String address) {
		UpdateHelper.downloadAndInstallApk(address);
	}

	@Override
	public void login() {
		// default login only warns when the network is unavailable; override as needed
		if (!UtilsHelper.isNetworkAvailable()) {
			// Needs setActivity first, since the toast uses mActivity as its context. When the
			// network is available, the default login does nothing at all.
			Toast.makeText(mActivity, "登陆失败!请检查网络设置!", Toast.LENGTH_LONG)
					.show();
		}
	}

	// property
	public abstract boolean hasUserCenter();

	// method
	public abstract void initSDK(String data) throws JSONException;

	public abstract void openUserCenter();

	@Override
	public void notifyLoginInfo(RoleInfo info) {}

	// log
	public static void LogD(String msg) {
		// With debug off, LogD drops the message entirely, while LogE below logs regardless of the
		// flag.
		if (!isDebugMode) {
			return;
		}
		// Debug messages go out at warning level under LOGD_TAG.
		Log.w(LOGD_TAG, msg);
	};

	public static void LogE(String msg) {
		Log.e(LOGE_TAG, msg);
	};

}

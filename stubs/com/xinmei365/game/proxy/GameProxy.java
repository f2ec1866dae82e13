/*
 * Stand-in for the channel SDK (com.xinmei365.game.proxy): sign-in and billing are not rebuilt here.
 * Each call is logged with its values. Login succeeds for the user named by the system property
 * xmgame.user, with a new token each time, and fails when none is set; billing always answers unpaid;
 * there is no exit screen of the SDK's own.
 */
package com.xinmei365.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class GameProxy {

	static final String TAG = "GameProxy";

	private static GameProxy sInstance = null;

	private XMUserListener mUserListener = null;

	public static GameProxy getInstance() {
		if (sInstance == null) {
			sInstance = new GameProxy();
		}
		return sInstance;
	}

	private static void log(String call, Activity activity) {
		Log.i(TAG, call + " " + activity.getClass().getName());
	}

	public void applicationInit(Activity activity) {
		log("applicationInit", activity);
	}

	public void onCreate(Activity activity) {
		log("onCreate", activity);
	}

	public void onResume(Activity activity) {
		log("onResume", activity);
	}

	public void onPause(Activity activity) {
		log("onPause", activity);
	}

	public void onStop(Activity activity) {
		log("onStop", activity);
	}

	public void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public void applicationDestroy(Activity activity) {
		log("applicationDestroy", activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void setUserListener(Activity activity, XMUserListener listener) {
		Log.i(TAG, "setUserListener " + listener.getClass().getName());
		mUserListener = listener;
	}

	public void login(Activity activity, Object custom) {
		String user = System.getProperty("xmgame.user", "");
		Log.i(TAG, "login " + user + " " + custom);
		if (user.isEmpty()) {
			mUserListener.onLoginFailed("no user (xmgame.user is not set)", custom);
			return;
		}
		mUserListener.onLoginSuccess(new XMUser(user, XMUtils.getChannelLabel(activity),
				UUID.randomUUID().toString(), activity.getPackageName()), custom);
	}

	public void logout(Activity activity, Object custom) {
		Log.i(TAG, "logout " + custom);
		mUserListener.onLogout(custom);
	}

	public void setExtData(Context context, String json) {
		Log.i(TAG, "setExtData " + json);
	}

	public void pay(Activity activity, int price, String itemName, int count, String callBackInfo,
			String callBackUrl, PayCallBack callBack) {
		Log.i(TAG, "pay " + price + " " + itemName + " " + count + " " + callBackInfo + " "
				+ callBackUrl);
		callBack.onFail("unpaid");
	}

	public void exit(Activity activity, XMExitCallback callBack) {
		Log.i(TAG, "exit");
		callBack.onNo3rdExiterProvide();
	}
}

/*
 * Main game activity. Native code is loaded when the class loads, and onCreate sets up the game
 * proxy, analytics and user system. Each lifecycle event and activity result is then forwarded to
 * the proxy. The activity registers itself with the shared FRApplication and hands that object to
 * Cocos2dxHelper as its delegate, which routes the back key to the proxy's exit flow. On every
 * resume a package check runs and may post a message to mHandler, which shows a dialog. Startup
 * also deletes any update file recorded in preferences.
 */
package com.sydelia.p2446;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.veltevio.BaseActivity;
import com.veltevio.jni.loader.NativeLoader;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.veltevio.jni.usersystem.UserSystemManager;
import com.veltevio.jni.usersystem.p2446.LoginListener;
import com.veltevio.utils.Constan;
import com.bralaro.killprocess.CheckPackageUtil;
import com.xinmei365.game.proxy.GameProxy;
import com.xinmei365.game.proxy.XMUtils;

import java.io.File;

import mobi.shoumeng.sdk.game.AnalyticsGameSDK;

import org.cocos2dx.lib.Cocos2dxHelper;

public class xgame extends BaseActivity implements Constan{

	static {
		// 加载库
		NativeLoader.loadNative();
	}
	
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			// Only messages with what 110 show the dialog: obj is cast to String and passed with
			// arg1. All messages then go to the default handling.
			if (msg.what == 110) {
				CheckPackageUtil.dialog(xgame.this, (String)msg.obj,msg.arg1);
			}
			super.handleMessage(msg);
		}
	};
		
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The proxy is initialised before its listener is set and before LoginListener gets this
		// activity.
		GameProxy.getInstance().applicationInit(this);
		GameProxy.getInstance().onCreate(this);
		GameProxy.getInstance().setUserListener(this,
				LoginListener.getInstance());
		AnalyticsGameSDK.active(this, XMUtils.getChannelLabel(this));
		LoginListener.getInstance().setActivity(this);
		// A failure to load the user system is only logged, so startup goes on without it.
		try {
			UserSystemManager.sharedInstance().load(this,
					UserSystemConfig.UserSystemType.kUserSystemLengjing, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sets the main activity first so that FRApplication has one before it becomes the
		// delegate.
		FRApplication.sharedApplication().setMainActivity(this);
		Cocos2dxHelper
				.setFDelegate(FRApplication.sharedApplication());
		checkInstalledAPK();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats each time the activity returns to the foreground. Any result comes back through
		// mHandler.
		CheckPackageUtil.checkPackage(this, mHandler);
		GameProxy.getInstance().onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GameProxy.getInstance().onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Proxy onDestroy runs before applicationDestroy, in the same order as FRApplication's
		// dialog exit.
		GameProxy.getInstance().onDestroy(this);
		GameProxy.getInstance().applicationDestroy(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		GameProxy.getInstance().onPause(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		GameProxy.getInstance().onRestart(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameProxy.getInstance()
				.onActivityResult(this, requestCode, resultCode, data);
	}
	/**
	 * Removes a leftover update file whose path was stored in preferences, then clears the stored
	 * path.
	 */
	public void checkInstalledAPK() {
		SharedPreferences preferences = this.getSharedPreferences(KEY_SHARED_PREFERENCE_NAME, MODE_PRIVATE);
		String downloadFileName = preferences.getString(KEY_SHARED_PREFERENCE_UPDATED_APK_NAME, "");
		File file = new File(downloadFileName);
		if (file.exists()) {
			file.delete();
		}
		// The stored name is cleared on every call, so a recorded file is only looked for once.
		preferences.edit().putString(KEY_SHARED_PREFERENCE_UPDATED_APK_NAME, "").commit();
	}
}

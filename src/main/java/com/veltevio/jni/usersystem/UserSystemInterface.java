/*
 * Lists the calls a channel implementation answers: activity and debug setup, SDK init from a
 * string, login, logout, purchase, update, the user center and login notification. UserSystemBase
 * implements it and leaves pay types, init, purchase, logout and the user center abstract.
 */
package com.veltevio.jni.usersystem;

import android.app.Activity;

import org.json.JSONException;

/**
 * 用户体系的调用接口
 */

public interface UserSystemInterface {
	// activity
	public void setActivity(Activity activity);

	public Activity getActivity();

	public void setDebugMode(boolean isDebug);

	// 定义一些通用的方法，都是要求继承类实现
	// pay type support
	public UserSystemConfig.UserSystemPayType[] getSupportPayType();

	public void initSDK(String data) throws	JSONException;

	public void login();

	public void purchase(ProductInfo info, UserSystemConfig.UserSystemPayType payType);

	public void logout();

	public void update(String address);

	public boolean hasUserCenter();

	public void openUserCenter();

	public void notifyLoginInfo(RoleInfo roleInfo);

};

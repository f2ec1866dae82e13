/*
 * Singleton listener for the login SDK's results. On success it starts the HTTP login check on its
 * own thread, builds a JSON payload with a type tag, user ID and token, records the channel label,
 * logs the login to analytics and reports success to native code through UserSystemCallback. A
 * logout is reported as success with an empty payload. setActivity must be called before a login
 * succeeds, because the analytics call uses that activity.
 */
package com.veltevio.jni.usersystem.p2446;

import android.app.Activity;

import com.veltevio.jni.usersystem.UserSystemCallback;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.xinmei365.game.proxy.XMUser;
import com.xinmei365.game.proxy.XMUserListener;

import mobi.shoumeng.sdk.game.AnalyticsGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListener implements UserSystemConfig, XMUserListener {
    //single instance method
    private static Activity mActivity = null;
    private static LoginListener sInstance = null;
    /**
     * Overwritten on each successful login and read by UserSystem.purchase for its analytics call;
     * it stays empty until the first login.
     */
    public static String channelLabel = "";
    public static LoginListener getInstance() {
        if (sInstance == null) {
            sInstance = new LoginListener();
        }
        return sInstance;
    }

    public static void setActivity (Activity activity) {
        mActivity = activity;
    }

    private UserSystemStatusCode statusCode = UserSystemStatusCode.kUserSystemStatusFail;

    @Override
    public void onLoginSuccess(XMUser xmUser, Object o) {
        JSONObject info = new JSONObject();
        try {
            HttpUtil httpUtil = new HttpUtil(xmUser.getChannelUserId(),
                    xmUser.getChannelID(), xmUser.getToken(),
                    xmUser.getProdcutCode());
            // The check runs on a new thread because Android forbids network I/O on the main
            // thread, and the success callback below does not wait for its result.
            Thread thread = new Thread(httpUtil);
            thread.start();

            info.put(KEY_LOGIN_US_TYPE, "lyzh");
            info.put(KEY_LOGIN_USER_NAME, xmUser.getUserID());
            info.put(KEY_LOGIN_TOKEN_KEY, xmUser.getToken());


            channelLabel = xmUser.getChannelLabel();
            AnalyticsGameSDK.loginOrRegister(mActivity, channelLabel, xmUser.getUserID());
            statusCode = UserSystemStatusCode.kUserSystemStatusSuccess;
            // If building the JSON throws, this callback is skipped and native code hears nothing
            // for the login.
            UserSystemCallback.getInstance().nativeCallback(UserSystemNativeInterface.kUserSystemNativeLogin,statusCode, info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoginFailed(String s, Object o) {

    }

    @Override
    public void onLogout(Object o) {
        UserSystemCallback.getInstance().nativeCallback(UserSystemNativeInterface.kUserSystemNativeLogout, UserSystemStatusCode.kUserSystemStatusSuccess, "");
    }
}

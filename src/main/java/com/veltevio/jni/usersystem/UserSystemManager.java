/*
 * Bridges native game code to one pluggable login and payment back end on Android. load checks the
 * channel ID, asks UserSystemFactory for the implementation matching the chosen type, gives it the
 * activity and debug flag, and tells native code which type was loaded. The static entry points
 * put their argument in a Bundle, or store parsed product and role data in static fields, then
 * post a message whose what is an interface enum ordinal. handleMessage maps that ordinal back and
 * calls the matching method on the loaded implementation. All state is static and shared, and
 * until load sets a type other than kUserSystemNone every posting call is dropped.
 */
package com.veltevio.jni.usersystem;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veltevio.utils.UtilsHelper;

import org.json.JSONException;

/**
 * Extends Handler so the one singleton both posts and receives the messages; the no-argument
 * Handler constructor binds it to the looper of the thread that first calls sharedInstance, and
 * handleMessage runs on that thread.
 */
public class UserSystemManager extends Handler implements UserSystemConfig {
    //single instance method
    private static UserSystemManager sManager = null;
    public static UserSystemManager sharedInstance() {
        if (sManager == null) {
            sManager = new UserSystemManager();
        }
        return sManager;
    }

    //---------------------------------------------------------------------------------------------------
    //members
    //---------------------------------------------------------------------------------------------------
    protected static String mChannelID = "";
    protected static Activity mActivity = null;
    /**
     * Set by purchase and notifyLoginInfo before posting and read later in handleMessage, so the
     * handler sees whatever these hold when the message is processed.
     */
    protected static ProductInfo mProductInfo = null;
    protected static RoleInfo mRoleInfo = null;
    protected static UserSystemBase mUserSystem = null;

    //public static members
    public static UserSystemType mUserSystemType = UserSystemType.kUserSystemNone;

    /**
     * Replaced on each purchase call with the pay type chosen by the caller.
     */
    protected static UserSystemPayType mUserSystemPayType = UserSystemPayType.kPayTypeDefault;

    //---------------------------------------------------------------------------------------------------
    //inner methods
    //---------------------------------------------------------------------------------------------------
    public UserSystemBase getUserSystem() {
        return mUserSystem;
    }

    public void load(Activity activity, UserSystemType userSystemType, boolean bIsDebug) throws Exception {
        mActivity = activity;
        mUserSystemType = userSystemType;
        mChannelID = UtilsHelper.getChannelID();

        // The channel ID must have exactly CHANNEL_ID_LENGTH characters; mActivity and
        // mUserSystemType are already assigned when this throws.
        if (mChannelID.length() != CHANNEL_ID_LENGTH) {
            throw new Exception("channelID length error! length should be 6");
        }

        UserSystemBase.LogD("Loading usersystem: " + userSystemType.name());

        // With kUserSystemNone no implementation is created and native code is not told about a
        // load.
        if (mUserSystemType != UserSystemType.kUserSystemNone) {

            mUserSystem = UserSystemFactory.shareInstance().createByType(userSystemType);
            if (mUserSystem == null) {
                throw new Exception("usersystem load error! no class for " + userSystemType.name());
            }
            mUserSystem.setActivity(mActivity);
            mUserSystem.setDebugMode(bIsDebug);
            // Native code receives the type as its ordinal, so reordering UserSystemType constants
            // changes the number it sees.
            nativeLoadUserSystem(userSystemType.ordinal());
        }
    }

    /**
     * For example, login() posts a message whose what is kUserSystemNativeLogin.ordinal() and
     * whose obj is null.
     */
    protected static void invokeMainThreadMethod(UserSystemNativeInterface interfaceID, Bundle content) {
        if (mUserSystemType == UserSystemType.kUserSystemNone)
            return;

        Message msg = sharedInstance().obtainMessage();
        msg.what = interfaceID.ordinal();
        msg.obj = content;
        sharedInstance().sendMessage(msg);
    }

    public void handleMessage(Message msg) {
        // Inverts the ordinal set in invokeMainThreadMethod, so each message on this handler is
        // expected to come from there.
        UserSystemNativeInterface methodID = UserSystemConfig.UserSystemNativeInterface.values()[msg.what];
        Bundle content = (Bundle) msg.obj;
        Log.d("TAG", "methodID:" + methodID);
        try {
            switch (methodID) {
                case kUserSystemNativeInit: {
                    Log.d("TAG", "kUserSystemNativeInit");
                    // Only init and update carry their argument in the Bundle; purchase and notify
                    // read the static fields instead, so their Bundles stay empty.
                    String appParamJson = content.getString(KEY_APP_PARAMS);
                    Log.d("TAG", "kUserSystemNativeInit2" + appParamJson);
                    mUserSystem.initSDK(appParamJson);
                    Log.d("TAG", "kUserSystemNativeInit end");
                }
                break;
                case kUserSystemNativeLogin:
                    mUserSystem.login();
                    break;
                case kUserSystemNativeLogout:
                    mUserSystem.logout();
                    break;
                case kUserSystemNativeOpenUserCenter:
                    mUserSystem.openUserCenter();
                    break;
                case kUserSystemNativeUpdate: {
                    String address = content.getString(KEY_UPDATE_ADDRESS);
                    mUserSystem.update(address);
                }
                break;
                case kUserSystemNativePurchase:
                    mUserSystem.purchase(mProductInfo, mUserSystemPayType);
                    break;
                case kUserSystemNativeNotify:
                    mUserSystem.notifyLoginInfo(mRoleInfo);
                    break;
                default:
                    Log.e(LOGE_TAG, "unsupported method: " + methodID.name());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------------
    //public static methods
    //---------------------------------------------------------------------------------------------------
    //init
    public static void initSDK(String appParamJson) {
        UserSystemBase.LogD("UserSystemManager initSDK appParamJson = " + appParamJson);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APP_PARAMS, appParamJson);
        invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeInit, bundle);
    }

    public static void login() {
        invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeLogin, null);
    }

    public static void logout() {
        invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeLogout, null);
    }

    //user center
    public static boolean hasUserCenter() {
        // Answers without posting, on the caller's thread, and gives false when nothing is loaded.
        return (mUserSystem != null) && mUserSystem.hasUserCenter();
    }

    public static void openUserCenter() {
        invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeOpenUserCenter, null);    
    }

    public static void update(String updateAddress){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_UPDATE_ADDRESS, updateAddress);
        invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeUpdate, bundle);
    }

    //payment
    public static int[] getSupportPayType() {
        UserSystemPayType[] payTypes = null;
        if (mUserSystemType != UserSystemType.kUserSystemNone) {
            payTypes = mUserSystem.getSupportPayType();
        }
        // The result always has kPayTypeMaxCount.ordinal() slots: with 5 slots and two supported
        // types the array is their two ordinals followed by three -1 entries, and with no list
        // every slot is -1.
        int[] intTypes = new int[UserSystemPayType.kPayTypeMaxCount.ordinal()];
        for (int i = 0; i < UserSystemPayType.kPayTypeMaxCount.ordinal(); ++i) {
            if (payTypes != null && i < payTypes.length) {
                intTypes[i] = payTypes[i].ordinal();
            } else {
                intTypes[i] = -1;
            }
        }

        return intTypes;
    }

    public native void nativeLoadUserSystem(int iType);

    public static void purchase(String productJson, int iPayType) {
        try {
            mProductInfo = ProductInfo.parse(productJson);
            // iPayType is used as an index into UserSystemPayType.values(), so it must be an
            // ordinal such as those from getSupportPayType.
            mUserSystemPayType = UserSystemPayType.values()[iPayType];
            Bundle bundle = new Bundle();
            invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativePurchase, bundle);
        } catch (JSONException e) {
            e.printStackTrace();

            // A product that fails to parse is reported to native code as a failed purchase, and
            // nothing is posted.
            UserSystemCallback.getInstance().nativeCallback(
                    UserSystemNativeInterface.kUserSystemNativePurchase,
                    UserSystemStatusCode.kUserSystemStatusFail, "Product JSON Error !");
        }
    }

    //notify role information
    public static void notifyLoginInfo(String roleInfoJson) {
        try {
            mRoleInfo = RoleInfo.parse(roleInfoJson);
            Bundle bundle = new Bundle();
            invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeNotify, bundle);
        } catch (JSONException e) {
            // A role that fails to parse is only printed; no callback reaches native code.
            e.printStackTrace();
        }
    }
}

/*
 * Relays results from the Java side to native code. nativeCallback queues a task on the Cocos2d-x
 * GL thread, and that task turns the status into its ordinal and picks the native method by
 * interface type. getInstance lazily creates the shared instance.
 */
package com.veltevio.jni.usersystem;

import org.cocos2dx.lib.Cocos2dxActivity;

/*
 * 回调接口由Native 来实现
 * 提供 JAVA回调C++，在 GL 线程上执行
 */

public class UserSystemCallback {

	private static UserSystemCallback sInstance = null;

	public static UserSystemCallback getInstance() {
		if (null == sInstance) {
			sInstance = new UserSystemCallback();
		}
		return sInstance;
	}

	public void nativeCallback(final UserSystemConfig.UserSystemNativeInterface interfaceType,
			final UserSystemConfig.UserSystemStatusCode statusCode, final String message) {
		// Queued rather than called directly, so the native side runs on the GL thread and the
		// caller returns before delivery.
		Cocos2dxActivity.getGLView().queueEvent(new Runnable() {

			public void run() {

				try {
					// The ordinal is the code the native side receives, so reordering
					// UserSystemStatusCode changes it; for example, kUserSystemStatusCancel
					// arrives as 2.
					final int systemCode = statusCode.ordinal();

					switch (interfaceType) {

					case kUserSystemNativeInit: {
						UserSystemCallback.getInstance().nativeInitCallback(
								systemCode, message);
					}
						break;
					case kUserSystemNativeLogin: {
						UserSystemCallback.getInstance().nativeLoginCallback(
								systemCode, message);
					}
						break;
					case kUserSystemNativeLogout: {
						UserSystemCallback.getInstance().nativeLogoutCallback(
								systemCode, message);
					}
						break;
					case kUserSystemNativeOpenUserCenter: {
						UserSystemCallback.getInstance()
								.nativeOpenUserCenterCallback(systemCode,
										message);
					}
						break;
					case kUserSystemNativePurchase: {
						UserSystemCallback.getInstance()
								.nativePurchaseCallback(systemCode, message);
					}
						break;

					// HasUserCenter, Update, GetPayType and Notify land here, and nothing is
					// delivered for them.
					default:
						break;
					}

				} catch (Exception e) {
					// A null status or a null interface type throws inside this try, so the error
					// is only printed and the task ends.
					e.printStackTrace();
				}

			}
		});

	}

	private native void nativeInitCallback(int code, String message);

	private native void nativeLoginCallback(int code, String message);

	private native void nativeLogoutCallback(int code, String message);

	private native void nativeOpenUserCenterCallback(int code, String message);

	private native void nativePurchaseCallback(int code, String message);

	private native void nativeExtraCallback(int code, String message);

}

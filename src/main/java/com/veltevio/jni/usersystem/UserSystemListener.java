/*
 * Keeps one lazily created shared instance whose native-interface field starts out null.
 */
package com.veltevio.jni.usersystem;

public class UserSystemListener {
	private static UserSystemListener sListener = null;

	protected UserSystemConfig.UserSystemNativeInterface mInterface;

	public static UserSystemListener getInstance() {
		if (null == sListener) {
			sListener = new UserSystemListener();
		}
		return sListener;
	}
}

/*
 * Names the shared preferences file and the key under which the downloaded update APK's path is
 * stored.
 */
package com.veltevio.utils;

public interface Constan {
    public static final String KEY_SHARED_PREFERENCE_NAME = "FLAMINGO_GAME";
    public static final String KEY_SHARED_PREFERENCE_UPDATED_APK_NAME = "UPDATED_APK_NAME";
}

package com.veltevio.jni.usersystem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test shadow of UserSystemCallback: records what reaches the native game, as "name code message".
 */
@Implements(UserSystemCallback.class)
public class NativeSide {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Implementation
    protected void nativeInitCallback(int code, String message) {
        calls.add("init " + code + " " + message);
    }

    @Implementation
    protected void nativeLoginCallback(int code, String message) {
        calls.add("login " + code + " " + message);
    }

    @Implementation
    protected void nativeLogoutCallback(int code, String message) {
        calls.add("logout " + code + " " + message);
    }

    @Implementation
    protected void nativeOpenUserCenterCallback(int code, String message) {
        calls.add("userCenter " + code + " " + message);
    }

    @Implementation
    protected void nativePurchaseCallback(int code, String message) {
        calls.add("purchase " + code + " " + message);
    }

    /** Runs the main looper, then waits for the events queued on the GL thread so far. */
    public static List<String> drain() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxActivity.getGLView().queueEvent(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        return calls;
    }

    /** The messages logged under a tag (what reached an SDK stand-in). */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}

package com.sydelia.p2446;

import static com.veltevio.jni.usersystem.NativeSide.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.veltevio.jni.usersystem.UserSystemBase;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemType;
import com.veltevio.jni.usersystem.UserSystemManager;
import com.veltevio.jni.usersystem.p2446.LoginListener;
import com.veltevio.jni.usersystem.p2446.UserSystem;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherSplashOpensTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must name LoadingActivity as the launcher, and its first content child must
        // have a white background.
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertFalse(splash.isFinishing());
        // Advancing the looper clock by two seconds lets the splash's delayed start run; after
        // that it has started xgame and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(xgame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Records the type that the native side is told on load. */
    @Implements(UserSystemManager.class)
    public static class NativeLoad {
        /**
         * Stays -1 until nativeLoadUserSystem is called, so a value of -1 means the native load
         * was never reached.
         */
        static int type = -1;

        @Implementation
        protected void nativeLoadUserSystem(int iType) {
            type = iType;
        }
    }

    @Test
    @Config(shadows = NativeLoad.class)
    public void startUpStartsTheSdkLoadsTheUserSystemAndDeletesTheOldApk() throws Exception {
        File apk = File.createTempFile("old", ".apk");
        Context context = RuntimeEnvironment.getApplication();
        // A path stored under this key is what start-up deletes; the test expects the file to be
        // gone and the value to be an empty string rather than removed.
        context.getSharedPreferences("FLAMINGO_GAME", 0).edit().putString("UPDATED_APK_NAME", apk.getPath()).commit();
        ReflectionHelpers.setStaticField(UserSystemManager.class, "sManager", null); // made anew, with this test's shadow
        xgame game = Robolectric.buildActivity(xgame.class).setup().get();
        String name = " " + xgame.class.getName();
        // Start-up must reach the SDK in this order: applicationInit, onCreate, the login
        // listener, then onResume, each carrying the activity's class name.
        assertEquals(Arrays.asList("applicationInit" + name, "onCreate" + name, "setUserListener " + LoginListener.class.getName(),
                "onResume" + name), logs("GameProxy"));
        assertEquals(Arrays.asList("active xm"), logs("AnalyticsGameSDK"));
        // The loaded user system must be the p2446 one, bound to this very activity, and the
        // native side must receive the ordinal of kUserSystemLengjing.
        assertEquals(UserSystemType.kUserSystemLengjing, UserSystemManager.mUserSystemType);
        assertTrue(UserSystemManager.sharedInstance().getUserSystem() instanceof UserSystem);
        assertSame(game, UserSystemManager.sharedInstance().getUserSystem().getActivity());
        assertEquals(UserSystemType.kUserSystemLengjing.ordinal(), NativeLoad.type);
        // LogD must write nothing under its tag here, which shows debug logging is off.
        UserSystemBase.LogD("debug is off");
        assertFalse(logs(UserSystemBase.LOGD_TAG).contains("debug is off"));
        assertFalse(apk.exists());
        assertEquals("", context.getSharedPreferences("FLAMINGO_GAME", 0).getString("UPDATED_APK_NAME", null));
    }

    @Test
    public void channelIdNotSixCharactersThrowsInLoadAndTheGameStartsAnyway() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Replaces the manifest channel ID with a five-character string. The game must still start
        // and resume, while a direct load must reject the value with its length message.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_ID", "12345");
        xgame game = Robolectric.buildActivity(xgame.class).setup().get();
        assertFalse(game.isFinishing());
        assertTrue(logs("GameProxy").contains("onResume " + xgame.class.getName()));
        try {
            UserSystemManager.sharedInstance().load(game, UserSystemType.kUserSystemLengjing, false);
            throw new AssertionError("load accepted a 5-character channel ID");
        } catch (Exception e) {
            assertEquals("channelID length error! length should be 6", e.getMessage());
        }
    }

    @Test
    public void lifeCycleReachesTheSdk() {
        ActivityController<xgame> controller = Robolectric.buildActivity(xgame.class).setup();
        // RESULT_OK is -1, which is why the log reads "onActivityResult 1 -1 null".
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().restart().destroy();
        String name = " " + xgame.class.getName();
        // The full cycle must reach the SDK in order, and destroy must arrive as onDestroy
        // followed by applicationDestroy.
        assertEquals(Arrays.asList("applicationInit" + name, "onCreate" + name, "setUserListener " + LoginListener.class.getName(),
                "onResume" + name, "onActivityResult 1 -1 null", "onPause" + name, "onStop" + name, "onRestart" + name,
                "onDestroy" + name, "applicationDestroy" + name), logs("GameProxy"));
    }

    @Test
    public void backKeyShowsTheQuitDialogAndNoKeepsTheGame() {
        xgame game = Robolectric.buildActivity(xgame.class).setup().get();
        // This fails only if volume-up is both consumed and leaves a dialog, so keys other than
        // back must not open the quit dialog.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        // Back must be consumed and must show the quit dialog with this title and message.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage());
        // The negative button must dismiss the dialog and leave the game running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }
}

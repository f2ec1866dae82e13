/*
 * Prints, without asserting, what a launch from the manifest looks like. It shows the launcher
 * activity and its splash colour, then the activity the splash starts after two seconds of looper
 * time. After about three real seconds, it shows whether the game is finishing and which dialog
 * message, if any, is up.
 */
package com.sydelia.p2446;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The start under the host (not a test; run with mvn test -Dtest=AppStart): the launcher activity of
 * the manifest, its splash, the activity it opens, a few seconds for the anti-cheat check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent decides which activity starts, so the output follows the
        // manifest and not a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        ViewGroup content = splash.findViewById(android.R.id.content);
        ColorDrawable colour = (ColorDrawable) content.getChildAt(0).getBackground();
        System.out.printf("on screen: %s, splash colour #%08X%n", splash.getClass().getName(), colour.getColor());
        // idleFor advances the looper clock, so the splash's delayed start fires without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("splash finished: " + splash.isFinishing());
        // Real sleeps between idles give the anti-cheat check on its other thread time to post its
        // result; 30 × 100 ms is about 3 s.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("on screen: " + game.getClass().getName() + ", finishing: " + game.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + (dialog == null ? "none" : shadowOf(dialog).getMessage()));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; asSubclass throws if that class is not
        // an Activity, and setup then takes it through to resumed.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

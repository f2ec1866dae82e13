/*
 * Checks the in-game update: the confirm dialog, the APK download into external storage, the
 * install intent, the stored APK path, removal of old mod files, the error toast without storage,
 * and the package-added receiver that deletes the downloaded APK. The download runs off the main
 * thread, so the tests poll with short sleeps while idling the main looper. A local HTTP server
 * serves the APK, and UPDATED_APK_NAME in FLAMINGO_GAME links the download to its later deletion.
 */
package com.veltevio.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sydelia.p2446.xgame;
import com.veltevio.jni.usersystem.UserSystemManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** Starts the game, asks for an update from url and answers "确定"; returns the game. */
    xgame confirmUpdate(String url) {
        xgame game = Robolectric.buildActivity(xgame.class).setup().get();
        // update only asks; the download starts after the positive button is clicked and the
        // looper is idled.
        UserSystemManager.update(url);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("检测到新版本客户端"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /**
     * Creates the folder if needed and writes a one-byte file, so the test can tell files that
     * still exist from deleted ones.
     */
    static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1});
        return file;
    }

    @Test
    public void updateDownloadsInstallsAndRemovesOldMods() throws Exception {
        byte[] apk = new byte[5000];
        // A non-zero last byte lets the byte comparison catch a truncated download.
        apk[4999] = 7;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File mods = new File(Environment.getExternalStorageDirectory(), "xgame_lhyd/res");
        // MODS and UserDefault.xml must be removed, while MODS.bak, a longer name in the same
        // folder, must stay.
        File[] old = {file(mods, "MODS"), file(mods.getParentFile(), "UserDefault.xml")};
        File keep = file(mods, "MODS.bak");
        try {
            xgame game = confirmUpdate("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
            Intent install = null;
            // Polls for up to 100 × 50 ms = 5 s for the install intent that the finished download
            // starts.
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(game).getNextStartedActivity();
            }
            String path = Cocos2dxHelper.getAbsolutePathOnExternalStorage() + "game.apk";
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(Uri.fromFile(new File(path)), install.getData());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
            // The stored path is what start-up and the package-added receiver later delete.
            assertEquals(path, context.getSharedPreferences("FLAMINGO_GAME", 0).getString("UPDATED_APK_NAME", ""));
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            // For this 5000-byte file, both max and progress must be 4, so the bar ends full.
            assertEquals(4, progress.getMax());
            assertEquals(4, progress.getProgress());
            // The old files are removed asynchronously, so the test waits up to 100 × 20 ms = 2 s
            // for them to go.
            for (int i = 0; i < 100 && (old[0].exists() || old[1].exists()); i++) {
                Thread.sleep(20);
            }
            assertFalse(old[0].exists() || old[1].exists());
            assertTrue(keep.exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void updateWithoutStorageShowsTheErrorToast() throws Exception {
        // With storage removed, the update must end in the error toast; the test polls up to 2 s
        // for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        confirmUpdate("http://127.0.0.1:9/game.apk");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("更新出现错误,请检查网络环境和SD卡容量!", ShadowToast.getTextOfLatestToast());
    }

    /** Hands the intent to the receivers that the manifest registers for it (the host drops their data filter). */
    void deliver(Intent intent) throws Exception {
        // Builds each matching receiver by class name and calls onReceive directly; exactly one
        // must be registered.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
        }
    }

    @Test
    public void installedPackageDeletesTheDownloadedApkOnlyForThisApp() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        context.getSharedPreferences("FLAMINGO_GAME", 0).edit().putString("UPDATED_APK_NAME", apk.getPath()).commit();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app"));
        deliver(added);
        // A package added for another app must leave the APK in place; only this app's package
        // name deletes it and empties the stored path.
        assertTrue(apk.exists());
        deliver(added.setData(Uri.parse("package:" + context.getPackageName())));
        assertFalse(apk.exists());
        assertEquals("", context.getSharedPreferences("FLAMINGO_GAME", 0).getString("UPDATED_APK_NAME", null));
    }
}

/*
 * Runs the anti-cheat check against a local list server and a shadowed package manager, then
 * checks what the check reports. Before each test, a four-entry blacklist is written to a temp
 * file and served on a free port, four packages are installed, and one of them is made a running
 * process. After each test, the server stops and packages.url is restored. Results are read in
 * three ways: through a main-looper handler that records each message, through the dialogs an
 * xgame shows, and through the static isChecking flag, which the tests wait on, read and set.
 */
package com.bralaro.killprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.sydelia.p2446.xgame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AntiCheatTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> hits = new ArrayList<>();
    /**
     * Records each message as "what arg1 obj"; it runs on the main looper, so hits fills only when
     * that looper is idled.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hits.add(msg.what + " " + msg.arg1 + " " + msg.obj);
        }
    };
    HttpServer server;
    Path list;
    String listUrl;
    /**
     * The packages.url value seen when the test object is made; stopList puts it back after each
     * test, and one check uses it as a URL that must yield no message.
     */
    String defaultUrl = System.getProperty("packages.url");

    @Before
    public void serveList() throws Exception {
        list = Files.createTempFile("packages", ".json");
        Files.write(list, ("{\"pkgList\":[{\"pkg\":\"com.a.whole\",\"key\":[],\"notOpen\":true},"
                + "{\"pkg\":\"x\",\"key\":[\"seg\"],\"notOpen\":false},{\"pkg\":\"x\",\"key\":[\"inst\"],\"notOpen\":false},"
                + "{\"pkg\":\"x\",\"key\":[\"ab\"],\"notOpen\":true}]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = PackageListServer.start(0, list);
        listUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sy_api/getPackages.php";
        install("com.a.whole", "Whole");
        install("org.seg.tool", "Seg");
        install("com.inst.app", "Inst");
        install("com.abc.x", "Abc");
        // Only org.seg.tool is running; the other three packages are installed but not running.
        RunningAppProcessInfo running = new RunningAppProcessInfo("seg", 42, new String[] {"org.seg.tool"});
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(running));
    }

    @After
    public void stopList() {
        server.stop(0);
        System.setProperty("packages.url", defaultUrl);
    }

    void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label, not the package name, is what the expected hits and dialog texts show.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    List<String> check(String url) {
        System.setProperty("packages.url", url);
        // run() performs the whole check on the test thread, and idling the main looper then
        // delivers what it posted; hits is never cleared, so repeated calls in one test
        // accumulate.
        new GetPackages(context, handler).run();
        shadowOf(Looper.getMainLooper()).idle();
        return hits;
    }

    @Test
    public void resumedGameShowsTheDialogAndItsButtonEndsTheGame() throws Exception {
        System.setProperty("packages.url", listUrl);
        // Waits out any check that is still running, because the test then needs the check that
        // the new activity starts.
        while (CheckPackageUtil.isChecking) {
            Thread.sleep(20);
        }
        xgame game = Robolectric.buildActivity(xgame.class).setup().get();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Polls for up to 100 × 50 ms = 5 s for both dialogs, because the answer comes from
        // another thread.
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("防外挂系统检测到您手机安装了“Whole”软件，该软件涉嫌修改游戏数据，请卸载该软件并清理内存后再启动游戏！",
                shadowOf((AlertDialog) shown.get(0)).getMessage());
        assertTrue(shadowOf((AlertDialog) shown.get(1)).getMessage().toString().contains("运行了“Seg”软件"));
        ((AlertDialog) shown.get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void matchesWholeNameOrSegmentInstalledOrRunning() {
        // Expects two hits in order: com.a.whole matches by its whole name and is installed (arg1
        // 1), and org.seg.tool matches key seg and is running (arg1 0); com.inst.app matches inst
        // but is not running, and ab is only part of the segment abc, so neither gives a hit.
        assertEquals(Arrays.asList("110 1 Whole", "110 0 Seg"), check(listUrl));
    }

    @Test
    public void noDialogWithoutAnAnswerOrWhileACheckRuns() throws Exception {
        // A 404 path, the earlier URL, an HTML body and JSON without pkgList must each produce no
        // message.
        assertEquals(Arrays.asList(), check(listUrl.replace("getPackages", "missing")));
        assertEquals(Arrays.asList(), check(defaultUrl));
        Files.write(list, "<html>error</html>".getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList(), check(listUrl));
        Files.write(list, "{\"msg\":\"error\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList(), check(listUrl));
        // The flag must be cleared again after each of these failed checks.
        assertFalse(CheckPackageUtil.isChecking);
        System.setProperty("packages.url", listUrl);
        // With the flag forced on, checkPackage must post nothing and show no dialog even after
        // half a second; the flag is reset afterwards so later checks can run.
        CheckPackageUtil.isChecking = true;
        CheckPackageUtil.checkPackage(context, handler);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        CheckPackageUtil.isChecking = false;
        assertEquals(Arrays.asList(), hits);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

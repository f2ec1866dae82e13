package com.veltevio.jni.usersystem;

import static com.veltevio.jni.usersystem.NativeSide.drain;
import static com.veltevio.jni.usersystem.NativeSide.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.sydelia.p2446.xgame;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemNativeInterface;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemPayType;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemStatusCode;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemType;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeSide.class)
public class UserSystemTest {
    /**
     * Role fixture for purchases and role reports: serverid 7 is what the SDK receives as zoneId,
     * and removing zoneid or tokenkey gives the failing cases.
     */
    static final String ROLE = "{\"userid\":\"u1\",\"roleid\":\"r1\",\"rolename\":\"Hero\",\"rolelevel\":3,"
            + "\"serverid\":\"7\",\"zonename\":\"Zone\",\"zoneid\":2,\"tokenkey\":\"t\"}";
    /**
     * Item fixture: the pay call receives amount 6 as 600 and gold 60 as 60.
     */
    static final String ITEM = "{\"productid\":\"p1\",\"productname\":\"Gold\",\"description\":\"d\","
            + "\"orderid\":\"o1\",\"amount\":6,\"gold\":60,\"notifyurl\":\"http://127.0.0.1/notify\"}";

    xgame game;

    @Before
    public void startGame() throws Exception {
        ReflectionHelpers.setStaticField(UserSystemCallback.class, "sInstance", null); // made anew, with NativeSide
        game = Robolectric.buildActivity(xgame.class).setup().get();
        // Discards the native calls made during start-up, so each test's assertions see only its
        // own calls.
        drain().clear();
    }

    @After
    public void noUser() {
        // failedLoginSendsNothingAndOfflineLoginWarnsFirst relies on no user being set.
        System.clearProperty("xmgame.user");
    }

    @Test
    public void loginChecksTheUserAndSendsItToTheNativeGame() throws Exception {
        BlockingQueue<String> checks = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check", exchange -> {
            checks.add(exchange.getRequestURI().getQuery());
            // A length of -1 sends headers only, with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String checkUrl = System.getProperty("checklogin.url");
        System.setProperty("checklogin.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/check");
        // With a user set, login succeeds; without one, the later test shows it sends nothing.
        System.setProperty("xmgame.user", "u1");
        try {
            UserSystemManager.login();
            List<String> calls = drain();
            assertEquals(1, calls.size());
            // The text after the "login 0 " prefix is the user JSON; its tokenKey must be the
            // token that the check request carries.
            JSONObject info = new JSONObject(calls.get(0).substring("login 0 ".length()));
            assertEquals("lyzh", info.getString("us_type"));
            assertEquals("u1", info.getString("name"));
            // The check request comes from another thread, so the test waits up to 5 s for its
            // query.
            String query = checks.poll(5, TimeUnit.SECONDS);
            assertTrue(query, query.contains("token=" + info.getString("tokenKey")) && query.endsWith("userId=u1"));
            assertEquals(Arrays.asList("active xm", "loginOrRegister xm u1"), logs("AnalyticsGameSDK"));
        } finally {
            server.stop(0);
            System.setProperty("checklogin.url", checkUrl);
        }
    }

    @Test
    public void failedLoginSendsNothingAndOfflineLoginWarnsFirst() throws Exception {
        // No xmgame.user is set, so login fails quietly, with no native call and no toast.
        UserSystemManager.login();
        assertTrue(drain().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A null active network makes login show the network toast and still send nothing.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserSystemManager.login();
        assertTrue(drain().isEmpty());
        assertEquals("登陆失败!请检查网络设置!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReachesTheNativeGame() throws Exception {
        UserSystemManager.logout();
        // Logout reports success, code 0, with an empty message.
        assertEquals(Arrays.asList("logout 0 "), drain());
    }

    @Test
    public void purchaseSetsExtDataReportsAndPays() throws Exception {
        UserSystemManager.purchase("{\"roleinfo\":" + ROLE + ",\"iteminfo\":" + ITEM + "}", 0);
        // A successful purchase sends nothing to the native game; its effect shows only in the SDK
        // log.
        assertTrue(drain().isEmpty());
        List<String> sdk = logs("GameProxy");
        // The second-to-last entry must be a levelUp setExtData and the last the pay call: 6
        // becomes 600, gold stays 60, and "7,o1" joins serverid and orderid.
        assertTrue(sdk.get(sdk.size() - 2), sdk.get(sdk.size() - 2).matches("setExtData \\{.*\"_id\":\"levelUp\".*"));
        assertEquals("pay 600 元宝 60 7,o1 http://127.0.0.1/notify", sdk.get(sdk.size() - 1));
        assertTrue(logs("AnalyticsGameSDK").get(1).endsWith(" u1 o1 6 7 100"));
    }

    @Test
    public void badOrIncompleteProductJsonFailsThePurchase() throws Exception {
        UserSystemManager.purchase("not json", 0);
        // Drops gold from the item and then tokenkey from the role; like the non-JSON text, each
        // must fail with code 1 and must never log a pay call.
        UserSystemManager.purchase("{\"roleinfo\":" + ROLE + ",\"iteminfo\":" + ITEM.replace("\"gold\":60,", "") + "}", 0);
        UserSystemManager.purchase("{\"roleinfo\":" + ROLE.replace(",\"tokenkey\":\"t\"", "") + ",\"iteminfo\":" + ITEM + "}", 0);
        String fail = "purchase 1 Product JSON Error !";
        assertEquals(Arrays.asList(fail, fail, fail), drain());
        assertFalse(logs("GameProxy").toString().contains("pay "));
    }

    @Test
    public void roleReportSendsThreeEventsInOrderAndBadJsonNothing() throws Exception {
        // The report missing zoneid comes first and the log size is taken after it, so only the
        // full report's three entries are checked.
        UserSystemManager.notifyLoginInfo(ROLE.replace("\"zoneid\":2,", ""));
        drain();
        int before = logs("GameProxy").size();
        UserSystemManager.notifyLoginInfo(ROLE);
        drain();
        List<String> sdk = logs("GameProxy");
        assertEquals(before + 3, sdk.size());
        String[] events = {"enterServer", "createRole", "levelUp"};
        // Events must come in the order enterServer, createRole, levelUp, each with roleId r1 and
        // zoneId 7, which is taken from serverid rather than from zoneid 2.
        for (int i = 0; i < 3; i++) {
            JSONObject data = new JSONObject(sdk.get(before + i).substring("setExtData ".length()));
            assertEquals(events[i], data.getString("_id"));
            assertEquals("r1", data.getString("roleId"));
            assertEquals("7", data.getString("zoneId"));
        }
    }

    @Test
    public void userCentreAndPayTypes() throws Exception {
        assertFalse(UserSystemManager.hasUserCenter());
        UserSystemManager.openUserCenter();
        assertTrue(drain().isEmpty());
        // With no types, getSupportPayType returns kPayTypeMaxCount slots, all set to -1.
        int[] none = new int[UserSystemPayType.kPayTypeMaxCount.ordinal()];
        Arrays.fill(none, -1);
        assertArrayEquals(none, UserSystemManager.getSupportPayType());

        // A user system that reports only kPayTypeAlipayQuick fills the first slot with its
        // ordinal and leaves the rest at -1.
        UserSystemManager.mUserSystem = new com.veltevio.jni.usersystem.p2446.UserSystem() {
            @Override
            public UserSystemPayType[] getSupportPayType() {
                return new UserSystemPayType[] {UserSystemPayType.kPayTypeAlipayQuick};
            }
        };
        none[0] = UserSystemPayType.kPayTypeAlipayQuick.ordinal();
        assertArrayEquals(none, UserSystemManager.getSupportPayType());

        // With no user system the centre is absent and every pay type is -1; with type
        // kUserSystemNone, logout sends nothing.
        UserSystemManager.mUserSystem = null;
        assertFalse(UserSystemManager.hasUserCenter());
        UserSystemManager.mUserSystemType = UserSystemType.kUserSystemNone;
        UserSystemManager.logout();
        assertTrue(drain().isEmpty());
        none[0] = -1;
        assertArrayEquals(none, UserSystemManager.getSupportPayType());
    }

    @Test
    public void initSdkReachesTheChannelOnTheMainThread() throws Exception {
        UserSystemManager.initSDK("{\"appid\":\"1\"}");
        // Right after initSDK the end line is not yet logged, so the work has been posted; once
        // drain idles the main looper, both lines are present.
        assertFalse(logs("TAG").contains("kUserSystemNativeInit end"));
        drain();
        assertTrue(logs("TAG").contains("kUserSystemNativeInit2{\"appid\":\"1\"}"));
        assertTrue(logs("TAG").contains("kUserSystemNativeInit end"));
    }

    @Test
    public void factoryBuildsTheChannelClassByType() throws Exception {
        UserSystemFactory factory = new UserSystemFactory();
        assertTrue(factory.createByType(UserSystemType.kUserSystemLengjing) instanceof com.veltevio.jni.usersystem.p2446.UserSystem);
        // Thunder and UC have no class until setPackageSuffix maps Thunder to p2446; load with UC
        // then fails with a message that names the type.
        assertNull(factory.createByType(UserSystemType.kUserSystemThunder));
        assertNull(factory.createByType(UserSystemType.kUserSystemUC));
        factory.setPackageSuffix(UserSystemType.kUserSystemThunder, "p2446");
        assertTrue(factory.createByType(UserSystemType.kUserSystemThunder) instanceof com.veltevio.jni.usersystem.p2446.UserSystem);
        try {
            UserSystemManager.sharedInstance().load(game, UserSystemType.kUserSystemUC, false);
            throw new AssertionError("load accepted a type with no class");
        } catch (Exception e) {
            assertEquals("usersystem load error! no class for kUserSystemUC", e.getMessage());
        }
    }

    @Test
    public void nativeCallbackForwardsFiveInterfacesAndSwallowsErrors() throws Exception {
        UserSystemCallback callback = UserSystemCallback.getInstance();
        // Expected results: init and userCenter are forwarded with codes 3 and 2, update sends
        // nothing, and login with a null status sends nothing and throws nothing.
        callback.nativeCallback(UserSystemNativeInterface.kUserSystemNativeInit, UserSystemStatusCode.kUserSystemStatusNotInit, "a");
        callback.nativeCallback(UserSystemNativeInterface.kUserSystemNativeUpdate, UserSystemStatusCode.kUserSystemStatusSuccess, "b");
        callback.nativeCallback(UserSystemNativeInterface.kUserSystemNativeOpenUserCenter, UserSystemStatusCode.kUserSystemStatusCancel, "c");
        callback.nativeCallback(UserSystemNativeInterface.kUserSystemNativeLogin, null, "d");
        assertEquals(Arrays.asList("init 3 a", "userCenter 2 c"), drain());
    }
}

/*
 * Robolectric tests that drive MainActivity through the platform. Host.startServer runs before
 * each test. The tests cover the splash, sign-in loading the game page, the login button waiting
 * for init, failure toasts, logout and account switching, the back button, lifecycle forwarding to
 * the channel SDK, pay and role data reaching the channel, and the conditions for channel init.
 * Most tests wait with Host.waitFor for background work, and several replace the listener or set
 * private fields through Host.set.
 */
package com.zenvafen.bggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belnotec.bggameSdk.bggame.chinaImpl;
import com.belnotec.bggameSdk.bggame.param.PayParams;
import com.belnotec.bggameSdk.bggame.param.UserExtraData;
import com.belnotec.channel.six_k_wan.Channel_SixKWanUser;
import com.hg6kwan.mergeSdk.HG6kwanListener;
import com.hg6kwan.mergeSdk.HG6kwanSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before every test: it starts Host's server with the application, then brings a new
     * activity to resumed.
     */
    @Before
    public void launch() throws Exception {
        Host.startServer(RuntimeEnvironment.getApplication());
        // Stops short of visible(), so tests that need the activity shown call
        // controller.visible() themselves.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        activity = controller.get();
    }

    /**
     * Shows the activity and waits for isInit. It then advances the main looper's clock by 3
     * seconds so tasks scheduled within that time run, and waits until StartApp.game returns a
     * WebView.
     */
    private WebView signIn() throws Exception {
        controller.visible();
        Host.waitFor(() -> activity.isInit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.waitFor(() -> StartApp.game(activity) != null);
        return StartApp.game(activity);
    }

    /**
     * Before visible(), the image must show the loading drawable with the login button GONE; after
     * it, the background drawable with the button VISIBLE.
     */
    @Test
    public void splashFadesInToBackgroundAndLoginButton() {
        ImageView image = activity.findViewById(R.id.image_background);
        View login = activity.findViewById(R.id.login);
        assertEquals(R.drawable.loading, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, login.getVisibility());
        controller.visible();
        assertEquals(R.drawable.background, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, login.getVisibility());
    }

    @Test
    public void initSignsInAndLoadsTheGameUrl() throws Exception {
        String url = shadowOf(signIn()).getLastLoadedUrl();
        // The loaded URL must start with the server_url string resource plus "/game?userID=guest_"
        // and must carry a token parameter.
        assertTrue(url, url.startsWith(Host.string(activity, "server_url") + "/game?userID=guest_"));
        assertTrue(url, url.contains("&token="));
    }

    @Test
    public void loginButtonWorksOnlyAfterInit() throws Exception {
        // A login before init must load no game; the same call after isInit must load one.
        activity.login(null);
        Host.waitFor(() -> activity.isInit);
        assertNull(StartApp.game(activity));
        activity.login(null);
        Host.waitFor(() -> StartApp.game(activity) != null);
    }

    @Test
    public void refusalsAndChannelFailuresAreToasted() throws Exception {
        // Re-inits with the right appId and the key "wrong". The test expects that toast text, and
        // isInit must still become true.
        MainActivity.sdk.sdkInit(activity, true, Host.string(activity, "appId"), "wrong");
        Host.waitFor(() -> "appId或appKey错误".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> activity.isInit);
        // Reads the channel SDK's private listener so the test can call its onResult directly.
        HG6kwanListener channel = (HG6kwanListener) Host.get(HG6kwanSDK.getInstance(), "listener");
        // Only even indexes are read. They hold the toast prefixes for codes -10, -30, -50 and -70
        // (i = 0, 2, 4, 6), so code -30 with "m2" must toast forwarded[2] + ", message:m2".
        String[] forwarded = {"初始化失败", "", "登录失败", "", "支付失败", "", "注销账号失败"};
        for (int i = 0; i < forwarded.length; i += 2) {
            channel.onResult(-10 - 10 * i, "m" + i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(forwarded[i] + ", message:m" + i, ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        // Code -20 must be logged only, so the count of shown toasts must not change.
        channel.onResult(-20, "only logged");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutRemovesTheGameAndSignsInAgainWhenSwitching() throws Exception {
        final WebView first = signIn();
        // isSwich is static, so it is reset in finally to keep a failure from carrying over into
        // later tests. While it is true, a logout must bring up a new WebView.
        MainActivity.isSwich = true;
        try {
            MainActivity.sdk.sdkLogout();
            Host.waitFor(() -> StartApp.game(activity) != null && StartApp.game(activity) != first);
        } finally {
            MainActivity.isSwich = false;
        }
        // With isSwich false, a logout must remove the game.
        MainActivity.sdk.sdkLogout();
        Host.waitFor(() -> StartApp.game(activity) == null);
    }

    @Test
    public void switchAccountLogsOutThenSignsIn() throws Exception {
        final WebView first = signIn();
        MainActivity.sdk.sdkSwitchLogin();
        Host.waitFor(() -> StartApp.game(activity) != null && StartApp.game(activity) != first);
        // The replaced WebView must be detached from its parent.
        assertNull(first.getParent());
    }

    @Test
    public void backAsksBeforeInitAndExitsThroughTheChannelAfter() throws Exception {
        // Clearing chinaImpl's user makes isSupport("exit") false, so the back press must show the
        // confirm dialog with its neutral button visible.
        Host.set(chinaImpl.getInstance(), "user", null);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // Clicking the positive button must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // After isInit, a back press must still leave signIn able to load the game, and a back
        // press while signed in must remove the game.
        Host.waitFor(() -> activity.isInit);
        activity.onBackPressed();
        signIn();
        activity.onBackPressed();
        Host.waitFor(() -> StartApp.game(activity) == null);
    }

    @Test
    public void lifecycleReachesTheChannelAndThePage() throws Exception {
        WebView game = signIn();
        // Pausing must call the WebView's onPause and evaluate "javascript:onPause()"; resuming
        // must mirror that.
        controller.pause();
        assertTrue(shadowOf(game).wasOnPauseCalled());
        assertEquals("javascript:onPause()", shadowOf(game).getLastEvaluatedJavascript());
        controller.stop().restart().start().resume();
        assertTrue(shadowOf(game).wasOnResumeCalled());
        assertEquals("javascript:onResume()", shadowOf(game).getLastEvaluatedJavascript());
        controller.saveInstanceState(new Bundle());
        activity.onNewIntent(new Intent());
        activity.onConfigurationChanged(new Configuration());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        controller.pause().stop().destroy();
        // Host.logged returns the channel SDK's log lines. Each activity lifecycle call must
        // appear followed by the activity, and each other call by name plus its leading arguments,
        // as in "onActivityResult 1 2".
        List<String> log = Host.logged("HG6kwanSDK");
        for (String call : Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy")) {
            assertTrue(call, log.contains(call + " " + activity));
        }
        for (String call : Arrays.asList("onSaveInstanceState", "onNewIntent", "onConfigurationChanged", "onActivityResult 1 2", "onRequestPermissionsResult 3")) {
            assertTrue(call, log.toString().contains(call + " "));
        }
    }

    @Test
    public void payIsCopiedToTheChannelAndAnsweredUnpaidOrPaid() throws Exception {
        signIn();
        PayParams params = new PayParams();
        params.setProductID("p1");
        params.setProductDesc("d1");
        params.setProductName("n1");
        params.setPrice(600);
        params.setRatio(10);
        params.setBuyNum(1);
        params.setCoinNum(60);
        params.setServerID("s1");
        params.setServerName("sn");
        params.setRoleID("r1");
        params.setRoleName("rn");
        params.setRoleLevel(30);
        params.setPayNotifyUrl("u1");
        params.setVip("v1");
        params.setOrderID("order-7");
        params.setExtension("x1");
        // Here the channel reports the pay as unpaid, so the latest toast must be the pay-failure
        // text.
        MainActivity.sdk.sdkPay(params);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败, message:未支付", ShadowToast.getTextOfLatestToast());
        // The channel must log every PayParams field as JSON, in this order, with the int
        // roleLevel shown as the string "30".
        assertTrue(Host.logged("HG6kwanSDK").contains("pay {\"productID\":\"p1\",\"productDesc\":\"d1\",\"productName\":\"n1\",\"price\":600,"
                + "\"ratio\":10,\"buyNum\":1,\"coinNum\":60,\"serverID\":\"s1\",\"serverName\":\"sn\",\"roleID\":\"r1\",\"roleName\":\"rn\","
                + "\"roleLevel\":\"30\",\"payNotifyUrl\":\"u1\",\"vip\":\"v1\",\"orderID\":\"order-7\",\"extension\":\"x1\"}"));

        Host.Recorder game = new Host.Recorder();
        MainActivity.sdk.setSdkListener(game);
        // Sets the channel SDK's private paid flag so this pay succeeds, and resets it in finally.
        // The recorder must then have heard exactly onPayResult with "order-7", the id that sdkPay
        // stored.
        Host.set(HG6kwanSDK.getInstance(), "paid", true);
        try {
            MainActivity.sdk.sdkPay(params);
        } finally {
            Host.set(HG6kwanSDK.getInstance(), "paid", false);
        }
        assertEquals(Arrays.asList("onPayResult order-7"), game.heard);
    }

    @Test
    public void roleDataIsCopiedToTheChannel() throws Exception {
        // The user plug-in must exist (after isInit), or sdkSubmitExtraData passes nothing on.
        Host.waitFor(() -> activity.isInit);
        UserExtraData data = new UserExtraData();
        data.setDataType(2);
        data.setServerID(7);
        data.setServerName("sn");
        data.setRoleID("r1");
        data.setRoleName("rn");
        data.setRoleCTime(1700000000L);
        data.setRoleLevel("12");
        data.setUserID("u1");
        data.setUserName("un");
        data.setPayLevel("p1");
        data.setExtension("x1");
        MainActivity.sdk.sdkSubmitExtraData(data);
        // Every field must reach the channel log as a JSON string, including the int dataType and
        // serverID and the long roleCTime.
        assertTrue(Host.logged("HG6kwanSDK").toString(), Host.logged("HG6kwanSDK").contains("submitExtraData {\"dataType\":\"2\",\"serverID\":\"7\",\"serverName\":\"sn\","
                + "\"roleID\":\"r1\",\"roleName\":\"rn\",\"roleCTime\":\"1700000000\",\"roleLevel\":\"12\",\"userID\":\"u1\","
                + "\"userName\":\"un\",\"payLevel\":\"p1\",\"extension\":\"x1\"}"));
    }

    @Test
    public void channelInitNeedsStateExtensionAndAppId() throws Exception {
        Host.waitFor(() -> activity.isInit);
        Host.Recorder game = new Host.Recorder();
        MainActivity.sdk.setSdkListener(game);
        // extension is itself JSON text holding appId and appKey, escaped inside the outer JSON
        // string.
        String extension = "\"extension\":\"{\\\"appId\\\":\\\"6001\\\",\\\"appKey\\\":\\\"k\\\"}\"";
        // Each of these three channelInfo values lacks one part: the state object, the extension,
        // or the appId inside the extension. Constructing the user plug-in with any of them must
        // not reach the listener.
        for (String info : new String[] {"{\"data\":{" + extension + "}}", "{\"state\":{},\"data\":{}}",
                "{\"state\":{},\"data\":{\"extension\":\"{\\\"appKey\\\":\\\"k\\\"}\"}}"}) {
            Host.set(chinaImpl.getInstance(), "channelInfo", info);
            new Channel_SixKWanUser(activity);
        }
        assertTrue(game.heard.toString(), game.heard.isEmpty());
        // With state, extension and appId all present, constructing the plug-in must produce
        // exactly one onInit.
        Host.set(chinaImpl.getInstance(), "channelInfo", "{\"state\":{},\"data\":{" + extension + "}}");
        new Channel_SixKWanUser(activity);
        assertEquals(Arrays.asList("onInit"), game.heard);
    }
}

/*
 * Forwards the game's calls into the chinaImpl singleton, which holds the listener, the channel's
 * user and pay plug-ins and the lifecycle adapter. Account and pay calls are made only when the
 * plug-in exists and accepts the exact method name, so until the init answer creates the plug-ins
 * they do nothing and report nothing. Lifecycle calls go to whatever adapter chinaImpl holds; its
 * initial adapter has only empty methods. setSdkListener needs to come before sdkInit, because
 * chinaImpl hands init's results and failures straight to the stored listener.
 */
package com.belnotec.bggameSdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belnotec.bggameSdk.bggame.IPay;
import com.belnotec.bggameSdk.bggame.IUser;
import com.belnotec.bggameSdk.bggame.chinaImpl;
import com.belnotec.bggameSdk.bggame.param.PayParams;
import com.belnotec.bggameSdk.bggame.param.UserExtraData;

/**
 * What the game calls: each call goes to the channel's plug-ins, when they support it, or to the
 * lifecycle adapter the channel registered (none yet: the empty one, nothing happens).
 */
public class BelnoTecSDK {
    private static BelnoTecSDK instance;
    /**
     * Bound to the main looper, so a runnable given to sdkRunOnMainThread runs on the UI thread
     * whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized BelnoTecSDK getInstance() {
        if (instance == null) {
            instance = new BelnoTecSDK();
        }
        return instance;
    }

    public void setSdkListener(BelnoTecListener listener) {
        chinaImpl.getInstance().setListener(listener);
    }

    /**
     * debug is not passed on. init only starts an asynchronous request, so getUser and getPay stay
     * null until its answer is handled on the main thread.
     */
    public void sdkInit(Activity activity, boolean debug, String appId, String appKey) {
        chinaImpl.getInstance().init(activity, appId, appKey);
    }

    /**
     * Posts rather than runs, so even a call made on the main thread runs later, after the current
     * message has finished.
     */
    public void sdkRunOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * False while the user plug-in is null. The name must match exactly what the plug-in accepts,
     * for example "login" or "switchLogin".
     */
    private boolean isSupport(String method) {
        IUser user = chinaImpl.getInstance().getUser();
        return user != null && user.isSupportMethod(method);
    }

    public void sdkLogin() {
        if (isSupport("login")) {
            chinaImpl.getInstance().getUser().login();
        }
    }

    /**
     * True only when a user plug-in exists and it accepts "exit"; sdkExit checks the same
     * condition before calling exit.
     */
    public boolean sdkIsSupportExit() {
        return isSupport("exit");
    }

    public void sdkExit() {
        if (isSupport("exit")) {
            chinaImpl.getInstance().getUser().exit();
        }
    }

    public void sdkLogout() {
        if (isSupport("logout")) {
            chinaImpl.getInstance().getUser().logout();
        }
    }

    public void sdkSwitchLogin() {
        if (isSupport("switchLogin")) {
            chinaImpl.getInstance().getUser().switchLogin();
        }
    }

    public void sdkSubmitExtraData(UserExtraData extraData) {
        if (isSupport("submitExtraData")) {
            chinaImpl.getInstance().getUser().submitExtraData(extraData);
        }
    }

    /**
     * The order id is kept for the paid result.
     */
    public void sdkPay(PayParams payParams) {
        // The pay plug-in is checked on its own, apart from the user plug-in that isSupport looks
        // at.
        IPay pay = chinaImpl.getInstance().getPay();
        if (pay != null && pay.isSupportMethod("pay")) {
            // Stored before pay() starts, and only when pay() will actually be called, so
            // chinaImpl.onPayResult reports this order's id.
            chinaImpl.getInstance().setOrderId(payParams.getOrderID());
            pay.pay(payParams);
        }
    }

    /**
     * These forward to the adapter registered through chinaImpl.setActivityCallback; until one is
     * registered, the empty default swallows each call.
     */
    public void sdkonSaveInstanceState(Bundle outState) {
        chinaImpl.getInstance().getActivityCallback().onSaveInstanceState(outState);
    }

    public void sdkonNewIntent(Intent intent) {
        chinaImpl.getInstance().getActivityCallback().onNewIntent(intent);
    }

    public void sdkonConfigurationChanged(Configuration newConfig) {
        chinaImpl.getInstance().getActivityCallback().onConfigurationChanged(newConfig);
    }

    public void sdkonActivityResult(int requestCode, int resultCode, Intent data) {
        chinaImpl.getInstance().getActivityCallback().onActivityResult(requestCode, resultCode, data);
    }

    public void sdkonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        chinaImpl.getInstance().getActivityCallback().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void sdkonRestart() {
        chinaImpl.getInstance().getActivityCallback().onRestart();
    }

    public void sdkonStart() {
        chinaImpl.getInstance().getActivityCallback().onStart();
    }

    public void sdkonPause() {
        chinaImpl.getInstance().getActivityCallback().onPause();
    }

    public void sdkonResume() {
        chinaImpl.getInstance().getActivityCallback().onResume();
    }

    public void sdkonStop() {
        chinaImpl.getInstance().getActivityCallback().onStop();
    }

    public void sdkonDestroy() {
        chinaImpl.getInstance().getActivityCallback().onDestroy();
    }
}

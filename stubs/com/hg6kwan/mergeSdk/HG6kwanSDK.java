package com.hg6kwan.mergeSdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the channel's SDK, a sign-in and billing service that no registry serves. Plain:
 * init needs an appId and an appKey; login signs in a guest account of this device; billing
 * answers unpaid; role data and the activity's lifecycle are logged under the tag HG6kwanSDK.
 */
public class HG6kwanSDK {
    private static final String TAG = "HG6kwanSDK";
    private static HG6kwanSDK instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String guestId = UUID.randomUUID().toString().substring(0, 8);
    private HG6kwanListener listener;
    private boolean isInit = false;
    /** Billing is not rebuilt: nothing here sets this, so every pay is unpaid. */
    private boolean paid = false;

    public static synchronized HG6kwanSDK getInstance() {
        if (instance == null) {
            instance = new HG6kwanSDK();
        }
        return instance;
    }

    public void wdSetSdkListener(HG6kwanListener listener) {
        this.listener = listener;
    }

    public void wdInital(Activity activity, boolean landscape, String appId, String appKey) {
        Log.d(TAG, "init " + appId + " on " + activity);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.onResult(-10, "appId或appKey为空");
            return;
        }
        isInit = true;
        listener.onInit();
    }

    public void wdRunOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    public void wdLogin() {
        if (!isInit) {
            listener.onResult(-30, "未初始化");
            return;
        }
        listener.onLoginResult(new SDKToken("guest_" + guestId, "游客" + guestId, UUID.randomUUID().toString()));
    }

    public void wdLogout() {
        listener.onLogout();
    }

    public void wdExit() {
        listener.onExit();
    }

    public void wdPay(PayParams payParams, boolean landscape) throws JSONException {
        Log.d(TAG, "pay " + payParams);
        if (paid) {
            listener.onPayResult(new JSONObject(payParams.toString()).getString("orderID"));
        } else {
            listener.onResult(-50, "未支付");
        }
    }

    public void wdSubmitExtraData(UserExtraData extraData) {
        Log.d(TAG, "submitExtraData " + extraData);
    }

    public void wdonCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
    }

    public void wdonStart(Activity activity) {
        Log.d(TAG, "onStart " + activity);
    }

    public void wdonRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public void wdonResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public void wdonPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void wdonStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public void wdonDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public void wdonNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void wdonSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState " + outState);
    }

    public void wdonConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged " + newConfig);
    }

    public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void wdonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}

package com.hg6kwan.mergeSdk;

import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

/**
 * Stand-in for the channel SDK's listener (sign-in and billing service; no registry serves it).
 */
public interface HG6kwanListener {

    void onInit();

    void onResult(int code, String message);

    void onLoginResult(SDKToken token);

    void onLogout();

    void onPayResult(String orderId);

    void onExit();
}

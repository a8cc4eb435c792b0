/*
 * Callbacks the platform delivers to the game: init, failures as code and message, a verified
 * sign-in, logout, a paid order and exit.
 */
package com.belnotec.bggameSdk;

import com.belnotec.bggameSdk.bggame.verify.SDKToken;

/**
 * What the platform tells the game.
 */
public interface BelnoTecListener {

    void onInit();

    void onResult(int code, String msg);

    void onLoginResult(SDKToken token);

    void onLogout();

    void onPayResult(String orderId);

    void onExit();
}

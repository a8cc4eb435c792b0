/*
 * Each method here is empty, so a plain instance ignores every callback. chinaImpl starts with one
 * and keeps it until a channel registers a subclass through setActivityCallback.
 */
package com.belnotec.bggameSdk.bggame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game activity's callbacks, handed on by the platform; a plug-in overrides those it needs.
 */
public class ActivityCallbackAdapter {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Not reached through BelnoTecSDK's forwarding: chinaImpl.setActivityCallback calls it once at
     * registration, passing the activity stored by init.
     */
    public void onCreate(Activity activity) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}

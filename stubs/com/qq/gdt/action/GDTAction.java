package com.qq.gdt.action;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the ad-attribution SDK (no registry serves it): it reports nothing anywhere, it
 * only logs what it is given under the tag GDTAction.
 */
public class GDTAction {

    public static void init(Application application, String appId, String appKey) {
        Log.i("GDTAction", "init " + application.getPackageName() + " " + appId + " " + appKey);
    }

    public static void logAction(String action, JSONObject params) {
        Log.i("GDTAction", action + " " + params);
    }

    public static void logAction(String action) {
        Log.i("GDTAction", action);
    }
}

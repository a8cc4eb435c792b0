package com.belnotec.sdk.pay.inner.platform;

import android.app.Dialog;

/**
 * The pay waiting view.
 */
public class ControlUI {
    private static ControlUI a;
    private Dialog b;

    public static synchronized ControlUI a() {
        if (a == null) {
            a = new ControlUI();
        }
        return a;
    }

    /**
     * Closes the waiting view, if one is open.
     */
    public void b() {
        if (b != null) {
            b.dismiss();
            b = null;
        }
    }
}

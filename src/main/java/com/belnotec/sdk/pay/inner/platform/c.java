package com.belnotec.sdk.pay.inner.platform;

import com.belnotec.bggameSdk.bggame.chinaImpl;

/**
 * The pay helper's platform: the pay in progress, and its result for the platform's listener.
 */
public class c {
    private static c a;
    private final d b = new d();

    public static synchronized c a() {
        if (a == null) {
            a = new c();
        }
        return a;
    }

    public d f() {
        return b;
    }

    /**
     * The pay failed.
     */
    public void a(int code, String msg) {
        chinaImpl.getInstance().onResult(code, msg);
    }

    /**
     * The order is paid.
     */
    public void a(String orderId) {
        chinaImpl.getInstance().setOrderId(orderId);
        chinaImpl.getInstance().onPayResult();
    }
}

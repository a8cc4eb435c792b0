package com.belnotec.sdk.pay.inner.platform;

/**
 * An order.
 */
public class e {
    private String a;

    /**
     * Keeps the order id.
     */
    public void a(String orderId) {
        a = orderId;
    }

    public String n() {
        return a;
    }
}

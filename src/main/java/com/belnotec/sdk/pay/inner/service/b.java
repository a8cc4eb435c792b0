package com.belnotec.sdk.pay.inner.service;

import com.belnotec.bggameSdk.bggame.chinaImpl;

/**
 * The pay server's order request.
 */
public class b {

    /**
     * Posts the order info; the server's answer, or null when there is none.
     */
    public com.belnotec.sdk.pay.inner.c.b a(String orderInfo) {
        String answer = chinaImpl.getInstance().post("/pay/order", orderInfo);
        try {
            return answer == null ? null : new com.belnotec.sdk.pay.inner.c.b(answer);
        } catch (Exception e) {
            com.belnotec.sdk.pay.inner.b.a.a("order answer unreadable: " + answer);
            return null;
        }
    }
}

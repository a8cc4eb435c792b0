package com.belnotec.sdk.pay.inner.base;

import java.util.Map;

/**
 * A pay result as PayTask gives it.
 */
public class f {
    private final Map<String, String> a;
    private String b;

    public f(Map<String, String> a) {
        this.a = a;
    }

    /**
     * Reads the result.
     */
    public void b() {
        b = a.get("resultStatus");
    }

    /**
     * The result status, "9000" when paid.
     */
    public String a() {
        return b;
    }
}

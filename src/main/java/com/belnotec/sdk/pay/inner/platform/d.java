package com.belnotec.sdk.pay.inner.platform;

/**
 * The pay data: s is the current order.
 */
public class d {
    public final e s = new e();
}

package com.belnotec.sdk.pay.inner.b;

import android.util.Log;

/**
 * The pay helper's log.
 */
public class a {

    public static void a(String msg) {
        Log.d("BelnoTecPay", msg);
    }
}

package com.belnotec.sdk.pay.inner.utils.a;

import com.belnotec.sdk.pay.inner.c.b;

/**
 * A request to the pay server, as f runs it: a() before it starts, b() the request itself (off the
 * main thread), then a(answer), or a(error) when it throws.
 */
public interface e {

    void a();

    void a(int error);

    void a(b result);

    b b();
}

/*
 * Runs an e request in three steps: a() on the calling thread, b() on a new thread, then
 * a(result), or a(-1) if b() throws, posted back to the main looper.
 */
package com.belnotec.sdk.pay.inner.utils.a;

import android.os.Handler;
import android.os.Looper;

import com.belnotec.sdk.pay.inner.c.b;

/**
 * Runs a request off the main thread and hands its answer back on the main thread.
 */
public class f {
    private final e a;
    private final Handler b = new Handler(Looper.getMainLooper());

    public f(e a) {
        this.a = a;
    }

    public void execute() {
        // Runs synchronously before the thread starts, so what it sets up is in place before b()
        // runs.
        a.a();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final b result = a.b();
                    f.this.b.post(new Runnable() {
                        @Override
                        public void run() {
                            // Delivered as is, so a null returned by b() reaches a(result) as
                            // null.
                            a.a(result);
                        }
                    });
                } catch (final Exception ex) {
                    // Only Exception is caught; anything else thrown by b() ends the thread with
                    // no callback.
                    com.belnotec.sdk.pay.inner.b.a.a("request failed: " + ex);
                    f.this.b.post(new Runnable() {
                        @Override
                        public void run() {
                            a.a(-1);
                        }
                    });
                }
            }
        }).start();
    }
}

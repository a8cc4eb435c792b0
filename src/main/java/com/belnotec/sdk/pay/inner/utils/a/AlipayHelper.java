/*
 * Starts an Alipay payment for an order and reports the outcome through c.a(). pay() passes an
 * anonymous e to f and calls execute(). The e's b() builds the response from orderInfo. A response
 * with code 1 has its order_id recorded and its payData handed to PayTask.payV2 on a new thread.
 * The result map comes back as message 1 to the handler field, which sends status 9000 to the
 * success call and every other status to c.a().a(-3, ...).
 */
package com.belnotec.sdk.pay.inner.utils.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belnotec.sdk.pay.inner.platform.ControlUI;
import com.belnotec.sdk.pay.inner.platform.c;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayHelper {

    private Context context;

    public AlipayHelper(Context context) {
        this.context = context;
    }

    //调用支付请求
    public void pay(String orderInfo) {
        f payHttpTask = new f(new e() {
            @Override
            public void a() {

            }

            @Override
            public void a(int error) {
                ControlUI.a().b();
                c.a().a(-3, "");
            }

            @Override
            public void a(com.belnotec.sdk.pay.inner.c.b result) {
                // A null response, a non-1 code and an exception thrown while reading the response
                // all report -3 as well.
                if (result == null) {
                    c.a().a(-3, "");
                } else {
                    try {
                        int code = result.a.optInt("code");
                        String msg = result.a.optString("msg");
                        // Only code 1 goes on to pay; for example code 0 with msg "x" ends as
                        // c.a().a(-3, "x").
                        if (code == 1) {    //返回订单信息
                            final String payData = result.b.optString("payData");
                            // order_id is recorded before the payment thread starts, so it is
                            // already stored when the handler reports the result.
                            c.a().f().s.a(result.b.optString("order_id"));
                            Runnable alipayRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow returns, so it runs off
                                    // the calling thread. The cast needs context to be an
                                    // Activity, or this thread throws ClassCastException.
                                    PayTask payTask = new PayTask((Activity) context);
                                    Map<String, String> payResult = payTask.payV2(payData, true);
                                    com.belnotec.sdk.pay.inner.b.a.a(payResult.toString());
                                    // The result map travels back as what = 1, the only case
                                    // handleMessage acts on.
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = payResult;
                                    handler.sendMessage(message);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(alipayRunnable);
                            payThread.start();
                        } else {
                            ControlUI.a().b();
                            c.a().a(-3, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        c.a().a(-3, "");
                    }

                }
            }

            @Override
            public com.belnotec.sdk.pay.inner.c.b b() {
                return new com.belnotec.sdk.pay.inner.service.b().a(orderInfo);
            }
        });
        payHttpTask.execute();
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs
     * AlipayHelper, so handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ControlUI.a().b();
                    com.belnotec.sdk.pay.inner.base.f payResult = new com.belnotec.sdk.pay.inner.base.f((Map<String, String>) msg.obj);
                    payResult.b();
                    String resultStatus = payResult.a();
                    // Status "9000" leads to the success call. "6001", "6002" and any other status
                    // all report -3.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        c.a().a(c.a().f().s.n());
                    } else {
                        // 判断resultStatus 为非9000则代表支付未成功
                        if (TextUtils.equals(resultStatus, "6001")) {
                            c.a().a(-3, "");
                        } else {
                            // "6002" is the only status that sends a message with the -3 code.
                            if (TextUtils.equals(resultStatus, "6002")) {
                                c.a().a(-3, "网络连接出错");
                            } else {
                                c.a().a(-3, "");

                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };
}

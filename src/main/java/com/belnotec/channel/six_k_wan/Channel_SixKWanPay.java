/*
 * Payment component for this channel: it reports every method name as supported, and pay hands its
 * parameters to the shared Channel_SixKWanSdk singleton, which converts them.
 */
package com.belnotec.channel.six_k_wan;

import android.app.Activity;

import com.belnotec.bggameSdk.bggame.IPay;
import com.belnotec.bggameSdk.bggame.param.PayParams;

public class Channel_SixKWanPay implements IPay {


    public Channel_SixKWanPay(Activity activity) {


    }

    @Override
    public boolean isSupportMethod(String methodName) {

        return true;
    }

    @Override
    public void pay(PayParams payParams) {

        Channel_SixKWanSdk.getInstance().pay(payParams);

    }
}

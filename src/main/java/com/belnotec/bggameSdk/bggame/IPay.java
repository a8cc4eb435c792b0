package com.belnotec.bggameSdk.bggame;

import com.belnotec.bggameSdk.bggame.param.PayParams;

/**
 * The pay plug-in of a channel.
 */
public interface IPay {

    boolean isSupportMethod(String methodName);

    void pay(PayParams payParams);
}

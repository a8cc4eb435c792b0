package com.zenvafen.bggame;

import android.app.Activity;

import com.belnotec.bggameSdk.BelnoTecSDK;
import com.belnotec.sdk.pay.inner.platform.c;
import com.belnotec.sdk.pay.inner.utils.a.AlipayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pay helper's example: `mvn -q test -Dtest=PayExample -Dorder='subject=钻石&total_amount=6.00'`.
 * Starts the platform server stand-in, pays the order info through AlipayHelper and prints what
 * the platform's listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void pay() throws Exception {
        Host.startServer(RuntimeEnvironment.getApplication());
        Host.Recorder platform = new Host.Recorder();
        BelnoTecSDK.getInstance().setSdkListener(platform);
        String orderInfo = System.getProperty("order", "subject=钻石&total_amount=6.00");
        System.out.println("order info: " + orderInfo);
        new AlipayHelper(Robolectric.buildActivity(Activity.class).setup().get()).pay(orderInfo);
        Host.waitFor(() -> !platform.heard.isEmpty());
        System.out.println("order id kept: " + c.a().f().s.n());
        System.out.println("PayTask answered: " + Host.logged("BelnoTecPay"));
        System.out.println("the platform's listener heard: " + platform.heard);
    }
}

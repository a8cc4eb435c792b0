package com.zenvafen.bggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.belnotec.bggameSdk.BelnoTecSDK;
import com.belnotec.bggameSdk.bggame.chinaImpl;
import com.belnotec.sdk.pay.inner.platform.c;
import com.belnotec.sdk.pay.inner.utils.a.AlipayHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {
    private final Host.Recorder game = new Host.Recorder();
    private AlipayHelper helper;

    @Before
    public void setUp() throws Exception {
        Host.startServer(RuntimeEnvironment.getApplication());
        BelnoTecSDK.getInstance().setSdkListener(game);
        helper = new AlipayHelper(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void orderGoesToPayTaskWhichDoesNotPayHere() throws Exception {
        helper.pay("subject=钻石&total_amount=6.00");
        Host.waitFor(() -> !game.heard.isEmpty());
        assertEquals(Arrays.asList("onResult -3 "), game.heard);
        // The order id the platform keeps begins with BT, even though PayTask reports an unpaid
        // result.
        assertTrue(c.a().f().s.n(), c.a().f().s.n().startsWith("BT"));
    }

    @Test
    public void refusedOrNoAnswerFails() throws Exception {
        // Empty order info fails at once, and the failure message is passed to the listener.
        helper.pay("");
        Host.waitFor(() -> !game.heard.isEmpty());
        chinaImpl.getInstance().setServerUrl("http://localhost:9");
        try {
            helper.pay("subject=钻石");
            Host.waitFor(() -> game.heard.size() == 2);
        } finally {
            chinaImpl.getInstance().setServerUrl(Host.string(RuntimeEnvironment.getApplication(), "server_url"));
        }
        assertEquals(Arrays.asList("onResult -3 订单信息为空", "onResult -3 "), game.heard);
    }

    @Test
    public void resultStatusDecidesPaidOrFailed() throws Exception {
        // The private handler is read by reflection, and handleMessage is called directly with
        // what 1 and a resultStatus map, bypassing the looper.
        Handler handler = (Handler) Host.get(helper, "handler");
        c.a().f().s.a("BT1");
        for (String status : new String[] {"9000", "6001", "6002", "4000"}) {
            // Traced by the expected list: 9000 gives onPayResult with the kept id BT1, 6002 gives
            // -3 with the network error message, and 6001 and 4000 give -3 with an empty message.
            handler.handleMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", status)));
        }
        assertEquals(Arrays.asList("onPayResult BT1", "onResult -3 ", "onResult -3 网络连接出错", "onResult -3 "), game.heard);
    }
}

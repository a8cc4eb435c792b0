package com.zenvafen.bggame;

import android.app.Activity;
import android.app.Application;

import com.zt.sdk.gdt.GdtDmpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad-reporting example: `mvn -q test -Dtest=GdtExample`. Inits GdtDmpManager on the running
 * app, resumes an activity while READ_PHONE_STATE is missing and grants it when asked, sends
 * Register, Order and Pay, and prints what GDTAction and the app's log file received.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtExample {

    @Test
    public void report() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GdtDmpManager gdt = GdtDmpManager.getInstance();
        gdt.setOuterActionId("outer-1");
        gdt.init(app, "1110", "gdt-app-key");
        System.out.println("an activity resumes without READ_PHONE_STATE; it is asked for and granted");
        Robolectric.buildActivity(Activity.class).setup();
        PermissionTest.answerPrompt(app, true);
        Host.waitFor(() -> Host.logged("GDTAction").size() == 2);
        gdt.Register();
        gdt.Order("A1001");
        gdt.Pay("A1001");
        System.out.println("GDTAction received:");
        for (String action : Host.logged("GDTAction")) {
            System.out.println("  " + action);
        }
        System.out.println("the log file:\n" + GdtTest.logFile(app));
    }
}

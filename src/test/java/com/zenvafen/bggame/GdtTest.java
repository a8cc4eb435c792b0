/*
 * Checks GdtDmpManager through what Robolectric's ShadowLog holds under the GDTAction and
 * GdtDmpManager tags and through the app's log file in its cache directory. Each test starts from
 * a fresh manager, then drives init, activity resumes and events, and compares the logged messages
 * in order. The tests show that events sent before init are only logged, that init takes effect
 * once, that START_APP goes out on every resume with the settings current at that resume, and that
 * a missing READ_PHONE_STATE is asked for on resume.
 */
package com.zenvafen.bggame;

import static android.Manifest.permission.READ_PHONE_STATE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.zt.sdk.gdt.GdtDmpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GdtTest {
    private Application app;
    private GdtDmpManager gdt;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static singleton so init state and settings left by an earlier test in the
        // same sandbox don't carry over; getInstance below then builds a new manager.
        Host.set(GdtDmpManager.class, "instance", null);
        gdt = GdtDmpManager.getInstance();
    }

    /** The app's log file in its cache directory. */
    static String logFile(Application app) throws Exception {
        // The package name's dots are escaped so they match only dots: for package a.b the pattern
        // is a\.b_\d+, which matches a.b_17 but not aXb_17 or a.b_.
        File[] files = app.getCacheDir().listFiles((dir, name) -> name.matches(app.getPackageName().replace(".", "\\.") + "_\\d+"));
        // Exactly one matching file must exist; two numbered files fail here instead of one being
        // picked.
        assertEquals(1, files.length);
        // Read as UTF-8 because the logged messages hold Chinese text.
        return new String(Files.readAllBytes(files[0].toPath()), UTF_8);
    }

    @Test
    public void messagesReachLogcatAndTheCacheFileBeforeInitEventsAreDropped() throws Exception {
        // Register before init reaches no GDTAction call; it only logs its name and the
        // not-initialized message under GdtDmpManager.
        gdt.Register();
        ((MainApplication) app).log("start", "up");
        assertTrue(Host.logged("GDTAction").isEmpty());
        assertEquals(Arrays.asList("Register : ", "初始化未完成"), Host.logged("GdtDmpManager"));
        assertEquals(Arrays.asList("start : up"), Host.logged("MainApplication"));
        String file = logFile(app);
        assertTrue(file, file.contains("[GdtDmpManager] Register : ") && file.contains("[GdtDmpManager] 初始化未完成")
                && file.contains("[MainApplication] start : up"));
    }

    @Test
    public void initOnceThenStartAppOnEveryResume() throws Exception {
        // Granted up front so the resume below sends START_APP without asking for the permission.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        gdt.setOldUser(true);
        gdt.setOuterActionId("o1");
        // The second init is ignored: only the id1/key1 init appears in the expected list.
        gdt.init(app, "id1", "key1");
        gdt.init(app, "id2", "key2");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Changed between the two resumes. The second START_APP shows audience_type 0 and no
        // outer_action_id, so both values are read at each resume and an empty id is left out.
        gdt.setOldUser(false);
        gdt.setOuterActionId("");
        controller.pause().resume();
        assertEquals(Arrays.asList("init " + app.getPackageName() + " id1 key1", "START_APP {\"audience_type\":1,\"outer_action_id\":\"o1\"}",
                "START_APP {\"audience_type\":0}"), Host.logged("GDTAction"));
        // Init also logs its completion message under GdtDmpManager.
        assertTrue(Host.logged("GdtDmpManager").contains("init : 初始化已完成"));
    }

    @Test
    public void missingPhoneStateIsAskedForOnResume() throws Exception {
        gdt.init(app, "id1", "key1");
        Robolectric.buildActivity(Activity.class).setup();
        // With a rationale to show, the denial below counts as a single refusal. Without one it
        // would take the always-denied path, which PermissionTest shows ends in a settings dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        PermissionTest.answerPrompt(app, false);
        Host.waitFor(() -> Host.logged("GdtDmpManager").contains("权限申请失败"));
        // A new activity resume asks again. After the grant, GDTAction holds two entries: the init
        // and START_APP at index 1.
        Robolectric.buildActivity(Activity.class).setup();
        PermissionTest.answerPrompt(app, true);
        Host.waitFor(() -> Host.logged("GDTAction").size() == 2);
        assertEquals("START_APP {\"audience_type\":0}", Host.logged("GDTAction").get(1));
    }

    @Test
    public void eventsCarryTheOrderIdWhenThereIsOne() {
        gdt.setOuterActionId("o1");
        gdt.init(app, "id1", "key1");
        gdt.Register();
        gdt.Order("A1");
        // A null order id drops every parameter, outer_action_id included, so COMPLETE_ORDER and
        // PURCHASE are logged bare. A non-null id gives, for example,
        // {"orderId":"A1","outer_action_id":"o1"}.
        gdt.Order(null);
        gdt.Pay("A2");
        gdt.Pay(null);
        assertEquals(Arrays.asList("init " + app.getPackageName() + " id1 key1", "REGISTER {\"outer_action_id\":\"o1\"}",
                "COMPLETE_ORDER {\"orderId\":\"A1\",\"outer_action_id\":\"o1\"}", "COMPLETE_ORDER",
                "PURCHASE {\"orderId\":\"A2\",\"outer_action_id\":\"o1\"}", "PURCHASE"), Host.logged("GDTAction"));
    }
}

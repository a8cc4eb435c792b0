/*
 * Tests PermissionUtils over AndPermission's bridge activity. A request starts BridgeActivity
 * through the application. answerPrompt catches that intent, updates the shadow permission state
 * and delivers the result to a bridge activity built from the intent; GdtTest and GdtExample reuse
 * it. Rationale and always-denied cases go through AlertDialogs, which click presses. The callback
 * appends each outcome to heard, so the tests assert on the order of outcomes.
 */
package com.zenvafen.bggame;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zt.tool.permission.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * The outcomes in the order the callback reports them.
     */
    private final List<String> heard = new ArrayList<>();
    private final PermissionUtils.IPermissionCallback callback = new PermissionUtils.IPermissionCallback() {
        public void onGranted() { heard.add("granted"); }

        public void onDenied() { heard.add("denied"); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Answers the system prompt that AndPermission's bridge activity shows. */
    static void answerPrompt(Application app, boolean grant) throws Exception {
        // A one-element array, because the lambda below cannot assign a local variable.
        final Intent[] bridge = new Intent[1];
        // Waits for the request to reach startActivity, which may happen after looper work.
        // getNextStartedActivity consumes the intent, so each request is answered once.
        Host.waitFor(() -> (bridge[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The grant is set in the shadow app before the result is delivered, so later
        // hasPermissions checks see it; a denial leaves the state as it was.
        if (grant) {
            shadowOf(app).grantPermissions(READ_PHONE_STATE);
        }
        // The result is delivered with request code 1 and a single READ_PHONE_STATE entry whose
        // code matches grant.
        Robolectric.buildActivity(BridgeActivity.class, bridge[0]).setup().get().onRequestPermissionsResult(1,
                new String[] {READ_PHONE_STATE}, new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private void click(int button) {
        // Presses a button on the most recent dialog; calling this with no dialog shown fails with
        // a NullPointerException. The idle call runs what the click posted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAtOnceOrAfterThePrompt() throws Exception {
        assertFalse(PermissionUtils.getInstance().hasPermissions(activity, READ_PHONE_STATE));
        PermissionUtils.getInstance().requestPermission(activity, READ_PHONE_STATE, callback);
        answerPrompt(activity.getApplication(), true);
        Host.waitFor(() -> heard.size() == 1);
        assertTrue(PermissionUtils.getInstance().hasPermissions(activity, READ_PHONE_STATE));
        // This call uses the other overload. The permission is already held, so it is granted with
        // no prompt, and heard reaches two entries without answerPrompt.
        PermissionUtils.getInstance().requestPermission(activity, callback, READ_PHONE_STATE);
        Host.waitFor(() -> heard.size() == 2);
        assertEquals(Arrays.asList("granted", "granted"), heard);
    }

    @Test
    public void deniedOnceIsDenied() throws Exception {
        PermissionUtils.getInstance().requestPermission(activity, callback, READ_PHONE_STATE);
        // Set after the request but before the answer: a denial with a rationale available is
        // reported as a plain denial.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        answerPrompt(activity.getApplication(), false);
        Host.waitFor(() -> !heard.isEmpty());
        assertEquals(Arrays.asList("denied"), heard);
    }

    @Test
    public void rationaleAsksAgainOrCancels() throws Exception {
        // With a rationale set before the request, a dialog comes first; its positive button goes
        // on to the system prompt.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        PermissionUtils.getInstance().requestPermission(activity, callback, READ_PHONE_STATE);
        click(DialogInterface.BUTTON_POSITIVE);
        answerPrompt(activity.getApplication(), true);
        Host.waitFor(() -> !heard.isEmpty());
        assertEquals(Arrays.asList("granted"), heard);
        // Revoking the permission makes the next request ask again. The negative button reports
        // denied at once, with no prompt and no waiting.
        shadowOf(activity.getApplication()).denyPermissions(READ_PHONE_STATE);
        heard.clear();
        PermissionUtils.getInstance().requestPermission(activity, callback, READ_PHONE_STATE);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("denied", heard.get(0));
        assertFalse(heard.contains("granted"));
    }

    @Test
    public void alwaysDeniedLeadsToTheSettingsPageAndIsCheckedOnReturn() throws Exception {
        // A fresh singleton, so no request pending from an earlier test affects the settings-page
        // tracking.
        Host.set(PermissionUtils.class, "instance", null);
        // A settings return with no request made reports nothing; heard ends with only three
        // entries.
        PermissionUtils.getInstance().onActivityResult(1, Activity.RESULT_CANCELED, null);
        PermissionUtils.getInstance().requestPermission(activity, callback, READ_PHONE_STATE);
        // Denied without a rationale counts as always denied. A dialog follows, whose positive
        // button reports denied and opens the app's settings page for a result.
        answerPrompt(activity.getApplication(), false);
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("denied"), heard);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // Each return from settings checks the permission again: first still missing, giving
        // denied, then granted.
        PermissionUtils.getInstance().onActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        PermissionUtils.getInstance().onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("denied", "denied", "granted"), heard);
    }
}

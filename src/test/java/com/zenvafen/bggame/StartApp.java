package com.zenvafen.bggame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The start: `mvn -q test -Dtest=StartApp`. The host's part: the platform server stand-in, the
 * app launched, the clock run as a user waits, and what the screen shows at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startServer(RuntimeEnvironment.getApplication());
        System.out.println("platform server at " + Host.string(RuntimeEnvironment.getApplication(), "server_url"));
        // The lifecycle stops at resume without making the window visible; visible() below
        // attaches it so the fade-in runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        final MainActivity activity = controller.get();
        show(activity, "started");
        controller.visible();
        show(activity, "shown, the fade-in run");
        Host.waitFor(() -> activity.isInit);
        show(activity, "init done, sign-in in 3 s");
        // Moves the main looper's clock on three seconds, so delayed work posted for sign-in runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Sign-in is done once a WebView has become content_view's last child.
        Host.waitFor(() -> game(activity) != null);
        show(activity, "signed in");
        System.out.println("the game page loads " + shadowOf(game(activity)).getLastLoadedUrl());
        activity.onBackPressed();
        // Runs what the back key posted before the screen and any dialog are printed.
        shadowOf(Looper.getMainLooper()).idle();
        show(activity, "after the back key");
        System.out.println("dialog: " + (ShadowAlertDialog.getLatestAlertDialog() == null ? "none" : "shown"));
    }

    static WebView game(MainActivity activity) {
        ViewGroup content = activity.findViewById(R.id.content_view);
        // When content_view is empty, getChildAt(-1) returns null, the instanceof check fails and
        // game returns null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof WebView ? (WebView) last : null;
    }

    private static void show(MainActivity activity, String step) {
        ImageView image = activity.findViewById(R.id.image_background);
        // The id of the resource the background drawable was created from, printed as its entry
        // name.
        int shown = shadowOf(image.getDrawable()).getCreatedFromResId();
        ViewGroup content = activity.findViewById(R.id.content_view);
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            views.append(' ').append(content.getChildAt(i).getClass().getSimpleName());
        }
        // Uptime in milliseconds divided by 1000.0 gives seconds with a fraction, for example 3500
        // printed as 3.5.
        System.out.println("[" + step + ", " + SystemClock.uptimeMillis() / 1000.0 + " s] image: " + activity.getResources().getResourceEntryName(shown)
                + ", login button " + (activity.findViewById(R.id.login).getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + ", content_view:" + views);
    }
}

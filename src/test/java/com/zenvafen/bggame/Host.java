package com.zenvafen.bggame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.belnotec.bggameSdk.BelnoTecListener;
import com.belnotec.bggameSdk.bggame.verify.SDKToken;

import server.PlatformServer;

/**
 * What the host does for the start, the examples and the tests: the platform server stand-in,
 * and a main looper that runs while other threads work.
 */
public final class Host {

    /** Starts the platform server stand-in at the app's server_url, for the app's appId and appKey. */
    public static void startServer(Context context) throws Exception {
        PlatformServer.start(string(context, "server_url"), string(context, "appId"), string(context, "appKey"));
    }

    public static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** Runs what reaches the main looper until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 3000) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The messages logged under the tag. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Sets a field (static when target is a Class) that a test changes or that an earlier test left. */
    public static void set(Object target, String name, Object value) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target instanceof Class ? null : target, value);
    }

    /** A platform listener that writes down what it hears. */
    public static class Recorder implements BelnoTecListener {
        public final List<String> heard = new ArrayList<>();

        public void onInit() { heard.add("onInit"); }

        public void onResult(int code, String msg) { heard.add("onResult " + code + " " + msg); }

        public void onLoginResult(SDKToken token) { heard.add("onLoginResult " + token.getGameUrl()); }

        public void onLogout() { heard.add("onLogout"); }

        public void onPayResult(String orderId) { heard.add("onPayResult " + orderId); }

        public void onExit() { heard.add("onExit"); }
    }
}

package com.belnotec.bggameSdk.bggame;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belnotec.bggameSdk.BelnoTecListener;
import com.belnotec.bggameSdk.bggame.log.LogUtil;
import com.belnotec.bggameSdk.bggame.verify.SDKToken;
import com.belnotec.channel.six_k_wan.Channel_SixKWanPay;
import com.belnotec.channel.six_k_wan.Channel_SixKWanUser;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The platform's side: it asks the platform server, creates the channel's plug-ins and hands
 * what the channel reports on to the game's listener. Requests to the server run off the main
 * thread; what they bring back is handled on it.
 */
public class chinaImpl {
    private static chinaImpl instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BelnoTecListener listener;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
    private Activity activity;
    private String serverUrl;
    private String channelInfo;
    private String orderId;
    private IUser user;
    private IPay pay;

    public static synchronized chinaImpl getInstance() {
        if (instance == null) {
            instance = new chinaImpl();
        }
        return instance;
    }

    /**
     * Asks the platform server for the channel info of the app, then creates the channel's
     * plug-ins, which init the channel.
     */
    public void init(final Activity activity, String appId, String appKey) {
        this.activity = activity;
        Map<String, String> app = new HashMap<>();
        app.put("appId", appId);
        app.put("appKey", appKey);
        request("/init", new JSONObject(app).toString(), -10, new Answer() {
            @Override
            public void onData(String answer, JSONObject data) {
                channelInfo = answer;
                user = new Channel_SixKWanUser(activity);
                pay = new Channel_SixKWanPay(activity);
            }
        });
    }

    /**
     * The platform server's init answer, as text.
     */
    public String getChannelInfo() {
        return channelInfo;
    }

    public void onInit() {
        listener.onInit();
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    /**
     * Has the platform server verify the channel's sign-in; the game gets its URL.
     */
    public void onLoginResult(String result) {
        request("/verify", result, -30, new Answer() {
            @Override
            public void onData(String answer, JSONObject data) {
                listener.onLoginResult(new SDKToken(data.optString("gameUrl")));
            }
        });
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onExit() {
        listener.onExit();
    }

    /**
     * The pay in progress is paid.
     */
    public void onPayResult() {
        listener.onPayResult(orderId);
    }

    /**
     * Registers the channel's lifecycle adapter; the game activity already exists, so the adapter
     * gets its onCreate now.
     */
    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
        callback.onCreate(activity);
    }

    public ActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setListener(BelnoTecListener listener) {
        this.listener = listener;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    /**
     * Posts the body to the platform server; its answer as text, or null when there is none.
     */
    public String post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            LogUtil.e("post " + path + " : " + e);
            return null;
        }
    }

    private interface Answer {
        void onData(String answer, JSONObject data);
    }

    /**
     * Answers {"state":{"code":"1","msg":""},"data":{...}} go to the answer; any other code is
     * reported with its msg, and no answer with failCode.
     */
    private void request(final String path, final String body, final int failCode, final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = post(path, body);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject state;
                        JSONObject json;
                        try {
                            json = new JSONObject(text);
                            state = json.getJSONObject("state");
                        } catch (Exception e) {
                            onResult(failCode, "平台服务器无应答");
                            return;
                        }
                        if ("1".equals(state.optString("code"))) {
                            answer.onData(text, json.optJSONObject("data"));
                        } else {
                            onResult(state.optInt("code", failCode), state.optString("msg"));
                        }
                    }
                });
            }
        }).start();
    }
}

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the platform server (a game's server, not rebuilt): a small HTTP server on this
 * machine, at the address the app's settings give. It knows one app (its appId and appKey) and the
 * channel's appId and appKey for it. It answers {"state":{"code":"1","msg":""},"data":{...}}, or
 * another code with a msg when it refuses:
 * POST /init with {"appId","appKey"}: data.extension, the channel's appId and appKey as JSON text;
 * POST /verify with the channel's sign-in {"state","data":{"userID","token",...}}: data.gameUrl;
 * POST /pay/order with an order info: data.order_id and data.payData.
 */
public class PlatformServer {
    public static final String CHANNEL_APP_ID = "6001";
    public static final String CHANNEL_APP_KEY = "f0e1d2c3b4a5";
    private static final AtomicInteger orders = new AtomicInteger();
    private static HttpServer server;

    /**
     * Serves at the port of url for the app appId; a second start does nothing.
     */
    public static synchronized void start(final String url, final String appId, final String appKey) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(url).getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                String body = scanner.hasNext() ? scanner.next() : "";
                String answer;
                try {
                    answer = answer(exchange.getRequestURI().getPath(), body, url, appId, appKey);
                } catch (Exception e) {
                    answer = reply("400", "bad request: " + e.getMessage(), new JSONObject());
                }
                byte[] bytes = answer.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    private static String answer(String path, String body, String url, String appId, String appKey) throws Exception {
        JSONObject data = new JSONObject();
        switch (path) {
            case "/init":
                JSONObject app = new JSONObject(body);
                if (!appId.equals(app.optString("appId")) || !appKey.equals(app.optString("appKey"))) {
                    return reply("2", "appId或appKey错误", data);
                }
                data.put("extension", new JSONObject().put("appId", CHANNEL_APP_ID).put("appKey", CHANNEL_APP_KEY).toString());
                break;
            case "/verify":
                JSONObject token = new JSONObject(body).getJSONObject("data");
                String user = token.optString("userID");
                String value = token.optString("token");
                if (user.isEmpty() || value.isEmpty()) {
                    return reply("3", "登录校验失败", data);
                }
                data.put("gameUrl", url + "/game?userID=" + URLEncoder.encode(user, "UTF-8") + "&token=" + URLEncoder.encode(value, "UTF-8"));
                break;
            case "/pay/order":
                if (body.trim().isEmpty()) {
                    return reply("4", "订单信息为空", data);
                }
                String orderId = "BT" + System.currentTimeMillis() + orders.incrementAndGet();
                data.put("order_id", orderId);
                data.put("payData", body + "&out_trade_no=" + orderId);
                break;
            default:
                return reply("404", "no such route: " + path, data);
        }
        return reply("1", "", data);
    }

    private static String reply(String code, String msg, JSONObject data) {
        try {
            return new JSONObject().put("state", new JSONObject().put("code", code).put("msg", msg)).put("data", data).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

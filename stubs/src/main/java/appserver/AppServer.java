// Stand-in for the app's own server (the host in MyApplication.getHttpHost), which can't be had here:
// serves the API endpoints the app calls, over HTTP on 127.0.0.1, from its own data in
// stubs/src/main/resources/server/. Each answer comes in the app's envelope {"code", "msg", "data"}.
// It also serves the media files that the app's data names (audio/, baizao/: placeholder tones and
// solid-colour covers), and answers as an HTTP proxy too, so that any host name reaches it.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer {
    /** One endpoint: the request's parameters (query and form body) in, the envelope's data out. */
    public interface Endpoint {
        Object answer(Map<String, String> params) throws ApiError;
    }

    /** An answer with another code than 200, e.g. a refused token. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    /** Accounts, goods and orders; a test pays an order with accounts.markPaid. */
    public final AccountStore accounts = new AccountStore(this::url);

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        endpoints.put("app/switch", params -> data("switch-config.json"));
        endpoints.put("user/register", p -> accounts.register(p("account", p), p("password", p), p("code", p)));
        endpoints.put("user/login", p -> accounts.login(p("account", p), p("password", p)));
        endpoints.put("user/info", p -> accounts.info(accounts.account(p("token", p))));
        endpoints.put("user/check_account", p -> accounts.exists(p("account", p)));
        endpoints.put("user/verification_code", p -> accounts.issueCode(p("account", p)));
        endpoints.put("user/edit_password", p -> accounts.editPassword(p("account", p), p("password", p),
                p("confirm_password", p), p("code", p)));
        endpoints.put("user/active_phone", p -> accounts.info(accounts.bindPhone(p("token", p), p("account", p),
                p("code", p), p("password", p))));
        endpoints.put("user/bind_phone", p -> accounts.vipInfo(accounts.bindPhone(p("token", p), p("account", p),
                p("code", p), p("password", p))));
        endpoints.put("user/delete", p -> accounts.delete(p("token", p), p("account", p), p("auth_type", p),
                p("auth_code", p)));
        endpoints.put("user/visitor_token", p -> accounts.visitorToken(p("device_id", p)));
        endpoints.put("user/unbind_third", p -> accounts.unbindThird(p("token", p)));
        endpoints.put("user/logout_third", p -> accounts.logoutThird(p("token", p), p("open_id", p)));
        endpoints.put("goods/list", p -> accounts.goods(p("goods_type", p), Boolean.parseBoolean(p("subscribe", p))));
        endpoints.put("order/zfb", p -> accounts.order(p("token", p), p("goods_id", p), "zfb"));
        endpoints.put("order/zfb_subscribe", p -> accounts.order(p("token", p), p("goods_id", p), "zfb_subscribe"));
        endpoints.put("order/wechat", p -> accounts.order(p("token", p), p("goods_id", p), "wechat"));
        endpoints.put("order/h5", p -> accounts.order(p("token", p), p("goods_id", p), "h5"));
        endpoints.put("order/status", p -> accounts.orderStatus(p("token", p), p("order_no", p)));
        endpoints.put("order/sign_status", p -> accounts.signStatus(p("token", p)));
        endpoints.put("vip/template", p -> data("vip-template.json"));
        endpoints.put("help_center/list", params -> data("help-center.json"));
    }

    /** Starts a server on a free port of this machine. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(0);
        server.http.start();
        return server;
    }

    /** The origin the app's setting app.server takes, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static String p(String key, Map<String, String> params) {
        return params.getOrDefault(key, "");
    }

    static Object data(String name) {
        InputStream in = AppServer.class.getResourceAsStream("/server/" + name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The media that the app's data names (sleep tracks, white-noise sounds and covers).
        String file = exchange.getRequestURI().getPath();
        try (InputStream media = file.matches("/(audio|baizao)/\\w+\\.(wav|png)") ? AppServer.class.getResourceAsStream("/server" + file) : null) {
            if (media != null) {
                send(exchange, 200, file.endsWith(".png") ? "image/png" : "audio/wav", media.readAllBytes());
                return;
            }
        }
        // Paths are <base>/api/v1/<endpoint> (v1_test in a debug build).
        String path = file.replaceFirst("^/api/v1(_test)?/", "");
        Endpoint endpoint = endpoints.get(path);
        Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            body.put("code", 404);
            body.put("msg", "no such endpoint: " + path);
        } else {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            try {
                Object data = endpoint.answer(params);
                body.put("code", 200);
                body.put("msg", "success");
                body.put("data", data);
            } catch (ApiError e) {
                body.put("code", e.code);
                body.put("msg", e.getMessage());
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server on the given port (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.http.start();
        System.out.println("App server stand-in at " + server.url());
    }
}

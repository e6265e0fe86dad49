/*
 * Stand-in server (not the real one). The app talks to a game/lottery server that this project
 * does not rebuild; this small HTTP server on 127.0.0.1 takes its place so that the app's code can
 * run. It serves the paths of the app's Retrofit interface (network/ApiService.kt) and the literal
 * paths the code builds, and computes every reply from the request and the state in Store (users,
 * sessions, balances, the station config, notices). Handlers live in one class per area
 * (StartupApi, AccountApi, ...), each adding its paths to the one route table below.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One route: computes the reply to a call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    /** The route table: path -> handler. */
    private final Map<String, Handler> routes = new TreeMap<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        StartupApi.register(routes, store);
        AccountApi.register(routes, store);
        RecordsApi.register(routes, store);
        BankingApi.register(routes, store);
        LobbyApi.register(routes, store);
        LotteryApi.register(routes, store);
        MemberApi.register(routes, store);
        AgencyApi.register(routes, store);
        ForumApi.register(routes, store);
        ActiveApi.register(routes, store);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http, new Store());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The state the replies are computed from. */
    public Store store() {
        return store;
    }

    /** The paths served. */
    public List<String> paths() {
        return List.copyOf(routes.keySet());
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("stand-in server at " + server.baseUrl() + " serving " + server.paths());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.read(exchange, store, port());
            store.lottery.settleDrawn();
            Handler handler = routes.get(call.path);
            if (handler == null) {
                reply = Reply.status(404, Reply.fail(404, "no such path: " + call.path));
            } else if (call.user != null && "1".equals(store.profile(call.user.account, "verifyDemand"))
                    && !call.path.equals("/native/memberQuestion.do") && !call.path.equals("/native/checkAnswer.do")) {
                // the station asks this member (profile verifyDemand) to answer the security question first
                reply = Reply.json(Reply.fail(544, "请先完成密保验证"));
            } else {
                reply = handler.handle(call);
            }
        } catch (Exception e) {
            reply = Reply.status(500, Reply.fail(500, "server error: " + e));
        }
        byte[] body = reply.body instanceof byte[] ? (byte[]) reply.body
                : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: path, merged query/form/JSON parameters, headers and the caller's session. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** Uploaded files of a multipart request: part name -> content. */
        public final Map<String, byte[]> files;
        public final String host;
        public final String remoteAddress;
        public final Map<String, List<String>> headers;
        /** The SESSION token the request carries, or null. */
        public final String token;
        /** The session's user, or null when the token is missing, unknown or expired. */
        public final Store.User user;

        private Call(String method, String path, Map<String, String> params,
                     Map<String, byte[]> files, String host, String remoteAddress,
                     Map<String, List<String>> headers, String token, Store.User user) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.host = host;
            this.remoteAddress = remoteAddress;
            this.headers = headers;
            this.token = token;
            this.user = user;
        }

        static Call read(HttpExchange ex, Store store, int port) throws IOException {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("json") && !body.isBlank()) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(),
                                v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type, params, files);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port;
            String token = sessionToken(ex.getRequestHeaders().get("Cookie"));
            Store.User user = token == null ? null : store.sessionUser(token);
            return new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, files,
                    host, ex.getRemoteAddress().getAddress().getHostAddress(),
                    Collections.unmodifiableMap(ex.getRequestHeaders()), token, user);
        }

        /** multipart/form-data: text parts go to params, file parts (with a filename) to files. */
        private static void parseMultipart(byte[] raw, String type, Map<String, String> params,
                                           Map<String, byte[]> files) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + "boundary=".length()).split(";")[0]
                    .replace("\"", "").trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String value = part.substring(headEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static void parseForm(String form, Map<String, String> into) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The value of the SESSION cookie, as the app sends it ("Cookie: SESSION=<token>"). */
        private static String sessionToken(List<String> cookieHeaders) {
            if (cookieHeaders == null) return null;
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    String p = part.trim();
                    if (p.startsWith("SESSION=") && p.length() > "SESSION=".length()) {
                        return p.substring("SESSION=".length());
                    }
                }
            }
            return null;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The session's token when the session is valid, else "" (the replies' accessToken). */
        public String accessToken() {
            return user == null ? "" : token;
        }
    }

    /** A reply: HTTP status, headers and a body that is JSON (a map/list/bean) or bytes. */
    public static final class Reply {
        public static final int OK = 200;
        /** The code the app treats as "session invalid" (checkSessionValidity). */
        public static final int SESSION_INVALID = 0;
        /** Any other refusal: bad input, wrong password, name taken. */
        public static final int REFUSED = 400;

        final int status;
        final Object body;
        String contentType = "application/json;charset=UTF-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(Object body) {
            return new Reply(200, body);
        }

        public static Reply status(int status, Object body) {
            return new Reply(status, body);
        }

        public static Reply bytes(byte[] body, String contentType) {
            Reply reply = new Reply(200, body);
            reply.contentType = contentType;
            return reply;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** The common wrapper (entify/ApiResultWrapper): success/msg/code/accessToken/content. */
        public static Map<String, Object> ok(Call call, Object content) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("success", true);
            m.put("msg", "");
            m.put("code", OK);
            m.put("accessToken", call.accessToken());
            if (content != null) m.put("content", content);
            return m;
        }

        public static Map<String, Object> fail(int code, String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("success", false);
            m.put("msg", msg);
            m.put("code", code);
            m.put("accessToken", "");
            return m;
        }

        /** The reply to a call that needs a session and has none (unknown, ended or expired). */
        public static Reply sessionInvalid() {
            return json(fail(SESSION_INVALID, "登陆超时，请重新登录"));
        }
    }

    /** Small helper for building reply objects in order. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}

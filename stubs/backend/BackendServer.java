package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own back end, which can't be had: a small HTTP server on this machine that
 * serves the endpoints the app calls on its LOGIN, BUSINESS, DATA and SSBUSINESS hosts, all from one
 * base URL. Every answer is computed from the request and the server's data (backend.json beside
 * this file, loaded afresh for each server, and changed by the requests it serves) and wrapped the way
 * the app unwraps it: {"code":0,"data":...}, or a non-zero code (5: the token has expired). Each part
 * of the app registers its endpoints from its own class (LoginApi, ...).
 */
public final class BackendServer {

    public static final String DATA_FILE = "stubs/backend/backend.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile long tokenLifetimeMillis = 2 * 60 * 60 * 1000L;
    private volatile String mqttHost;
    private final RoomApi rooms;
    /** The data file as the requests so far left it. */
    final JsonObject data;

    private BackendServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new UserApi(this, new LoginApi(this));
        new ExamApi(this);
        new StatisticsApi(this, new CourseApi(this));
        new LessonApi(this);
        new UpdateApi(this);
        rooms = new RoomApi(this);
        new RecordApi(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        server.log("listening on " + server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's log; it also stands in for the SMS gateway ("sms <mobile> <code>"). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** How long a token stays valid after it is issued. */
    public void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** The MQTT broker of the live rooms' class signals ("host:port" on this machine); none: the rooms name none. */
    public void setMqttHost(String host) {
        mqttHost = host;
    }

    String mqttHost() {
        return mqttHost;
    }

    /** The broker's check of a client: the credentials this server issued for its client id. */
    public boolean mqttCredentialsValid(String clientId, String userName, byte[] password) {
        return rooms.mqttCredentialsValid(clientId, userName, password);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** A handler for requests to the path pattern ("live/room/live_info/{roomId}"), with or without a session. */
    void route(String method, String pattern, boolean authed, Handler handler) {
        routes.add(new Route(method, pattern.replaceAll("^/", "").split("/"), authed, handler));
    }

    String issueToken(String mobile) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(mobile, System.currentTimeMillis() + tokenLifetimeMillis));
        return token;
    }

    /** The session of a token, expired or not; null when the token was never issued. */
    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        Request request = new Request(exchange);
        try {
            Route route = find(request);
            if (route == null) {
                log(request.method + " " + request.path + " -> 404");
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (route.authed) {
                request.session = session(request.header("token"));
                if (request.session == null || request.session.expiresAt < System.currentTimeMillis()) {
                    throw new ApiException(5, "登录已过期");
                }
            }
            Object data = route.handler.handle(request);
            if (data instanceof Path && !Files.isRegularFile((Path) data)) {
                // a file this server does not hold: a file server's answer
                log(request.method + " " + request.path + " -> 404");
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (data instanceof Path) {
                // a file the data names, sent as it is
                log(request.method + " " + request.path + " -> file");
                send(exchange, java.util.Objects.toString(URLConnection.guessContentTypeFromName(data.toString()), "application/octet-stream"), Files.readAllBytes((Path) data));
                return;
            }
            answer = envelope(0, data, null);
            log(request.method + " " + request.path + " " + request.params + " -> 0");
        } catch (ApiException e) {
            answer = envelope(e.code, null, e.getMessage());
            log(request.method + " " + request.path + " " + request.params + " -> " + e.code + " " + e.getMessage());
        } catch (RuntimeException e) {
            answer = envelope(-1, null, String.valueOf(e));
            log(request.method + " " + request.path + " " + request.params + " -> failed: " + e);
        }
        send(exchange, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> envelope(int code, Object data, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("data", data);
        if (message != null) {
            envelope.put("message", message);
        }
        return envelope;
    }

    private Route find(Request request) {
        String[] segments = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.segments.length != segments.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String want = route.segments[i];
                if (want.startsWith("{")) {
                    vars.put(want.substring(1, want.length() - 1), segments[i]);
                } else {
                    match = want.equals(segments[i]);
                }
            }
            if (match) {
                request.pathVars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    interface Handler {
        Object handle(Request request);
    }

    /** An answer with a non-zero code. */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Session {
        final String mobile;
        final long expiresAt;

        Session(String mobile, long expiresAt) {
            this.mobile = mobile;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean authed;
        final Handler handler;

        Route(String method, String[] segments, boolean authed, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.authed = authed;
            this.handler = handler;
        }
    }

    /** One request: its query and form parameters (a name may repeat), path variables, JSON body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> pathVars = new LinkedHashMap<>();
        final String body;
        Session session;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
            path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(readAll(in), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }

        /** The parameter's value; a missing one fails the request with code 1001. */
        String param(String name) {
            List<String> values = params.get(name);
            if (values == null || values.isEmpty()) {
                throw new ApiException(1001, "缺少参数 " + name);
            }
            return values.get(0);
        }

        /** The parameter's value, or null when it wasn't sent. */
        String optional(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        private final Map<String, String> headers = new LinkedHashMap<>();

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String var(String name) {
            return pathVars.get(name);
        }
    }
}

package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had: an HTTP server on localhost that answers the
 * paths of config.ApiUrls, doing the work on a State loaded from seed.json.
 * Tests and the start command call start(), which also sets the system property server.url that the
 * app's config.ServerUrls reads; the address stays the same for the rest of the JVM (the app reads it
 * once), so a later start() binds the same port again.
 * Every request but the device-secret and access-token ones needs a known access_token (else 401);
 * a "sign" header must name a live login (unknown 600, expired 601); JSON answers carry the appSign
 * header, signed with the secret this device was given.
 */
public final class StubServer {

    public static final String URL_PROPERTY = "server.url";

    /** What a request must carry before its handler runs. */
    enum Auth {
        /** nothing: device secret, access token, web pages */
        NONE,
        /** an access token; a sign header is not checked (login, sign-token refresh, logout) */
        TOKEN,
        /** an access token, and a valid sign token when one is sent */
        APP,
        /** an access token and a valid sign token */
        USER
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    /** Routes for every path under a prefix, e.g. the stored files under "upload/". */
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        AuthRoutes.addTo(this);
        HomeRoutes.addTo(this);
        UserTreeRestRoutes.addTo(this);
        BlogRoutes.addTo(this);
        NoticeRoutes.addTo(this);
        ReviewRoutes.addTo(this);
        FeedRoutes.addTo(this);
        TopicRoutes.addTo(this);
        ReportRoutes.addTo(this);
        HelpRoutes.addTo(this);
        BuriedRoutes.addTo(this);
        CommonRoutes.addTo(this);
        ProfileRoutes.addTo(this);
        OssRoutes.addTo(this);
        SetRoutes.addTo(this);
        ScanRoutes.addTo(this);
        SignRoutes.addTo(this);
        AttendanceRoutes.addTo(this);
        MsgRoutes.addTo(this);
        InsuranceRoutes.addTo(this);
        ContactRoutes.addTo(this);
        for (Map.Entry<String, JsonElement> page : state.section("pages").entrySet()) {
            String html = page.getValue().getAsString();
            route(page.getKey(), Auth.NONE, call -> Reply.page(html));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free port (or the one server.url already names) with a fresh state from the seed. */
    public static StubServer start() throws IOException {
        String url = System.getProperty(URL_PROPERTY);
        int port = url == null ? 0 : Math.max(URI.create(url).getPort(), 0);
        StubServer server = new StubServer(State.load("/stubs/server/seed.json"), port);
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void route(String path, Auth auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    void routeUnder(String prefix, Auth auth, Handler handler) {
        prefixRoutes.put(prefix, new Route(auth, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Call call = new Call(exchange, state);
        try {
            Route route = routes.get(call.path);
            for (Map.Entry<String, Route> under : prefixRoutes.entrySet()) {
                if (route == null && call.path.startsWith(under.getKey())) route = under.getValue();
            }
            if (route == null) {
                reply = Reply.fail(404, "接口不存在");
            } else {
                // one request at a time works on the state
                synchronized (state) {
                    reply = admit(route.auth, call);
                    if (reply == null) reply = route.handler.handle(call);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误");
        }
        byte[] body = reply.data != null ? reply.data : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.contentType.startsWith("application/json")) {
            String appId = call.header("appId");
            exchange.getResponseHeaders().set("appSign", Signer.sign(Collections.singletonMap("json", reply.body),
                    appId == null ? "" : appId, state.knownSecret(call.header("uuid"))));
        }
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** null when the request may go on, else the refusal. */
    private Reply admit(Auth auth, Call call) {
        if (auth == Auth.NONE) return null;
        if (!state.isAccessToken(call.param("access_token"))) return Reply.fail(401, "access_token 无效");
        if (auth == Auth.TOKEN) return null;
        String sign = call.header("sign");
        if (sign != null) {
            State.Session session = state.sessionBySign(sign);
            if (session == null) return Reply.fail(600, "签名令牌无效");
            if (session.expireTime < System.currentTimeMillis()) return Reply.fail(601, "签名令牌已过期");
            call.session = session;
        }
        if (auth == Auth.USER && call.session == null) return Reply.fail(602, "请先登录");
        return null;
    }
}

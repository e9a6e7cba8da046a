package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: the records of the seed file (seed.json, one array per kind: users, schools,
 * plans, ...) as live JSON objects that the handlers read and change, and the credentials it has
 * handed out: a secret per device, access tokens, sign-token sessions.
 * Methods are synchronized: the HTTP threads and the tests share one instance.
 */
public final class State {

    /** Life of a sign token (the login's expireTime). */
    static final long SIGN_TOKEN_MILLIS = 2 * 60 * 60 * 1000L;

    /** A logged-in user: the sign token sent in the "sign" header, and the refresh token that renews it. */
    public static final class Session {
        public final String uid;
        public final String refreshToken;
        public String signToken;
        /** Milliseconds; after it the sign token answers 601. */
        public long expireTime;

        Session(String uid) {
            this.uid = uid;
            this.refreshToken = newToken();
            renew();
        }

        void renew() {
            signToken = newToken();
            expireTime = System.currentTimeMillis() + SIGN_TOKEN_MILLIS;
        }
    }

    private final JsonObject data;
    private final Map<String, String> secretByDevice = new HashMap<>();
    private final Map<String, String> deviceByAccessToken = new HashMap<>();
    private final Map<String, Session> sessionBySignToken = new HashMap<>();
    /** Uploaded files by object key. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Whether an insurance payment (a billing service) goes through: it answers unpaid unless a test's own code sets this. */
    public volatile boolean paymentsAccepted;

    private State(JsonObject data) {
        this.data = data;
    }

    static State load(String resource) throws IOException {
        return new State(read(resource));
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream in = State.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("no seed " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Adds the sections of a module's own seed file (e.g. "/stubs/server/seed-sign.json") to the state;
     * the records of a kind the state already holds are added to that kind.
     */
    synchronized void merge(String resource) {
        try {
            for (Map.Entry<String, JsonElement> section : read(resource).entrySet()) {
                JsonElement records = data.get(section.getKey());
                if (records != null && records.isJsonArray() && section.getValue().isJsonArray()) {
                    records.getAsJsonArray().addAll(section.getValue().getAsJsonArray());
                } else {
                    data.add(section.getKey(), section.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's clock as the records write it, e.g. "2024-03-01 08:30:00". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The records of one kind, e.g. "users"; changes to them are the server's state. */
    public synchronized JsonArray list(String kind) {
        return data.getAsJsonArray(kind);
    }

    /** A seed section that is one object, e.g. "config" or "pages". */
    public synchronized JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first record of a kind whose field has the value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonElement e : list(kind)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) return record;
        }
        return null;
    }

    public JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** The device's secret, made on its first request. */
    synchronized String secretFor(String uuid) {
        return secretByDevice.computeIfAbsent(uuid, k -> newToken());
    }

    /** The secret the server signs this device's responses with: "" for a device it gave none. */
    synchronized String knownSecret(String uuid) {
        String secret = uuid == null ? null : secretByDevice.get(uuid);
        return secret == null ? "" : secret;
    }

    /** The secrets handed out to devices. */
    synchronized List<String> deviceSecrets() {
        return new ArrayList<>(secretByDevice.values());
    }

    /** A file uploaded under the object key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    synchronized void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    /** A new access token when the secret is the one this device was given, else null. */
    synchronized String issueAccessToken(String uuid, String appSecret) {
        String secret = uuid == null ? null : secretByDevice.get(uuid);
        if (secret == null || !secret.equals(appSecret)) return null;
        String token = newToken();
        deviceByAccessToken.put(token, uuid);
        return token;
    }

    synchronized boolean isAccessToken(String token) {
        return token != null && deviceByAccessToken.containsKey(token);
    }

    synchronized Session login(String uid) {
        Session session = new Session(uid);
        sessionBySignToken.put(session.signToken, session);
        return session;
    }

    synchronized Session sessionBySign(String signToken) {
        return signToken == null ? null : sessionBySignToken.get(signToken);
    }

    /** The user's session, to read its tokens or move its expiry; null when logged out. */
    public synchronized Session sessionOf(String uid) {
        for (Session session : sessionBySignToken.values()) {
            if (session.uid.equals(uid)) return session;
        }
        return null;
    }

    /** A new sign token for the session with this refresh token and uid, or null. */
    synchronized Session refresh(String uid, String refreshToken) {
        for (Session session : sessionBySignToken.values()) {
            if (session.refreshToken.equals(refreshToken) && session.uid.equals(uid)) {
                sessionBySignToken.remove(session.signToken);
                session.renew();
                sessionBySignToken.put(session.signToken, session);
                return session;
            }
        }
        return null;
    }

    public synchronized void logout(String uid) {
        Iterator<Session> it = sessionBySignToken.values().iterator();
        while (it.hasNext()) {
            if (it.next().uid.equals(uid)) it.remove();
        }
    }
}

package stubs.server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StubServer.Auth;

/**
 * The object store the app uploads to through the OSS SDK (config.OssManager): a PUT of an object
 * under "upload/" must carry "Authorization: OSS {appId}:{signature}", the HMAC-SHA1 of the OSS
 * string to sign with a secret this server gave a device; the bytes are kept under the object key
 * and a GET of that key answers them.
 */
final class OssRoutes {

    /** The one bucket (config.OssManager's); the SDK leaves it out of the path for an IP address. */
    private static final String BUCKET = "upload";

    private OssRoutes() {
    }

    static void addTo(StubServer server) {
        server.routeUnder("upload/", Auth.NONE, call -> {
            if (call.method().equals("GET")) {
                byte[] bytes = call.state.file(call.path);
                if (bytes == null) return Reply.status(404);
                String type = URLConnection.guessContentTypeFromName(call.path);
                return Reply.file(type == null ? "application/octet-stream" : type, bytes);
            }
            if (!call.method().equals("PUT") || !signed(call)) return Reply.status(403);
            call.state.putFile(call.path, call.body());
            return Reply.status(200);
        });
    }

    /** Whether the request is signed with one of the device secrets, the way the OSS SDK signs it. */
    private static boolean signed(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.indexOf(':') < 0) {
            return false;
        }
        String signature = authorization.substring(authorization.indexOf(':') + 1);
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : call.headers().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) ossHeaders.put(name, h.getValue().get(0));
        }
        StringBuilder content = new StringBuilder();
        content.append(call.method()).append('\n')
                .append(orEmpty(call.header("Content-MD5"))).append('\n')
                .append(orEmpty(call.header("Content-Type"))).append('\n')
                .append(orEmpty(call.header("Date"))).append('\n');
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) {
            content.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        content.append('/').append(BUCKET).append('/').append(call.path);
        for (String secret : call.state.deviceSecrets()) {
            if (hmacSha1(secret, content.toString()).equals(signature)) return true;
        }
        return false;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String hmacSha1(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

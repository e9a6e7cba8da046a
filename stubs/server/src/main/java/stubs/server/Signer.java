package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The app's two digests, done the same way on the server side:
 * sign = LocationUtils.sign(map, appId, secret): the entries in key order as "key=value" joined by "&",
 * then appId and secret appended as they are, MD5 of the UTF-8 bytes in lower-case hex;
 * password = EncryptUtils.encrypt(pwd): MD5 of the UTF-8 bytes in lower-case hex.
 */
final class Signer {

    private Signer() {
    }

    static String sign(Map<String, String> params, String appId, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        text.append(appId).append(secret);
        return md5(text.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: its path, its parameters (query and urlencoded form together),
 * its headers, and the logged-in user its sign token names, if any.
 */
final class Call {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final State state;
    private final HttpExchange exchange;
    /** Set by the server once the sign header is checked. */
    State.Session session;

    Call(HttpExchange exchange, State state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        // "//upload/..." (how the OSS SDK writes a path on an IP address) reads as an authority
        URI uri = exchange.getRequestURI();
        this.path = ((uri.getAuthority() == null ? "" : uri.getAuthority()) + uri.getPath()).replaceFirst("^/+", "");
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
    }

    private void parse(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The raw request body (an uploaded file); empty once read or for a form. */
    byte[] body() {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, List<String>> headers() {
        return exchange.getRequestHeaders();
    }

    String method() {
        return exchange.getRequestMethod();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The logged-in user's record, or null. */
    JsonObject user() {
        return session == null ? null : state.user(session.uid);
    }
}

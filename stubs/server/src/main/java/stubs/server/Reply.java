package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * What a handler answers: the app's response shapes, XybJavaResponseBean (code, msg, data) and
 * BaseResponse (states, info, data), or an HTML page.
 */
final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final String body;

    private Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply ok(Object data) {
        return code(200, "成功", data);
    }

    static Reply fail(int code, String msg) {
        return code(code, msg, null);
    }

    private static Reply code(int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (data != null) json.add("data", GSON.toJsonTree(data));
        return new Reply(code == 404 ? 404 : 200, "application/json;charset=utf-8", GSON.toJson(json));
    }

    /** BaseResponse, the shape of the device-secret and access-token answers. */
    static Reply states(int states, String info, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("states", states);
        json.addProperty("info", info);
        if (data != null) json.add("data", GSON.toJsonTree(data));
        return new Reply(200, "application/json;charset=utf-8", GSON.toJson(json));
    }

    static Reply page(String html) {
        return new Reply(200, "text/html;charset=utf-8", html);
    }
}

package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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

    /**
     * One page of records in XybJavaListBean's shape (page, maxPage, total, list); page counts from 1,
     * a missing or bad page or size means the first page of 10.
     */
    static Reply page(List<? extends JsonElement> records, String page, String size) {
        return ok(pageOf(records, page, size));
    }

    /** The page itself, for answers that carry it inside their own shape. */
    static JsonObject pageOf(List<? extends JsonElement> records, String page, String size) {
        int number = parse(page, 1);
        int rows = parse(size, 10);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * rows; i < Math.min(records.size(), number * rows); i++) list.add(records.get(i));
        JsonObject json = new JsonObject();
        json.addProperty("page", number);
        json.addProperty("maxPage", Math.max(1, (records.size() + rows - 1) / rows));
        json.addProperty("total", records.size());
        json.add("list", list);
        return json;
    }

    private static int parse(String number, int otherwise) {
        try {
            int n = Integer.parseInt(number);
            return n > 0 ? n : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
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

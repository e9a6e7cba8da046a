/*
 * JSON form of one bridge message: toJson builds the text sent to the page, parseList reads the
 * array the page returns, and BridgeWebView reads and sets the package-private fields directly.
 */
package com.dorvabex.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生与网页之间的一条消息：调用（handlerName、data、callbackId）或回应（responseId、responseData）
 */
final class BridgeMessage {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    /**
     * A null field means the key is absent; BridgeWebView treats a message with responseId as a
     * reply and any other as a call.
     */
    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset fields are left out of the JSON.
            json.put(CALLBACK_ID, callbackId);
            json.put(RESPONSE_ID, responseId);
            json.put(RESPONSE_DATA, responseData);
            json.put(DATA, data);
            json.put(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            // Keys are non-null constants and values are strings, so put is not expected to throw
            // here.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /**
     * 解析网页 _fetchQueue 送来的消息数组，格式不对时返回空列表
     */
    static List<BridgeMessage> parseList(String jsonArray) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                BridgeMessage message = new BridgeMessage();
                message.callbackId = optString(json, CALLBACK_ID);
                message.responseId = optString(json, RESPONSE_ID);
                message.responseData = optString(json, RESPONSE_DATA);
                message.data = optString(json, DATA);
                message.handlerName = optString(json, HANDLER_NAME);
                list.add(message);
            }
        } catch (JSONException e) {
            // All or nothing: one bad element also discards the messages already read.
            list.clear();
        }
        return list;
    }

    /** 网页可能传对象而不是字符串，一律按 JSON 文本交出 */
    private static String optString(JSONObject json, String key) {
        // A missing key or JSON null gives Java null; a number or nested object comes back as its
        // JSON text, e.g. {"a":1} as that string.
        return json.has(key) && !json.isNull(key) ? json.opt(key).toString() : null;
    }
}

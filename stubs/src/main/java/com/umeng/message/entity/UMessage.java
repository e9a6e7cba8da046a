// Stand-in for umeng push's UMessage (the umeng push SDK can't be had here): a push message read from the
// JSON the push channel delivers, {"body": {"title": …, "ticker": …, "custom": …}}.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String ticker;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        ticker = body.optString("ticker");
        custom = body.optString("custom");
    }
}

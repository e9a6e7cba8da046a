package stubs.server;

import com.google.gson.JsonObject;

import stubs.server.StubServer.Auth;

/**
 * Logging in on the web by scanning its QR code: the web page shows a login (code and key) waiting
 * for a phone; the app scans it, then confirms it with the teacher's login key or cancels it.
 * A login goes waiting -> scanned (by the uid that scanned it) -> confirmed or cancelled.
 */
final class ScanRoutes {

    private ScanRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-scan.json");
        // SCAN_CODE_OVER_URL: the phone has scanned a waiting login
        server.route("scan/codeOver", Auth.USER, call -> {
            JsonObject login = webLogin(call, "waiting");
            if (login == null) return Reply.fail(400, "二维码已失效");
            login.addProperty("state", "scanned");
            login.addProperty("uid", call.session.uid);
            return Reply.ok(null);
        });
        // SCAN_CODE_LOGIN_SUCCESS_URL: the web page logs in as the teacher whose login key and school these are
        server.route("scan/codeLogin", Auth.USER, call -> {
            JsonObject login = webLogin(call, "scanned");
            if (login == null) return Reply.fail(400, "二维码已失效");
            JsonObject user = call.user();
            if (!Signer.md5(user.get("password").getAsString()).equals(call.param("loginKey"))
                    || !user.get("schoolId").getAsString().equals(call.param("schoolId"))) {
                return Reply.fail(400, "登录信息已失效，请重新登录");
            }
            login.addProperty("state", "confirmed");
            return Reply.ok(null);
        });
        // SCAN_CODE_CANCEL_URL: the teacher turns the web login down
        server.route("scan/codeCancel", Auth.USER, call -> {
            JsonObject login = webLogin(call, "scanned");
            if (login == null) return Reply.fail(400, "二维码已失效");
            login.addProperty("state", "cancelled");
            return Reply.ok(null);
        });
    }

    /** The web login of the request's code and key in this state (scanned: by the caller), or null. */
    private static JsonObject webLogin(Call call, String state) {
        JsonObject login = call.state.find("webLogins", "code", call.param("code"));
        if (login == null || !login.get("key").getAsString().equals(call.param("key"))
                || !login.get("state").getAsString().equals(state)) return null;
        if (state.equals("scanned") && !login.get("uid").getAsString().equals(call.session.uid)) return null;
        return login;
    }
}

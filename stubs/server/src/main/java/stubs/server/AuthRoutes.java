package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import stubs.server.StubServer.Auth;

/**
 * Device secret, access token, school search, teacher login, sign-token refresh, logout.
 */
final class AuthRoutes {

    /** The fields of the login answer (the app's User) copied from the user record. */
    private static final String[] USER_FIELDS = {"uid", "nickname", "userType", "userImgUrl", "userHxuid",
            "userHxpwd", "deviceTokens", "roleType", "adviserId", "auth", "teacherLoginRoleType"};

    private AuthRoutes() {
    }

    static void addTo(StubServer server) {
        // APP_SECRET_URL: uuid -> the device's secret
        server.route("token/appSecret", Auth.NONE, call -> {
            String uuid = call.param("uuid");
            if (uuid.isEmpty()) return Reply.states(400, "缺少设备标识", null);
            JsonObject data = new JsonObject();
            data.addProperty("appsecret", call.state.secretFor(uuid));
            return Reply.states(200, "成功", data);
        });
        // ACCESS_TOKEN_URL: uuid + that device's secret -> access_token
        server.route("token/accessToken", Auth.NONE, call -> {
            String token = call.state.issueAccessToken(call.param("uuid"), call.param("appsecret"));
            if (token == null) return Reply.states(403, "appsecret 无效", null);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            return Reply.states(200, "成功", data);
        });
        // DEPARTMENT_DATA_URL: the schools whose name, or the pinyin of it, or the initials of that
        // pinyin, hold the keyword "name"
        server.route("login/schoolSearch", Auth.APP, call -> {
            String keyword = call.param("name").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject school : CommonRoutes.schools(call.state)) {
                String name = school.get("name").getAsString();
                if (!keyword.isEmpty() && (name.contains(keyword) || pinyin(name, false).contains(keyword)
                        || pinyin(name, true).contains(keyword))) {
                    found.add(CommonRoutes.schoolInfo(school));
                }
            }
            return Reply.ok(found);
        });
        // BY_TEACHER_LOGIN_URL: school + account + encrypted password -> the user with its tokens
        server.route("login/teacherLogin", Auth.TOKEN, call -> {
            JsonObject user = account(call.state, call.param("schoolId"), call.param("loginStr"));
            if (user == null || !Signer.md5(user.get("password").getAsString()).equals(call.param("password"))) {
                return Reply.fail(400, "账号或密码错误");
            }
            return Reply.ok(login(call.state, user));
        });
        // TOKEN_REFRESH_URL: uid + refreshToken -> a new sign token (SignTokenVO)
        server.route("token/signRefresh", Auth.TOKEN, call -> {
            State.Session session = call.state.refresh(call.param("uid"), call.param("refreshToken"));
            if (session == null) return Reply.fail(602, "登录已失效，请重新登录");
            JsonObject data = new JsonObject();
            data.addProperty("signToken", session.signToken);
            data.addProperty("refreshToken", session.refreshToken);
            data.addProperty("expireTime", session.expireTime);
            return Reply.ok(data);
        });
        // LOGOUT_URL: ends the user's logins
        server.route("login/logout", Auth.TOKEN, call -> {
            call.state.logout(call.param("uid"));
            return Reply.ok(null);
        });
    }

    /** The user of the school with this login account, or null. */
    static JsonObject account(State state, String schoolId, String account) {
        for (JsonElement e : state.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!account.isEmpty() && user.has("account") && user.get("account").getAsString().equals(account)
                    && user.get("schoolId").getAsString().equals(schoolId)) return user;
        }
        return null;
    }

    /** Logs the user in: the app's User, with the new session's tokens. */
    static JsonObject login(State state, JsonObject user) {
        State.Session session = state.login(user.get("uid").getAsString());
        JsonObject data = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) data.add(field, user.get(field));
        }
        data.add("sexType", user.get("sex"));
        data.addProperty("schoolName", state.find("schools", "id", user.get("schoolId").getAsString())
                .get("name").getAsString());
        data.addProperty("signToken", session.signToken);
        data.addProperty("refreshToken", session.refreshToken);
        data.addProperty("expireTime", session.expireTime);
        return data;
    }

    /** The pinyin of the text, first reading of each character without tones, or its initials only. */
    private static String pinyin(String text, boolean initials) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            String reading = readings == null || readings.length == 0 ? String.valueOf(c) : readings[0].replaceAll("[0-9]", "");
            out.append(initials ? reading.substring(0, 1) : reading);
        }
        return out.toString().toLowerCase();
    }
}

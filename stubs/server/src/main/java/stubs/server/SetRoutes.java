package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Auth;

/**
 * Settings, password and account: reset by phone or email code, account appeal (staff identity,
 * three colleagues, phone code), change password, bind phone and email, login role, notification
 * switches, the app version and its update file.
 * A code "sent" to a phone or email is kept in the section sentCodes under that address (code, and
 * for email the record id the app sends back); checking it uses it up.
 */
final class SetRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Wrong colleague picks an appeal may have; the next one answers 411. */
    private static final int APPEAL_TRIES = 3;
    /** Role type sent by the app -> the role name the app shows and stores. */
    private static final String[] ROLE_NAMES = {"", "管理员", "指导老师"};
    private static final String[] NOTIFICATION_FLAGS = {"signUpAudit", "blogsReview", "reportReview", "achievement",
            "traineeClockAbnormal", "hxPush"};

    private SetRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-set.json");
        // CHECK_ACCOUNT_URL: which safe phone and email the account can be reset by
        server.route("login/checkAccount", Auth.TOKEN, call -> {
            JsonObject user = account(call);
            if (user == null) return Reply.fail(400, "账号不存在");
            JsonObject data = new JsonObject();
            data.addProperty("safeMobile", string(user, "safeMobile"));
            data.addProperty("safeEmail", string(user, "safeEmail"));
            data.addProperty("hasSafeMobile", !string(user, "safeMobile").isEmpty());
            data.addProperty("hasSafeEmail", !string(user, "safeEmail").isEmpty());
            return Reply.ok(data);
        });
        // SAFE_MOBILE_CODE_SEND_URL / SAFE_EMAIL_CODE_SEND_URL: a reset code to the account's own phone or email
        server.route("safe/findPwdMobileCode", Auth.TOKEN, call -> {
            JsonObject user = account(call);
            if (user == null) return Reply.fail(400, "账号不存在");
            if (!string(user, "safeMobile").equals(call.param("mobile"))) return Reply.fail(400, "手机号与账号绑定的不一致");
            sendCode(call.state, call.param("mobile"));
            return Reply.ok(null);
        });
        server.route("safe/findPwdEmailCode", Auth.TOKEN, call -> {
            JsonObject user = account(call);
            if (user == null) return Reply.fail(400, "账号不存在");
            if (!string(user, "safeEmail").equals(call.param("email"))) return Reply.fail(400, "邮箱与账号绑定的不一致");
            return Reply.ok(sendCode(call.state, call.param("email")).get("recordId"));
        });
        // FIND_PWD_SUCCESS_MOBILE_URL / FIND_PWD_SUCCESS_EMAIL_URL: the code sent there sets the new password
        server.route("safe/findPwdByMobile", Auth.TOKEN, call -> {
            JsonObject user = account(call);
            if (user == null || !string(user, "safeMobile").equals(call.param("mobile"))) return Reply.fail(400, "账号信息有误");
            if (!useCode(call.state, call.param("mobile"), call.param("code"), null)) return Reply.fail(400, "验证码错误");
            user.addProperty("password", call.param("password"));
            return Reply.ok(null);
        });
        server.route("safe/findPwdByEmail", Auth.TOKEN, call -> {
            JsonObject user = account(call);
            if (user == null || !string(user, "safeEmail").equals(call.param("email"))) return Reply.fail(400, "账号信息有误");
            if (!useCode(call.state, call.param("email"), call.param("code"), call.param("emailRecordId"))) {
                return Reply.fail(400, "验证码错误");
            }
            user.addProperty("password", call.param("password"));
            return Reply.ok(null);
        });
        // TEACHER_INFO_CHECK_URL: appeal step 1, the teacher by school, name and staff number -> its uid
        server.route("login/teacherInfoCheck", Auth.TOKEN, call -> {
            for (JsonElement e : call.state.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (string(user, "schoolId").equals(call.param("schoolId")) && string(user, "trueName").equals(call.param("name"))
                        && string(user, "staffid").equals(call.param("staffId"))) {
                    JsonObject appeal = new JsonObject();
                    appeal.addProperty("failures", 0);
                    appeal.addProperty("verified", false);
                    call.state.section("appeals").add(string(user, "uid"), appeal);
                    return Reply.ok(string(user, "uid"));
                }
            }
            return Reply.fail(400, "姓名与工号不匹配，请核对后重试");
        });
        // GET_AUTHENTICATION_URL: appeal step 2, three colleagues of the teacher's college among three others, shuffled
        server.route("safe/appealColleagues", Auth.TOKEN, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null || !call.state.section("appeals").has(call.param("uid"))) return Reply.fail(400, "请先核对教师信息");
            List<JsonElement> same = new ArrayList<>();
            List<JsonElement> others = new ArrayList<>();
            for (JsonElement e : call.state.list("staff")) {
                JsonObject staff = e.getAsJsonObject();
                if (!string(staff, "schoolId").equals(string(user, "schoolId"))) continue;
                (string(staff, "facultyId").equals(string(user, "facultyId")) ? same : others).add(e);
            }
            Collections.shuffle(same, RANDOM);
            Collections.shuffle(others, RANDOM);
            List<JsonElement> picked = new ArrayList<>(same.subList(0, Math.min(3, same.size())));
            picked.addAll(others.subList(0, Math.min(3, others.size())));
            Collections.shuffle(picked, RANDOM);
            JsonArray list = new JsonArray();
            for (JsonElement e : picked) {
                JsonObject item = new JsonObject();
                item.add("id", e.getAsJsonObject().get("id"));
                item.add("name", e.getAsJsonObject().get("name"));
                list.add(item);
            }
            return Reply.ok(list);
        });
        // AUTHENTICATION_CHECK_URL: the three picked must all be of the teacher's college -> its safe phone
        server.route("safe/appealCheck", Auth.TOKEN, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            JsonObject appeal = call.state.section("appeals").getAsJsonObject(call.param("uid"));
            if (user == null || appeal == null) return Reply.fail(400, "请先核对教师信息");
            if (appeal.get("failures").getAsInt() >= APPEAL_TRIES) return Reply.fail(411, "选择错误次数过多，请明天再试");
            int right = 0;
            JsonArray ids = JsonParser.parseString(call.param("teacherIds")).getAsJsonArray();
            for (JsonElement id : ids) {
                JsonObject staff = call.state.find("staff", "id", id.getAsString());
                if (staff != null && string(staff, "schoolId").equals(string(user, "schoolId"))
                        && string(staff, "facultyId").equals(string(user, "facultyId"))) right++;
            }
            if (ids.size() != 3 || right != 3) {
                appeal.addProperty("failures", appeal.get("failures").getAsInt() + 1);
                return Reply.fail(400, "所选教师有误，请重新选择");
            }
            appeal.addProperty("verified", true);
            return Reply.ok(string(user, "safeMobile"));
        });
        // APPEAL_MOBILE_CODE_SEND_URL: appeal step 3, a code to the phone the teacher gives
        server.route("safe/appealMobileCode", Auth.TOKEN, call -> {
            if (!verifiedAppeal(call)) return Reply.fail(400, "申诉未通过验证");
            sendCode(call.state, call.param("mobile"));
            return Reply.ok(null);
        });
        // MOBILE_CHECK_URL: the code sets the new password and binds the phone -> the account to log in with
        server.route("safe/findPwdMobileCheck", Auth.TOKEN, call -> {
            if (!verifiedAppeal(call)) return Reply.fail(400, "申诉未通过验证，请重新申诉");
            if (!useCode(call.state, call.param("mobile"), call.param("mobileCode"), null)) return Reply.fail(403, "验证码错误");
            JsonObject user = call.state.user(call.param("uid"));
            user.addProperty("password", call.param("password"));
            user.addProperty("safeMobile", call.param("mobile"));
            call.state.section("appeals").remove(call.param("uid"));
            return Reply.ok(string(user, "account"));
        });
        // CHANGE_PSW_URL: old and new password, Base64
        server.route("set/changePassword", Auth.USER, call -> {
            JsonObject user = call.user();
            if (!string(user, "password").equals(decode(call.param("oldPsw")))) return Reply.fail(400, "原密码错误");
            user.addProperty("password", decode(call.param("newPsw")));
            return Reply.ok(null);
        });
        // SAFE_MOBILE_SEND_URL / BIND_SAFE_PHONE_URL: bind or replace the safe phone
        server.route("safe/mobileCodeSend", Auth.USER, call -> {
            Reply taken = taken(call, "safeMobile", call.param("mobile"), "该手机号已被绑定");
            if (taken != null) return taken;
            sendCode(call.state, call.param("mobile"));
            return Reply.ok(null);
        });
        server.route("safe/bindPhone", Auth.USER, call -> {
            if (!useCode(call.state, call.param("mobile"), call.param("code"), null)) return Reply.fail(400, "验证码错误");
            call.user().addProperty("safeMobile", call.param("mobile"));
            return Reply.ok(null);
        });
        // SAFE_MAIL_SEND_URL / BIND_EMAIL_URL: bind or replace the safe email
        server.route("safe/mailCodeSend", Auth.USER, call -> {
            Reply taken = taken(call, "safeEmail", call.param("email"), "该邮箱已被绑定");
            if (taken != null) return taken;
            return Reply.ok(sendCode(call.state, call.param("email")).get("recordId"));
        });
        server.route("safe/bindEmail", Auth.USER, call -> {
            if (!useCode(call.state, call.param("email"), call.param("code"), call.param("emailRecordId"))) {
                return Reply.fail(400, "验证码错误");
            }
            call.user().addProperty("safeEmail", call.param("email"));
            return Reply.ok(null);
        });
        // FIND_PWD_MOBILE_CODE_URL / FIND_PWD_MAIL_URL (older screens, no account given): a reset code, or the
        // reset mail, to the phone or email an account has bound
        server.route("safe/findPwdCodeByMobile", Auth.TOKEN, call -> {
            if (boundTo(call, "safeMobile", call.param("mobile")) == null) return Reply.fail(400, "该手机号未绑定账号");
            sendCode(call.state, call.param("mobile"));
            return Reply.ok(null);
        });
        server.route("safe/findPwdMail", Auth.TOKEN, call -> {
            if (boundTo(call, "safeEmail", call.param("email")) == null) return Reply.fail(400, "该邮箱未绑定账号");
            sendCode(call.state, call.param("email"));
            return Reply.ok(null);
        });
        // RESET_PWD_BY_MOBILE_URL: the code sent to the bound phone sets the new password of its account
        server.route("safe/resetPwdByMobile", Auth.TOKEN, call -> {
            JsonObject user = boundTo(call, "safeMobile", call.param("mobile"));
            if (user == null) return Reply.fail(400, "该手机号未绑定账号");
            if (!useCode(call.state, call.param("mobile"), call.param("code"), null)) return Reply.fail(400, "验证码错误");
            user.addProperty("password", call.param("password"));
            return Reply.ok(null);
        });
        // VERIFY_PASSWORD_URL: the user's login password, asked before the bound phone is changed
        server.route("safe/verifyPassword", Auth.USER, call -> string(call.user(), "password").equals(call.param("password"))
                ? Reply.ok(null) : Reply.fail(400, "密码错误"));
        // BINDING_MOBILE_LOGIN_URL: account and password; the phone becomes the account's safe phone -> logged in
        server.route("login/bindingMobileLogin", Auth.TOKEN, call -> {
            JsonObject user = call.state.find("users", "account", call.param("account"));
            if (user == null || !string(user, "password").equals(call.param("password"))) return Reply.fail(400, "账号或密码错误");
            JsonObject other = boundTo(call, "safeMobile", call.param("mobile"));
            if (other != null && other != user) return Reply.fail(400, "该手机号已被绑定");
            user.addProperty("safeMobile", call.param("mobile"));
            return Reply.ok(AuthRoutes.login(call.state, user));
        });
        // DESCRIPTION_XYB_URL: the feature description, HTML
        server.route("set/descriptionXyb", Auth.APP, call -> {
            JsonObject data = new JsonObject();
            data.add("description_xyb", call.state.section("description").get("descriptionXyb"));
            return Reply.ok(data);
        });
        // ROLE_SWITCH_URL: type 1 管理员, 2 指导老师, among the roles the teacher holds
        server.route("set/roleSwitch", Auth.USER, call -> {
            JsonObject user = call.user();
            int type = call.param("type").matches("[12]") ? Integer.parseInt(call.param("type")) : 0;
            JsonArray roles = call.state.section("loginRoles").getAsJsonArray(string(user, "uid"));
            if (type == 0 || roles == null || !roles.contains(new JsonPrimitive(ROLE_NAMES[type]))) {
                return Reply.fail(400, "您没有该角色的权限");
            }
            user.addProperty("teacherLoginRoleType", ROLE_NAMES[type]);
            return Reply.done("已切换为" + ROLE_NAMES[type]);
        });
        // MESSAGE_PUSH_URL: all six switches at once, 1 or 0
        server.route("set/messagePushSave", Auth.USER, call -> {
            JsonObject setting = call.user().getAsJsonObject("notificationSetting");
            for (String flag : NOTIFICATION_FLAGS) {
                setting.addProperty(flag, "1".equals(call.param(flag)));
            }
            return Reply.ok(null);
        });
        // VERSION_BY_TEACHER_URL: the latest teacher app, its update file as a full address; the app compares
        server.route("home/teacherVersion", Auth.APP, call -> {
            JsonObject version = call.state.section("version").deepCopy();
            String file = string(version, "updateUrl");
            if (!file.isEmpty() && !file.startsWith("http")) {
                version.addProperty("updateUrl", TopicRoutes.baseUrl(call) + file);
            }
            return Reply.ok(version);
        });
        // the update files the version may name
        for (Map.Entry<String, JsonElement> file : server.state().section("appFiles").entrySet()) {
            String content = file.getValue().getAsString();
            server.route(file.getKey(), Auth.NONE, call -> Reply.file("application/vnd.android.package-archive", content));
        }
    }

    /** The user of the school with this login account. */
    private static JsonObject account(Call call) {
        return AuthRoutes.account(call.state, call.param("schoolId"), call.param("userName"));
    }

    /** The user with this phone or email bound, or null. */
    private static JsonObject boundTo(Call call, String field, String value) {
        return value.isEmpty() ? null : call.state.find("users", field, value);
    }

    private static boolean verifiedAppeal(Call call) {
        JsonObject appeal = call.state.section("appeals").getAsJsonObject(call.param("uid"));
        return appeal != null && appeal.get("verified").getAsBoolean();
    }

    /** A refusal when another user has this phone or email bound, else null. */
    private static Reply taken(Call call, String field, String value, String msg) {
        for (JsonElement e : call.state.list("users")) {
            if (e.getAsJsonObject() != call.user() && string(e.getAsJsonObject(), field).equals(value)) return Reply.fail(400, msg);
        }
        return null;
    }

    /** A new six-digit code for the address (and a record id), replacing any sent before. */
    private static JsonObject sendCode(State state, String address) {
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.addProperty("recordId", State.newToken());
        state.section("sentCodes").add(address, sent);
        return sent;
    }

    /** Whether the code (and record id, when one is given) is the one sent there; a right code is used up. */
    private static boolean useCode(State state, String address, String code, String recordId) {
        JsonObject sent = state.section("sentCodes").getAsJsonObject(address);
        if (sent == null || !string(sent, "code").equals(code) || (recordId != null && !string(sent, "recordId").equals(recordId))) {
            return false;
        }
        state.section("sentCodes").remove(address);
        return true;
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String string(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

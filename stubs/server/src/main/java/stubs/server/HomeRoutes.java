package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.StubServer.Auth;

/**
 * What the start path and the home screen ask for: the home shell (mini-program dialog switch,
 * device token, notification switches), the work tab (menu, banners and their pages, school status),
 * the my tab (user centre, feedback replies unread) and the help-centre user.
 */
final class HomeRoutes {

    /** Fields of the user centre's detailInfo copied from the user record. */
    private static final String[] DETAIL_FIELDS = {"nickname", "trueName", "userImgUrl", "birthday", "provinceId",
            "provinceName", "cityId", "cityName", "schoolId", "facultyId", "facultyName", "specialtyId",
            "specialtyName", "gradeId", "gradeName", "classId", "className", "studentNumber", "userHxuid",
            "adviserId", "staffid"};

    private HomeRoutes() {
    }

    static void addTo(StubServer server) {
        // OPEN_PUSH_URL: whether home shows the open-mini-program dialog
        server.route("home/miniProgramOpen", Auth.APP,
                call -> Reply.ok(call.state.section("config").get("miniProgramDialog").getAsBoolean()));
        // REG_DEVICE_TOKENS_URL: the push device token of the logged-in user
        server.route("home/deviceTokens", Auth.USER, call -> {
            call.user().addProperty("deviceTokens", call.param("deviceTokens"));
            return Reply.ok(null);
        });
        // MESSAGE_PUSH_GET_URL: the user's six notification switches
        server.route("set/messagePushGet", Auth.USER, call -> Reply.ok(call.user().get("notificationSetting")));
        // MENU_SETTING_URL: the work tiles; a logged-in user gets those of the role it is logged in as now
        // (管理员 roleType 5, 指导老师 roleType 4)
        server.route("home/menuSetting", Auth.APP, call -> {
            JsonObject user = call.user();
            JsonPrimitive role = user == null ? null : new JsonPrimitive("管理员".equals(user.get("teacherLoginRoleType").getAsString()) ? 5 : 4);
            JsonArray tiles = new JsonArray();
            for (JsonElement e : call.state.list("menus")) {
                JsonObject menu = e.getAsJsonObject();
                if (role != null && !menu.getAsJsonArray("roleTypes").contains(role)) continue;
                JsonObject tile = new JsonObject();
                tile.add("code", menu.get("code"));
                tile.add("name", menu.get("name"));
                tile.add("icon", menu.get("icon"));
                tiles.add(tile);
            }
            return Reply.ok(tiles);
        });
        // BANNER_LIST_URL
        server.route("home/bannerList", Auth.APP, call -> Reply.ok(call.state.list("banners")));
        // BANNER_DETAIL_URL: the page of a banner of type 2
        server.route("home/bannerDetail", Auth.APP, call -> {
            JsonObject banner = call.state.find("banners", "bannerId", call.param("bannerId"));
            if (banner == null) return Reply.fail(404, "轮播图不存在");
            JsonObject data = new JsonObject();
            data.add("bannerDetail", banner.get("content"));
            return Reply.ok(data);
        });
        // ALUMNI_INFO_URL: whether the user's school has joined the mini program
        server.route("home/schoolJoined", Auth.USER,
                call -> Reply.ok(school(call.state, call.user()).get("miniProgramJoined").getAsBoolean()));
        // PERSONAL_INFO_URL (and PERSONAL_INFO_ALT_URL): user uid's centre as user followUid sees it
        server.route("user/personalInfo", Auth.APP, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null) return Reply.fail(404, "用户不存在");
            return Reply.ok(userCenter(call.state, user, call.state.user(call.param("followUid"))));
        });
        // PERSONAL_INFO_QIYU_URL: the user as the online-service desk shows it
        server.route("user/qiyuInfo", Auth.USER, call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.add("uid", user.get("uid"));
            data.add("name", user.get("trueName"));
            data.add("mobile", user.get("safeMobile"));
            data.add("email", user.get("safeEmail"));
            data.addProperty("type", user.get("userType").getAsInt() == 1 ? "学生" : "教师");
            data.add("school", school(call.state, user).get("name"));
            return Reply.ok(data);
        });
        // UNREAD_REPLY_COUNT_URL: the user's feedback with a reply not yet read
        server.route("help/feedbackUnreadCount", Auth.USER, call -> {
            String uid = call.user().get("uid").getAsString();
            int unread = 0;
            for (JsonElement e : call.state.list("feedbacks")) {
                JsonObject feedback = e.getAsJsonObject();
                if (feedback.get("uid").getAsString().equals(uid) && feedback.has("reply")
                        && !feedback.get("replyRead").getAsBoolean()) unread++;
            }
            return Reply.ok(unread);
        });
    }

    private static JsonObject school(State state, JsonObject user) {
        return state.find("schools", "id", user.get("schoolId").getAsString());
    }

    /** The app's UserCenterMain: the profile, counts over the state, and the viewer's follow and blacklist marks. */
    private static JsonObject userCenter(State state, JsonObject user, JsonObject viewer) {
        JsonElement uid = user.get("uid");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"nickname", "userImgUrl", "roleType", "teacherLoginRoleType", "auth",
                "safeMobile", "safeEmail", "sex"}) {
            if (user.has(field)) data.add(field, user.get(field));
        }
        int blogs = 0;
        for (JsonElement blog : state.list("blogs")) {
            if (blog.getAsJsonObject().get("uid").equals(uid)) blogs++;
        }
        int questions = 0;
        int answers = 0;
        for (JsonElement topic : state.list("topics")) {
            if (topic.getAsJsonObject().get("uid").equals(uid)) questions++;
            for (JsonElement answer : topic.getAsJsonObject().getAsJsonArray("answers")) {
                if (answer.getAsJsonObject().get("uid").equals(uid)) answers++;
            }
        }
        int fans = 0;
        for (JsonElement other : state.list("users")) {
            if (other.getAsJsonObject().getAsJsonArray("follows").contains(uid)) fans++;
        }
        data.addProperty("blogCount", blogs);
        data.addProperty("questionCount", questions);
        data.addProperty("answerCount", answers);
        data.addProperty("fansUsersCount", fans);
        data.addProperty("followUsersCount", user.getAsJsonArray("follows").size());
        data.addProperty("followState", viewer != null && viewer.getAsJsonArray("follows").contains(uid) ? 1 : 0);
        data.addProperty("defriendState", viewer != null && viewer.getAsJsonArray("blacklist").contains(uid) ? 1 : 0);
        JsonObject school = school(state, user);
        data.add("insSwitch", school.get("insSwitch"));
        JsonObject detail = new JsonObject();
        for (String field : DETAIL_FIELDS) {
            if (user.has(field)) detail.add(field, user.get(field));
        }
        detail.addProperty("sexType", user.get("sex").getAsString());
        detail.add("schoolName", school.get("name"));
        data.add("detailInfo", detail);
        return data;
    }
}

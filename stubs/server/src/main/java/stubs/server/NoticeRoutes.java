package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer.Auth;

/**
 * Teachers' notices: the kinds of recipients, the school's department tree (school → colleges → majors →
 * classes) to pick them in, publishing, and the publisher's list, detail and delete.
 * A department's type: 0 school, 1 college, 2 major, 4 class. Students are picked by department
 * (deptIds); advisers (roleType 4) and managers (roleType 5) by the department they belong to
 * (teacherDept). A notice keeps the uids it reached (receivers) and the images its body shows (imgs).
 */
final class NoticeRoutes {

    private static final Pattern IMG = Pattern.compile("<img\\s[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private NoticeRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-notice.json");
        // ROLE_TYPE_LIST_URL: the kinds of recipients a notice can go to
        server.route("set/roleTypeList", Auth.USER, call -> Reply.ok(call.state.list("noticeRoleTypes")));
        // MANAGER_DEPARTMENT_LIST_URL: the user's school as one tree, nothing selected
        server.route("signUp/departmentList", Auth.USER, call -> {
            JsonObject school = call.state.find("schools", "id", call.user().get("schoolId").getAsString());
            JsonArray tree = new JsonArray();
            tree.add(node(call.state, school.get("id").getAsString(), "", school.get("name").getAsString(), 0));
            return Reply.ok(tree);
        });
        // ANNOUNCEMENT_PUBLISH_URL: title, body and the picked departments -> the new notice's id
        server.route("notice/publish", Auth.USER, NoticeRoutes::publish);
        // ANNOUNCEMENT_LIST_URL: the notices the user published, newest first
        server.route("notice/list", Auth.USER, call -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : call.state.list("notices")) {
                JsonObject notice = e.getAsJsonObject();
                if (notice.get("uid").equals(call.user().get("uid"))) notices.add(info(call.state, notice));
            }
            notices.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return Reply.page(notices, call.param("page"), call.param("pageSize"));
        });
        // ANNOUNCEMENT_DETAIL_URL
        server.route("notice/detail", Auth.USER, call -> {
            JsonObject notice = call.state.find("notices", "id", call.param("id"));
            if (notice == null) return Reply.fail(400, "公告不存在");
            return Reply.ok(info(call.state, notice));
        });
        // ANNOUNCEMENT_DELETE_URL: only its publisher deletes a notice
        server.route("notice/delete", Auth.USER, call -> {
            JsonObject notice = call.state.find("notices", "id", call.param("id"));
            if (notice == null) return Reply.fail(400, "公告不存在");
            if (!notice.get("uid").equals(call.user().get("uid"))) return Reply.fail(403, "只能删除自己发布的公告");
            call.state.list("notices").remove(notice);
            return Reply.ok(null);
        });
    }

    private static Reply publish(Call call) {
        JsonObject user = call.user();
        String title = call.param("title").trim();
        String content = call.param("content").trim();
        if (title.isEmpty()) return Reply.fail(400, "请输入标题");
        if (content.isEmpty()) return Reply.fail(400, "请输入公告内容");
        String schoolId = user.get("schoolId").getAsString();
        Set<String> receivers = new LinkedHashSet<>();
        try {
            for (JsonElement id : parse(call.param("deptIds"))) {
                receivers.addAll(members(call.state, schoolId, id.getAsString(), 1, 0));
            }
            for (JsonElement e : parse(call.param("teacherDept"))) {
                JsonObject dept = e.getAsJsonObject();
                String id = dept.get("departmentId").getAsString();
                if (dept.has("adviser") && dept.get("adviser").getAsInt() == 1) receivers.addAll(members(call.state, schoolId, id, 2, 4));
                if (dept.has("manager") && dept.get("manager").getAsInt() == 1) receivers.addAll(members(call.state, schoolId, id, 2, 5));
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return Reply.fail(400, "发送范围无效");
        }
        if (receivers.isEmpty()) return Reply.fail(400, "所选范围内没有接收人");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", State.newToken());
        notice.add("uid", user.get("uid"));
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("time", State.now());
        JsonArray to = new JsonArray();
        receivers.forEach(to::add);
        notice.add("receivers", to);
        JsonArray imgs = new JsonArray();
        Matcher img = IMG.matcher(content);
        while (img.find()) imgs.add(img.group(1));
        notice.add("imgs", imgs);
        call.state.list("notices").add(notice);
        return Reply.ok(notice.get("id"));
    }

    /** A JSON array parameter; empty means none. */
    private static JsonArray parse(String json) {
        return json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    /** The uids of the school's users of userType (and roleType, when not 0) who belong to the department. */
    private static List<String> members(State state, String schoolId, String deptId, int userType, int roleType) {
        int type = deptId.equals(schoolId) ? 0 : -1;
        JsonObject dept = state.find("departments", "id", deptId);
        if (type < 0 && dept != null && dept.get("schoolId").getAsString().equals(schoolId)) type = dept.get("type").getAsInt();
        String field = type == 0 ? "schoolId" : type == 1 ? "facultyId" : type == 2 ? "specialtyId" : type == 4 ? "classId" : null;
        List<String> uids = new ArrayList<>();
        if (field == null) return uids;
        for (JsonElement e : state.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("schoolId").getAsString().equals(schoolId) && user.has(field) && user.get(field).getAsString().equals(deptId)
                    && user.get("userType").getAsInt() == userType
                    && (roleType == 0 || user.get("roleType").getAsInt() == roleType)) {
                uids.add(user.get("uid").getAsString());
            }
        }
        return uids;
    }

    /**
     * The app's SelectData for a department and the ones under it: advisers are picked by school or
     * college, managers down to majors, students down to classes.
     */
    private static JsonObject node(State state, String id, String pid, String name, int type) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("pid", pid);
        node.addProperty("name", name);
        node.addProperty("type", type);
        node.addProperty("selectAble", true);
        node.addProperty("adviser", type <= 1);
        node.addProperty("manager", type <= 2);
        node.addProperty("student", true);
        node.addProperty("isSelected", false);
        JsonArray children = new JsonArray();
        for (JsonElement e : state.list("departments")) {
            JsonObject dept = e.getAsJsonObject();
            if (dept.get("pid").getAsString().equals(id)) {
                children.add(node(state, dept.get("id").getAsString(), id, dept.get("name").getAsString(), dept.get("type").getAsInt()));
            }
        }
        node.add("childDep", children);
        return node;
    }

    /** The app's NoticeInfo. */
    private static JsonObject info(State state, JsonObject notice) {
        JsonObject publisher = state.user(notice.get("uid").getAsString());
        JsonObject info = new JsonObject();
        info.add("id", notice.get("id"));
        info.add("uid", notice.get("uid"));
        info.add("userName", publisher.get("trueName"));
        info.add("avatar", publisher.get("userImgUrl"));
        info.add("title", notice.get("title"));
        info.add("content", notice.get("content"));
        info.add("createTime", notice.get("time"));
        return info;
    }
}

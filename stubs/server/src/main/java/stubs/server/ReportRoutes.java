package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * Reports: the reasons of each report type (seed-report.json) and the reports sent, which may also
 * blacklist the reported user; and the two lists the plagiarism path picks from, the people the
 * user follows and one user's blogs.
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-report.json");
        // REPORT_OPTIONS_URL: the reasons offered for a report type (1 blog, 2 answer, 3 data, 4 chat, 5 topic)
        server.route("report/options", Auth.USER, call -> {
            JsonElement options = call.state.section("reportOptions").get(call.param("type"));
            if (options == null) return Reply.fail(400, "举报类型不存在");
            return Reply.ok(options);
        });
        // REPORT_ACT_URL: a report of what reportId names, for a reason; addBlack "1" also
        // blacklists blackUid for the reporter
        server.route("report/submit", Auth.USER, call -> {
            if (call.state.section("reportOptions").get(call.param("type")) == null) return Reply.fail(400, "举报类型不存在");
            if (call.param("reason").trim().isEmpty()) return Reply.fail(400, "请选择举报理由");
            JsonArray reports = call.state.list("reports");
            JsonObject report = new JsonObject();
            report.addProperty("id", TopicRoutes.nextId(reports, "id", 1));
            report.add("uid", call.user().get("uid"));
            for (String field : new String[]{"type", "reportId", "reason", "imgUrl", "blackUid"}) {
                report.addProperty(field, call.param(field));
            }
            report.addProperty("time", TopicRoutes.now());
            reports.add(report);
            if (call.param("addBlack").equals("1") && call.state.user(call.param("blackUid")) != null) {
                JsonArray blacklist = call.user().getAsJsonArray("blacklist");
                if (!blacklist.contains(report.get("blackUid"))) blacklist.add(report.get("blackUid"));
            }
            return Reply.ok(null);
        });
        // FOLLOW_LIST_URL (type "follow"): the people user uid follows, as the app's ChatContactList
        server.route("contact/followList", Auth.USER, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null || !call.param("type").equals("follow")) return Reply.fail(400, "参数错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement uid : user.getAsJsonArray("follows")) {
                JsonObject followed = call.state.user(uid.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("followId", user.get("uid").getAsString() + "-" + uid.getAsString());
                row.add("followUserId", uid);
                row.addProperty("followUsername", TopicRoutes.name(followed));
                row.add("followUserImgUrl", followed.get("userImgUrl"));
                row.addProperty("followUserSchoolName", TopicRoutes.schoolName(call.state, followed));
                row.add("followUserHxuid", followed.get("userHxuid"));
                row.addProperty("followUserAuth", followed.has("auth") ? followed.get("auth").getAsInt() : 0);
                row.addProperty("followMutualState", followed.getAsJsonArray("follows").contains(user.get("uid")) ? 1 : 0);
                rows.add(row);
            }
            JsonObject data = Reply.pageOf(rows, call.param("page"), call.param("pageSize"));
            data.add("count", data.remove("total"));
            data.add("followList", data.remove("list"));
            return Reply.ok(data);
        });
        // HISTORY_BLOG_LIST_URL: user uid's blogs, newest first, as praiseUid sees them
        server.route("blog/historyList", Auth.APP, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null) return Reply.fail(404, "用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                if (!blog.get("uid").equals(user.get("uid"))) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[]{"blogId", "blogTitle", "blogTime", "blogType", "startDate", "endDate"}) {
                    row.add(field, blog.get(field));
                }
                row.addProperty("blogBody", TopicRoutes.text(blog.get("blogBody").getAsString()));
                row.add("blogUid", user.get("uid"));
                row.addProperty("blogUsername", TopicRoutes.name(user));
                row.add("blogUserImgUrl", user.get("userImgUrl"));
                row.addProperty("blogUniName", TopicRoutes.schoolName(call.state, user));
                row.addProperty("blogLikeCount", blog.getAsJsonArray("likes").size());
                row.addProperty("blogUserPraise", blog.getAsJsonArray("likes").contains(new JsonPrimitive(call.param("praiseUid"))) ? 1 : 0);
                row.addProperty("blogCommentCount", blog.getAsJsonArray("comments").size());
                rows.add(row);
            }
            rows.sort((a, b) -> b.get("blogTime").getAsString().compareTo(a.get("blogTime").getAsString()));
            return Reply.page(rows, call.param("page"), call.param("pageSize"));
        });
    }
}

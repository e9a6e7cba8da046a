package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer.Auth;

/**
 * Reports: the reasons of each report type (seed-report.json) and the reports sent, which may also
 * blacklist the reported user. The plagiarism path picks from the people the user follows
 * (ContactRoutes) and one user's weekly blogs (BlogRoutes).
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
            report.addProperty("time", State.now());
            reports.add(report);
            if (call.param("addBlack").equals("1") && call.state.user(call.param("blackUid")) != null) {
                JsonArray blacklist = call.user().getAsJsonArray("blacklist");
                if (!blacklist.contains(report.get("blackUid"))) blacklist.add(report.get("blackUid"));
            }
            return Reply.ok(null);
        });
    }
}

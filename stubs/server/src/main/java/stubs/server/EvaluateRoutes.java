package stubs.server;

import static stubs.server.ReviewRoutes.matches;
import static stubs.server.ReviewRoutes.plan;
import static stubs.server.ReviewRoutes.project;
import static stubs.server.ReviewRoutes.str;
import static stubs.server.ReviewRoutes.uid;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * Internship evaluations: one row per intern and joined project of the teacher's plans, evaluated when
 * the student has handed in the self-evaluation ("evaluations" record with "self"); the student's
 * evaluation (of self, advisers and companies) and the company's evaluation of the student.
 */
final class EvaluateRoutes {

    /** The list's evaluate filter: not yet evaluated, evaluated. */
    private static final String NOT_EVALUATED = "1";
    private static final String EVALUATED = "2";

    private EvaluateRoutes() {
    }

    static void addTo(StubServer server) {
        // PRACTICE_EVALUATE_LOAD_URL: one page of rows by term, plan, module, project, evaluated or not and name/number key
        server.route("evaluate/list", Auth.USER, call -> {
            List<JsonObject> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject signUp : ReviewRoutes.teacherSignUps(call.state, uid(call))) {
                if (signUp.get("state").getAsInt() != 3) continue;
                String uid = signUp.get("uid").getAsString();
                JsonObject plan = plan(call.state, signUp.get("planId").getAsString());
                JsonObject project = project(call.state, signUp.get("projectId").getAsString());
                JsonObject user = call.state.user(uid);
                JsonObject evaluation = evaluation(call.state, uid, project.get("id").getAsString());
                boolean evaluated = evaluation != null && evaluation.has("self");
                String key = call.param("key");
                if (seen.contains(uid + "/" + project.get("id").getAsString())
                        || !call.param("schoolTermId").isEmpty() && !ReviewRoutes.inTerm(call.state, plan, call.param("schoolTermId"))
                        || !matches(call.param("planId"), plan.get("planId").getAsString())
                        || !matches(call.param("moduleId"), project.get("moduleId").getAsString())
                        || !matches(call.param("projectId"), project.get("id").getAsString())
                        || !key.isEmpty() && !user.get("trueName").getAsString().contains(key) && !str(user, "studentNumber").contains(key)
                        || NOT_EVALUATED.equals(call.param("evaluate")) && evaluated
                        || EVALUATED.equals(call.param("evaluate")) && !evaluated) continue;
                seen.add(uid + "/" + project.get("id").getAsString());
                JsonObject row = new JsonObject();
                if (evaluated) row.add("evaluateTimeDesc", evaluation.get("time"));
                row.add("headPic", user.get("userImgUrl"));
                row.addProperty("moduleName", ReviewRoutes.moduleName(call.state, project));
                row.addProperty("personId", uid);
                row.add("planName", plan.get("planName"));
                row.add("projectRuleId", project.get("id"));
                row.add("sid", user.get("studentNumber"));
                row.addProperty("studentId", uid);
                row.add("studentName", user.get("trueName"));
                row.addProperty("uid", uid);
                row.addProperty("evaluate", evaluated);
                rows.add(row);
            }
            return Reply.page(rows, call.param("page"), call.param("pageSize"));
        });
        // PRACTICE_EVALUATE_DETAIL_URL: the student's evaluation of the project (no data before it is handed in)
        server.route("evaluate/studentDetail", Auth.USER, call -> {
            if (!teacherProject(call)) return Reply.fail(404, "项目不存在");
            JsonObject evaluation = evaluation(call.state, call.param("studentId"), call.param("projectRuleId"));
            if (evaluation == null || !evaluation.has("self")) return Reply.ok(null);
            JsonObject detail = new JsonObject();
            detail.add("evaluateSelf", evaluation.get("self"));
            detail.add("evaluateAdvisers", evaluation.get("advisers"));
            detail.add("evaluateCompanys", evaluation.get("companys"));
            detail.add("suggestCourses", evaluation.get("suggestCourses"));
            return Reply.ok(detail);
        });
        // PRACTICE_EVALUATE_ETS_URL: the company's evaluation of the student (no data before it is given)
        server.route("evaluate/companyDetail", Auth.USER, call -> {
            if (!teacherProject(call)) return Reply.fail(404, "项目不存在");
            JsonObject evaluation = evaluation(call.state, call.param("studentId"), call.param("projectRuleId"));
            return Reply.ok(evaluation == null ? null : evaluation.get("company"));
        });
    }

    /** The evaluations record of a student and project, or null. */
    static JsonObject evaluation(State state, String uid, String projectId) {
        for (JsonElement e : state.list("evaluations")) {
            JsonObject evaluation = e.getAsJsonObject();
            if (evaluation.get("uid").getAsString().equals(uid) && evaluation.get("projectId").getAsString().equals(projectId)) {
                return evaluation;
            }
        }
        return null;
    }

    /** Whether the project the request names (projectRuleId) is in a plan the teacher guides. */
    private static boolean teacherProject(Call call) {
        JsonObject project = project(call.state, call.param("projectRuleId"));
        return project != null && str(plan(call.state, project.get("planId").getAsString()), "teacherUid").equals(uid(call));
    }
}

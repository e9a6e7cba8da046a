package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * Sign-up review (seed-review.json, loaded here; StudentRoutes and EvaluateRoutes are added from here): the school
 * years and terms, the teacher's plans, the sign-ups of the teacher's plans with their filters
 * (a plan's projects come from BlogRoutes, the organisation pickers from CommonRoutes), details and
 * operation records, and approving or refusing them.
 * A plan's term is the term whose year and term names make its "term" text. A sign-up's state is the
 * app's review-state id: 1 waiting, 2 refused, 3 approved.
 */
final class ReviewRoutes {

    /** The status ids the detail screen reads, by state. */
    private static final String[] STATUS_IDS = {"", "WAIT_TEACHER_AUDIT", "TEACHER_AUDIT_FAIL", "TEACHER_AUDIT_SUCCESS"};
    private static final String[] STATUS_NAMES = {"", "待审核", "已拒绝", "已通过"};
    /** The audit's statusOrdinal for approving and for refusing. */
    private static final int AUDIT_PASS = 4;
    private static final int AUDIT_REFUSE = 5;

    private ReviewRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-review.json");
        // the interns and their evaluations, on the same records
        StudentRoutes.addTo(server);
        EvaluateRoutes.addTo(server);
        // SCHOOL_YEAR_URL: the school years, the one holding the current term selected
        server.route("signUp/schoolYear", Auth.USER, call -> {
            JsonArray years = new JsonArray();
            for (JsonElement e : call.state.list("schoolYears")) {
                JsonObject year = e.getAsJsonObject();
                JsonObject item = idName(year.get("id").getAsString(), year.get("name").getAsString());
                item.addProperty("selected", currentTerm(year) != null);
                years.add(item);
            }
            return Reply.ok(years);
        });
        // SCHOOL_TERM_URL: the terms of one school year, the current one selected
        server.route("signUp/schoolTerm", Auth.USER, call -> {
            JsonObject year = call.state.find("schoolYears", "id", call.param("schoolYear"));
            if (year == null) return Reply.fail(404, "学年不存在");
            JsonArray terms = new JsonArray();
            for (JsonElement e : year.getAsJsonArray("terms")) {
                JsonObject term = e.getAsJsonObject();
                JsonObject item = idName(term.get("id").getAsString(), term.get("name").getAsString());
                item.addProperty("selected", term.has("current"));
                terms.add(item);
            }
            return Reply.ok(terms);
        });
        // PRACTICE_PLAN_LOAD_URL: the teacher's plans in a term
        server.route("signUp/practicePlan", Auth.USER, call -> Reply.ok(planItems(
                teacherPlans(call.state, uid(call), call.param("schoolTermId")))));
        // SCHOOL_PLAN_URL: the plans of the teacher's school in a term
        server.route("signUp/schoolPlan", Auth.USER, call -> {
            String schoolId = call.user().get("schoolId").getAsString();
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement e : call.state.list("plans")) {
                JsonObject plan = e.getAsJsonObject();
                if (plan.get("schoolId").getAsString().equals(schoolId) && inTerm(call.state, plan, call.param("schoolTermId"))) {
                    plans.add(plan);
                }
            }
            return Reply.ok(planItems(plans));
        });
        // LOAD_SIGN_UP_INFO_URL: the sign-ups of the teacher's plans, newest first, by state and filters
        server.route("signUp/list", Auth.USER, call -> {
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject signUp : teacherSignUps(call.state, uid(call))) {
                JsonObject plan = plan(call.state, signUp.get("planId").getAsString());
                JsonObject project = project(call.state, signUp.get("projectId").getAsString());
                JsonObject student = call.state.user(signUp.get("uid").getAsString());
                if (matches(call.param("statusOrdinal"), signUp.get("state").getAsString())
                        && (call.param("schoolTermId").isEmpty() || inTerm(call.state, plan, call.param("schoolTermId")))
                        && matches(call.param("planId"), plan.get("planId").getAsString())
                        && matches(call.param("moduleId"), project.get("moduleId").getAsString())
                        && matches(call.param("projectId"), project.get("id").getAsString())
                        && matches(call.param("facultyId"), str(student, "facultyId"))
                        && matches(call.param("specialtyId"), str(student, "specialtyId"))
                        && matches(call.param("klassId"), str(student, "classId"))
                        && matches(call.param("schoolYearGrade"), str(student, "gradeName"))) {
                    models.add(model(call.state, signUp));
                }
            }
            models.sort((a, b) -> b.get("commitDate").getAsString().compareTo(a.get("commitDate").getAsString()));
            return Reply.page(models, call.param("page"), call.param("pageSize"));
        });
        // LOAD_APPLY_SUMMARY_POST_URL: the post a student found for a self-arranged internship
        server.route("signUp/applyDetail", Auth.USER, call -> {
            JsonObject signUp = teacherSignUp(call.state, uid(call), call.param("id"));
            if (signUp == null || !signUp.has("post")) return Reply.fail(404, "报名不存在");
            JsonObject detail = signUp.getAsJsonObject("post").deepCopy();
            detail.add("id", signUp.get("id"));
            detail.add("enterpriseName", signUp.get("companyName"));
            detail.add("name", signUp.get("postName"));
            JsonObject date = projectDate(project(call.state, signUp.get("projectId").getAsString()), signUp);
            detail.add("startDate", date.get("startDate"));
            detail.add("endDate", date.get("endDate"));
            return Reply.ok(detail);
        });
        // DOUBLE_CHOICE_DETAIL_URL: a two-way-choice project with its periods
        server.route("signUp/doubleChoiceDetail", Auth.USER, call -> {
            JsonObject project = project(call.state, call.param("projectId"));
            if (project == null) return Reply.fail(404, "项目不存在");
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"acceptNum", "practicePurpose", "practiceMode", "practiceRequirement",
                    "otherRequirement", "practiceContent"}) {
                if (project.has(field)) detail.add(field, project.get(field));
            }
            detail.add("dateInfos", project.get("dates"));
            return Reply.ok(detail);
        });
        // LOAD_OPERATION_RECORD_URL: what was done to one sign-up, oldest first
        server.route("signUp/operationRecord", Auth.USER, call -> {
            JsonObject signUp = teacherSignUp(call.state, uid(call), call.param("id"));
            if (signUp == null) return Reply.fail(404, "报名不存在");
            return Reply.ok(signUp.get("records"));
        });
        // AUDIT_SIGN_UP_URL: approves (4) or refuses (5, with a reason) the sign-ups whose ids the
        // JSON array names; all of them or none
        server.route("signUp/audit", Auth.USER, call -> {
            int action = "4".equals(call.param("statusOrdinal")) ? AUDIT_PASS
                    : "5".equals(call.param("statusOrdinal")) ? AUDIT_REFUSE : 0;
            if (action == 0) return Reply.fail(400, "审核状态错误");
            String remark = call.param("remark").trim();
            if (action == AUDIT_REFUSE && remark.isEmpty()) return Reply.fail(400, "请填写拒绝理由");
            List<JsonObject> signUps = new ArrayList<>();
            try {
                for (JsonElement id : JsonParser.parseString(call.param("ids")).getAsJsonArray()) {
                    JsonObject signUp = teacherSignUp(call.state, uid(call), id.getAsString());
                    if (signUp == null) return Reply.fail(404, "报名不存在");
                    signUps.add(signUp);
                }
            } catch (JsonParseException | IllegalStateException e) {
                return Reply.fail(400, "报名编号错误");
            }
            if (signUps.isEmpty()) return Reply.fail(400, "请选择报名");
            int state = action == AUDIT_PASS ? 3 : 2;
            for (JsonObject signUp : signUps) {
                signUp.addProperty("state", state);
                JsonObject record = new JsonObject();
                record.add("operationType", idName(STATUS_IDS[state], action == AUDIT_PASS ? "审核通过" : "审核拒绝"));
                record.addProperty("createTime", State.now());
                record.addProperty("remark", action == AUDIT_REFUSE ? remark : "");
                record.add("creator", call.user().get("trueName"));
                signUp.getAsJsonArray("records").add(record);
            }
            return Reply.ok(null);
        });
    }

    /** The logged-in user's uid. */
    static String uid(Call call) {
        return call.session.uid;
    }

    /** A field as text, "" when absent. */
    static String str(JsonObject record, String field) {
        return record != null && record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    /** Whether a filter value lets the value through: an empty filter (or "0", "all") lets everything through. */
    static boolean matches(String filter, String value) {
        return filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    static JsonObject idName(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    static JsonObject plan(State state, String planId) {
        return state.find("plans", "planId", planId);
    }

    static JsonObject project(State state, String projectId) {
        return state.find("projects", "id", projectId);
    }

    static String moduleName(State state, JsonObject project) {
        return state.find("modules", "id", project.get("moduleId").getAsString()).get("name").getAsString();
    }

    /** The current term of a school year, or null. */
    private static JsonObject currentTerm(JsonObject year) {
        for (JsonElement e : year.getAsJsonArray("terms")) {
            if (e.getAsJsonObject().has("current")) return e.getAsJsonObject();
        }
        return null;
    }

    /** The current school year, or null. */
    static JsonObject currentYear(State state) {
        for (JsonElement e : state.list("schoolYears")) {
            if (currentTerm(e.getAsJsonObject()) != null) return e.getAsJsonObject();
        }
        return null;
    }

    static String currentTermId(State state) {
        JsonObject year = currentYear(state);
        return year == null ? "" : currentTerm(year).get("id").getAsString();
    }

    /** Whether the plan's term is the term with this id. */
    static boolean inTerm(State state, JsonObject plan, String termId) {
        for (JsonElement y : state.list("schoolYears")) {
            JsonObject year = y.getAsJsonObject();
            for (JsonElement t : year.getAsJsonArray("terms")) {
                JsonObject term = t.getAsJsonObject();
                if (term.get("id").getAsString().equals(termId)) {
                    return (year.get("name").getAsString() + term.get("name").getAsString()).equals(str(plan, "term"));
                }
            }
        }
        return false;
    }

    /** The plans the teacher guides, in one term ("" for every term). */
    static List<JsonObject> teacherPlans(State state, String uid, String termId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : state.list("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (str(plan, "teacherUid").equals(uid) && (termId.isEmpty() || inTerm(state, plan, termId))) plans.add(plan);
        }
        return plans;
    }

    static JsonArray planItems(List<JsonObject> plans) {
        JsonArray items = new JsonArray();
        for (JsonObject plan : plans) items.add(idName(plan.get("planId").getAsString(), plan.get("planName").getAsString()));
        return items;
    }

    /** The sign-ups to the plans the teacher guides. */
    static List<JsonObject> teacherSignUps(State state, String uid) {
        List<JsonObject> signUps = new ArrayList<>();
        for (JsonElement e : state.list("signUps")) {
            JsonObject signUp = e.getAsJsonObject();
            if (str(plan(state, signUp.get("planId").getAsString()), "teacherUid").equals(uid)) signUps.add(signUp);
        }
        return signUps;
    }

    private static JsonObject teacherSignUp(State state, String uid, String id) {
        for (JsonObject signUp : teacherSignUps(state, uid)) {
            if (signUp.get("id").getAsString().equals(id)) return signUp;
        }
        return null;
    }

    /** The project period the sign-up is for. */
    static JsonObject projectDate(JsonObject project, JsonObject signUp) {
        for (JsonElement e : project.getAsJsonArray("dates")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(signUp.get("projectDateId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A sign-up as the app's RegReviewModel. */
    private static JsonObject model(State state, JsonObject signUp) {
        JsonObject project = project(state, signUp.get("projectId").getAsString());
        JsonObject student = state.user(signUp.get("uid").getAsString());
        int st = signUp.get("state").getAsInt();
        JsonObject model = new JsonObject();
        model.add("id", signUp.get("id"));
        model.add("projectId", project.get("id"));
        model.addProperty("module", moduleName(state, project));
        model.add("planName", plan(state, signUp.get("planId").getAsString()).get("planName"));
        model.add("picUrl", student.get("userImgUrl"));
        model.add("student", idName(student.get("uid").getAsString(), student.get("trueName").getAsString()));
        model.add("projectName", project.get("name"));
        model.add("status", idName(STATUS_IDS[st], STATUS_NAMES[st]));
        model.add("commitDate", signUp.get("applyTime"));
        return model;
    }
}

package stubs.server;

import static stubs.server.ReviewRoutes.idName;
import static stubs.server.ReviewRoutes.matches;
import static stubs.server.ReviewRoutes.plan;
import static stubs.server.ReviewRoutes.project;
import static stubs.server.ReviewRoutes.str;
import static stubs.server.ReviewRoutes.uid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StubServer.Auth;

/**
 * My students: the interns of the teacher's plans (the "interns" roster), as joined (an approved
 * sign-up in the plan, within the module/project filter), not joined, or not activated (a user with
 * "activated": false); their projects and project periods with blog counts; reminders to sign up.
 */
final class StudentRoutes {

    static final String JOINED = "已参与";
    static final String NOT_JOINED = "未参与";
    static final String NOT_ACTIVATED = "未激活";
    /** The label of a project period the student has not signed up for. */
    private static final String NOT_SIGNED_UP = "未报名";

    private StudentRoutes() {
    }

    static void addTo(StubServer server) {
        // MY_STUDENT_TERM: the school years with their terms, the current term chosen
        server.route("student/termList", Auth.USER, call -> {
            JsonArray years = new JsonArray();
            for (JsonElement e : call.state.list("schoolYears")) {
                JsonObject year = e.getAsJsonObject();
                JsonObject item = idName(year.get("id").getAsString(), year.get("name").getAsString());
                item.addProperty("level", 1);
                item.add("selectedName", year.get("name"));
                JsonArray sons = new JsonArray();
                for (JsonElement t : year.getAsJsonArray("terms")) {
                    JsonObject term = idName(t.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject().get("name").getAsString());
                    term.addProperty("level", 2);
                    sons.add(term);
                }
                item.add("sons", sons);
                years.add(item);
            }
            if (years.size() == 0) return Reply.fail(404, "暂无学期");
            JsonObject data = new JsonObject();
            JsonObject current = ReviewRoutes.currentYear(call.state);
            data.addProperty("schoolYear", current == null ? "" : current.get("id").getAsString());
            data.addProperty("schoolTermId", ReviewRoutes.currentTermId(call.state));
            data.add("schoolTerms", years);
            return Reply.ok(data);
        });
        // MY_STUDENT_PLAN_LIST: the teacher's plans in a term with their modules and projects, the first chosen
        server.route("student/planList", Auth.USER, call -> {
            List<JsonObject> plans = ReviewRoutes.teacherPlans(call.state, uid(call), call.param("schoolTermId"));
            if (plans.isEmpty()) return Reply.fail(404, "暂无实习计划");
            JsonArray items = new JsonArray();
            for (JsonObject plan : plans) {
                items.add(planItem(call.state, plan));
            }
            JsonObject data = new JsonObject();
            data.add("planId", plans.get(0).get("planId"));
            data.add("plans", items);
            return Reply.ok(data);
        });
        // TRAINEE_PLAN_LIST_URL: the teacher's plans with their modules (obj), for the attendance filter
        server.route("student/traineePlanList", Auth.USER, call -> {
            JsonArray items = new JsonArray();
            for (JsonObject plan : ReviewRoutes.teacherPlans(call.state, uid(call), "")) {
                JsonObject item = planItem(call.state, plan);
                item.add("obj", item.get("modules"));
                items.add(item);
            }
            return Reply.ok(items);
        });
        // LOAD_STUDENTS_JOIN_URL: one page of the plan's joined interns
        server.route("student/joinList", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject user : interns(call.state, plan)) {
                JsonObject student = student(call.state, plan, user, call.param("moduleId"), call.param("projectId"));
                if (JOINED.equals(student.get("lableType").getAsString())) students.add(student);
            }
            return Reply.page(students, call.param("page"), call.param("pageSize"));
        });
        // UNJOIN_COUNT: the plan's activated interns who have not joined (within the filter), and their ids
        server.route("student/notJoinedCount", Auth.USER, call -> count(call, NOT_JOINED, "unjoinCount", "unjoinStudents"));
        // UNACTIVATE_COUNT: the plan's interns who have not activated their account, and their ids
        server.route("student/unactivatedCount", Auth.USER, call -> count(call, NOT_ACTIVATED, "unactivateCount", "unactivateStudents"));
        // STUDENT_IDS_PAGE: one page of the listed students that still have not joined
        server.route("student/idsPageList", Auth.USER, call -> idsPage(call, NOT_JOINED));
        // STUDENT_IDS_PAGE_LOAD: one page of the listed students that still are not activated
        server.route("student/idsPageLoad", Auth.USER, call -> idsPage(call, NOT_ACTIVATED));
        // MY_STUDENT_SEARCH: the plan's interns whose name holds the text, each with its label
        server.route("student/search", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            JsonArray found = new JsonArray();
            for (JsonObject user : interns(call.state, plan)) {
                if (user.get("trueName").getAsString().contains(call.param("name"))) {
                    found.add(student(call.state, plan, user, call.param("moduleId"), call.param("projectId")));
                }
            }
            return Reply.ok(found);
        });
        // PLAN_DETAIL_BY_STUDENT: the projects of the plan (in the module) the student has joined
        server.route("student/planDetailByStudent", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            JsonArray items = new JsonArray();
            for (JsonObject project : joinedProjects(call.state, plan, call.param("studentId"), call.param("moduleId"), "")) {
                items.add(planDetail(call.state, project, call.param("studentId")));
            }
            return Reply.ok(items);
        });
        // PLAN_DETAIL_LIST: the projects of the plan (in the module) a student can sign up for
        server.route("student/planDetailList", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            JsonArray items = new JsonArray();
            for (JsonElement e : call.state.list("projects")) {
                JsonObject project = e.getAsJsonObject();
                if (project.get("planId").equals(plan.get("planId")) && matches(call.param("moduleId"), project.get("moduleId").getAsString())) {
                    items.add(planDetail(call.state, project, call.param("studentId")));
                }
            }
            return Reply.ok(items);
        });
        // STUDENT_PROJECT_INFO (a joined intern) and STUDENT_PROJECT_DETAIL (one who has not joined):
        // the project with its periods, each with the student's post and blog counts or the not-signed-up label
        server.route("student/projectInfo", Auth.USER, StudentRoutes::projectDetail);
        server.route("student/projectDetail", Auth.USER, StudentRoutes::projectDetail);
        // PUSH_ONE_STUDENT_URL: reminds one intern of the plan to sign up
        server.route("student/remindOne", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            if (!isIntern(call.state, plan, call.param("studentId"))) return Reply.fail(404, "学生不在该实习计划中");
            remind(call, plan, call.param("studentId"));
            return Reply.ok(null);
        });
        // PUSH_NO_JOIN_URL: reminds the listed interns of the plan that still have not joined
        server.route("student/remindNotJoined", Auth.USER, call -> {
            JsonObject plan = teacherPlan(call);
            if (plan == null) return Reply.fail(404, "实习计划不存在");
            List<String> ids = ids(call);
            if (ids == null || ids.isEmpty()) return Reply.fail(400, "请选择学生");
            for (JsonObject user : interns(call.state, plan)) {
                String uid = user.get("uid").getAsString();
                if (ids.contains(uid) && NOT_JOINED.equals(label(call.state, plan, user, "", ""))) remind(call, plan, uid);
            }
            return Reply.ok(null);
        });
    }

    /** A plan as id and name, with the modules and projects of its projects. */
    private static JsonObject planItem(State state, JsonObject plan) {
        JsonObject item = idName(plan.get("planId").getAsString(), plan.get("planName").getAsString());
        JsonArray modules = new JsonArray();
        JsonArray projects = new JsonArray();
        Set<String> moduleIds = new LinkedHashSet<>();
        for (JsonElement e : state.list("projects")) {
            JsonObject project = e.getAsJsonObject();
            if (!project.get("planId").equals(plan.get("planId"))) continue;
            JsonObject p = idName(project.get("id").getAsString(), project.get("name").getAsString());
            p.add("moduleId", project.get("moduleId"));
            projects.add(p);
            if (moduleIds.add(project.get("moduleId").getAsString())) {
                modules.add(idName(project.get("moduleId").getAsString(), ReviewRoutes.moduleName(state, project)));
            }
        }
        item.add("modules", modules);
        item.add("projects", projects);
        return item;
    }

    /** The plan the request names, if the teacher guides it. */
    private static JsonObject teacherPlan(Call call) {
        JsonObject plan = plan(call.state, call.param("planId"));
        return plan != null && str(plan, "teacherUid").equals(uid(call)) ? plan : null;
    }

    private static boolean isIntern(State state, JsonObject plan, String uid) {
        for (JsonObject user : interns(state, plan)) {
            if (user.get("uid").getAsString().equals(uid)) return true;
        }
        return false;
    }

    /** The users on the plan's roster. */
    private static List<JsonObject> interns(State state, JsonObject plan) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : state.list("interns")) {
            JsonObject intern = e.getAsJsonObject();
            if (intern.get("planId").equals(plan.get("planId"))) users.add(state.user(intern.get("uid").getAsString()));
        }
        return users;
    }

    /** The plan's projects (within the filter) the student has an approved sign-up for. */
    static List<JsonObject> joinedProjects(State state, JsonObject plan, String uid, String moduleId, String projectId) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement e : state.list("signUps")) {
            JsonObject signUp = e.getAsJsonObject();
            if (!signUp.get("planId").equals(plan.get("planId")) || !signUp.get("uid").getAsString().equals(uid)
                    || signUp.get("state").getAsInt() != 3) continue;
            JsonObject project = project(state, signUp.get("projectId").getAsString());
            if (matches(moduleId, project.get("moduleId").getAsString()) && matches(projectId, project.get("id").getAsString())
                    && !projects.contains(project)) projects.add(project);
        }
        return projects;
    }

    private static String label(State state, JsonObject plan, JsonObject user, String moduleId, String projectId) {
        if (user.has("activated") && !user.get("activated").getAsBoolean()) return NOT_ACTIVATED;
        return joinedProjects(state, plan, user.get("uid").getAsString(), moduleId, projectId).isEmpty() ? NOT_JOINED : JOINED;
    }

    /** The student's approved sign-up for one period of a project, or null. */
    private static JsonObject signUpFor(State state, String uid, JsonObject date) {
        for (JsonElement e : state.list("signUps")) {
            JsonObject signUp = e.getAsJsonObject();
            if (signUp.get("uid").getAsString().equals(uid) && signUp.get("state").getAsInt() == 3
                    && signUp.get("projectDateId").getAsString().equals(date.get("id").getAsString())) return signUp;
        }
        return null;
    }

    /** "未报名" when the student has not signed up for every period of the project, else "". */
    private static String unsignedLabel(State state, JsonObject project, String uid) {
        for (JsonElement date : project.getAsJsonArray("dates")) {
            if (signUpFor(state, uid, date.getAsJsonObject()) == null) return NOT_SIGNED_UP;
        }
        return "";
    }

    /** An intern as the app's MyStudentBean; the project is named when exactly one joined project is in the filter. */
    private static JsonObject student(State state, JsonObject plan, JsonObject user, String moduleId, String projectId) {
        String uid = user.get("uid").getAsString();
        JsonObject student = new JsonObject();
        student.addProperty("studentId", uid);
        student.add("studentName", user.get("trueName"));
        student.add("studentSid", user.get("studentNumber"));
        student.add("klassName", user.get("className"));
        student.add("logoUrl", user.get("userImgUrl"));
        student.add("imUid", user.get("userHxuid"));
        student.addProperty("lableType", label(state, plan, user, moduleId, projectId));
        student.add("planId", plan.get("planId"));
        student.add("planName", plan.get("planName"));
        List<JsonObject> projects = joinedProjects(state, plan, uid, moduleId, projectId);
        String unsigned = "";
        for (JsonObject project : projects) {
            if (!unsignedLabel(state, project, uid).isEmpty()) unsigned = NOT_SIGNED_UP;
        }
        student.addProperty("unSignLabel", unsigned);
        if (projects.size() == 1) {
            student.add("projectId", projects.get(0).get("id"));
            student.add("projectName", projects.get(0).get("name"));
            student.add("moduleId", projects.get(0).get("moduleId"));
            student.addProperty("module", ReviewRoutes.moduleName(state, projects.get(0)));
        }
        return student;
    }

    private static JsonObject planDetail(State state, JsonObject project, String uid) {
        JsonObject detail = new JsonObject();
        detail.addProperty("module", ReviewRoutes.moduleName(state, project));
        detail.add("projectName", project.get("name"));
        detail.add("projectId", project.get("id"));
        detail.addProperty("unSignLabel", unsignedLabel(state, project, uid));
        return detail;
    }

    private static Reply count(Call call, String label, String countField, String idsField) {
        JsonObject plan = teacherPlan(call);
        if (plan == null) return Reply.fail(404, "实习计划不存在");
        JsonArray ids = new JsonArray();
        for (JsonObject user : interns(call.state, plan)) {
            if (label.equals(label(call.state, plan, user, call.param("moduleId"), call.param("projectId")))) ids.add(user.get("uid"));
        }
        JsonObject data = new JsonObject();
        data.addProperty(countField, ids.size());
        data.add(idsField, ids);
        return Reply.ok(data);
    }

    /** The student ids of the studentIdsJson array, or null when it is no array. */
    private static List<String> ids(Call call) {
        try {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(call.param("studentIdsJson")).getAsJsonArray()) ids.add(id.getAsString());
            return ids;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static Reply idsPage(Call call, String label) {
        JsonObject plan = teacherPlan(call);
        if (plan == null) return Reply.fail(404, "实习计划不存在");
        List<String> ids = ids(call);
        if (ids == null) return Reply.fail(400, "学生编号错误");
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject user : interns(call.state, plan)) {
            if (!ids.contains(user.get("uid").getAsString())) continue;
            JsonObject student = student(call.state, plan, user, call.param("moduleId"), call.param("projectId"));
            if (label.equals(student.get("lableType").getAsString())) students.add(student);
        }
        return Reply.page(students, call.param("page"), call.param("pageSize"));
    }

    private static Reply projectDetail(Call call) {
        JsonObject project = project(call.state, call.param("projectId"));
        if (project == null) return Reply.fail(404, "项目不存在");
        JsonObject plan = plan(call.state, project.get("planId").getAsString());
        String uid = call.param("studentId");
        if (!str(plan, "teacherUid").equals(uid(call)) || !isIntern(call.state, plan, uid)) return Reply.fail(404, "学生不在该实习计划中");
        JsonObject detail = new JsonObject();
        detail.addProperty("studentId", uid);
        detail.addProperty("module", ReviewRoutes.moduleName(call.state, project));
        detail.add("moduleId", project.get("moduleId"));
        detail.add("projectName", project.get("name"));
        detail.add("projectRuleId", project.get("id"));
        JsonObject evaluation = EvaluateRoutes.evaluation(call.state, uid, project.get("id").getAsString());
        boolean evaluated = evaluation != null && evaluation.has("self");
        detail.addProperty("evaluate", evaluated ? 1 : 0);
        if (evaluated) detail.add("evaluateTimeDesc", evaluation.get("time"));
        JsonArray dates = new JsonArray();
        for (JsonElement e : project.getAsJsonArray("dates")) {
            JsonObject date = e.getAsJsonObject();
            JsonObject signUp = signUpFor(call.state, uid, date);
            JsonObject item = new JsonObject();
            item.add("id", date.get("id"));
            item.add("startDate", date.get("startDate"));
            item.add("endDate", date.get("endDate"));
            if (signUp == null) {
                item.addProperty("lableType", NOT_SIGNED_UP);
            } else {
                item.add("postName", signUp.get("postName"));
                item.addProperty("needDaily", plan.get("dailyBlogLeastWordNum").getAsInt() > 0);
                item.addProperty("needWeekly", plan.get("weekBlogLeastWordNum").getAsInt() > 0);
                item.addProperty("needMonthly", plan.get("monthlyBlogLeastWordNum").getAsInt() > 0);
                int[] counts = new int[3];
                for (JsonElement b : call.state.list("blogs")) {
                    JsonObject blog = b.getAsJsonObject();
                    int type = blog.get("blogType").getAsInt();
                    if (blog.get("uid").getAsString().equals(uid) && type >= 0 && type < 3 && inPeriod(call.state, blog, date.get("id").getAsString())) {
                        counts[type]++;
                    }
                }
                item.addProperty("dailyCount", counts[0]);
                item.addProperty("weeklyCount", counts[1]);
                item.addProperty("monthlyCount", counts[2]);
            }
            dates.add(item);
        }
        detail.add("projectDateList", dates);
        return Reply.ok(detail);
    }

    /** Whether the blog is in the project period: a blog of the period's plan written within the period's dates. */
    static boolean inPeriod(State state, JsonObject blog, String projectDateId) {
        String day = blog.get("blogTime").getAsString().substring(0, 10);
        for (JsonElement p : state.list("projects")) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("dates")) {
                JsonObject date = d.getAsJsonObject();
                if (date.get("id").getAsString().equals(projectDateId)) {
                    return blog.get("planId").equals(p.getAsJsonObject().get("planId"))
                            && day.compareTo(date.get("startDate").getAsString()) >= 0 && day.compareTo(date.get("endDate").getAsString()) <= 0;
                }
            }
        }
        return false;
    }

    /** Records a reminder to sign up for the plan, from the teacher to the student. */
    private static void remind(Call call, JsonObject plan, String uid) {
        JsonObject reminder = new JsonObject();
        reminder.add("planId", plan.get("planId"));
        reminder.addProperty("uid", uid);
        reminder.addProperty("teacherUid", uid(call));
        reminder.addProperty("time", State.now());
        call.state.list("reminders").add(reminder);
    }
}

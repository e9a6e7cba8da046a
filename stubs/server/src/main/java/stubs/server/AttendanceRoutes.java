package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The interns' attendance a teacher checks: the trainees are the approved sign-ups (state 3) of the
 * teacher's plans; on a date each is in one state: 0 clocked in range, 1 clocked out of range (a field
 * clock), 2 not clocked, 3 not activated (its user has "activated": false). A trainee's clocks are
 * the "clocks" records of its user that name the sign-up as the task.
 */
final class AttendanceRoutes {

    /** The state the search asks for: every state. */
    private static final int ANY_STATE = 4;

    private AttendanceRoutes() {
    }

    static void addTo(StubServer server) {
        // TALLY_DATA_URL: how many trainees are in each state on clockDate
        server.route("attendance/tally", Auth.USER, call -> {
            int[] counts = new int[4];
            List<JsonObject> trainees = trainees(call);
            for (JsonObject signUp : trainees) {
                counts[state(call.state, signUp, call.param("clockDate"))]++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("clockTotal", counts[0]);
            data.addProperty("outClockTotal", counts[1]);
            data.addProperty("unClockTotal", counts[2]);
            data.addProperty("unActivateTotal", counts[3]);
            data.addProperty("needTotal", trainees.size());
            return Reply.ok(data);
        });
        // CLOCK_LIST_URL: the trainees in one state on clockDate (4: all), whose name holds studentName
        server.route("attendance/studentList", Auth.USER, call -> {
            int wanted = Integer.parseInt(call.param("clockStatus"));
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject signUp : trainees(call)) {
                JsonObject user = call.state.user(signUp.get("uid").getAsString());
                if ((wanted == ANY_STATE || state(call.state, signUp, call.param("clockDate")) == wanted)
                        && user.get("trueName").getAsString().contains(call.param("studentName"))) {
                    students.add(student(call.state, signUp, user));
                }
            }
            return Reply.page(students, call.param("page"), "10");
        });
        // CLOCK_HISTORY_BY_TEACHER_URL: one month of a trainee's clocks, for a teacher of its plan
        server.route("clock/teacherHistory", Auth.USER, call -> {
            JsonObject signUp = call.state.find("signUps", "id", call.param("traineeId"));
            if (signUp == null || !teaches(call.state, call.user(), signUp)) return Reply.fail(404, "实习生不存在");
            return Reply.ok(SignRoutes.history(call.state, signUp.get("uid").getAsString(), signUp.get("id").getAsString(),
                    call.param("months")));
        });
    }

    private static boolean teaches(State state, JsonObject teacher, JsonObject signUp) {
        JsonObject plan = state.find("plans", "planId", signUp.get("planId").getAsString());
        return plan != null && plan.get("teacherUid").equals(teacher.get("uid"));
    }

    /** The approved sign-ups of the user's plans, narrowed to the plan, module and project asked for. */
    private static List<JsonObject> trainees(Call call) {
        List<JsonObject> trainees = new ArrayList<>();
        for (JsonObject signUp : ReviewRoutes.teacherSignUps(call.state, ReviewRoutes.uid(call))) {
            if (signUp.get("state").getAsInt() == 3
                    && matches(signUp, "planId", call.param("planId"))
                    && matches(call.state.find("projects", "id", signUp.get("projectId").getAsString()), "moduleId", call.param("moduleId"))
                    && matches(signUp, "projectId", call.param("projectId"))) {
                trainees.add(signUp);
            }
        }
        return trainees;
    }

    /** An empty filter takes every record; the module is the sign-up's project's. */
    private static boolean matches(JsonObject record, String field, String wanted) {
        return wanted.isEmpty() || record != null && record.has(field) && record.get(field).getAsString().equals(wanted);
    }

    private static int state(State state, JsonObject signUp, String date) {
        JsonObject user = state.user(signUp.get("uid").getAsString());
        if (user.has("activated") && !user.get("activated").getAsBoolean()) return 3;
        JsonObject record = SignRoutes.clock(state, user.get("uid").getAsString(), signUp.get("id").getAsString(), date);
        if (record == null) return 2;
        boolean field = record.get("clockInStatus").getAsInt() != 0
                || record.has("clockOutStatus") && record.get("clockOutStatus").getAsInt() != 0;
        return field ? 1 : 0;
    }

    /** The app's SignStudentDatabean. */
    private static JsonObject student(State state, JsonObject signUp, JsonObject user) {
        JsonObject student = new JsonObject();
        student.add("traineeId", signUp.get("id"));
        student.add("username", user.get("trueName"));
        student.add("avatar", user.get("userImgUrl"));
        student.add("sid", user.get("studentNumber"));
        student.addProperty("schoolName", TopicRoutes.schoolName(state, user));
        student.add("facultyName", user.get("facultyName"));
        student.add("specialtyName", user.get("specialtyName"));
        student.add("gradeName", user.get("gradeName"));
        student.add("klassName", user.get("className"));
        student.add("planName", state.find("plans", "planId", signUp.get("planId").getAsString()).get("planName"));
        student.add("projectTitle", signUp.get("postName"));
        return student;
    }
}

package stubs.server;

import static stubs.server.ReviewRoutes.uid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Auth;

/**
 * The teacher's own clock-in: the clock tasks of a teacher (seed-sign.json "clockTasks": project dates
 * of a plan, whether they need clocking, the rule, 0 one clock a day or 1 in and out, and the post whose
 * radius a clock must fall in when its state is 1), the clock records ("clocks": one per user, task and
 * date, with its in and out sides; a student's records name its sign-up as the task), the current plan,
 * the plan lists, clocking one task or several, and the history of a month. "Today" is the server's date.
 */
final class SignRoutes {

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** Fields of a clock task that make the app's PlanDefaultVO. */
    private static final String[] PLAN_FIELDS = {"id", "planId", "planName", "projectName", "projectDateName", "module",
            "startDate", "endDate", "needClock"};
    /** Fields of a post that make the app's SignDetailVO.PostInfo. */
    private static final String[] POST_FIELDS = {"lat", "lng", "address", "state", "distance"};

    private SignRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-sign.json");
        // DEFAULT_TRAINEE_URL: the plan the clock page opens on
        server.route("clock/currentPlan", Auth.USER, call -> Reply.ok(currentPlan(call.state, uid(call))));
        // CLOCK_DETAIL_URL: today's clocks of a task and its post
        server.route("clock/detail", Auth.USER, call -> {
            JsonObject task = ownTask(call.state, uid(call), call.param("taskId"));
            if (task == null) return Reply.fail(404, "签到计划不存在");
            return Reply.ok(detail(task, clock(call.state, uid(call), task.get("id").getAsString(), today())));
        });
        // CLOCK_POST_URL: clocks in (clockStatus 2) or out (1), or updates that side
        server.route("clock/punchIn", Auth.USER, call -> {
            JsonObject task = ownTask(call.state, uid(call), call.param("taskId"));
            Reply refusal = refusal(task);
            if (refusal != null) return refusal;
            JsonObject record = record(call.state, uid(call), task, date(call));
            String side = side(task, call.param("clockStatus"));
            if (side.equals("Out") && !record.has("clockInTime")) return Reply.fail(400, "请先签到");
            punch(record, side, call.param("address"), Integer.parseInt(call.param("punchInStatus")), call);
            return Reply.ok(null);
        });
        // CLOCK_PLAN_LIST_URL: the tasks running today, by plan
        server.route("clock/planList", Auth.USER, call -> {
            List<JsonObject> running = new ArrayList<>();
            for (JsonObject task : tasksOf(call.state, uid(call))) {
                if (running(task)) running.add(task);
            }
            return Reply.ok(byPlan(running));
        });
        // STATISTIC_PLAN_LIST_URL: the tasks started so far, by plan
        server.route("attendance/planList", Auth.USER, call -> {
            List<JsonObject> started = new ArrayList<>();
            for (JsonObject task : tasksOf(call.state, uid(call))) {
                if (task.get("startDate").getAsString().compareTo(today()) <= 0) started.add(task);
            }
            return Reply.ok(byPlan(started));
        });
        // STATISTIC_DEFAULT_TRAINEE_URL: the plan the statistics open on when none runs today, the last started
        server.route("attendance/defaultPlan", Auth.USER, call -> {
            JsonObject last = null;
            for (JsonObject task : tasksOf(call.state, uid(call))) {
                String start = task.get("startDate").getAsString();
                if (start.compareTo(today()) <= 0 && (last == null || start.compareTo(last.get("startDate").getAsString()) > 0)) {
                    last = task;
                }
            }
            if (last == null) return Reply.fail(404, "暂无签到计划");
            JsonObject bean = new JsonObject();
            bean.addProperty("clockType", "normal");
            bean.add("needClock", last.get("needClock"));
            bean.add("clockVO", planVO(last));
            return Reply.ok(bean);
        });
        // ONE_CLICK_TRAINEE_LIST_URL: the other running tasks still waiting for the same clock today
        server.route("clock/otherPlans", Auth.USER, call -> {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject task : tasksOf(call.state, uid(call))) {
                if (!task.get("id").getAsString().equals(call.param("taskId"))
                        && waiting(call.state, uid(call), task, call.param("clockStatus"))) {
                    others.add(planVO(task));
                }
            }
            return Reply.page(others, call.param("page"), "10");
        });
        // CLOCK_POST_ONE_CLICK_URL: the same clock for several tasks, each against its own post
        server.route("clock/oneClickPunchIn", Auth.USER, call -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(call.param("taskIds")).getAsJsonArray()) {
                JsonObject task = ownTask(call.state, uid(call), id.getAsString());
                Reply refusal = refusal(task);
                if (refusal != null) return refusal;
                if (!waiting(call.state, uid(call), task, call.param("clockStatus"))) {
                    return Reply.fail(400, task.get("projectName").getAsString() + "已签到");
                }
                tasks.add(task);
            }
            double lat = Double.parseDouble(call.param("lat"));
            double lng = Double.parseDouble(call.param("lng"));
            for (JsonObject task : tasks) {
                JsonObject post = task.getAsJsonObject("post");
                boolean inRange = post.get("state").getAsInt() != 1
                        || distance(lat, lng, post.get("lat").getAsDouble(), post.get("lng").getAsDouble()) <= post.get("distance").getAsInt();
                String address = inRange && post.get("state").getAsInt() == 1 ? post.get("address").getAsString() : call.param("address");
                punch(record(call.state, uid(call), task, date(call)), side(task, call.param("clockStatus")), address,
                        inRange ? 0 : 1, call);
            }
            return Reply.ok(null);
        });
        // CLOCK_HISTORY_URL: the user's clocks of one task in one month ("yyyy-MM")
        server.route("clock/history", Auth.USER, call -> {
            JsonObject task = ownTask(call.state, uid(call), call.param("taskId"));
            if (task == null) return Reply.fail(404, "签到计划不存在");
            return Reply.ok(history(call.state, uid(call), task.get("id").getAsString(), call.param("months")));
        });
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The day a clock is for: the one the app shows (clockDate), or today. */
    private static String date(Call call) {
        return call.param("clockDate").isEmpty() ? today() : call.param("clockDate");
    }

    static List<JsonObject> tasksOf(State state, String uid) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement e : state.list("clockTasks")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) tasks.add(e.getAsJsonObject());
        }
        return tasks;
    }

    private static JsonObject ownTask(State state, String uid, String taskId) {
        for (JsonObject task : tasksOf(state, uid)) {
            if (task.get("id").getAsString().equals(taskId)) return task;
        }
        return null;
    }

    private static boolean running(JsonObject task) {
        String today = today();
        return task.get("startDate").getAsString().compareTo(today) <= 0 && task.get("endDate").getAsString().compareTo(today) >= 0;
    }

    /** Why the task can't be clocked today, or null. */
    private static Reply refusal(JsonObject task) {
        if (task == null) return Reply.fail(404, "签到计划不存在");
        if (!task.get("needClock").getAsBoolean()) return Reply.fail(400, "该计划无需签到");
        if (!running(task)) return Reply.fail(400, "不在签到时间内");
        return null;
    }

    /**
     * The side a clockStatus names: 2 the clock in, 1 the clock out. A task of one clock a day has only
     * the in side.
     */
    private static String side(JsonObject task, String clockStatus) {
        return task.get("clockRuleType").getAsInt() == 0 || "2".equals(clockStatus) ? "In" : "Out";
    }

    /** Whether a running task that needs clocking still waits today for the side clockStatus names. */
    private static boolean waiting(State state, String uid, JsonObject task, String clockStatus) {
        if (!task.get("needClock").getAsBoolean() || !running(task)) return false;
        JsonObject record = clock(state, uid, task.get("id").getAsString(), today());
        if (side(task, clockStatus).equals("In")) return record == null;
        return record != null && !record.has("clockOutTime");
    }

    /** The plan page opens on: the task running today (one that needs clocking first), else the nearest ones. */
    private static JsonObject currentPlan(State state, String uid) {
        JsonObject bean = new JsonObject();
        List<JsonObject> tasks = tasksOf(state, uid);
        if (tasks.isEmpty()) {
            bean.addProperty("clockType", "noPlan");
            return bean;
        }
        String today = today();
        JsonObject current = null;
        JsonObject next = null;
        JsonObject last = null;
        int clocking = 0;
        for (JsonObject task : tasks) {
            String start = task.get("startDate").getAsString();
            String end = task.get("endDate").getAsString();
            boolean needClock = task.get("needClock").getAsBoolean();
            if (start.compareTo(today) > 0) {
                if (next == null || start.compareTo(next.get("startDate").getAsString()) < 0) next = task;
            } else if (end.compareTo(today) < 0) {
                if (last == null || end.compareTo(last.get("endDate").getAsString()) > 0) last = task;
            } else {
                if (needClock) clocking++;
                if (current == null || needClock && !current.get("needClock").getAsBoolean()) current = task;
            }
        }
        if (current != null) {
            bean.addProperty("clockType", "normal");
            bean.add("needClock", current.get("needClock"));
            bean.addProperty("hasClockMore", clocking > 1);
            bean.add("clockVO", planVO(current));
        } else {
            bean.addProperty("clockType", "cantClock");
            if (next != null) bean.add("startVO", planVO(next));
            if (last != null) bean.add("endVO", planVO(last));
        }
        return bean;
    }

    private static JsonObject planVO(JsonObject task) {
        JsonObject vo = new JsonObject();
        for (String field : PLAN_FIELDS) {
            if (task.has(field)) vo.add(field, task.get(field));
        }
        vo.addProperty("finish", task.get("endDate").getAsString().compareTo(today()) < 0);
        return vo;
    }

    /** The app's SignPlanListVO list: one entry per plan, its tasks in seed order. */
    private static JsonArray byPlan(List<JsonObject> tasks) {
        Map<String, JsonObject> plans = new LinkedHashMap<>();
        for (JsonObject task : tasks) {
            JsonObject plan = plans.computeIfAbsent(task.get("planId").getAsString(), id -> {
                JsonObject p = new JsonObject();
                p.add("planId", task.get("planId"));
                p.add("planName", task.get("planName"));
                p.add("dateList", new JsonArray());
                return p;
            });
            plan.getAsJsonArray("dateList").add(planVO(task));
        }
        JsonArray list = new JsonArray();
        plans.values().forEach(list::add);
        return list;
    }

    /**
     * The app's SignDetailVO. ClockInfo.status is the clock the day waits for: 2 the clock in, 1 the clock
     * out, 0 none (a one-clock task once clocked, or both sides clocked).
     */
    private static JsonObject detail(JsonObject task, JsonObject record) {
        int rule = task.get("clockRuleType").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("date", today());
        info.addProperty("week", week(today()));
        info.addProperty("clockRuleType", rule);
        info.addProperty("status", record == null ? 2 : rule == 0 || record.has("clockOutTime") ? 0 : 1);
        if (record != null) {
            for (String side : new String[]{"In", "Out"}) {
                if (!record.has("clock" + side + "Time")) continue;
                String name = side.toLowerCase();
                info.add(name + "Time", record.get("clock" + side + "Time"));
                info.add(name + "Address", record.get("clock" + side + "Address"));
                info.add(name + "Status", record.get("clock" + side + "Status"));
                info.add(name + "StatusDesc", record.get("clock" + side + "StatusDesc"));
            }
        }
        JsonObject post = new JsonObject();
        for (String field : POST_FIELDS) {
            post.add(field, task.getAsJsonObject("post").get(field));
        }
        JsonObject detail = new JsonObject();
        detail.add("clockInfo", info);
        detail.add("postInfo", post);
        return detail;
    }

    static JsonObject clock(State state, String uid, String taskId, String date) {
        for (JsonElement e : state.list("clocks")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("uid").getAsString().equals(uid) && record.get("taskId").getAsString().equals(taskId)
                    && record.get("clockDate").getAsString().equals(date)) {
                return record;
            }
        }
        return null;
    }

    /** The day's record of a task, made when the day has none. */
    private static JsonObject record(State state, String uid, JsonObject task, String date) {
        JsonObject record = clock(state, uid, task.get("id").getAsString(), date);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("uid", uid);
            record.add("taskId", task.get("id"));
            record.addProperty("clockDate", date);
            record.add("clockRuleType", task.get("clockRuleType"));
            state.list("clocks").add(record);
        }
        return record;
    }

    /** Writes one side of a record: now, where, 0 in range or 1 out of it, the remark, the photo and the device. */
    private static void punch(JsonObject record, String side, String address, int status, Call call) {
        record.addProperty("clock" + side + "Time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        record.addProperty("clock" + side + "Address", address);
        record.addProperty("clock" + side + "Status", status);
        record.addProperty("clock" + side + "StatusDesc", call.param("reason"));
        record.addProperty("clock" + side + "ImgUrl", call.param("imgUrl"));
        record.addProperty("clock" + side + "Device", call.param("deviceName"));
        record.addProperty("clock" + side + "Lat", Double.parseDouble(call.param("lat")));
        record.addProperty("clock" + side + "Lng", Double.parseDouble(call.param("lng")));
    }

    /**
     * One month ("yyyy-MM") of a user's records of a task, in the shape of the app's SignHistoryVO and
     * HistoryBean: the days by date, each with its week day, clockStatus (0 done, 2 clocked in but not
     * out) and the time between in and out; the days clocked that month and in all.
     */
    static JsonObject history(State state, String uid, String taskId, String month) {
        List<JsonObject> days = new ArrayList<>();
        int total = 0;
        for (JsonElement e : state.list("clocks")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("uid").getAsString().equals(uid) || !record.get("taskId").getAsString().equals(taskId)) continue;
            total++;
            String date = record.get("clockDate").getAsString();
            if (!date.startsWith(month + "-")) continue;
            JsonObject day = record.deepCopy();
            day.addProperty("clockWeek", week(date));
            boolean done = record.get("clockRuleType").getAsInt() == 0 || record.has("clockOutTime");
            day.addProperty("clockStatus", done ? 0 : 2);
            if (record.has("clockInTime") && record.has("clockOutTime")) {
                int minutes = minutes(record.get("clockOutTime").getAsString()) - minutes(record.get("clockInTime").getAsString());
                day.addProperty("clockCostHours", Math.max(minutes, 0) / 60);
                day.addProperty("clockCostMinutes", Math.max(minutes, 0) % 60);
            }
            days.add(day);
        }
        days.sort(Comparator.comparing(day -> day.get("clockDate").getAsString()));
        JsonArray list = new JsonArray();
        days.forEach(list::add);
        JsonObject history = new JsonObject();
        history.addProperty("clockMonthCount", days.size());
        history.addProperty("clockTotalCount", total);
        history.add("clockHistoryList", list);
        return history;
    }

    private static int minutes(String time) {
        LocalTime t = LocalTime.parse(time);
        return t.getHour() * 60 + t.getMinute();
    }

    private static String week(String date) {
        return WEEKDAYS[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
    }

    /** Metres between two points on the earth (a sphere of radius 6371 km). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The help centre: the FAQ by type with its articles (seed-help.json), and the user's feedback
 * (the "feedbacks" of seed.json): send with photos, the history with the service's replies,
 * replies read, solved or not.
 */
final class HelpRoutes {

    /** Photos one feedback may carry (the feedback screen offers as many). */
    private static final int MAX_PHOTOS = 3;

    private HelpRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-help.json");
        // COMMON_PROBLEM_URL: the articles marked common, of every type
        server.route("help/commonProblems", Auth.USER, call -> {
            JsonArray data = new JsonArray();
            for (JsonElement t : call.state.list("problemTypes")) {
                for (JsonElement p : t.getAsJsonObject().getAsJsonArray("problems")) {
                    if (p.getAsJsonObject().get("common").getAsBoolean()) data.add(idName(p.getAsJsonObject()));
                }
            }
            return Reply.ok(data);
        });
        // PROBLEM_TYPE_URL: the types (their articles load with PROBLEM_LIST_URL)
        server.route("help/problemTypes", Auth.USER, call -> {
            JsonArray data = new JsonArray();
            for (JsonElement t : call.state.list("problemTypes")) data.add(idName(t.getAsJsonObject()));
            return Reply.ok(data);
        });
        // PROBLEM_LIST_URL: the articles of type typeId
        server.route("help/problemList", Auth.USER, call -> {
            JsonObject type = call.state.find("problemTypes", "id", call.param("typeId"));
            if (type == null) return Reply.fail(404, "问题类型不存在");
            JsonArray data = new JsonArray();
            for (JsonElement p : type.getAsJsonArray("problems")) data.add(idName(p.getAsJsonObject()));
            return Reply.ok(data);
        });
        // PROBLEM_DETAIL_URL: an article (ProblemDetailVO: name, obj = its html, shareLink)
        server.route("help/problemDetail", Auth.USER, call -> {
            for (JsonElement t : call.state.list("problemTypes")) {
                for (JsonElement p : t.getAsJsonObject().getAsJsonArray("problems")) {
                    JsonObject problem = p.getAsJsonObject();
                    if (!problem.get("id").getAsString().equals(call.param("id"))) continue;
                    JsonObject data = new JsonObject();
                    data.add("name", problem.get("name"));
                    data.add("obj", problem.get("content"));
                    data.addProperty("shareLink", TopicRoutes.baseUrl(call) + "help/share?id=" + call.param("id"));
                    return Reply.ok(data);
                }
            }
            return Reply.fail(404, "问题不存在");
        });
        // SAVE_ONLINE_PROBLEM_URL: a feedback of a type, with up to 3 photo addresses (imgList, comma
        // separated) and a phone number to call back
        server.route("help/feedbackSave", Auth.USER, call -> {
            if (call.param("content").trim().isEmpty()) return Reply.fail(400, "请输入反馈内容");
            JsonArray images = new JsonArray();
            for (String url : call.param("imgList").split(",")) {
                if (!url.isEmpty()) images.add(url);
            }
            if (images.size() > MAX_PHOTOS) return Reply.fail(400, "最多上传" + MAX_PHOTOS + "张图片");
            JsonArray feedbacks = call.state.list("feedbacks");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", TopicRoutes.nextId(feedbacks, "id", 901));
            feedback.add("uid", call.user().get("uid"));
            feedback.addProperty("problemType", call.param("problemType"));
            feedback.addProperty("content", call.param("content"));
            feedback.add("images", images);
            feedback.addProperty("contact", call.param("contact"));
            feedback.addProperty("time", State.now());
            feedback.addProperty("replyRead", false);
            feedback.addProperty("solved", 0);
            feedbacks.add(feedback);
            return Reply.ok(null);
        });
        // LOAD_ONLINE_PROBLEM_URL: the user's feedback, newest first, with the replies; useful is
        // true once marked solved, false once marked not solved
        server.route("help/feedbackList", Auth.USER, call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : call.state.list("feedbacks")) {
                JsonObject feedback = e.getAsJsonObject();
                if (!feedback.get("uid").equals(user.get("uid"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", feedback.get("id"));
                row.add("content", feedback.get("content"));
                row.add("createTime", feedback.get("time"));
                row.addProperty("problemType", ReviewRoutes.str(feedback, "problemType"));
                row.add("problemImages", feedback.has("images") ? feedback.get("images") : new JsonArray());
                row.addProperty("personName", TopicRoutes.name(user));
                row.add("headUrl", user.get("userImgUrl"));
                JsonArray replys = new JsonArray();
                if (feedback.has("reply")) {
                    JsonObject reply = new JsonObject();
                    reply.add("content", feedback.get("reply"));
                    reply.addProperty("replier", "云帆客服");
                    reply.addProperty("replyTime", ReviewRoutes.str(feedback, "replyTime"));
                    reply.add("images", new JsonArray());
                    replys.add(reply);
                }
                row.add("replys", replys);
                int solved = feedback.get("solved").getAsInt();
                if (solved != 0) row.addProperty("useful", solved == 1);
                rows.add(0, row);
            }
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            return Reply.ok(data);
        });
        // UPDATE_REPLY_STATUS_URL: the user has read the replies to all of their feedback
        server.route("help/feedbackResolved", Auth.USER, call -> {
            for (JsonElement e : call.state.list("feedbacks")) {
                JsonObject feedback = e.getAsJsonObject();
                if (feedback.get("uid").equals(call.user().get("uid")) && feedback.has("reply")) {
                    feedback.addProperty("replyRead", true);
                }
            }
            return Reply.ok(null);
        });
        // RESOLVED_PROBLEM_URL: the user marks a feedback solved (useful 1) or not solved (0)
        server.route("help/problemUseful", Auth.USER, call -> {
            JsonObject feedback = call.state.find("feedbacks", "id", call.param("problemId"));
            if (feedback == null || !feedback.get("uid").equals(call.user().get("uid"))) return Reply.fail(404, "反馈不存在");
            feedback.addProperty("solved", call.param("useful").equals("1") ? 1 : 2);
            return Reply.ok(null);
        });
    }

    private static JsonObject idName(JsonObject record) {
        JsonObject row = new JsonObject();
        row.add("id", record.get("id"));
        row.add("name", record.get("name"));
        return row;
    }
}

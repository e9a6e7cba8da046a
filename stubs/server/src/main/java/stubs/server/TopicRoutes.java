package stubs.server;

import static stubs.server.ReviewRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServer.Auth;

/**
 * Topics (the "topics" records of seed.json, each with its answers and their comments): ask, read,
 * answer, comment, delete; and inviting answerers (the "topicInvites" of seed-topics.json): the
 * suggested, same-school, teacher and searched people, the invitations sent and received.
 * Also the small helpers the feed and report routes share: time, display name, school, ids.
 */
final class TopicRoutes {

    /** Rows per page of answers, comments and invitations received (the screens stop at a shorter page). */
    private static final String PAGE_OF_20 = "20";
    /** People suggested on the "topic posted" screen before its "more" entry. */
    private static final int SUGGESTED = 5;

    private TopicRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-topics.json");
        // QUESTION_SUBMIT_URL: a new topic of the user; its images are <img> tags in the body
        server.route("topic/submit", Auth.USER, call -> {
            if (call.param("questionTitle").trim().isEmpty() || call.param("questionBody").trim().isEmpty()) {
                return Reply.fail(400, "标题和内容不能为空");
            }
            JsonArray topics = call.state.list("topics");
            JsonObject topic = new JsonObject();
            topic.addProperty("questionId", nextId(topics, "questionId", 801));
            topic.add("uid", call.user().get("uid"));
            topic.addProperty("questionTitle", call.param("questionTitle"));
            topic.addProperty("questionBody", call.param("questionBody"));
            topic.addProperty("questionTime", State.now());
            topic.add("answers", new JsonArray());
            topics.add(topic);
            JsonObject data = new JsonObject();
            data.add("questionId", topic.get("questionId"));
            return Reply.ok(data);
        });
        // QUESTION_INFO_URL: the topic as its page shows it (a read counts as a view); 403 once deleted
        server.route("topic/info", Auth.APP, call -> {
            JsonObject topic = call.state.find("topics", "questionId", call.param("id"));
            if (topic == null) return Reply.fail(403, "话题已被删除");
            topic.addProperty("views", topic.has("views") ? topic.get("views").getAsInt() + 1 : 1);
            JsonObject user = call.state.user(topic.get("uid").getAsString());
            JsonObject data = new JsonObject();
            data.add("questionId", topic.get("questionId"));
            data.add("questionTitle", topic.get("questionTitle"));
            data.add("questionBody", topic.get("questionBody"));
            data.add("questionUid", topic.get("uid"));
            data.addProperty("questionUsername", name(user));
            data.add("questionUserImgUrl", user.get("userImgUrl"));
            data.addProperty("questionUniName", schoolName(call.state, user));
            data.add("questionTime", topic.get("questionTime"));
            data.addProperty("questionTimestamp", millis(topic.get("questionTime").getAsString()));
            data.addProperty("questionReplyCount", topic.getAsJsonArray("answers").size());
            data.addProperty("questionShareUrl", baseUrl(call) + "topic/share?id=" + topic.get("questionId").getAsString());
            return Reply.ok(data);
        });
        // REPLY_LIST_URL: the topic's answers, newest first, 20 a page
        server.route("topic/replyList", Auth.APP, call -> {
            JsonObject topic = call.state.find("topics", "questionId", call.param("id"));
            if (topic == null) return Reply.fail(403, "话题已被删除");
            List<JsonObject> answers = new ArrayList<>();
            for (JsonElement e : topic.getAsJsonArray("answers")) {
                answers.add(0, answer(call.state, topic, e.getAsJsonObject(), call.user()));
            }
            return Reply.page(answers, call.param("page"), PAGE_OF_20);
        });
        // QUESTION_ANSWER_URL: the user's answer to a topic
        server.route("topic/answerSubmit", Auth.USER, call -> {
            JsonObject topic = call.state.find("topics", "questionId", call.param("questionId"));
            if (topic == null) return Reply.fail(403, "话题已被删除");
            if (call.param("replyBody").trim().isEmpty()) return Reply.fail(400, "内容不能为空");
            JsonObject answer = new JsonObject();
            answer.addProperty("replyId", nextAnswerId(call.state));
            answer.add("uid", call.user().get("uid"));
            answer.addProperty("replyBody", call.param("replyBody"));
            answer.addProperty("replyTime", State.now());
            answer.add("likes", new JsonArray());
            answer.add("comments", new JsonArray());
            topic.getAsJsonArray("answers").add(answer);
            JsonObject data = new JsonObject();
            data.add("replyId", answer.get("replyId"));
            data.add("questionId", topic.get("questionId"));
            data.add("authorId", answer.get("uid"));
            data.add("content", answer.get("replyBody"));
            data.add("editTime", answer.get("replyTime"));
            data.addProperty("likes", 0);
            data.addProperty("commentCount", 0);
            data.addProperty("state", 0);
            return Reply.ok(data);
        });
        // REPLY_DELETE_URL: the author deletes an answer
        server.route("topic/replyDelete", Auth.USER, call -> {
            for (JsonElement t : call.state.list("topics")) {
                JsonArray answers = t.getAsJsonObject().getAsJsonArray("answers");
                for (JsonElement a : answers) {
                    if (!a.getAsJsonObject().get("replyId").getAsString().equals(call.param("replyId"))) continue;
                    if (!a.getAsJsonObject().get("uid").equals(call.user().get("uid"))) return Reply.fail(403, "只能删除自己的回答");
                    answers.remove(a);
                    return Reply.ok(null);
                }
            }
            return Reply.fail(404, "回答不存在");
        });
        // COMMENT_DELETE_URL: the author deletes a topic (with its invitations)
        server.route("topic/commentDelete", Auth.USER, call -> {
            JsonObject topic = call.state.find("topics", "questionId", call.param("id"));
            if (topic == null) return Reply.fail(404, "话题不存在");
            if (!topic.get("uid").equals(call.user().get("uid"))) return Reply.fail(403, "只能删除自己的话题");
            call.state.list("topics").remove(topic);
            JsonArray invites = call.state.list("topicInvites");
            for (int i = invites.size() - 1; i >= 0; i--) {
                if (invites.get(i).getAsJsonObject().get("questionId").equals(topic.get("questionId"))) invites.remove(i);
            }
            return Reply.ok(null);
        });
        // REPLY_ANSWER_URL: a comment on an answer
        server.route("topic/replyAnswer", Auth.USER, call -> {
            JsonObject answer = findAnswer(call.state, call.param("replyId"));
            if (answer == null) return Reply.fail(404, "回答不存在");
            return addComment(call, answer, null);
        });
        // ANSWER_COMMENT_URL: a reply to a comment on an answer
        server.route("topic/answerComment", Auth.USER, call -> {
            for (JsonElement t : call.state.list("topics")) {
                for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                    for (JsonElement c : a.getAsJsonObject().getAsJsonArray("comments")) {
                        if (c.getAsJsonObject().get("commentId").getAsString().equals(call.param("commentId"))) {
                            return addComment(call, a.getAsJsonObject(), c.getAsJsonObject());
                        }
                    }
                }
            }
            return Reply.fail(404, "评论不存在");
        });
        // COMMENT_LIST_URL: an answer's comments, newest first, 20 a page
        server.route("topic/commentList", Auth.APP, call -> {
            JsonObject answer = findAnswer(call.state, call.param("id"));
            if (answer == null) return Reply.fail(404, "回答不存在");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement e : answer.getAsJsonArray("comments")) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject user = call.state.user(comment.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("commentId", comment.get("commentId"));
                row.add("commentBody", comment.get("text"));
                row.add("commentTime", comment.get("time"));
                row.add("commentUid", comment.get("uid"));
                row.addProperty("commentUsername", name(user));
                row.add("commentUserImgUrl", user.get("userImgUrl"));
                row.addProperty("commentUniName", schoolName(call.state, user));
                if (comment.has("toUid")) {
                    row.addProperty("isReply", 1);
                    row.add("commentToUid", comment.get("toUid"));
                    row.addProperty("commentToUsername", name(call.state.user(comment.get("toUid").getAsString())));
                }
                comments.add(0, row);
            }
            return Reply.page(comments, call.param("page"), PAGE_OF_20);
        });

        // INVITER_LIST_URL: people to ask at once (those the user follows, then the teachers of the
        // school), and the entry that opens the full invite page
        server.route("invite/inviterList", Auth.USER, call -> {
            JsonObject me = call.user();
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement e : call.state.list("users")) {
                if (me.getAsJsonArray("follows").contains(e.getAsJsonObject().get("uid"))) people.add(e.getAsJsonObject());
            }
            for (JsonElement e : call.state.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userType").getAsInt() == 2 && user.get("schoolId").equals(me.get("schoolId"))
                        && !people.contains(user)) people.add(user);
            }
            JsonArray data = new JsonArray();
            for (JsonObject user : people.subList(0, Math.min(SUGGESTED, people.size()))) data.add(inviter(call.state, user));
            JsonObject more = new JsonObject();
            more.addProperty("type", "more");
            more.addProperty("userName", "更多");
            data.add(more);
            return Reply.ok(data);
        });
        // CONGENIAL_LIST_URL: the people of the user's school, a page at a time
        server.route("invite/congenialList", Auth.USER, call -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement e : call.state.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("schoolId").equals(call.user().get("schoolId")) && !user.get("uid").equals(call.user().get("uid"))) {
                    people.add(inviter(call.state, user));
                }
            }
            return Reply.page(people, call.param("page"), call.param("pageSize"));
        });
        // TOPIC_INVITER_LIST_URL: the teachers
        server.route("invite/topicInviters", Auth.USER, call -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : call.state.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userType").getAsInt() == 2 && !user.get("uid").equals(call.user().get("uid"))) {
                    data.add(inviter(call.state, user));
                }
            }
            return Reply.ok(data);
        });
        // INVITER_SEARCH_URL: people whose nickname or name holds the key
        server.route("invite/inviterSearch", Auth.USER, call -> {
            String key = call.param("key").trim();
            JsonArray data = new JsonArray();
            for (JsonElement e : call.state.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (key.isEmpty() || user.get("uid").equals(call.user().get("uid"))) continue;
                if (str(user, "nickname").contains(key) || str(user, "trueName").contains(key)) data.add(inviter(call.state, user));
            }
            return Reply.ok(data);
        });
        // INVITE_URL: the user invites the people of invite_uid (a JSON array of uids) to answer topic id
        server.route("invite/submit", Auth.USER, call -> {
            JsonObject topic = call.state.find("topics", "questionId", call.param("id"));
            if (topic == null) return Reply.fail(403, "话题已被删除");
            JsonArray uids = JsonParser.parseString(call.param("invite_uid")).getAsJsonArray();
            if (uids.size() == 0) return Reply.fail(400, "请选择邀请的人");
            JsonArray invites = call.state.list("topicInvites");
            for (JsonElement uid : uids) {
                if (call.state.user(uid.getAsString()) == null) return Reply.fail(404, "用户不存在");
            }
            for (JsonElement uid : uids) {
                if (invited(invites, topic.get("questionId"), uid)) continue;
                JsonObject invite = new JsonObject();
                invite.add("questionId", topic.get("questionId"));
                invite.add("uid", uid);
                invite.add("fromUid", call.user().get("uid"));
                invite.addProperty("time", State.now());
                invites.add(invite);
            }
            return Reply.ok("邀请成功");
        });
        // TOPIC_INVITE_LIST_URL: the invitations the user received, newest first, 20 a page
        server.route("invite/receivedList", Auth.USER, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : call.state.list("topicInvites")) {
                JsonObject invite = e.getAsJsonObject();
                if (!invite.get("uid").equals(call.user().get("uid"))) continue;
                JsonObject topic = call.state.find("topics", "questionId", invite.get("questionId").getAsString());
                JsonObject from = call.state.user(invite.get("fromUid").getAsString());
                JsonObject row = new JsonObject();
                row.add("uid", from.get("uid"));
                row.addProperty("userName", name(from));
                row.add("avatar", from.get("userImgUrl"));
                row.addProperty("title", name(from) + "邀请你回答");
                row.add("paperTime", invite.get("time"));
                row.add("queId", topic.get("questionId"));
                row.add("queTitle", topic.get("questionTitle"));
                rows.add(0, row);
            }
            return Reply.page(rows, call.param("page"), PAGE_OF_20);
        });
    }

    /** An answer as the app's Reply: counts, and whether the viewer praised it. */
    private static JsonObject answer(State state, JsonObject topic, JsonObject answer, JsonObject viewer) {
        JsonObject user = state.user(answer.get("uid").getAsString());
        JsonObject row = new JsonObject();
        row.add("replyId", answer.get("replyId"));
        row.add("questionId", topic.get("questionId"));
        row.add("questionTitle", topic.get("questionTitle"));
        row.addProperty("replyBody", text(answer.get("replyBody").getAsString()));
        row.add("replyFullBody", answer.get("replyBody"));
        row.add("replyUid", answer.get("uid"));
        row.addProperty("replyUsername", name(user));
        row.add("replyUserImgUrl", user.get("userImgUrl"));
        row.addProperty("replyUniName", schoolName(state, user));
        if (user.has("auth")) row.add("auth", user.get("auth"));
        row.add("replyTime", answer.get("replyTime"));
        row.addProperty("replyTimestamp", millis(answer.get("replyTime").getAsString()));
        row.addProperty("replyLikeCount", answer.getAsJsonArray("likes").size());
        row.addProperty("replyUserPraise", viewer != null && answer.getAsJsonArray("likes").contains(viewer.get("uid")) ? 1 : 0);
        row.addProperty("replyCommentCount", answer.getAsJsonArray("comments").size());
        return row;
    }

    private static Reply addComment(Call call, JsonObject answer, JsonObject to) {
        if (call.param("text").trim().isEmpty()) return Reply.fail(400, "说点什么吧");
        int id = 0;
        for (JsonElement t : call.state.list("topics")) {
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("comments")) {
                    id = Math.max(id, c.getAsJsonObject().get("commentId").getAsInt());
                }
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", String.valueOf(Math.max(id + 1, 80111)));
        comment.add("uid", call.user().get("uid"));
        comment.addProperty("text", call.param("text"));
        comment.addProperty("time", State.now());
        if (to != null) comment.add("toUid", to.get("uid"));
        answer.getAsJsonArray("comments").add(comment);
        JsonObject data = new JsonObject();
        data.add("commentId", comment.get("commentId"));
        data.add("replyId", answer.get("replyId"));
        data.add("authorId", comment.get("uid"));
        data.add("comment", comment.get("text"));
        data.add("editTime", comment.get("time"));
        return Reply.ok(data);
    }

    private static JsonObject findAnswer(State state, String replyId) {
        for (JsonElement t : state.list("topics")) {
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                if (a.getAsJsonObject().get("replyId").getAsString().equals(replyId)) return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nextAnswerId(State state) {
        int id = 0;
        for (JsonElement t : state.list("topics")) {
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("answers")) {
                id = Math.max(id, a.getAsJsonObject().get("replyId").getAsInt());
            }
        }
        return String.valueOf(id + 1);
    }

    private static boolean invited(JsonArray invites, JsonElement questionId, JsonElement uid) {
        for (JsonElement e : invites) {
            JsonObject invite = e.getAsJsonObject();
            if (invite.get("questionId").equals(questionId) && invite.get("uid").equals(uid)) return true;
        }
        return false;
    }

    /** A person to invite, as the app's InviterData. */
    private static JsonObject inviter(State state, JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("uid", user.get("uid"));
        row.addProperty("userName", name(user));
        row.add("avatar", user.get("userImgUrl"));
        row.addProperty("schoolName", schoolName(state, user));
        row.add("roleType", user.get("roleType"));
        return row;
    }

    /** The topic ids the user was invited to answer. */
    static List<JsonElement> invitedTopics(State state, JsonElement uid) {
        List<JsonElement> ids = new ArrayList<>();
        for (JsonElement e : state.list("topicInvites")) {
            if (e.getAsJsonObject().get("uid").equals(uid)) ids.add(e.getAsJsonObject().get("questionId"));
        }
        return ids;
    }

    /** A record's time ("yyyy-MM-dd HH:mm:ss") in milliseconds. */
    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name the app shows for a user: the nickname, or the real name when there is none. */
    static String name(JsonObject user) {
        String nickname = str(user, "nickname");
        return nickname.isEmpty() ? str(user, "trueName") : nickname;
    }

    static String schoolName(State state, JsonObject user) {
        return state.find("schools", "id", user.get("schoolId").getAsString()).get("name").getAsString();
    }

    /** The text of a body that may hold <img> and other tags. */
    static String text(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    /** One more than the largest numeric id of the records (the first one gets first). */
    static String nextId(JsonArray records, String field, int first) {
        int id = first - 1;
        for (JsonElement e : records) {
            id = Math.max(id, e.getAsJsonObject().get(field).getAsInt());
        }
        return String.valueOf(id + 1);
    }

    /** The address this server was reached at, for links it hands out. */
    static String baseUrl(Call call) {
        return "http://" + call.header("Host") + "/";
    }
}

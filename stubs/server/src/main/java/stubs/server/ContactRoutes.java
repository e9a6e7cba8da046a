/*
 * Registers the contacts and person-page routes on the stub server, all working on the user
 * records of the shared state. Each user's "follows" and "blacklist" arrays of uids hold the
 * links, so friends (mutual follows), fans and new friends are worked out on each call by scanning
 * "users", and followState and blackState change those arrays in place for later calls to see.
 * Both changes remove the uid before any add, so a repeated call leaves it there at most once.
 * Lists are built whole and then handed to Reply for paging; dynamics merge blogs, topics and
 * answers and sort them by their time strings, newest first.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Auth;

/**
 * Contacts and people: the contacts home (friends who follow each other, counts), the follow and
 * fans lists, new friends (fans not followed back), an adviser's classes and their students, the
 * blacklist, following and blacklisting (a blacklisted user is unfollowed and no longer shows among
 * the contacts nor in a search), finding a user, and a user's dynamics (blogs, topics and answers)
 * on the person page, with the lists of their topics and answers.
 */
final class ContactRoutes {

    private ContactRoutes() {
    }

    static void addTo(StubServer server) {
        // CONTACTS_URL: the counts of the user's contacts page and a page of 20 friends
        server.route("contact/home", Auth.USER, call -> {
            JsonObject me = call.user();
            List<JsonObject> friends = new ArrayList<>();
            for (JsonElement e : call.state.list("users")) {
                JsonObject other = e.getAsJsonObject();
                if (follows(me, other) && follows(other, me) && !blacklisted(me, other)) friends.add(contact(call.state, me, other));
            }
            List<String> classes = new ArrayList<>();
            for (JsonObject student : students(call.state, me.get("uid").getAsString(), null)) {
                if (!classes.contains(student.get("classId").getAsString())) classes.add(student.get("classId").getAsString());
            }
            int groups = 0;
            for (JsonElement group : call.state.list("imGroups")) {
                if (group.getAsJsonObject().getAsJsonArray("members").contains(me.get("uid"))) groups++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("contactsUsersCount", friends.size());
            data.add("contactsUsersList", Reply.pageOf(friends, call.param("page"), "20").get("list"));
            data.addProperty("fansUsersCount", fans(call.state, me).size());
            data.addProperty("followUsersCount", me.getAsJsonArray("follows").size());
            data.addProperty("blackListCount", me.getAsJsonArray("blacklist").size());
            data.addProperty("groupCount", groups);
            data.addProperty("classCount", classes.size());
            return Reply.ok(data);
        });
        // FOLLOW_LIST_URL: the users the user follows (type follow) or who follow the user (type fans)
        server.route("contact/followList", Auth.USER, call -> {
            JsonObject me = call.user();
            boolean fansList = "fans".equals(call.param("type"));
            List<JsonObject> others = new ArrayList<>();
            if (fansList) {
                others = fans(call.state, me);
            } else {
                for (JsonElement uid : me.getAsJsonArray("follows")) others.add(call.state.user(uid.getAsString()));
            }
            String prefix = fansList ? "fans" : "follow";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject other : others) {
                JsonObject row = new JsonObject();
                row.add(fansList ? "userId" : "followUserId", other.get("uid"));
                row.addProperty(prefix + "Username", TopicRoutes.name(other));
                row.add(prefix + "UserImgUrl", other.get("userImgUrl"));
                row.add(prefix + "UserHxuid", other.get("userHxuid"));
                row.addProperty(prefix + "UserAuth", auth(other));
                row.addProperty(prefix + "UserSchoolName", TopicRoutes.schoolName(call.state, other));
                row.addProperty(prefix + "MutualState", follows(me, other) && follows(other, me) ? 1 : 0);
                list.add(row);
            }
            // pages of 20, as the older version's lists count a full page
            JsonObject page = Reply.pageOf(list, call.param("page"), "20");
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("page", page.get("page"));
            data.add("maxPage", page.get("maxPage"));
            data.add(fansList ? "fansList" : "followList", page.get("list"));
            return Reply.ok(data);
        });
        // SUGGESTION_LIST_URL: new friends, the users who follow the user and whom the user does not follow, 20 a page
        server.route("contact/suggestionList", Auth.USER, call -> {
            JsonObject me = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fan : fans(call.state, me)) {
                if (!follows(me, fan) && !blacklisted(me, fan)) list.add(contact(call.state, me, fan));
            }
            return Reply.page(list, call.param("page"), "20");
        });
        // GET_KLASS_URL: the classes of adviser adviserId, with their students' school and number, 20 a page
        server.route("contact/classList", Auth.USER, call -> {
            Map<String, List<JsonObject>> byClass = new LinkedHashMap<>();
            for (JsonObject student : students(call.state, call.param("adviserId"), null)) {
                byClass.computeIfAbsent(student.get("classId").getAsString(), id -> new ArrayList<>()).add(student);
            }
            List<JsonObject> classes = new ArrayList<>();
            for (List<JsonObject> members : byClass.values()) {
                JsonObject klass = new JsonObject();
                klass.add("classId", members.get(0).get("classId"));
                klass.add("className", members.get(0).get("className"));
                klass.addProperty("schoolName", TopicRoutes.schoolName(call.state, members.get(0)));
                klass.addProperty("studentCount", String.valueOf(members.size()));
                classes.add(klass);
            }
            return Reply.ok(Reply.pageOf(classes, call.param("page"), "20").get("list"));
        });
        // GET_KLASS_STUDENT_URL: the students of class classId of adviser adviserId, as the user sees them, 20 a page
        server.route("contact/classStudentList", Auth.USER, call -> {
            JsonObject me = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject student : students(call.state, call.param("adviserId"), call.param("classId"))) {
                JsonObject info = contact(call.state, me, student);
                info.add("name", info.remove("username"));
                list.add(info);
            }
            return Reply.page(list, call.param("page"), "20");
        });
        // BLACK_LIST_URL
        server.route("contact/blackList", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement uid : call.user().getAsJsonArray("blacklist")) {
                JsonObject other = call.state.user(uid.getAsString());
                JsonObject row = new JsonObject();
                row.add("uid", uid);
                row.addProperty("name", TopicRoutes.name(other));
                row.add("userImgUrl", other.get("userImgUrl"));
                row.addProperty("auth", auth(other));
                row.addProperty("schoolName", TopicRoutes.schoolName(call.state, other));
                list.add(row);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // CHANGE_FOLLOW_STATE_URL: state 1 follows, 0 unfollows; code 2 for oneself, 1 for no such user
        server.route("contact/followState", Auth.USER, call -> {
            JsonObject me = call.user();
            JsonObject other = call.state.user(call.param("followUserId"));
            if (other == null) return Reply.fail(1, "用户不存在");
            if (other == me) return Reply.fail(2, "不能关注自己");
            JsonArray follows = me.getAsJsonArray("follows");
            follows.remove(other.get("uid"));
            if ("1".equals(call.param("state"))) follows.add(other.get("uid"));
            return Reply.ok(null);
        });
        // CHANGE_BLACK_STATE_URL: type 1 blacklists the user (and unfollows), type 2 takes the user off
        server.route("contact/blackState", Auth.USER, call -> {
            JsonObject me = call.user();
            JsonObject other = call.state.user(call.param("changeBlackUid"));
            if (other == null || other == me) return Reply.fail(400, "无法操作该用户");
            JsonArray blacklist = me.getAsJsonArray("blacklist");
            blacklist.remove(other.get("uid"));
            if ("1".equals(call.param("type"))) {
                blacklist.add(other.get("uid"));
                me.getAsJsonArray("follows").remove(other.get("uid"));
            }
            return Reply.ok(null);
        });
        // SEARCH_FRIEND_URL: the user whose nickname, true name or mobile is the content
        server.route("contact/searchFriend", Auth.USER, call -> {
            JsonObject me = call.user();
            String content = call.param("content").trim();
            for (JsonElement e : call.state.list("users")) {
                JsonObject other = e.getAsJsonObject();
                if (other == me || blacklisted(me, other) || blacklisted(other, me)) continue;
                for (String field : new String[]{"nickname", "trueName", "safeMobile"}) {
                    if (other.has(field) && other.get(field).getAsString().equals(content)) {
                        return Reply.ok(contact(call.state, me, other));
                    }
                }
            }
            return Reply.fail(400, "没有找到该用户");
        });
        // DYNAMIC_GET_URL: user uid's blogs, topics and answers, newest first, as user praiseUid sees them
        server.route("user/dynamicList", Auth.APP, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null) return Reply.fail(400, "用户不存在");
            JsonPrimitive viewer = new JsonPrimitive(call.param("praiseUid"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                if (blog.get("uid").equals(user.get("uid"))) list.add(dynamic("0", "blog", blog(call.state, blog, user, viewer)));
            }
            for (JsonObject topic : topics(call.state, user)) list.add(dynamic("1", "question", topic));
            for (JsonObject answer : answers(call.state, user, viewer)) list.add(dynamic("2", "questionReply", answer));
            list.sort(Comparator.comparing(ContactRoutes::time).reversed());
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // HISTORY_QUESTION_LIST_URL: the topics user uid asked, newest first
        server.route("topic/historyList", Auth.APP, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null) return Reply.fail(400, "用户不存在");
            List<JsonObject> list = topics(call.state, user);
            list.sort(Comparator.comparing((JsonObject q) -> q.get("questionTime").getAsString()).reversed());
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // PRAISE_LIST_URL: the answers user uid gave, newest first, as user praiseUid sees them
        server.route("blog/praiseList", Auth.APP, call -> {
            JsonObject user = call.state.user(call.param("uid"));
            if (user == null) return Reply.fail(400, "用户不存在");
            List<JsonObject> list = answers(call.state, user, new JsonPrimitive(call.param("praiseUid")));
            list.sort(Comparator.comparing((JsonObject r) -> r.get("replyTime").getAsString()).reversed());
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
    }

    /** The app's BlogDetailVO of a blog as a feed shows it. */
    private static JsonObject blog(State state, JsonObject blog, JsonObject user, JsonPrimitive viewer) {
        JsonObject vo = new JsonObject();
        vo.add("blogId", blog.get("blogId"));
        vo.add("blogUid", blog.get("uid"));
        vo.addProperty("blogUsername", TopicRoutes.name(user));
        vo.add("blogUserImgUrl", user.get("userImgUrl"));
        vo.addProperty("blogUniName", TopicRoutes.schoolName(state, user));
        for (String field : new String[]{"blogTitle", "blogBody", "blogTime", "blogType"}) vo.add(field, blog.get(field));
        vo.addProperty("blogLikeCount", blog.getAsJsonArray("likes").size());
        vo.addProperty("blogCommentCount", blog.getAsJsonArray("comments").size());
        vo.addProperty("blogUserPraise", blog.getAsJsonArray("likes").contains(viewer) ? 1 : 0);
        return vo;
    }

    /** The topics the user asked, as the app's question items. */
    private static List<JsonObject> topics(State state, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("topics")) {
            JsonObject topic = e.getAsJsonObject();
            if (!topic.get("uid").equals(user.get("uid"))) continue;
            JsonObject vo = new JsonObject();
            vo.add("questionId", topic.get("questionId"));
            vo.add("questionUid", topic.get("uid"));
            vo.addProperty("questionUsername", TopicRoutes.name(user));
            vo.add("questionUserImgUrl", user.get("userImgUrl"));
            vo.addProperty("questionUniName", TopicRoutes.schoolName(state, user));
            vo.add("questionTitle", topic.get("questionTitle"));
            vo.add("questionContent", topic.get("questionBody"));
            vo.add("questionTime", topic.get("questionTime"));
            vo.addProperty("questionReplyCount", topic.getAsJsonArray("answers").size());
            list.add(vo);
        }
        return list;
    }

    /** The answers the user gave, as the app's reply items. */
    private static List<JsonObject> answers(State state, JsonObject user, JsonPrimitive viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("topics")) {
            JsonObject topic = e.getAsJsonObject();
            for (JsonElement a : topic.getAsJsonArray("answers")) {
                JsonObject answer = a.getAsJsonObject();
                if (!answer.get("uid").equals(user.get("uid"))) continue;
                JsonObject vo = new JsonObject();
                vo.add("replyId", answer.get("replyId"));
                vo.add("replyUid", answer.get("uid"));
                vo.addProperty("replyUsername", TopicRoutes.name(user));
                vo.add("replyUserImgUrl", user.get("userImgUrl"));
                vo.addProperty("replyUniName", TopicRoutes.schoolName(state, user));
                vo.add("replyBody", answer.get("replyBody"));
                vo.add("replyTime", answer.get("replyTime"));
                vo.addProperty("replyLikeCount", answer.getAsJsonArray("likes").size());
                vo.addProperty("replyCommentCount", answer.getAsJsonArray("comments").size());
                vo.addProperty("replyUserPraise", answer.getAsJsonArray("likes").contains(viewer) ? 1 : 0);
                vo.add("questionId", topic.get("questionId"));
                vo.add("questionTitle", topic.get("questionTitle"));
                list.add(vo);
            }
        }
        return list;
    }

    private static JsonObject dynamic(String type, String field, JsonObject vo) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add(field, vo);
        return item;
    }

    /** When a dynamic item was posted. */
    private static String time(JsonObject item) {
        switch (item.get("type").getAsString()) {
            case "0":
                return item.getAsJsonObject("blog").get("blogTime").getAsString();
            case "1":
                return item.getAsJsonObject("question").get("questionTime").getAsString();
            default:
                return item.getAsJsonObject("questionReply").get("replyTime").getAsString();
        }
    }

    private static boolean follows(JsonObject user, JsonObject other) {
        return user.has("follows") && user.getAsJsonArray("follows").contains(other.get("uid"));
    }

    private static boolean blacklisted(JsonObject user, JsonObject other) {
        return user.has("blacklist") && user.getAsJsonArray("blacklist").contains(other.get("uid"));
    }

    /** The students of the adviser, of one class or (classId null) of all. */
    private static List<JsonObject> students(State state, String adviserId, String classId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("users")) {
            JsonObject student = e.getAsJsonObject();
            if (student.has("classId") && student.get("adviserId").getAsString().equals(adviserId)
                    && (classId == null || student.get("classId").getAsString().equals(classId))) list.add(student);
        }
        return list;
    }

    private static List<JsonObject> fans(State state, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("users")) {
            if (follows(e.getAsJsonObject(), user)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int auth(JsonObject user) {
        return user.has("auth") ? user.get("auth").getAsInt() : 0;
    }

    /** The app's ContactInfo: the other user as the user sees them. */
    private static JsonObject contact(State state, JsonObject me, JsonObject other) {
        JsonObject info = new JsonObject();
        info.add("uid", other.get("uid"));
        info.addProperty("username", TopicRoutes.name(other));
        info.add("userImgUrl", other.get("userImgUrl"));
        info.addProperty("schoolName", TopicRoutes.schoolName(state, other));
        info.addProperty("auth", auth(other));
        // 1 the user follows the other, 2 the other follows the user, 3 both
        info.addProperty("followState", (follows(me, other) ? 1 : 0) + (follows(other, me) ? 2 : 0));
        return info;
    }
}

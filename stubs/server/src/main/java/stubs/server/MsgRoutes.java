package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The message centre: unread counts, the system and activity messages, the platform announcements
 * (receipt), the practice reminders, the praise and comment notices, the blog-review reminders, the
 * insurance records those reminders point at, and the user's IM groups (members, rename).
 * A message is read by the users in its "read" list; opening a list reads what it lists.
 */
final class MsgRoutes {

    private MsgRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-msg.json");
        // MESSAGE_UNREAD_COUNT_URL: the unread messages of each kind
        server.route("msg/unreadCount", Auth.USER, call -> {
            String uid = call.session.uid;
            JsonObject data = new JsonObject();
            data.addProperty("systemCount", unread(messages(call.state, "system", uid), uid).size());
            data.addProperty("activityCount", unread(messages(call.state, "activity", uid), uid).size());
            data.addProperty("remindNewsCount", unread(messages(call.state, "practice", uid), uid).size());
            data.addProperty("studentNewsCount", unread(messages(call.state, "announcement", uid), uid).size());
            return Reply.ok(data);
        });
        // CONVERSATION_LIST_URL: the system (type 0) and activity (type 1) entries of the msg tab
        server.route("msg/conversationList", Auth.USER, call -> {
            String uid = call.session.uid;
            JsonArray list = new JsonArray();
            String[] kinds = {"system", "activity"};
            for (int type = 0; type < kinds.length; type++) {
                List<JsonObject> records = messages(call.state, kinds[type], uid);
                if (records.isEmpty()) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("type", type);
                entry.addProperty("count", unread(records, uid).size());
                entry.add("noticeTitle", records.get(0).get("title"));
                entry.addProperty("noticeTime", TopicRoutes.millis(records.get(0).get("time").getAsString()));
                list.add(entry);
            }
            return Reply.ok(list);
        });
        // XYB_NOTICE_LIST_URL: system (type 0) or activity (type 1) messages, newest first
        server.route("msg/systemList", Auth.USER, call -> {
            String uid = call.session.uid;
            String kind = "1".equals(call.param("type")) ? "activity" : "system";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : messages(call.state, kind, uid)) {
                markRead(message, uid);
                JsonObject vo = new JsonObject();
                vo.add("id", message.get("id"));
                vo.add("title", message.get("title"));
                if (message.has("summary")) vo.add("summary", message.get("summary"));
                vo.add("editTime", message.get("time"));
                if (kind.equals("activity")) vo.addProperty("url", TopicRoutes.baseUrl(call) + "msg/activityPage?id=" + message.get("id").getAsString());
                list.add(vo);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // SYSTEM_MSG_DETAIL_URL
        server.route("msg/systemDetail", Auth.USER, call -> {
            JsonObject message = message(call, "system");
            if (message == null) return Reply.fail(400, "消息不存在");
            markRead(message, call.session.uid);
            JsonObject data = new JsonObject();
            data.add("title", message.get("title"));
            data.add("time", message.get("time"));
            data.add("content", message.get("content"));
            return Reply.ok(data);
        });
        // the page an activity message links to
        server.route("msg/activityPage", Auth.NONE, call -> {
            JsonObject message = call.state.find("messages", "id", call.param("id"));
            if (message == null || !message.has("page")) return Reply.fail(404, "页面不存在");
            return Reply.page(message.get("page").getAsString());
        });
        // ANNOUNCEMENT_PAGE_URL: the platform's announcements, their content as text without its HTML tags
        // (the list shows it as plain text; the detail keeps the HTML), with whether the user has read each
        server.route("msg/announcementList", Auth.USER, call -> {
            String uid = call.session.uid;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : messages(call.state, "announcement", uid)) {
                JsonObject vo = new JsonObject();
                vo.add("id", message.get("id"));
                vo.add("title", message.get("title"));
                vo.addProperty("content", message.get("content").getAsString().replaceAll("<[^>]*>", ""));
                vo.add("creator", message.get("creator"));
                vo.add("editTime", message.get("time"));
                vo.addProperty("readNews", isRead(message, uid));
                list.add(vo);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // ANNOUNCEMENT_INFO_URL: reading an announcement marks it read
        server.route("msg/announcementDetail", Auth.USER, call -> {
            JsonObject message = message(call, "announcement");
            if (message == null) return Reply.fail(400, "公告不存在");
            String uid = call.session.uid;
            markRead(message, uid);
            JsonObject data = new JsonObject();
            data.add("title", message.get("title"));
            data.add("content", message.get("content"));
            data.add("creatorName", message.getAsJsonObject("creator").get("name"));
            data.add("editTime", message.get("time"));
            data.add("confirm", message.get("confirm"));
            data.addProperty("confirmed", message.getAsJsonArray("confirmed").contains(new JsonPrimitive(uid)));
            JsonArray files = new JsonArray();
            JsonArray attached = message.getAsJsonArray("files");
            for (int i = 0; i < attached.size(); i++) {
                JsonObject file = new JsonObject();
                file.add("name", attached.get(i).getAsJsonObject().get("name"));
                file.addProperty("path", TopicRoutes.baseUrl(call) + "msg/attachment?id=" + message.get("id").getAsString() + "&index=" + i);
                files.add(file);
            }
            data.add("fileList", files);
            return Reply.ok(data);
        });
        // an announcement's attachment
        server.route("msg/attachment", Auth.NONE, call -> {
            JsonObject message = call.state.find("messages", "id", call.param("id"));
            JsonArray files = message == null || !message.has("files") ? new JsonArray() : message.getAsJsonArray("files");
            int index = call.param("index").matches("\\d+") ? Integer.parseInt(call.param("index")) : -1;
            if (index < 0 || index >= files.size()) return Reply.fail(404, "附件不存在");
            return Reply.page(files.get(index).getAsJsonObject().get("text").getAsString());
        });
        // STUDENT_NEWS_CONFIRM_URL: the user confirms receipt of an announcement that asks for it
        server.route("msg/announcementConfirm", Auth.USER, call -> {
            JsonObject message = message(call, "announcement");
            if (message == null) return Reply.fail(400, "公告不存在");
            if (!message.get("confirm").getAsBoolean()) return Reply.fail(400, "该公告无需确认");
            JsonArray confirmed = message.getAsJsonArray("confirmed");
            JsonPrimitive uid = new JsonPrimitive(call.session.uid);
            if (!confirmed.contains(uid)) confirmed.add(uid);
            return Reply.ok(null);
        });
        // PRACTICE_MSG_LIST_URL: the user's practice reminders; remindType tells the screen each opens
        server.route("msg/practiceList", Auth.USER, call -> {
            String uid = call.session.uid;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : messages(call.state, "practice", uid)) {
                markRead(message, uid);
                JsonObject vo = new JsonObject();
                vo.add("id", message.get("id"));
                vo.add("title", message.get("title"));
                vo.add("content", message.get("content"));
                vo.add("remindType", message.get("route"));
                vo.add("editTime", message.get("time"));
                if (message.has("dataId")) vo.add("dataId", message.get("dataId"));
                list.add(vo);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // NOTICE_LIST_URL: praise and comment notices to the user, newest first
        server.route("msg/infoList", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : call.state.list("infoNotices")) {
                JsonObject notice = e.getAsJsonObject();
                if (!notice.get("uid").getAsString().equals(call.session.uid)) continue;
                JsonObject sender = call.state.user(notice.get("sendMsgUid").getAsString());
                JsonObject vo = notice.deepCopy();
                vo.remove("id");
                vo.remove("uid");
                vo.add("creator", notice.get("sendMsgUid"));
                vo.addProperty("username", TopicRoutes.name(sender));
                vo.add("userImgUrl", sender.get("userImgUrl"));
                list.add(vo);
            }
            list.sort(Comparator.comparing((JsonObject vo) -> vo.get("createTime").getAsString()).reversed());
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // TEACHER_MSG_LIST_URL: the reminder kinds of an adviser; type 6 are the students' blogs
        server.route("msg/teacherReminders", Auth.USER, call -> {
            List<JsonObject> blogs = advisedBlogs(call.state, call.param("adviserId"));
            JsonArray list = new JsonArray();
            if (!blogs.isEmpty()) {
                JsonArray read = reminderReads(call.state, call.session.uid);
                int unread = 0;
                for (JsonObject blog : blogs) {
                    if (!read.contains(blog.get("blogId"))) unread++;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("reminderType", 6);
                entry.addProperty("reminderTypeExplain", "周日志提醒");
                entry.addProperty("msgContent", blogReminder(call.state, blogs.get(0)));
                entry.add("reminderMsgTime", blogs.get(0).get("blogTime"));
                entry.addProperty("reminderMsgCount", unread);
                list.add(entry);
            }
            return Reply.ok(list);
        });
        // TEACHER_MSG_PY_LIST_URL: the adviser's students' blogs, newest first; listing them reads them
        server.route("msg/blogReviewReminders", Auth.USER, call -> {
            JsonArray read = reminderReads(call.state, call.session.uid);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject blog : advisedBlogs(call.state, call.param("adviserId"))) {
                if (!read.contains(blog.get("blogId"))) read.add(blog.get("blogId"));
                JsonObject vo = new JsonObject();
                vo.addProperty("msgContent", blogReminder(call.state, blog));
                vo.add("reminderCreateTime", blog.get("blogTime"));
                vo.add("reminderBlogTitle", blog.get("blogTitle"));
                vo.add("reminderBlogType", blog.get("blogType"));
                vo.addProperty("studentName", TopicRoutes.name(call.state.user(blog.get("uid").getAsString())));
                list.add(vo);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // INSURANCE_INFO_URL and INSURANCE_TEACHER_DETAIL_URL: the insurance record a reminder of the user points at
        server.route("insurance/info", Auth.USER, call -> insurance(call));
        server.route("insurance/teacherDetail", Auth.USER, call -> insurance(call));
        // HX_GROUP_LIST_URL: the user's IM groups, those whose name holds the keyword when one is sent
        server.route("msg/groupList", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject group : groups(call.state, call.session.uid)) {
                if (!group.get("name").getAsString().contains(call.param("keyword"))) continue;
                JsonObject vo = new JsonObject();
                vo.add("id", group.get("id"));
                vo.add("hxId", group.get("hxId"));
                vo.add("name", group.get("name"));
                vo.addProperty("memberCount", group.getAsJsonArray("members").size());
                list.add(vo);
            }
            return Reply.page(list, call.param("page"), call.param("pageSize"));
        });
        // HX_GROUP_MEMBER_URL: the members of one of the user's groups
        server.route("msg/groupMembers", Auth.USER, call -> {
            JsonObject group = group(call);
            if (group == null) return Reply.fail(400, "您不在该群组中");
            JsonArray members = new JsonArray();
            for (JsonElement uid : group.getAsJsonArray("members")) {
                JsonObject user = call.state.user(uid.getAsString());
                JsonObject member = new JsonObject();
                member.add("uid", uid);
                member.addProperty("name", TopicRoutes.name(user));
                member.add("headPic", user.get("userImgUrl"));
                members.add(member);
            }
            return Reply.ok(members);
        });
        // CHANGE_GROUP_NAME_URL: a member renames the group; the name is 1 to 16 characters
        server.route("msg/groupRename", Auth.USER, call -> {
            JsonObject group = group(call);
            if (group == null) return Reply.fail(400, "您不在该群组中");
            String name = call.param("name").trim();
            if (name.isEmpty() || name.length() > 16) return Reply.fail(400, "群组名称为1到16个字");
            group.addProperty("name", name);
            return Reply.ok(null);
        });
        // HUANX_GET_URL: the user behind an IM id
        server.route("msg/hxUser", Auth.USER, call -> {
            JsonObject user = call.state.find("users", "userHxuid", call.param("hxUsername"));
            if (user == null) return Reply.fail(400, "用户不存在");
            JsonObject data = new JsonObject();
            data.add("uid", user.get("uid"));
            data.addProperty("username", TopicRoutes.name(user));
            data.add("userImgUrl", user.get("userImgUrl"));
            data.addProperty("schoolName", TopicRoutes.schoolName(call.state, user));
            return Reply.ok(data);
        });
    }

    /** The messages of a kind the user gets (those with a uid are the user's own), newest first. */
    private static List<JsonObject> messages(State state, String kind, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!message.get("kind").getAsString().equals(kind)) continue;
            if (message.has("uid") && !message.get("uid").getAsString().equals(uid)) continue;
            list.add(message);
        }
        list.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
        return list;
    }

    /** The message of a kind the request's id names, if the user gets it. */
    private static JsonObject message(Call call, String kind) {
        for (JsonObject message : messages(call.state, kind, call.session.uid)) {
            if (message.get("id").getAsString().equals(call.param("id"))) return message;
        }
        return null;
    }

    private static boolean isRead(JsonObject message, String uid) {
        return message.getAsJsonArray("read").contains(new JsonPrimitive(uid));
    }

    private static List<JsonObject> unread(List<JsonObject> messages, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages) {
            if (!isRead(message, uid)) list.add(message);
        }
        return list;
    }

    private static void markRead(JsonObject message, String uid) {
        if (!isRead(message, uid)) message.getAsJsonArray("read").add(uid);
    }

    /** The blogs of the students the adviser guides, newest first. */
    private static List<JsonObject> advisedBlogs(State state, String adviserId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("blogs")) {
            JsonObject blog = e.getAsJsonObject();
            JsonObject student = state.user(blog.get("uid").getAsString());
            if (student.has("adviserId") && student.get("adviserId").getAsString().equals(adviserId)) list.add(blog);
        }
        list.sort(Comparator.comparing((JsonObject b) -> b.get("blogTime").getAsString()).reversed());
        return list;
    }

    private static String blogReminder(State state, JsonObject blog) {
        return TopicRoutes.name(state.user(blog.get("uid").getAsString())) + "提交了《" + blog.get("blogTitle").getAsString() + "》";
    }

    /** The ids of the blogs whose reminders the user has read. */
    private static JsonArray reminderReads(State state, String uid) {
        JsonObject reads = state.section("blogReminderReads");
        if (!reads.has(uid)) reads.add(uid, new JsonArray());
        return reads.getAsJsonArray(uid);
    }

    /** The insurance record the user's practice reminder msgId points at. */
    private static Reply insurance(Call call) {
        JsonObject reminder = null;
        for (JsonObject message : messages(call.state, "practice", call.session.uid)) {
            if (message.get("id").getAsString().equals(call.param("msgId")) && message.has("dataId")) reminder = message;
        }
        JsonObject insurance = reminder == null ? null : call.state.find("insurances", "id", reminder.get("dataId").getAsString());
        if (insurance == null) return Reply.fail(400, "保险信息不存在");
        JsonObject data = insurance.deepCopy();
        data.add("msgId", reminder.get("id"));
        data.add("msgTitle", reminder.get("title"));
        data.add("msgTime", reminder.get("time"));
        return Reply.ok(data);
    }

    private static List<JsonObject> groups(State state, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("imGroups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.getAsJsonArray("members").contains(new JsonPrimitive(uid))) list.add(group);
        }
        return list;
    }

    /** The user's group the request's groupId names, or null. */
    private static JsonObject group(Call call) {
        for (JsonObject group : groups(call.state, call.session.uid)) {
            if (group.get("id").getAsString().equals(call.param("groupId"))) return group;
        }
        return null;
    }
}

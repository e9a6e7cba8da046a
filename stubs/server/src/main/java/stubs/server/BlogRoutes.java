package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * Blogs and their marking: the teacher's to-mark list (type tabs; plan, module, project, student and
 * state filters; pages), the plan and project lists of its filter, a blog with its marking rules and
 * review history, marking (pass with a score and a comment, or return), comments and replies, praise,
 * and a user's weekly blogs.
 * A blog's blogType: 0 daily, 1 weekly, 2 monthly; its reviewState: 0 to mark, 1 passed, 2 needs no
 * marking, 3 returned. A plan's marking rules are in blogReviewRules; its teacher marks its blogs.
 */
final class BlogRoutes {

    private BlogRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-blog.json");
        // MARKING_LIST_URL: the blogs of the teacher's plans, newest first; empty filters match all;
        // a project period (projectDateId) stands for its project and module and holds the blogs my students count in it
        server.route("blog/markingList", Auth.USER, call -> {
            String teacher = call.user().get("uid").getAsString();
            String nameOrSid = call.param("nameOrSid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                JsonObject plan = call.state.find("plans", "planId", text(blog, "planId"));
                JsonObject student = call.state.user(text(blog, "uid"));
                if (plan == null || !text(plan, "teacherUid").equals(teacher)) continue;
                if (!matches(call, "blogType", text(blog, "blogType")) || !matches(call, "reviewStatus", text(blog, "reviewState"))
                        || !matches(call, "planId", text(blog, "planId"))
                        || !(call.param("projectDateId").isEmpty() ? matches(call, "moduleId", text(blog, "moduleId"))
                                && matches(call, "projectId", text(blog, "projectId")) : StudentRoutes.inPeriod(call.state, blog, call.param("projectDateId")))
                        || !matches(call, "studentId", text(blog, "uid"))) continue;
                if (!nameOrSid.isEmpty() && !text(student, "trueName").contains(nameOrSid)
                        && !text(student, "studentNumber").equals(nameOrSid)) continue;
                JsonObject row = new JsonObject();
                row.add("id", blog.get("blogId"));
                row.add("blogType", blog.get("blogType"));
                row.add("title", blog.get("blogTitle"));
                row.add("commitTime", blog.get("blogTime"));
                row.add("startDate", blog.get("startDate"));
                row.add("endDate", blog.get("endDate"));
                row.add("reviewStatus", blog.get("reviewState"));
                row.add("planName", plan.get("planName"));
                row.add("teacherId", plan.get("teacherUid"));
                row.addProperty("studentName", text(student, "trueName"));
                row.addProperty("userImgUrl", text(student, "userImgUrl"));
                row.addProperty("specialty", text(student, "specialtyName"));
                row.addProperty("klass", text(student, "className"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> text(row, "commitTime")).reversed());
            return Reply.page(rows, call.param("page"), call.param("pageSize"));
        });
        // BLOG_SCREEN_PLAN_LIST_URL: the teacher's plans, for the list's filter
        server.route("blog/screenPlanList", Auth.USER, call -> Reply.ok(ReviewRoutes.planItems(
                ReviewRoutes.teacherPlans(call.state, ReviewRoutes.uid(call), ""))));
        // PROJECT_LIST_BY_PLAN_URL: the projects of a plan in one practice form (module; "" or "0": every module)
        server.route("blog/projectListByPlan", Auth.USER, call -> {
            JsonArray projects = new JsonArray();
            for (JsonElement e : call.state.list("projects")) {
                JsonObject project = e.getAsJsonObject();
                if (text(project, "planId").equals(call.param("planId")) && ReviewRoutes.matches(call.param("moduleId"), text(project, "moduleId"))) {
                    projects.add(idName(project.get("id"), project.get("name")));
                }
            }
            return Reply.ok(projects);
        });
        // BLOG_DETAIL_URL: the blog as the viewer sees it; each read counts as a browse
        server.route("blog/detail", Auth.APP, call -> {
            JsonObject blog = call.state.find("blogs", "blogId", call.param("id"));
            if (blog == null) return Reply.fail(400, "日志不存在");
            blog.addProperty("browseCount", count(blog, "browseCount") + 1);
            return Reply.ok(detail(call.state, blog, viewer(call)));
        });
        // BLOG_COMMENT_LIST_URL: a blog's comments and replies, newest first
        server.route("blog/commentList", Auth.APP, call -> {
            JsonObject blog = call.state.find("blogs", "blogId", call.param("id"));
            if (blog == null) return Reply.fail(400, "日志不存在");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement comment : array(blog, "comments")) {
                comments.add(0, comment(call.state, blog, comment.getAsJsonObject()));
            }
            return Reply.page(comments, call.param("page"), call.param("pageSize"));
        });
        // BLOG_COMMENT_ACT_URL: the user comments on a blog
        server.route("blog/commentAdd", Auth.USER, call -> {
            JsonObject blog = call.state.find("blogs", "blogId", call.param("blogId"));
            if (blog == null) return Reply.fail(400, "日志不存在");
            return addComment(call, blog, null);
        });
        // BLOG_COMMENT_REPLY_URL: the user answers a comment
        server.route("blog/commentReply", Auth.USER, call -> {
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                for (JsonElement comment : array(blog, "comments")) {
                    if (text(comment.getAsJsonObject(), "commentId").equals(call.param("commentId"))) {
                        return addComment(call, blog, comment.getAsJsonObject());
                    }
                }
            }
            return Reply.fail(400, "评论不存在");
        });
        // PRACTICE_BLOG_REVIEW_URL: the plan's teacher passes (action 1) or returns (action 2) a blog
        server.route("blog/reviewSubmit", Auth.USER, BlogRoutes::review);
        // HISTORY_BLOG_LIST_URL: user uid's weekly blogs as user praiseUid sees them, newest first
        server.route("blog/historyList", Auth.APP, call -> {
            JsonObject viewer = call.state.user(call.param("praiseUid"));
            List<JsonObject> blogs = new ArrayList<>();
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                if (text(blog, "uid").equals(call.param("uid")) && count(blog, "blogType") == 1) {
                    blogs.add(detail(call.state, blog, viewer));
                }
            }
            blogs.sort(Comparator.comparing((JsonObject blog) -> text(blog, "blogTime")).reversed());
            return Reply.page(blogs, call.param("page"), call.param("pageSize"));
        });
        // USER_PRAISE_URL, type "blog": the user praises (state 1) a blog or takes the praise back (state 0)
        server.route("user/praise", Auth.USER, call -> {
            if (!call.param("type").equals("blog")) return Reply.fail(400, "不支持的点赞类型");
            JsonObject blog = call.state.find("blogs", "blogId", call.param("id"));
            if (blog == null) return Reply.fail(400, "日志不存在");
            JsonArray likes = array(blog, "likes");
            JsonElement uid = call.user().get("uid");
            likes.remove(uid);
            if (call.param("state").equals("1")) likes.add(uid);
            return Reply.ok(null);
        });
    }

    private static Reply review(Call call) {
        JsonObject teacher = call.user();
        JsonObject blog = call.state.find("blogs", "blogId", call.param("blogsId"));
        if (blog == null) return Reply.fail(400, "日志不存在");
        JsonObject plan = call.state.find("plans", "planId", text(blog, "planId"));
        if (!text(plan, "teacherUid").equals(teacher.get("uid").getAsString())) return Reply.fail(403, "无批阅权限");
        if (count(blog, "reviewState") == 2) return Reply.fail(400, "该日志无需批阅");
        JsonObject rules = rules(call.state, blog);
        String fraction = call.param("reviewedFraction").equals("-1") ? "" : call.param("reviewedFraction");
        String content = call.param("reviewedContent").trim();
        int state;
        switch (call.param("reviewedAction")) {
            case "1":
                if (count(rules, "needMark") == 1) {
                    if (fraction.isEmpty()) return Reply.fail(400, "请输入评分");
                    float score;
                    try {
                        score = Float.parseFloat(fraction);
                    } catch (NumberFormatException e) {
                        return Reply.fail(400, "评分无效");
                    }
                    if (score < count(rules, "minScoring") || score > count(rules, "maxScoring")) {
                        return Reply.fail(400, "评分范围" + count(rules, "minScoring") + "-" + count(rules, "maxScoring"));
                    }
                }
                if (count(rules, "needContent") == 1 && content.isEmpty()) return Reply.fail(400, "请输入评语");
                state = 1;
                break;
            case "2":
                if (content.isEmpty()) return Reply.fail(400, "请输入退回修改的理由");
                fraction = "";
                state = 3;
                break;
            default:
                return Reply.fail(400, "批阅操作无效");
        }
        blog.addProperty("reviewState", state);
        blog.addProperty("score", fraction);
        blog.addProperty("reviewComment", content);
        JsonObject review = new JsonObject();
        review.addProperty("reviewedId", State.newToken());
        review.addProperty("reviewedStatus", state);
        review.addProperty("reviewedType", Integer.parseInt(call.param("reviewedAction")));
        review.addProperty("reviewedFraction", fraction);
        review.addProperty("reviewedContent", content);
        review.addProperty("reviewedTeacherName", text(teacher, "trueName"));
        review.add("reviewedUserId", teacher.get("uid"));
        review.addProperty("reviewedTime", State.now());
        array(blog, "reviews").add(review);
        return Reply.ok(null);
    }

    /** Adds the user's comment on the blog, or the user's reply to one of its comments; answers the comment. */
    private static Reply addComment(Call call, JsonObject blog, JsonObject replyTo) {
        String text = call.param("text").trim();
        if (text.isEmpty()) return Reply.fail(400, "评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", State.newToken());
        comment.add("uid", call.user().get("uid"));
        comment.addProperty("text", text);
        comment.addProperty("time", State.now());
        if (replyTo != null) comment.add("replyToUid", replyTo.get("uid"));
        array(blog, "comments").add(comment);
        return Reply.ok(comment(call.state, blog, comment));
    }

    /** The app's CommentDetailVO. */
    private static JsonObject comment(State state, JsonObject blog, JsonObject comment) {
        JsonObject author = state.user(text(comment, "uid"));
        JsonObject vo = new JsonObject();
        vo.add("commentId", comment.get("commentId"));
        vo.add("blogsId", blog.get("blogId"));
        vo.add("commentBody", comment.get("text"));
        vo.add("commentTime", comment.get("time"));
        vo.add("commentUid", comment.get("uid"));
        vo.addProperty("commentUsername", text(author, "nickname"));
        vo.addProperty("commentUserImgUrl", text(author, "userImgUrl"));
        vo.addProperty("commentUniName", schoolName(state, author));
        if (comment.has("replyToUid")) {
            JsonObject to = state.user(text(comment, "replyToUid"));
            vo.addProperty("isReply", 1);
            vo.add("commentToUid", comment.get("replyToUid"));
            vo.add("replayToUid", comment.get("replyToUid"));
            vo.addProperty("commentToUsername", text(to, "nickname"));
            vo.addProperty("replayToUsername", text(to, "nickname"));
        }
        return vo;
    }

    /** The app's BlogDetailVO: the blog, its author, the viewer's praise and, for its marking, the rules and reviews. */
    private static JsonObject detail(State state, JsonObject blog, JsonObject viewer) {
        JsonObject author = state.user(text(blog, "uid"));
        JsonObject plan = state.find("plans", "planId", text(blog, "planId"));
        JsonObject vo = new JsonObject();
        vo.add("blogId", blog.get("blogId"));
        vo.add("blogTitle", blog.get("blogTitle"));
        vo.add("blogBody", blog.get("blogBody"));
        vo.add("blogTime", blog.get("blogTime"));
        vo.add("blogType", blog.get("blogType"));
        vo.add("startDate", blog.get("startDate"));
        vo.add("endDate", blog.get("endDate"));
        vo.add("blogUid", blog.get("uid"));
        vo.addProperty("blogUsername", text(author, "nickname"));
        vo.addProperty("blogUserImgUrl", text(author, "userImgUrl"));
        vo.addProperty("blogUniName", schoolName(state, author));
        vo.addProperty("auth", count(author, "auth"));
        vo.addProperty("specialty", text(author, "specialtyName"));
        vo.addProperty("klass", text(author, "className"));
        vo.addProperty("hxId", text(author, "userHxuid"));
        vo.addProperty("planName", text(plan, "planName"));
        vo.add("blogImgs", array(blog, "imgs"));
        JsonArray likes = array(blog, "likes");
        vo.addProperty("blogLikeCount", likes.size());
        vo.addProperty("blogUserPraise", viewer != null && likes.contains(viewer.get("uid")) ? 1 : 0);
        vo.addProperty("blogCommentCount", array(blog, "comments").size());
        vo.addProperty("blogBrowseCount", count(blog, "browseCount"));
        JsonObject rules = rules(state, blog);
        JsonObject reviewed = new JsonObject();
        reviewed.addProperty("isReviewers", viewer != null && text(plan, "teacherUid").equals(text(viewer, "uid")) ? 1 : 0);
        reviewed.addProperty("needMark", count(rules, "needMark"));
        reviewed.addProperty("needContent", count(rules, "needContent"));
        reviewed.addProperty("minScoring", count(rules, "minScoring"));
        reviewed.addProperty("maxScoring", count(rules, "maxScoring"));
        reviewed.add("levelList", array(rules, "levels"));
        reviewed.add("reviewedStatus", blog.get("reviewState"));
        reviewed.addProperty("reviewedFraction", text(blog, "score"));
        reviewed.addProperty("reviewedContent", text(blog, "reviewComment"));
        JsonArray reviews = array(blog, "reviews");
        if (reviews.size() > 0) {
            JsonObject last = reviews.get(reviews.size() - 1).getAsJsonObject();
            for (String field : new String[]{"reviewedTeacherName", "reviewedTime", "reviewedType", "reviewedUserId"}) {
                reviewed.add(field, last.get(field));
            }
        }
        reviewed.add("list", reviews);
        vo.add("reviewedInfo", reviewed);
        return vo;
    }

    /** The logged-in user, else the user the uid parameter names. */
    private static JsonObject viewer(Call call) {
        return call.user() != null ? call.user() : call.state.user(call.param("uid"));
    }

    /** The marking rules of the blog's plan (none: no score, no comment needed). */
    private static JsonObject rules(State state, JsonObject blog) {
        JsonObject rules = state.find("blogReviewRules", "planId", text(blog, "planId"));
        return rules == null ? new JsonObject() : rules;
    }

    /** An empty parameter matches every record. */
    private static boolean matches(Call call, String param, String value) {
        return call.param(param).isEmpty() || call.param(param).equals(value);
    }

    private static JsonObject idName(JsonElement id, JsonElement name) {
        JsonObject vo = new JsonObject();
        vo.add("id", id);
        vo.add("name", name);
        return vo;
    }

    private static String schoolName(State state, JsonObject user) {
        JsonObject school = state.find("schools", "id", text(user, "schoolId"));
        return school == null ? "" : text(school, "name");
    }

    /** The record's list field, made empty when the record has none. */
    private static JsonArray array(JsonObject record, String field) {
        if (!record.has(field)) record.add(field, new JsonArray());
        return record.getAsJsonArray(field);
    }

    /** A text field, "" when missing or the record is null. */
    private static String text(JsonObject record, String field) {
        return record == null || !record.has(field) || record.get(field).isJsonNull() ? "" : record.get(field).getAsString();
    }

    /** A number field, 0 when missing or the record is null. */
    private static int count(JsonObject record, String field) {
        return record == null || !record.has(field) ? 0 : record.get(field).getAsInt();
    }
}

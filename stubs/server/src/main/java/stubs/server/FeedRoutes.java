package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Auth;

/**
 * The home feed: its filter options, the blogs by type or industry, the topics by scope, whether
 * anything new came since a day, and the adverts among them (list, detail that logs the view, and
 * their pages), from seed-feed.json and the blogs and topics of seed.json.
 */
final class FeedRoutes {

    /** The blog option group whose chips filter by industry (the app sends those as industryId). */
    private static final String INDUSTRY_GROUP = "行业分类";

    private FeedRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-feed.json");
        for (Map.Entry<String, JsonElement> page : server.state().section("feedPages").entrySet()) {
            String html = page.getValue().getAsString();
            server.route(page.getKey(), Auth.NONE, call -> Reply.page(html));
        }
        // INDEX_OPTION_URL: the chip groups of the blog popup (types, industries) and the topic popup
        server.route("feed/indexOption", Auth.APP, call -> {
            JsonObject options = call.state.section("feedOptions").deepCopy();
            JsonObject industries = new JsonObject();
            industries.addProperty("id", options.getAsJsonArray("blog").size() + 1);
            industries.addProperty("name", INDUSTRY_GROUP);
            JsonArray chips = new JsonArray();
            for (JsonElement e : call.state.list("industries")) {
                JsonObject chip = new JsonObject();
                chip.add("id", e.getAsJsonObject().get("id"));
                chip.add("name", e.getAsJsonObject().get("name"));
                chips.add(chip);
            }
            industries.add("list", chips);
            options.getAsJsonArray("blog").add(industries);
            return Reply.ok(options);
        });
        // BANGDI_LIST_URL: blogs, newest first, of one blogType ("-1": all) or of one industry
        server.route("feed/typeList", Auth.APP, call -> {
            String type = call.param("type");
            String industryId = call.param("industryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : newestFirst(call.state.list("blogs"), "blogTime")) {
                JsonObject blog = e.getAsJsonObject();
                if (!industryId.isEmpty() ? !industryId.equals(industryOf(call.state, blog))
                        : !type.equals("-1") && !type.equals(blog.get("blogType").getAsString())) continue;
                rows.add(feedBlog(call.state, blog, call.user()));
            }
            return Reply.page(rows, call.param("page"), call.param("pageSize"));
        });
        // TOPIC_LIST_URL: topics, newest first, of a scope: "-1" all, "school" the viewer's school,
        // "follow" people the viewer follows, "invited" those the viewer was invited to answer
        server.route("feed/topicList", Auth.APP, call -> {
            String type = call.param("type");
            JsonObject viewer = call.user();
            if (!type.equals("-1") && viewer == null) return Reply.fail(602, "请先登录");
            List<JsonElement> invited = viewer == null ? null : TopicRoutes.invitedTopics(call.state, viewer.get("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : newestFirst(call.state.list("topics"), "questionTime")) {
                JsonObject topic = e.getAsJsonObject();
                JsonObject user = call.state.user(topic.get("uid").getAsString());
                if (type.equals("school") && !user.get("schoolId").equals(viewer.get("schoolId"))
                        || type.equals("follow") && !viewer.getAsJsonArray("follows").contains(user.get("uid"))
                        || type.equals("invited") && !invited.contains(topic.get("questionId"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("questionId", Long.parseLong(topic.get("questionId").getAsString()));
                row.add("questionTitle", topic.get("questionTitle"));
                row.addProperty("questionContent", TopicRoutes.text(topic.get("questionBody").getAsString()));
                row.add("questionFullContent", topic.get("questionBody"));
                row.add("questionTime", topic.get("questionTime"));
                row.add("questionUid", user.get("uid"));
                row.addProperty("questionUsername", TopicRoutes.name(user));
                row.add("questionUserImgUrl", user.get("userImgUrl"));
                row.addProperty("questionUniName", TopicRoutes.schoolName(call.state, user));
                if (user.has("auth")) row.add("auth", user.get("auth"));
                row.addProperty("questionReplyCount", topic.getAsJsonArray("answers").size());
                row.addProperty("viewpoint", topic.has("views") ? topic.get("views").getAsInt() : 0);
                rows.add(row);
            }
            return Reply.page(rows, call.param("page"), call.param("pageSize"));
        });
        // NEW_INFO_URL: whether blogs (type 1) or topics (type 2) were posted on or after lastDate
        server.route("msg/unreadStatus", Auth.USER, call -> {
            boolean blogs = call.param("type").equals("1");
            String timeField = blogs ? "blogTime" : "questionTime";
            for (JsonElement e : call.state.list(blogs ? "blogs" : "topics")) {
                if (e.getAsJsonObject().get(timeField).getAsString().compareTo(call.param("lastDate")) >= 0) return Reply.ok(true);
            }
            return Reply.ok(false);
        });
        // ADVERTISEMENT_GET_LIST_URL: the adverts shown at the top of the feed
        server.route("ad/feedList", Auth.USER, call -> {
            JsonArray adverts = new JsonArray();
            for (JsonElement e : call.state.list("adverts")) adverts.add(advert(call, e.getAsJsonObject()));
            JsonObject data = new JsonObject();
            data.add("advList", adverts);
            return Reply.ok(data);
        });
        // ADVERTISEMENT_INFO_URL: one advert with its content; the read is logged as a view
        server.route("ad/info", Auth.USER, call -> {
            JsonObject ad = call.state.find("adverts", "advertisementId", call.param("advertisementId"));
            if (ad == null) return Reply.fail(404, "广告不存在");
            JsonObject view = new JsonObject();
            view.add("uid", call.user().get("uid"));
            view.addProperty("time", State.now());
            ad.getAsJsonArray("views").add(view);
            JsonObject data = advert(call, ad);
            data.add("content", ad.get("content"));
            return Reply.ok(data);
        });
    }

    /** An advert as the app's BdAdInfo; a page address (toTarget 1) is made absolute. */
    private static JsonObject advert(Call call, JsonObject ad) {
        JsonObject user = call.state.user(ad.get("uid").getAsString());
        JsonObject row = new JsonObject();
        for (String field : new String[]{"advertisementId", "uid", "type", "time", "briefly", "imgPath", "toTarget"}) {
            row.add(field, ad.get(field));
        }
        row.addProperty("userName", TopicRoutes.name(user));
        row.add("avatar", user.get("userImgUrl"));
        row.add("roleType", user.get("roleType"));
        row.addProperty("schoolName", TopicRoutes.schoolName(call.state, user));
        row.addProperty("url", ad.get("url").getAsString().isEmpty() ? "" : TopicRoutes.baseUrl(call) + ad.get("url").getAsString());
        return row;
    }

    /** A blog as the app's BangdiForTypeEntity, seen by viewer (null when logged out). */
    private static JsonObject feedBlog(State state, JsonObject blog, JsonObject viewer) {
        JsonObject user = state.user(blog.get("uid").getAsString());
        boolean mine = viewer != null && viewer.get("uid").equals(user.get("uid"));
        JsonObject row = new JsonObject();
        row.addProperty("blogId", Long.parseLong(blog.get("blogId").getAsString()));
        row.add("blogTitle", blog.get("blogTitle"));
        row.addProperty("blogBody", TopicRoutes.text(blog.get("blogBody").getAsString()));
        row.add("blogTime", blog.get("blogTime"));
        row.add("blogType", blog.get("blogType"));
        row.add("blogUid", user.get("uid"));
        row.addProperty("blogUsername", TopicRoutes.name(user));
        row.add("blogUserImgUrl", user.get("userImgUrl"));
        row.addProperty("blogUniName", TopicRoutes.schoolName(state, user));
        row.addProperty("auth", user.has("auth") ? user.get("auth").getAsInt() : 0);
        row.add("blogImgs", blog.has("imgs") ? blog.get("imgs") : new JsonArray());
        row.addProperty("blogLikeCount", blog.getAsJsonArray("likes").size());
        row.addProperty("blogCommentCount", blog.getAsJsonArray("comments").size());
        int views = blog.has("browseCount") ? blog.get("browseCount").getAsInt() : 0;
        row.addProperty("blogBrowseCount", views);
        row.addProperty("blogVisit", views);
        row.add("blogReviewed", blog.get("reviewState"));
        row.addProperty("traineeId", Long.parseLong(blog.get("planId").getAsString()));
        row.addProperty("blogUserPraise", viewer != null && blog.getAsJsonArray("likes").contains(viewer.get("uid")));
        row.addProperty("blogCanDelete", mine);
        row.addProperty("blogCanEdit", mine);
        row.addProperty("showComment", true);
        row.addProperty("top", false);
        return row;
    }

    /** The industry of the company the blog's author interns at in the blog's plan, or "". */
    private static String industryOf(State state, JsonObject blog) {
        for (JsonElement s : state.list("signUps")) {
            JsonObject signUp = s.getAsJsonObject();
            if (!signUp.get("uid").equals(blog.get("uid")) || !signUp.get("planId").equals(blog.get("planId"))) continue;
            for (JsonElement i : state.list("industries")) {
                if (i.getAsJsonObject().getAsJsonArray("companies").contains(signUp.get("companyName"))) {
                    return i.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return "";
    }

    private static List<JsonElement> newestFirst(JsonArray records, String timeField) {
        List<JsonElement> sorted = new ArrayList<>();
        records.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get(timeField).getAsString()
                .compareTo(a.getAsJsonObject().get(timeField).getAsString()));
        return sorted;
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer.Auth;

/**
 * What the older-version screens of the common and blog-marking folders call: the industry picker's
 * two levels (the seed's "industries" with their "industryItems" from seed-usertree-rest.json) and the
 * edit of a marking comment.
 */
final class UserTreeRestRoutes {

    private UserTreeRestRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-usertree-rest.json");
        // INDUSTRY_LIST_URL: every industry with its sub-industries (IndystryInfoVO: name, item_list)
        server.route("common/industryList", Auth.APP, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("industries")) {
                JsonObject industry = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement i : call.state.list("industryItems")) {
                    if (i.getAsJsonObject().get("industryId").equals(industry.get("id"))) {
                        JsonObject item = new JsonObject();
                        item.add("name", i.getAsJsonObject().get("name"));
                        items.add(item);
                    }
                }
                JsonObject vo = new JsonObject();
                vo.add("name", industry.get("name"));
                vo.add("item_list", items);
                list.add(vo);
            }
            return Reply.ok(list);
        });
        // PRACTICE_BLOG_REVIEW_UPDATE_URL: the teacher who wrote a review gives it a new comment; the
        // blog shows the comment of its last review
        server.route("blog/reviewComment", Auth.USER, call -> {
            String content = call.param("reviewedContent").trim();
            if (content.isEmpty()) return Reply.fail(400, "请输入评语");
            for (JsonElement e : call.state.list("blogs")) {
                JsonObject blog = e.getAsJsonObject();
                JsonArray reviews = blog.has("reviews") ? blog.getAsJsonArray("reviews") : new JsonArray();
                for (int i = 0; i < reviews.size(); i++) {
                    JsonObject review = reviews.get(i).getAsJsonObject();
                    if (!review.get("reviewedId").getAsString().equals(call.param("reviewedId"))) continue;
                    if (!review.get("reviewedUserId").getAsString().equals(call.user().get("uid").getAsString())) {
                        return Reply.fail(403, "只能修改自己的评语");
                    }
                    review.addProperty("reviewedContent", content);
                    if (i == reviews.size() - 1) blog.addProperty("reviewComment", content);
                    return Reply.ok(null);
                }
            }
            return Reply.fail(400, "评语不存在");
        });
    }
}

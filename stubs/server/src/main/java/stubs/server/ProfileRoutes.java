package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The logged-in user's own profile: the edit the profile screen submits.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void addTo(StubServer server) {
        // EDIT_INFO_URL: avatar, nickname, sex, birthday, home town (birthplaceId, a city, or a province
        // that has no cities to pick), school, faculty, specialty and grade; an empty field stays as it is
        server.route("user/editInfo", Auth.USER, call -> {
            JsonObject user = call.user();
            String birthplaceId = call.param("birthplaceId");
            List<JsonObject> birthplace = CommonRoutes.regionPath(call.state, birthplaceId);
            // country, province[, city]
            if (!birthplaceId.isEmpty() && birthplace.size() < 2) return Reply.fail(400, "籍贯不存在");
            if (!call.param("userImgUrl").isEmpty()) user.addProperty("userImgUrl", call.param("userImgUrl"));
            if (!call.param("nickname").isEmpty()) user.addProperty("nickname", call.param("nickname"));
            if (!call.param("schoolId").isEmpty()) user.addProperty("schoolId", call.param("schoolId"));
            JsonObject organization = call.state.section("organization");
            for (String[] level : new String[][]{{"faculty", "faculties"}, {"specialty", "specialties"}, {"grade", "grades"}}) {
                for (JsonElement e : organization.getAsJsonArray(level[1])) {
                    JsonObject record = e.getAsJsonObject();
                    if (!record.get(level[0] + "Id").getAsString().equals(call.param(level[0] + "Id"))) continue;
                    user.add(level[0] + "Id", record.get(level[0] + "Id"));
                    user.add(level[0] + "Name", record.get(level[0] + "Name"));
                }
            }
            if (!call.param("sex").isEmpty()) user.addProperty("sex", Integer.parseInt(call.param("sex")));
            if (!call.param("birthday").isEmpty()) user.addProperty("birthday", call.param("birthday"));
            if (!birthplaceId.isEmpty()) {
                JsonObject province = birthplace.get(1);
                JsonObject city = birthplace.size() > 2 ? birthplace.get(2) : null;
                user.add("provinceId", province.get("id"));
                user.add("provinceName", province.get("name"));
                user.addProperty("cityId", birthplaceId);
                user.addProperty("cityName", city == null ? "" : city.get("name").getAsString());
            }
            return Reply.ok(null);
        });
    }
}

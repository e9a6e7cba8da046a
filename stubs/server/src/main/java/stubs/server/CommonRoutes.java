package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The pickers' data: the region tree (country, province, city, district) and the organization
 * below the schools (faculty, specialty, grade, class), from seed-common.json. The platform's
 * schools (seed "schools") are its partners; "nonPartnerSchools" are listed but not open.
 * An empty list answers code 1, which the pickers show as their empty view.
 */
final class CommonRoutes {

    private CommonRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-common.json");
        // ADDRESS_LIST_NEW_URL: China's provinces with their cities; "verify" names this version of
        // the tree, and a client that already holds it gets an empty list
        server.route("common/addressTree", Auth.APP, call -> {
            JsonArray provinces = call.state.list("regions").get(0).getAsJsonObject().getAsJsonArray("list");
            String verify = Signer.md5(provinces.toString());
            JsonObject data = new JsonObject();
            data.addProperty("verify", verify);
            data.add("list", verify.equals(call.param("addressVerify")) ? new JsonArray() : provinces);
            return Reply.ok(data);
        });
        // ADDRESS_LIST_URL: the places under the deepest id given (area, city, province, country);
        // none given: the countries
        server.route("common/addressList", Auth.APP, call -> {
            JsonArray places = call.state.list("regions");
            for (String id : new String[]{"areaId", "cityId", "provinceId", "countryId"}) {
                if (!call.param(id).isEmpty()) {
                    List<JsonObject> path = regionPath(call.state, call.param(id));
                    places = path.isEmpty() || !path.get(path.size() - 1).has("list") ? new JsonArray()
                            : path.get(path.size() - 1).getAsJsonArray("list");
                    break;
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : places) {
                JsonObject place = new JsonObject();
                place.add("addressId", e.getAsJsonObject().get("id"));
                place.add("addressName", e.getAsJsonObject().get("name"));
                list.add(place);
            }
            JsonObject data = new JsonObject();
            data.add("addressList", list);
            return list.size() == 0 ? Reply.fail(1, "暂无数据") : Reply.ok(data);
        });
        // MAJOR_LIST_URL: one level of the organization, below the deepest id given: the classes of a
        // grade (within a specialty when one is given), the grades of a specialty, the specialties of
        // a faculty, the faculties of a school, or the schools of citySerial "1.40.{province}[.{city}]";
        // "" and "0" mean not given
        server.route("common/organizationList", Auth.APP, call -> {
            JsonObject organization = call.state.section("organization");
            String gradeId = given(call.param("gradeId"));
            String specialtyId = given(call.param("specialtyId"));
            String facultyId = given(call.param("facultyId"));
            String schoolId = given(call.param("schoolId"));
            JsonArray list = new JsonArray();
            if (gradeId != null) {
                for (JsonElement e : organization.getAsJsonArray("classes")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("gradeId").getAsString().equals(gradeId)
                            && (specialtyId == null || c.get("specialtyId").getAsString().equals(specialtyId))) {
                        list.add(pick(c, "classId", "className"));
                    }
                }
            } else if (specialtyId != null) {
                for (JsonElement e : organization.getAsJsonArray("grades")) {
                    JsonObject grade = e.getAsJsonObject();
                    for (JsonElement c : organization.getAsJsonArray("classes")) {
                        if (c.getAsJsonObject().get("specialtyId").getAsString().equals(specialtyId)
                                && c.getAsJsonObject().get("gradeId").equals(grade.get("gradeId"))) {
                            list.add(pick(grade, "gradeId", "gradeName"));
                            break;
                        }
                    }
                }
            } else if (facultyId != null) {
                addWhere(list, organization.getAsJsonArray("specialties"), "facultyId", facultyId, "specialtyId", "specialtyName");
            } else if (schoolId != null) {
                addWhere(list, organization.getAsJsonArray("faculties"), "schoolId", schoolId, "facultyId", "facultyName");
            } else {
                String[] serial = call.param("citySerial").split("\\.");
                for (JsonObject school : schools(call.state)) {
                    if (serial.length > 2 && school.get("provinceId").getAsString().equals(serial[2])
                            && (serial.length == 3 || school.get("cityId").getAsString().equals(serial[3]))) {
                        list.add(schoolInfo(school));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return list.size() == 0 ? Reply.fail(1, "暂无数据") : Reply.ok(data);
        });
    }

    /** The region with this id and the regions above it, country first; empty when there is none. */
    static List<JsonObject> regionPath(State state, String id) {
        List<JsonObject> path = new ArrayList<>();
        find(state.list("regions"), id, path);
        return path;
    }

    private static boolean find(JsonArray regions, String id, List<JsonObject> path) {
        for (JsonElement e : regions) {
            JsonObject region = e.getAsJsonObject();
            path.add(region);
            if (region.get("id").getAsString().equals(id)
                    || region.has("list") && find(region.getAsJsonArray("list"), id, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** Every school, the partners (seed "schools", isPartner 1) first, then the others (isPartner 0). */
    static List<JsonObject> schools(State state) {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement e : state.list("schools")) {
            JsonObject school = e.getAsJsonObject().deepCopy();
            school.addProperty("isPartner", 1);
            schools.add(school);
        }
        for (JsonElement e : state.section("organization").getAsJsonArray("nonPartnerSchools")) {
            JsonObject school = e.getAsJsonObject().deepCopy();
            school.addProperty("isPartner", 0);
            schools.add(school);
        }
        return schools;
    }

    /** A school as the app's SchoolInfoVO. */
    static JsonObject schoolInfo(JsonObject school) {
        JsonObject info = new JsonObject();
        info.add("schoolId", school.get("id"));
        info.add("schoolName", school.get("name"));
        info.add("isPartner", school.get("isPartner"));
        return info;
    }

    private static String given(String id) {
        return id.isEmpty() || id.equals("0") ? null : id;
    }

    private static void addWhere(JsonArray list, JsonArray records, String field, String value, String id, String name) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) list.add(pick(e.getAsJsonObject(), id, name));
        }
    }

    private static JsonObject pick(JsonObject record, String id, String name) {
        JsonObject item = new JsonObject();
        item.add(id, record.get(id));
        item.add(name, record.get(name));
        return item;
    }
}

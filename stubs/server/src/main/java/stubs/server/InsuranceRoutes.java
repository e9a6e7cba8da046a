package stubs.server;

import static stubs.server.ReviewRoutes.idName;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer.Auth;

/**
 * The internship insurance shop of the older app version (com.velrania.user): the product on sale with
 * its terms and clauses, the user's insured persons, and the user's orders. An order is made unpaid,
 * closes when still unpaid 30 minutes after it was made, and once paid is a policy that is pending
 * before its effective date, in force until its deadline, then expired. The insurance records of the
 * message reminders are MsgRoutes' ("insurance/info", "insurance/teacherDetail").
 */
final class InsuranceRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private InsuranceRoutes() {
    }

    static void addTo(StubServer server) {
        server.state().merge("/stubs/server/seed-insurance.json");
        // INSURANCE_GOODS_DETAIL_URL: the product on sale, its first term as the default, and the user's own insured entry
        server.route("insurance/goodsDetail", Auth.USER, call -> {
            JsonObject goods = call.state.list("insGoods").get(0).getAsJsonObject();
            JsonObject data = goods.deepCopy();
            data.remove("amounts");
            data.remove("clauses");
            data.remove("servicePhone");
            data.remove("pingAnLogo");
            JsonObject amount = term(goods.getAsJsonArray("amounts").get(0).getAsJsonObject());
            data.add("amount", amount.get("amount"));
            data.add("amountVO", amount);
            JsonArray self = new JsonArray();
            for (JsonObject person : persons(call)) {
                if (person.get("correlation").getAsString().equals("0")) self.add(personVO(call.state, person));
            }
            data.add("insurerVOList", self);
            return Reply.ok(data);
        });
        // INSURANCE_AMOUNT_LIST_URL: the terms of a product
        server.route("insurance/amountList", Auth.USER, call -> {
            JsonObject goods = call.state.find("insGoods", "id", call.param("goodsId"));
            if (goods == null) return Reply.fail(400, "保险不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("amounts")) list.add(term(e.getAsJsonObject()));
            return Reply.ok(list);
        });
        // INSURANCE_SETTING_URL: the sex, ID card and relation choices
        server.route("insurance/setting", Auth.USER, call -> Reply.ok(call.state.section("insSetting")));
        // INSURANCE_PERSON_LIST_URL: the user's insured persons
        server.route("insurance/personList", Auth.USER, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject person : persons(call)) list.add(personVO(call.state, person));
            return Reply.ok(list);
        });
        // INSURANCE_PERSON_SAVE_URL: adds an insured person, or changes the user's one with the id;
        // the user has one self entry (relation "0"), which a new self entry replaces
        server.route("insurance/personSave", Auth.USER, call -> {
            String[] fields = {"trueName", "sexType", "birthday", "idCardType", "idNumber", "mobile", "correlation"};
            for (String field : fields) {
                if (call.param(field).trim().isEmpty()) return Reply.fail(400, "请完善被保人信息");
            }
            JsonObject person = null;
            for (JsonObject mine : persons(call)) {
                boolean self = mine.get("correlation").getAsString().equals("0") && call.param("correlation").equals("0");
                if (mine.get("id").getAsString().equals(call.param("id")) || call.param("id").isEmpty() && self) person = mine;
            }
            if (person == null && !call.param("id").isEmpty()) return Reply.fail(400, "被保人不存在");
            if (person == null) {
                person = new JsonObject();
                person.addProperty("id", TopicRoutes.nextId(call.state.list("insPersons"), "id", 1601));
                person.addProperty("uid", call.session.uid);
                call.state.list("insPersons").add(person);
            }
            for (String field : fields) person.addProperty(field, call.param(field).trim());
            return Reply.ok(personVO(call.state, person));
        });
        // INSURANCE_ORDER_SUBMIT_URL: an unpaid order of a term of a product for one of the user's insured persons
        server.route("insurance/orderSubmit", Auth.USER, call -> {
            JsonObject goods = call.state.find("insGoods", "id", call.param("goodsId"));
            JsonObject amount = null;
            for (JsonElement e : goods == null ? new JsonArray() : goods.getAsJsonArray("amounts")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("amountId"))) amount = e.getAsJsonObject();
            }
            if (amount == null) return Reply.fail(400, "请选择保障期限");
            JsonObject person = null;
            for (JsonObject mine : persons(call)) {
                if (mine.get("id").getAsString().equals(call.param("personId"))) person = mine;
            }
            if (person == null) return Reply.fail(400, "请选择被保人");
            LocalDate effective;
            try {
                effective = LocalDate.parse(call.param("effectiveDate"));
            } catch (DateTimeParseException e) {
                return Reply.fail(400, "请选择生效日期");
            }
            if (!effective.isAfter(LocalDate.now())) return Reply.fail(400, "生效日期最早为明天");
            JsonObject order = new JsonObject();
            order.addProperty("id", TopicRoutes.nextId(call.state.list("insOrders"), "id", 1701));
            order.addProperty("uid", call.session.uid);
            order.add("goodsId", goods.get("id"));
            order.add("personId", person.get("id"));
            order.addProperty("effectiveDate", effective.toString());
            order.addProperty("deadline", effective.plusMonths(amount.get("months").getAsInt()).minusDays(1).toString());
            order.add("paymentAmount", amount.get("amount"));
            order.addProperty("orderStatus", "0");
            order.addProperty("policyNumber", "");
            order.addProperty("createTime", State.now());
            call.state.list("insOrders").add(order);
            return Reply.ok(orderVO(call.state, order));
        });
        // INSURANCE_ORDER_PAY_URL: pays an unpaid order of the user, which then gets its policy number; the payment is
        // a billing stand-in, which answers unpaid unless a test has set state.paymentsAccepted
        server.route("insurance/orderPay", Auth.USER, call -> {
            JsonObject order = order(call);
            if (order == null) return Reply.fail(400, "订单不存在");
            if (order.get("orderStatus").getAsString().equals("2")) return Reply.fail(400, "订单超过30分钟未支付已自动关闭");
            if (order.get("orderStatus").getAsString().equals("1")) return Reply.fail(400, "订单已支付");
            if (!call.state.paymentsAccepted) return Reply.fail(400, "支付未完成");
            order.addProperty("orderStatus", "1");
            order.addProperty("policyNumber", "P" + order.get("effectiveDate").getAsString().replace("-", "") + order.get("id").getAsString());
            return Reply.done("支付成功");
        });
        // INSURANCE_ORDER_LIST_URL: the user's orders, newest first; type 0 the closed and expired ones, else the rest
        server.route("insurance/orderList", Auth.USER, call -> {
            boolean history = call.param("type").equals("0");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : call.state.list("insOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (!order.get("uid").getAsString().equals(call.session.uid)) continue;
                settle(order);
                boolean over = order.get("orderStatus").getAsString().equals("2") || policyStatus(order).equals("2");
                if (over == history) orders.add(order);
            }
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) list.add(orderVO(call.state, order));
            return Reply.ok(list);
        });
        // INSURANCE_ORDER_DETAIL_URL
        server.route("insurance/orderDetail", Auth.USER, call -> {
            JsonObject order = order(call);
            if (order == null) return Reply.fail(400, "保单不存在");
            return Reply.ok(orderVO(call.state, order));
        });
        // INSURANCE_CLAUSE_LIST_URL: the clauses of the product of one of the user's orders, as links to their files
        server.route("insurance/clauseList", Auth.USER, call -> {
            JsonObject order = call.state.find("insOrders", "id", call.param("orderId"));
            if (order == null || !order.get("uid").getAsString().equals(call.session.uid)) return Reply.fail(400, "保单不存在");
            JsonObject goods = call.state.find("insGoods", "id", order.get("goodsId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("clauses")) {
                JsonObject clause = new JsonObject();
                clause.add("name", e.getAsJsonObject().get("name"));
                clause.addProperty("url", TopicRoutes.baseUrl(call) + "insurance/clause/" + e.getAsJsonObject().get("file").getAsString());
                list.add(clause);
            }
            return Reply.ok(list);
        });
        // a clause file (PDF)
        server.routeUnder("insurance/clause/", Auth.NONE, call -> {
            String file = call.path.substring("insurance/clause/".length());
            for (JsonElement g : call.state.list("insGoods")) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("clauses")) {
                    JsonObject clause = e.getAsJsonObject();
                    if (clause.get("file").getAsString().equals(file)) return Reply.file("application/pdf", clause.get("pdf").getAsString());
                }
            }
            return Reply.status(404);
        });
    }

    /** A term as the app reads it (InsOrderDate): id, content, amount. */
    private static JsonObject term(JsonObject amount) {
        JsonObject vo = new JsonObject();
        vo.add("id", amount.get("id"));
        vo.add("content", amount.get("content"));
        vo.add("amount", amount.get("amount"));
        return vo;
    }

    private static List<JsonObject> persons(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.state.list("insPersons")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(call.session.uid)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** An insured person as the app reads it (InsPerson), the choices as id and name. */
    private static JsonObject personVO(State state, JsonObject person) {
        JsonObject vo = new JsonObject();
        vo.add("id", person.get("id"));
        vo.add("trueName", person.get("trueName"));
        vo.add("sexType", choice(state, "sexType", person.get("sexType").getAsString()));
        vo.add("birthday", person.get("birthday"));
        vo.add("idCardType", choice(state, "idCard", person.get("idCardType").getAsString()));
        vo.add("idNumber", person.get("idNumber"));
        vo.add("mobile", person.get("mobile"));
        vo.add("correlation", choice(state, "correlation", person.get("correlation").getAsString()));
        return vo;
    }

    private static JsonObject choice(State state, String kind, String id) {
        for (JsonElement e : state.section("insSetting").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return idName(id, "");
    }

    /** The user's order the request's id names, settled; or null. */
    private static JsonObject order(Call call) {
        JsonObject order = call.state.find("insOrders", "id", call.param("id"));
        if (order == null || !order.get("uid").getAsString().equals(call.session.uid)) return null;
        settle(order);
        return order;
    }

    /** Closes an order still unpaid 30 minutes after it was made. */
    private static void settle(JsonObject order) {
        LocalDateTime made = LocalDateTime.parse(order.get("createTime").getAsString(), TIME);
        if (order.get("orderStatus").getAsString().equals("0") && made.plusMinutes(30).isBefore(LocalDateTime.now())) {
            order.addProperty("orderStatus", "2");
        }
    }

    /** A paid order's policy: "0" pending before its effective date, "1" in force, "2" expired after its deadline. */
    private static String policyStatus(JsonObject order) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(LocalDate.parse(order.get("effectiveDate").getAsString()))) return "0";
        return today.isAfter(LocalDate.parse(order.get("deadline").getAsString())) ? "2" : "1";
    }

    /** An order as the app reads it (InsOrder). */
    private static JsonObject orderVO(State state, JsonObject order) {
        JsonObject goods = state.find("insGoods", "id", order.get("goodsId").getAsString());
        JsonObject person = state.find("insPersons", "id", order.get("personId").getAsString());
        String status = order.get("orderStatus").getAsString();
        JsonObject vo = new JsonObject();
        vo.add("id", order.get("id"));
        vo.addProperty("orderId", order.get("createTime").getAsString().replaceAll("\\D", "") + order.get("id").getAsString());
        vo.add("goodsTitle", goods.get("title"));
        vo.add("paymentAmount", order.get("paymentAmount"));
        vo.add("effectiveDate", order.get("effectiveDate"));
        vo.add("deadline", order.get("deadline"));
        vo.add("policyNumber", order.get("policyNumber"));
        vo.add("orderStatus", idName(status, status.equals("0") ? "待支付" : status.equals("1") ? "已支付" : "已关闭"));
        if (status.equals("1")) {
            String policy = policyStatus(order);
            vo.add("policyStatus", idName(policy, policy.equals("0") ? "待生效" : policy.equals("1") ? "保障中" : "已失效"));
        }
        vo.add("insuredInfo", idName(person.get("id").getAsString(), person.get("trueName").getAsString()));
        vo.add("insurerInfo", idName(order.get("uid").getAsString(), state.user(order.get("uid").getAsString()).get("trueName").getAsString()));
        vo.add("pingAnLogo", goods.get("pingAnLogo"));
        vo.add("servicePhone", goods.get("servicePhone"));
        return vo;
    }
}

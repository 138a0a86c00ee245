// Part of the backend stand-in (BackendServer): quotes, carrier and driver choice, the waybill and placing the order.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * Carriers (agents and drivers with their trucks) join through the stand-in's own carrier paths
 * and quote on goods under quoting there; the shipper reads the quotes, withdraws the quoting,
 * gives goods to a carrier of their own choice and places the order, which OrderJobs.place keeps
 * (a driver carries it at once; an agent's order waits for the agent's driver).
 * Carrier paths (open, as the carriers' own app would call them):
 * /agent/carrier/join (phone, realname, role "agent" or "driver", role_type (an agent's: 1 fleet, 2 broker, 3 logistics
 * company), company, plate_no, truck_type, truck_len, province, city, district)
 * and /agent/goods/quote (phone, goods_id, qoute_price, qoute_cash, qoute_oilcard, remark).
 */
class QuoteJobs {
    static final int ORDER_WAITING = 1;
    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    /** Carriers by id: agents (ChiceAgentBean) and drivers (DriverBean) in one map, "role" tells which. */
    final Map<String, JSONObject> carriers = new LinkedHashMap<>();
    /** Quotes (QuotedPriceBean) by tender_id, each with its goods_id. */
    final Map<String, JSONObject> quotes = new LinkedHashMap<>();

    QuoteJobs(BackendServer server) {
        this.server = server;
        server.route("/agent/carrier/join", false, this::join);
        server.route("/agent/goods/quote", false, this::quote);
        server.route("/pl3/goods/tenderlist", true, this::quoteList);
        server.route("/pl3/goods/fixedpriceagents", true, this::quoteList);
        server.route("/pl3/goods/canceltender", true, this::canceltender);
        server.route("/pl3/goods/addcarrier", true, this::addcarrier);
        server.route("/pl3/carrier/carofferlists", true, this::carofferlists);
        server.route("/pl3/carrier/agentlists", true, this::agentlists);
        server.route("/pl3/goods/publish", true, this::publish);
    }

    // ---- the carriers' side ----

    private Object join(Call call) throws Refusal {
        String phone = call.require("phone");
        String role = call.require("role");
        if (!role.equals("agent") && !role.equals("driver")) {
            throw new Refusal(BackendServer.REFUSED, "角色只能是 agent 或 driver");
        }
        if (carrierByPhone(phone) != null) {
            throw new Refusal(BackendServer.REFUSED, "该手机号已注册");
        }
        if (role.equals("driver")) {
            call.require("plate_no");
        }
        JSONObject carrier = new JSONObject(true);
        String id = String.valueOf(server.nextId());
        carrier.put("id", id);
        carrier.put("role", role);
        carrier.put("phone", phone);
        carrier.put("realname", call.require("realname"));
        carrier.put("role_type", (int) GoodsJobs.number(call.param("role_type")));
        for (String name : new String[]{"company", "plate_no", "truck_type", "truck_len", "province", "city", "district"}) {
            carrier.put(name, GoodsJobs.clean(call.param(name)));
        }
        carriers.put(id, carrier);
        JSONObject reply = new JSONObject(true);
        reply.put("id", id);
        return reply;
    }

    private JSONObject carrierByPhone(String phone) {
        for (JSONObject carrier : carriers.values()) {
            if (carrier.getString("phone").equals(phone)) {
                return carrier;
            }
        }
        return null;
    }

    /** A carrier's quote on goods under quoting; at a fixed price the price is the shipper's. A new quote of the same carrier replaces the former. */
    private Object quote(Call call) throws Refusal {
        JSONObject carrier = carrierByPhone(call.require("phone"));
        if (carrier == null) {
            throw new Refusal(BackendServer.REFUSED, "承运人不存在");
        }
        JSONObject item = server.goods.goods.get(call.require("goods_id"));
        if (item == null || item.getIntValue("status") != GoodsJobs.QUOTING) {
            throw new Refusal(BackendServer.REFUSED, "该货源不在询价中");
        }
        boolean fixed = item.getIntValue("tender_flag") == 2;
        float cash = GoodsJobs.decimal(call.param("qoute_cash"));
        float oilcard = GoodsJobs.decimal(call.param("qoute_oilcard"));
        float price = fixed ? item.getFloatValue("expect_price") : GoodsJobs.decimal(call.param("qoute_price"));
        if (!fixed && price <= 0) {
            price = cash + oilcard;
        }
        if (price <= 0) {
            throw new Refusal(BackendServer.REFUSED, "报价必须大于0");
        }
        JSONObject quote = null;
        for (JSONObject q : quotesOf(item)) {
            if (q.getString("agent_id").equals(carrier.getString("id"))) {
                quote = q;
            }
        }
        if (quote == null) {
            quote = new JSONObject(true);
            quote.put("tender_id", String.valueOf(server.nextId()));
            quote.put("goods_id", item.getString("goods_id"));
            quote.put("agent_id", carrier.getString("id"));
            quotes.put(quote.getString("tender_id"), quote);
        }
        quote.put("name", carrier.getString("realname"));
        quote.put("phone", carrier.getString("phone"));
        quote.put("avatar", "");
        quote.put("cert_realname", 1);
        quote.put("cert_company", GoodsJobs.empty(carrier.getString("company")) ? 0 : 1);
        quote.put("iscontract", 0);
        quote.put("deposit", 0);
        quote.put("create_time", System.currentTimeMillis() / 1000);
        quote.put("status", 0);
        quote.put("qoute_price", price);
        quote.put("qoute_cash", cash > 0 || oilcard > 0 ? cash : price);
        quote.put("qoute_oilcard", oilcard);
        quote.put("remark", GoodsJobs.clean(call.param("remark")));
        List<JSONObject> all = quotesOf(item);
        item.put("qoute_times", all.size());
        item.put("qoute_price", lowest(all));
        JSONObject reply = new JSONObject(true);
        reply.put("tender_id", quote.getString("tender_id"));
        return reply;
    }

    List<JSONObject> quotesOf(JSONObject item) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject q : quotes.values()) {
            if (q.getString("goods_id").equals(item.getString("goods_id"))) {
                list.add(q);
            }
        }
        return list;
    }

    private static float lowest(List<JSONObject> quotes) {
        float low = 0;
        for (JSONObject q : quotes) {
            float p = q.getFloatValue("qoute_price");
            if (low == 0 || p < low) {
                low = p;
            }
        }
        return low;
    }

    // ---- the shipper's side ----

    /** The quotes of goods; at a fixed price the list also carries that price (qoute_price, qoute_cash). */
    private Object quoteList(Call call) throws Refusal {
        JSONObject item = server.goods.own(call, call.require("goods_id"));
        JSONObject page = BackendServer.page(quotesOf(item), GoodsJobs.pageOf(call), PAGE_SIZE);
        if (item.getIntValue("tender_flag") == 2) {
            page.put("qoute_price", item.getFloatValue("expect_price"));
            page.put("qoute_cash", item.getFloatValue("expect_price"));
        }
        return page;
    }

    /** Withdraws the quoting of goods (goods_id; a tender_id stands for its goods). */
    private Object canceltender(Call call) throws Refusal {
        String id = call.require("goods_id");
        if (!server.goods.goods.containsKey(id) && quotes.containsKey(id)) {
            id = quotes.get(id).getString("goods_id");
        }
        server.goods.withdraw(server.goods.own(call, id));
        call.replyMsg = "取消成功";
        return null;
    }

    /** Gives goods to a carrier of the shipper's own choice: an agent by carrier_id, a driver in phone (the driver screens send his id there). */
    private Object addcarrier(Call call) throws Refusal {
        JSONObject item = server.goods.own(call, call.require("goods_id"));
        if (item.getIntValue("status") == GoodsJobs.ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "该货源已下单");
        }
        String id = call.param("carrier_id");
        JSONObject carrier = id == null ? null : carriers.get(id);
        if (carrier == null && !GoodsJobs.empty(call.param("phone"))) {
            carrier = carrierByPhone(call.param("phone"));
            carrier = carrier != null ? carrier : carriers.get(call.param("phone"));
        }
        if (carrier == null) {
            throw new Refusal(BackendServer.REFUSED, "承运人不存在");
        }
        item.put("carrier_id", carrier.getString("id"));
        boolean driver = carrier.getString("role").equals("driver");
        item.put("disp_type", driver ? 1 : 2);
        item.put(driver ? "driver_id" : "agent_id", carrier.getString("id"));
        return null;
    }

    /**
     * Drivers and their trucks (DriverBean), filtered as the driver list asks: contract_type 1 or 2
     * the drivers of the shipper's book (without or under contract), else every driver the server
     * knows and the trucks of the drivers carrying the shipper's orders (the order's truck change).
     */
    private Object carofferlists(Call call) throws Refusal {
        int contractType = (int) GoodsJobs.number(call.param("contract_type"));
        boolean book = contractType == 1 || contractType == 2;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : carriers.values()) {
            if (!c.getString("role").equals("driver") || book && !server.userManager.listed(call.account, c.getString("id"), contractType)
                    || !like(c, "truck_type", call.param("truck_type"))
                    || !like(c, "truck_len", call.param("truck_len")) || !like(c, "province", call.param("province"))
                    || !like(c, "city", call.param("city")) || !like(c, "plate_no", call.param("plate_no"))
                    || !(like(c, "realname", call.param("keyword")) || like(c, "phone", call.param("keyword"))
                    || like(c, "plate_no", call.param("keyword")))) {
                continue;
            }
            JSONObject d = new JSONObject(true);
            d.put("driver_id", Long.parseLong(c.getString("id")));
            d.put("truck_id", Long.parseLong(c.getString("id")));
            d.put("realname", c.getString("realname"));
            d.put("phone", c.getString("phone"));
            d.put("avatar", "");
            d.put("plate_no", c.getString("plate_no"));
            d.put("truck_type", c.getString("truck_type"));
            d.put("truck_len", GoodsJobs.decimal(c.getString("truck_len")));
            d.put("province", c.getString("province"));
            d.put("city", c.getString("city"));
            d.put("area", c.getString("district"));
            d.put("cert_realname", 1);
            d.put("cert_vehicle", 1);
            d.put("idle_flag", 1);
            list.add(d);
        }
        for (JSONObject truck : book ? new ArrayList<JSONObject>() : server.orders.truckRows(call)) {
            boolean listed = false;
            for (JSONObject d : list) {
                listed |= d.getString("driver_id").equals(truck.getString("driver_id")) && d.getString("plate_no").equals(truck.getString("plate_no"));
            }
            if (!listed) {
                list.add(truck);
            }
        }
        return BackendServer.page(list, GoodsJobs.pageOf(call), PAGE_SIZE);
    }

    /** Agents (ChiceAgentBean), searched by name, company or phone; contract_type 1 or 2: those of the shipper's book (without or under contract). */
    private Object agentlists(Call call) throws Refusal {
        String keyword = call.param("keyword");
        int contractType = (int) GoodsJobs.number(call.param("contract_type"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : carriers.values()) {
            if (!c.getString("role").equals("agent")
                    || (contractType == 1 || contractType == 2) && !server.userManager.listed(call.account, c.getString("id"), contractType)
                    || !(like(c, "realname", keyword) || like(c, "company", keyword) || like(c, "phone", keyword))) {
                continue;
            }
            JSONObject a = new JSONObject(true);
            a.put("agent_id", Long.parseLong(c.getString("id")));
            a.put("realname", c.getString("realname"));
            a.put("phone", c.getString("phone"));
            a.put("company", c.getString("company"));
            a.put("avatar", "");
            a.put("cert_realname", 1);
            a.put("cert_company", GoodsJobs.empty(c.getString("company")) ? 0 : 1);
            a.put("role", c.getIntValue("role_type"));
            list.add(a);
        }
        return BackendServer.page(list, GoodsJobs.pageOf(call), PAGE_SIZE);
    }

    private static boolean like(JSONObject carrier, String field, String wanted) {
        if (GoodsJobs.empty(wanted)) {
            return true;
        }
        String value = carrier.getString(field);
        return value != null && value.contains(wanted.trim());
    }

    /**
     * Places the order of goods with its carrier: the quote (tender_id), the agent (agent_id) or the
     * carrier the goods were given to. A quote above the lowest is answered with the difference
     * (more_price) and not placed unless type_id is 2 (go on anyway).
     */
    private Object publish(Call call) throws Refusal {
        JSONObject item = server.goods.own(call, call.require("goods_id"));
        if (item.getIntValue("status") == GoodsJobs.ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "该货源已下单");
        }
        JSONObject quote = GoodsJobs.empty(call.param("tender_id")) ? null : quotes.get(call.param("tender_id"));
        if (quote != null && !quote.getString("goods_id").equals(item.getString("goods_id"))) {
            quote = null;
        }
        JSONObject carrier = quote != null ? carriers.get(quote.getString("agent_id"))
                : !GoodsJobs.empty(call.param("agent_id")) ? carriers.get(call.param("agent_id"))
                : item.containsKey("carrier_id") ? carriers.get(item.getString("carrier_id")) : null;
        if (carrier == null) {
            throw new Refusal(BackendServer.REFUSED, "请选择承运人");
        }
        float payAmount = GoodsJobs.decimal(call.param("pay_amount"));
        float price = payAmount > 0 ? payAmount : quote != null ? quote.getFloatValue("qoute_price") : 0;
        if (price <= 0) {
            throw new Refusal(BackendServer.REFUSED, "运费总额必须大于0");
        }
        JSONObject reply = new JSONObject(true);
        if (quote != null && call.requireInt("type_id") != 2) {
            float more = quote.getFloatValue("qoute_price") - lowest(quotesOf(item));
            if (more > 0) {
                reply.put("more_price", more);
                return reply;
            }
        }
        server.orders.place(call.account, waybill(call, item, quote), driverOf(carrier), String.valueOf(price));
        item.put("status", GoodsJobs.ORDERED);
        item.put("agent_id", carrier.getString("role").equals("agent") ? carrier.getString("id") : item.getString("agent_id"));
        item.put("tender_id", quote == null ? item.getString("tender_id") : quote.getString("tender_id"));
        item.put("pay_amount", price);
        reply.put("more_price", 0);
        call.replyMsg = "下单成功";
        return reply;
    }

    /** The goods with the waybill as the shipper completed it (stops, payment terms, the quote), as OrderJobs.place reads them. */
    private static JSONObject waybill(Call call, JSONObject item, JSONObject quote) {
        JSONObject order = (JSONObject) item.clone();
        for (String side : new String[]{"from_", "to_"}) {
            for (String name : new String[]{"uid", "company", "person", "phone", "province", "city", "district", "addr", "lng", "lat"}) {
                if (!GoodsJobs.empty(call.param(side + name))) {
                    order.put(side + name, call.param(side + name));
                }
            }
        }
        for (String name : new String[]{"transport_type", "oilcard_flag", "payee_type", "prepay_type"}) {
            order.put(name, (int) GoodsJobs.number(call.param(name)));
        }
        order.put("final_type", (int) GoodsJobs.number(call.param("final_payType")));
        for (String name : new String[]{"prepay_cash", "prepay_oilcard", "prepay_cash_driver", "prepay_oilcard_driver",
                "final_cash", "final_oilcard", "final_cash_driver", "final_oilcard_driver"}) {
            order.put(name, GoodsJobs.decimal(call.param(name)));
        }
        order.put("goods_payamount", GoodsJobs.clean(call.param("goods_payamount")));
        if (quote != null) {
            order.put("tender_id", quote.getString("tender_id"));
            order.put("qoute_price", String.valueOf(quote.getFloatValue("qoute_price")));
            order.put("qoute_cash", quote.getFloatValue("qoute_cash"));
            order.put("qoute_oilcard", quote.getFloatValue("qoute_oilcard"));
        }
        return order;
    }

    /** A driver carrier as OrderJobs takes it; an agent's order waits for a driver (null). */
    private static JSONObject driverOf(JSONObject carrier) {
        if (!carrier.getString("role").equals("driver")) {
            return null;
        }
        JSONObject driver = new JSONObject(true);
        driver.put("driver_id", carrier.getString("id"));
        for (String name : new String[]{"realname", "phone", "plate_no", "truck_type", "truck_len"}) {
            driver.put(name, carrier.getString(name));
        }
        driver.put("avatar", "");
        return driver;
    }
}

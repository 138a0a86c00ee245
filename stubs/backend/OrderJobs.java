// Part of the backend stand-in (BackendServer): orders: lists, detail, documents and receipts, unloading, exceptions, extra fees, truck change, rating, search.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * Orders as BOrderDetailBean reads them (snake_case keys), kept in memory and moved through their
 * states by the app's calls:
 * 20 awaiting a carrier, 30 awaiting departure, 40 in transport, 50 unloaded, 60 receipts back,
 * 90 cancelled; an unloading with an exception, damaged or missing pieces marks the order abnormal.
 * List filters (status of /pl3/order/lists): "0" all, "1" under way (20-40), "2" done (50-70),
 * "6" abnormal, "3" cancelled (90, 100).
 *
 * Placing an order (for the goods part): {@link #place(Account, JSONObject, JSONObject, String)}.
 * goods: goods_id (required), goods_name, project_id, project_name, order_type, weight, volume,
 * items, vehicle_long, vehicle_type, sub_type, board_flag, labels, remark, expect_price, distance,
 * goods_value, image_url, from_province, from_city, from_district, from_addr, from_lng, from_lat,
 * from_company, from_person, from_phone, from_time_beg, from_time_end (seconds), the same to_*;
 * a shared (merged) order also gives sub_goods: a JSONArray of goods objects of the same shape.
 * carrier: null while no carrier is chosen (the order waits at 20), else the driver: driver_id,
 * realname, phone, avatar, plate_no, truck_id, truck_len, truck_type, weight, volume, height,
 * optionally the agent who dispatched him (agent_id, agent_name, agent_phone, agent_avatar) and
 * trucks: a JSONArray of his other trucks ({truck_id, plate_no, truck_len, truck_type, weight,
 * volume, height}). price: the agreed amount.
 */
public class OrderJobs {
    static final int PAGE_SIZE = 10;
    private static final String[] BILL_KINDS = {"transport_protocol", "delivery_bill", "driver_license",
            "vehicle_license", "vehicle_pic", "idcard_fornt", "idcard_back", "another_license", "oilcard"};
    /** Kinds of which an order holds many pictures per goods; the others hold one. */
    private static final List<String> MANY = java.util.Arrays.asList("transport_protocol", "delivery_bill");

    private final BackendServer server;
    /** Orders by id, in the order they were placed. */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Drivers by id: the carrier's fields and his trucks. */
    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    /** Per order: the documents (UploadInfoBean), receipts (goods id to [{pid, pic}]), fees, ratings. */
    private final Map<String, JSONObject> bills = new LinkedHashMap<>();
    private final Map<String, Map<String, JSONArray>> receipts = new LinkedHashMap<>();
    final List<JSONObject> costs = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    /** The documents each driver uploaded last (DriverInfoBean). */
    private final Map<String, JSONObject> driverDocs = new LinkedHashMap<>();
    private int nextPicId = 1;

    private static final String[][] EXCEPT_TYPES = {{"1", "货损"}, {"2", "货少"}, {"3", "延误"}, {"4", "其他"}};
    private static final String[] COST_NAMES = {"装卸费", "等待费", "过路费", "超载罚款", "其他费用"};
    private static final String[][] COST_TYPES = {{"1", "增加"}, {"2", "扣减"}};
    private static final String[][] PAYEE_TYPES = {{"4", "司机"}, {"2", "合伙人"}};
    private static final String[] DRIVER_TAGS = {"准时到达", "服务热情", "货物完好", "车况良好"};
    private static final String[] AGENT_TAGS = {"调度及时", "沟通顺畅", "价格合理"};

    OrderJobs(BackendServer server) {
        this.server = server;
        server.route("/pl3/order/lists", true, call -> list(call, false));
        server.route("/pl3/order/contractlists", true, call -> list(call, true));
        server.route("/pl3/order/detail", true, call -> detail(own(call)));
        server.route("/pl3/order/starttransport", true, this::starttransport);
        server.route("/pl3/order/receipted", true, this::receipted);
        server.route("/pl3/order/applycancel", true, this::applycancel);
        server.route("/pl3/order/revokecancel", true, this::revokecancel);
        server.route("/pl3/order/getdriverlastup", true, this::getdriverlastup);
        server.route("/pl3/order/getbillpic", true, call -> bill(own(call)));
        server.route("/pl3/order/upbillpic", true, this::upbillpic);
        server.route("/pl3/order/changebillpic", true, this::changebillpic);
        server.route("/pl3/order/upreceiptpic", true, this::upreceiptpic);
        server.route("/pl3/order/getreceiptpic", true, this::getreceiptpic);
        server.route("/pl3/order/changereceiptpic", true, this::changereceiptpic);
        server.route("/pl3/order/excepttypes", true, call -> pairs(EXCEPT_TYPES, "except_type", "name"));
        server.route("/pl3/order/costlists", true, this::costlists);
        server.route("/pl3/order/addcost", true, this::addcost);
        server.route("/pl3/order/deletecost", true, this::deletecost);
        server.route("/pl3/order/costnamelist", true, call -> costNames());
        server.route("/pl3/order/costtype", true, call -> pairs(COST_TYPES, "type", "name"));
        server.route("/pl3/order/payeetype", true, call -> pairs(PAYEE_TYPES, "type", "name"));
        server.route("/pl3/carrier/modifyplatenum", true, this::modifyplatenum);
        server.route("/pl3/carrier/rollbackplatenum", true, this::rollbackplatenum);
        server.route("/common/comment/order", true, this::evaluateState);
        server.route("/common/comment/drivertag", true, call -> strings(DRIVER_TAGS));
        server.route("/common/comment/agenttag", true, call -> strings(AGENT_TAGS));
        server.route("/pl3/order/todriver", true, call -> rate(call, "driver_id", 1));
        server.route("/pl3/order/toagent", true, call -> rate(call, "agent_id", 2));
    }

    // ---- placing ----

    /** Makes the shipper's order for the goods (see the class comment for the fields); answers the order. */
    public JSONObject place(Account shipper, JSONObject goods, JSONObject carrier, String price) {
        String orderId = Long.toString(server.nextId());
        JSONObject order = new JSONObject(true);
        for (String key : goods.keySet()) {
            if (!"sub_goods".equals(key) && !"goods_id".equals(key)) {
                order.put(key, goods.get(key));
            }
        }
        order.put("order_id", orderId);
        order.put("order_sn", "YD" + orderId);
        order.put("uid", Long.toString(shipper.uid));
        order.put("publisher_id", Long.toString(shipper.uid));
        order.put("publisher_phone", shipper.phone);
        order.put("create_time", System.currentTimeMillis() / 1000);
        order.put("pay_amount", price == null ? 0f : Float.parseFloat(price));
        JSONArray parts = goods.getJSONArray("sub_goods");
        if (parts == null || parts.isEmpty()) {
            parts = new JSONArray();
            parts.add(goods);
        }
        order.put("pub_type", parts.size() > 1 ? 2 : 0);
        JSONArray ids = new JSONArray();
        JSONArray subGoods = new JSONArray();
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONObject sub = new JSONObject(true);
            for (String key : new String[]{"goods_id", "project_id", "project_name", "goods_name", "weight", "volume",
                    "items", "vehicle_long", "vehicle_type", "from_province", "from_city", "to_province", "to_city"}) {
                sub.put(key, part.get(key));
            }
            sub.put("from_time_beg", String.valueOf(part.get("from_time_beg")));
            sub.put("from_time_end", String.valueOf(part.get("from_time_end")));
            sub.put("order_sn", order.get("order_sn"));
            sub.put("sub_sn", order.get("order_sn") + "-" + (i + 1));
            sub.put("from_info", stops(part, "from_"));
            sub.put("to_info", stops(part, "to_"));
            ids.add(part.getString("goods_id"));
            subGoods.add(sub);
        }
        order.put("goods", ids);
        order.put("sub_goods", subGoods);
        order.put("receipt_urls", new JSONArray());
        order.put("cancel_apply", new JSONArray());
        order.put("vehicle_changed", 0);
        order.put("abnormal", 0);
        // the carrier, his truck and a cancel reason the order doesn't have yet: empty text
        for (String key : new String[]{"driver_realname", "driver_phone", "driver_avatar", "disp_name", "disp_phone",
                "disp_avatar", "plate_no", "driver_truck_len", "driver_truck_type", "desc"}) {
            order.putIfAbsent(key, "");
        }
        if (carrier == null) {
            order.put("disp_type", 1);
            setStatus(order, 20);
        } else {
            takeCarrier(order, carrier);
            setStatus(order, 30);
        }
        orders.put(orderId, order);
        bills.put(orderId, emptyBill());
        receipts.put(orderId, new LinkedHashMap<>());
        return order;
    }

    private static JSONArray stops(JSONObject goods, String side) {
        JSONObject stop = new JSONObject(true);
        for (String key : new String[]{"province", "city", "district", "addr", "company", "person", "phone"}) {
            stop.put(key, goods.get(side + key));
        }
        stop.put("lng", goods.get(side + "lng"));
        stop.put("lat", goods.get(side + "lat"));
        stop.put("time_beg", goods.get(side + "time_beg"));
        stop.put("time_end", goods.get(side + "time_end"));
        JSONArray list = new JSONArray();
        list.add(stop);
        return list;
    }

    private void takeCarrier(JSONObject order, JSONObject carrier) {
        String driverId = carrier.getString("driver_id");
        JSONObject driver = drivers.computeIfAbsent(driverId, id -> {
            JSONObject d = new JSONObject(true);
            d.put("trucks", new JSONArray());
            return d;
        });
        for (String key : carrier.keySet()) {
            if (!"trucks".equals(key)) {
                driver.put(key, carrier.get(key));
            }
        }
        JSONArray trucks = driver.getJSONArray("trucks");
        addTruck(trucks, carrier);
        if (carrier.getJSONArray("trucks") != null) {
            for (Object truck : carrier.getJSONArray("trucks")) {
                addTruck(trucks, (JSONObject) truck);
            }
        }
        order.put("driver_id", driverId);
        order.put("driver_realname", carrier.getString("realname"));
        order.put("driver_phone", carrier.getString("phone"));
        order.put("driver_avatar", carrier.getString("avatar"));
        boolean agent = carrier.getString("agent_id") != null;
        order.put("disp_type", agent ? 2 : 1);
        order.put("disp_id", agent ? carrier.getString("agent_id") : driverId);
        order.put("disp_name", agent ? carrier.getString("agent_name") : carrier.getString("realname"));
        order.put("disp_phone", agent ? carrier.getString("agent_phone") : carrier.getString("phone"));
        order.put("disp_avatar", agent ? carrier.getString("agent_avatar") : carrier.getString("avatar"));
        JSONObject truck = truckOf(trucks, carrier.getString("plate_no"));
        useTruck(order, truck);
        order.put("old_vehicle", vehicle(truck));
    }

    private static void addTruck(JSONArray trucks, JSONObject truck) {
        if (truckOf(trucks, truck.getString("plate_no")) == null) {
            JSONObject t = new JSONObject(true);
            for (String key : new String[]{"truck_id", "plate_no", "truck_len", "truck_type", "weight", "volume", "height"}) {
                t.put(key, truck.get(key));
            }
            trucks.add(t);
        }
    }

    private static JSONObject truckOf(JSONArray trucks, String plateNo) {
        for (Object t : trucks) {
            if (((JSONObject) t).getString("plate_no").equals(plateNo)) {
                return (JSONObject) t;
            }
        }
        return null;
    }

    private static void useTruck(JSONObject order, JSONObject truck) {
        order.put("plate_no", truck.getString("plate_no"));
        order.put("truck_id", truck.getString("truck_id"));
        order.put("driver_truck_len", truck.getString("truck_len"));
        order.put("driver_truck_type", truck.getString("truck_type"));
        order.put("driver_weigth", truck.getString("weight"));
        order.put("driver_volume", truck.getString("volume"));
    }

    /** The truck as BMyCarsBean reads it. */
    private static JSONObject vehicle(JSONObject truck) {
        JSONObject v = new JSONObject(true);
        v.put("vehicle_id", truck.getLongValue("truck_id"));
        v.put("plate_no", truck.getString("plate_no"));
        v.put("vehicle_payload", truck.getString("weight"));
        v.put("vehicle_long", truck.getString("truck_len"));
        v.put("vehicle_type", truck.getString("truck_type"));
        v.put("vehicle_volume", truck.getString("volume"));
        v.put("vehicle_height", truck.getString("height"));
        return v;
    }

    private static void setStatus(JSONObject order, int status) {
        order.put("last_status", order.getIntValue("status"));
        order.put("status", status);
        order.put("update_time", System.currentTimeMillis() / 1000);
    }

    private static String statusName(JSONObject order) {
        if (order.getIntValue("abnormal") == 1) {
            return "异常";
        }
        switch (order.getIntValue("status")) {
            case 20: return "待安排";
            case 30: return "待发车";
            case 40: return "运输中";
            case 50: return "已卸货";
            case 60: return "已收回单";
            case 70: return "已结清";
            default: return "已取消";
        }
    }

    // ---- lists and detail ----

    /** The caller's order named by order_id, refused when absent or another shipper's. */
    private JSONObject own(Call call) throws Refusal {
        JSONObject order = orders.get(call.require("order_id"));
        if (order == null || !order.getString("uid").equals(Long.toString(call.account.uid))) {
            throw new Refusal(BackendServer.REFUSED, "订单不存在");
        }
        return order;
    }

    private Object list(Call call, boolean contract) throws Refusal {
        String status = call.param("status") == null ? "0" : call.param("status");
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> all = new ArrayList<>(orders.values());
        java.util.Collections.reverse(all);
        for (JSONObject order : all) {
            if (!order.getString("uid").equals(Long.toString(call.account.uid))
                    || (contract && isEmpty(order.getString("project_id")))
                    || !inTab(order, status) || !matches(order, keyword)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"order_id", "order_sn", "project_id", "project_name", "from_province",
                    "from_city", "to_province", "to_city", "goods_name", "weight", "volume", "items", "status"}) {
                row.put(key, order.get(key));
            }
            row.put("truck_len", order.get("driver_truck_len"));
            row.put("truck_type", order.getString("driver_truck_type") == null ? "" : order.getString("driver_truck_type"));
            row.put("from_begin_time", String.valueOf(order.get("from_time_beg")));
            row.put("from_end_time", String.valueOf(order.get("from_time_end")));
            row.put("price", String.valueOf(order.get("pay_amount")));
            row.put("statusName", statusName(order));
            rows.add(row);
        }
        int page = call.param("page") == null ? 1 : call.requireInt("page");
        return BackendServer.page(rows, page, PAGE_SIZE);
    }

    private static boolean inTab(JSONObject order, String tab) {
        int status = order.getIntValue("status");
        boolean abnormal = order.getIntValue("abnormal") == 1;
        switch (tab) {
            case "1": return !abnormal && status >= 20 && status < 50;
            case "2": return !abnormal && status >= 50 && status <= 70;
            case "6": return abnormal;
            case "3": return status == 90 || status == 100;
            default: return true;
        }
    }

    private static boolean matches(JSONObject order, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String key : new String[]{"order_sn", "goods_name", "project_name", "from_province", "from_city",
                "to_province", "to_city", "driver_realname", "plate_no"}) {
            String value = order.getString(key);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The order as its detail shows it, with its documents, receipts and extra fees; null when there is none. */
    public JSONObject order(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null) {
            return null;
        }
        JSONObject detail = detail(order);
        detail.put("bill", bills.get(orderId));
        JSONArray fees = new JSONArray();
        for (JSONObject cost : costs) {
            if (cost.getString("order_id").equals(orderId)) {
                fees.add(cost);
            }
        }
        detail.put("costs", fees);
        return detail;
    }

    private JSONObject detail(JSONObject order) {
        JSONObject detail = (JSONObject) order.clone();
        JSONArray urls = new JSONArray();
        for (JSONArray pics : receipts.get(order.getString("order_id")).values()) {
            for (Object pic : pics) {
                urls.add(((JSONObject) pic).getString("pic"));
            }
        }
        detail.put("receipt_urls", urls);
        int total = 0;
        String last = null;
        JSONObject bill = bills.get(order.getString("order_id"));
        for (String kind : BILL_KINDS) {
            for (Object item : bill.getJSONArray(kind)) {
                for (Object uri : ((JSONObject) item).getJSONArray("uri")) {
                    total++;
                    last = ((JSONObject) uri).getString("url");
                }
            }
        }
        JSONObject billpic = new JSONObject(true);
        billpic.put("total", total);
        billpic.put("url", last);
        detail.put("billpic", billpic);
        return detail;
    }

    // ---- moving the order ----

    private Object starttransport(Call call) throws Refusal {
        JSONObject order = own(call);
        if (order.getIntValue("status") != 30) {
            throw new Refusal(BackendServer.REFUSED, "订单不是待发车状态");
        }
        order.put("oilcard_no", call.param("oilcard_no"));
        for (Object sub : order.getJSONArray("sub_goods")) {
            ((JSONObject) sub).put("status", 40);
        }
        setStatus(order, 40);
        return null;
    }

    private Object receipted(Call call) throws Refusal {
        JSONObject order = own(call);
        JSONObject sub = subGoods(order, call.require("goods_id"));
        if (sub.getIntValue("status") != 40) {
            throw new Refusal(BackendServer.REFUSED, "该货物不在运输中");
        }
        float damage = number(call, "damage_count");
        float little = number(call, "little_count");
        if (damage < 0 || little < 0 || damage + little > sub.getIntValue("items")) {
            throw new Refusal(BackendServer.REFUSED, "货少与货损件数和不能大于实际件数");
        }
        int exceptType = call.param("penalty_type") == null ? 0 : call.requireInt("penalty_type");
        sub.put("status", 50);
        sub.put("damage_count", damage);
        sub.put("little_count", little);
        sub.put("penalty_count", number(call, "penalty_count"));
        sub.put("except_type", exceptType);
        sub.put("unload_remark", call.param("damage_urls"));
        if (exceptType > 0 || damage > 0 || little > 0) {
            order.put("abnormal", 1);
        }
        for (Object other : order.getJSONArray("sub_goods")) {
            if (((JSONObject) other).getIntValue("status") != 50) {
                return null;
            }
        }
        setStatus(order, 50);
        return null;
    }

    private static float number(Call call, String name) throws Refusal {
        String value = call.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "参数不是数字：" + name);
        }
    }

    private static JSONObject subGoods(JSONObject order, String goodsId) throws Refusal {
        for (Object sub : order.getJSONArray("sub_goods")) {
            if (goodsId.equals(((JSONObject) sub).getString("goods_id"))) {
                return (JSONObject) sub;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "订单中没有该货物");
    }

    /** A cancel of an order without a carrier takes effect at once; else it waits for the carrier's consent. */
    private Object applycancel(Call call) throws Refusal {
        JSONObject order = own(call);
        String reason = call.require("reason");
        int status = order.getIntValue("status");
        if (status >= 40) {
            throw new Refusal(BackendServer.REFUSED, "订单已发车，不能取消");
        }
        JSONArray applies = order.getJSONArray("cancel_apply");
        for (Object a : applies) {
            if (((JSONObject) a).getIntValue("op_status") == 0) {
                throw new Refusal(BackendServer.REFUSED, "已申请取消，请等待对方处理");
            }
        }
        JSONObject apply = new JSONObject(true);
        apply.put("apply_id", server.nextId());
        apply.put("apply_user_id", call.account.uid);
        apply.put("apply_user_type", 1);
        apply.put("apply_user_phone", call.account.phone);
        apply.put("apply_reason", reason);
        apply.put("apply_time", System.currentTimeMillis() / 1000);
        apply.put("op_status", status == 20 ? 1 : 0);
        applies.add(apply);
        if (status == 20) {
            order.put("desc", reason);
            setStatus(order, 90);
        }
        return null;
    }

    private Object revokecancel(Call call) throws Refusal {
        long id = Long.parseLong(call.require("id"));
        for (JSONObject order : orders.values()) {
            if (!order.getString("uid").equals(Long.toString(call.account.uid))) {
                continue;
            }
            for (Object a : order.getJSONArray("cancel_apply")) {
                JSONObject apply = (JSONObject) a;
                if (apply.getLongValue("apply_id") == id && apply.getIntValue("op_status") == 0) {
                    apply.put("op_status", 3);
                    return null;
                }
            }
        }
        throw new Refusal(BackendServer.REFUSED, "没有待处理的取消申请");
    }

    // ---- documents and receipts ----

    private static JSONObject emptyBill() {
        JSONObject bill = new JSONObject(true);
        for (String kind : BILL_KINDS) {
            bill.put(kind, new JSONArray());
        }
        return bill;
    }

    private JSONObject bill(JSONObject order) {
        return bills.get(order.getString("order_id"));
    }

    /** The address of an uploaded file, named as the upload answered it (name or filename). */
    private String fileUrl(String name) throws Refusal {
        String found = server.files.files.containsKey(name) ? name : null;
        for (Map.Entry<String, BackendServer.Part> file : server.files.files.entrySet()) {
            if (!server.files.files.containsKey(name) && name.equals(file.getValue().filename)) {
                found = file.getKey();
            }
        }
        if (found == null) {
            throw new Refusal(BackendServer.REFUSED, "文件不存在：" + name);
        }
        return server.getRootUrl() + "/files/" + found;
    }

    private JSONObject picture(String name, JSONObject from) throws Refusal {
        JSONObject uri = new JSONObject(true);
        uri.put("id", nextPicId++);
        uri.put("url", fileUrl(name));
        if (from != null && from.getString("oilcard_no") != null) {
            uri.put("oilcard_no", from.getString("oilcard_no"));
            uri.put("oilcard_info", from.getString("oilcard_info"));
        }
        return uri;
    }

    private Object upbillpic(Call call) throws Refusal {
        JSONObject order = own(call);
        JSONObject picdata;
        try {
            picdata = JSON.parseObject(call.require("picdata"));
        } catch (RuntimeException e) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "参数格式错误：picdata");
        }
        JSONObject bill = bill(order);
        for (String kind : picdata.keySet()) {
            if (!bill.containsKey(kind)) {
                throw new Refusal(BackendServer.REFUSED, "资料类型错误：" + kind);
            }
            for (Object e : picdata.getJSONArray(kind)) {
                JSONObject entry = (JSONObject) e;
                String goodsId = entry.getString("goods_id") == null ? "" : entry.getString("goods_id");
                JSONObject item = null;
                for (Object i : bill.getJSONArray(kind)) {
                    if (goodsId.equals(((JSONObject) i).getString("goods_id")) || !MANY.contains(kind)) {
                        item = (JSONObject) i;
                    }
                }
                if (item == null) {
                    item = new JSONObject(true);
                    item.put("goods_id", goodsId);
                    item.put("uri", new JSONArray());
                    bill.getJSONArray(kind).add(item);
                }
                if (!MANY.contains(kind)) {
                    item.getJSONArray("uri").clear();
                }
                for (String name : entry.getString("uri").split(",")) {
                    if (!name.trim().isEmpty()) {
                        item.getJSONArray("uri").add(picture(name.trim(), entry));
                    }
                }
                if (!MANY.contains(kind) && !"another_license".equals(kind) && !"oilcard".equals(kind)
                        && order.getString("driver_id") != null) {
                    driverDocs.computeIfAbsent(order.getString("driver_id"), d -> new JSONObject(true))
                            .put(kind, item.getJSONArray("uri").get(0));
                }
            }
        }
        return bill;
    }

    private Object changebillpic(Call call) throws Refusal {
        JSONObject order = own(call);
        int id = call.requireInt("id");
        for (String kind : BILL_KINDS) {
            for (Object i : bill(order).getJSONArray(kind)) {
                JSONArray uris = ((JSONObject) i).getJSONArray("uri");
                for (int k = 0; k < uris.size(); k++) {
                    JSONObject uri = uris.getJSONObject(k);
                    if (uri.getIntValue("id") != id) {
                        continue;
                    }
                    if (isEmpty(call.param("uri"))) {
                        uris.remove(k);
                    } else {
                        uri.put("url", fileUrl(call.param("uri")));
                        if (!isEmpty(call.param("oilcard_no"))) {
                            uri.put("oilcard_no", call.param("oilcard_no"));
                            uri.put("oilcard_info", call.param("oilcard_info"));
                        }
                    }
                    return null;
                }
            }
        }
        throw new Refusal(BackendServer.REFUSED, "图片不存在");
    }

    private Object getdriverlastup(Call call) throws Refusal {
        JSONObject docs = driverDocs.get(call.require("driver_id"));
        return docs == null ? new JSONObject() : docs;
    }

    private Object upreceiptpic(Call call) throws Refusal {
        JSONObject order = own(call);
        String goodsId = subGoods(order, call.require("goods_id")).getString("goods_id");
        Map<String, JSONArray> byGoods = receipts.get(order.getString("order_id"));
        JSONArray pics = byGoods.computeIfAbsent(goodsId, g -> new JSONArray());
        for (String name : call.require("pics").split(",")) {
            if (!name.trim().isEmpty()) {
                JSONObject pic = new JSONObject(true);
                pic.put("pid", nextPicId++);
                pic.put("pic", fileUrl(name.trim()));
                pics.add(pic);
            }
        }
        if (order.getIntValue("status") == 50 && byGoods.size() == order.getJSONArray("sub_goods").size()) {
            setStatus(order, 60);
        }
        return BackendServer.commonList(detail(order).getJSONArray("receipt_urls"), detail(order).getJSONArray("receipt_urls").size());
    }

    private Object getreceiptpic(Call call) throws Refusal {
        JSONObject order = own(call);
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONArray> goods : receipts.get(order.getString("order_id")).entrySet()) {
            JSONObject bean = new JSONObject(true);
            bean.put("goods_id", goods.getKey());
            bean.put("uri", goods.getValue());
            list.add(bean);
        }
        return BackendServer.commonList(list, list.size());
    }

    /** Deletes the receipt pictures whose ids id_pics names (comma separated). */
    private Object changereceiptpic(Call call) throws Refusal {
        JSONObject order = own(call);
        List<String> ids = java.util.Arrays.asList(call.require("id_pics").split(","));
        boolean removed = false;
        for (JSONArray pics : receipts.get(order.getString("order_id")).values()) {
            removed |= pics.removeIf(p -> ids.contains(((JSONObject) p).getString("pid")));
        }
        receipts.get(order.getString("order_id")).values().removeIf(JSONArray::isEmpty);
        if (!removed) {
            throw new Refusal(BackendServer.REFUSED, "图片不存在");
        }
        return null;
    }

    // ---- extra fees ----

    private Object costlists(Call call) throws Refusal {
        JSONObject order = own(call);
        String goodsId = call.param("goods_id");
        List<JSONObject> groups = new ArrayList<>();
        JSONArray subGoods = order.getJSONArray("sub_goods");
        for (int i = 0; i < subGoods.size(); i++) {
            JSONObject sub = subGoods.getJSONObject(i);
            if (!isEmpty(goodsId) && !goodsId.equals(sub.getString("goods_id"))) {
                continue;
            }
            JSONArray list = new JSONArray();
            for (JSONObject cost : costs) {
                if (cost.getString("order_id").equals(order.getString("order_id"))
                        && cost.getString("goods_id").equals(sub.getString("goods_id"))) {
                    list.add(cost);
                }
            }
            if (!list.isEmpty()) {
                JSONObject group = new JSONObject(true);
                group.put("title", subGoods.size() > 1 ? "拼单" + (i + 1) + " " + sub.getString("sub_sn") : sub.getString("goods_name"));
                group.put("goods_id", sub.get("goods_id"));
                group.put("list", list);
                groups.add(group);
            }
        }
        return BackendServer.commonList(groups, groups.size());
    }

    private Object addcost(Call call) throws Refusal {
        JSONObject order = own(call);
        if (order.getIntValue("status") == 60 || order.getIntValue("status") == 70 || order.getIntValue("status") >= 90) {
            throw new Refusal(BackendServer.REFUSED, "该订单不能再修改费用");
        }
        String goodsId = call.param("goods_id");
        goodsId = isEmpty(goodsId) ? order.getJSONArray("goods").getString(0) : subGoods(order, goodsId).getString("goods_id");
        String costName = call.require("cost_name");
        int costType = call.requireInt("cost_type");
        int payeeType = call.requireInt("payee_type");
        String cash = call.require("cash");
        try {
            if (Float.parseFloat(cash) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new Refusal(BackendServer.REFUSED, "费用金额须大于0");
        }
        JSONObject cost;
        if (call.requireInt("op_type") == 1) {
            cost = cost(call.require("cost_id"), call);
        } else {
            cost = new JSONObject(true);
            cost.put("cost_id", server.nextId());
            cost.put("order_id", order.getString("order_id"));
            cost.put("create_time", System.currentTimeMillis() / 1000);
            costs.add(cost);
        }
        cost.put("goods_id", goodsId);
        cost.put("cost_name", costName);
        cost.put("cost_type", costType);
        cost.put("cost_type2name", name(COST_TYPES, costType));
        cost.put("cash", cash);
        cost.put("payee_type", payeeType);
        cost.put("payee_type2name", name(PAYEE_TYPES, payeeType));
        cost.put("reason", call.param("reason"));
        return null;
    }

    private JSONObject cost(String costId, Call call) throws Refusal {
        for (JSONObject cost : costs) {
            if (cost.getString("cost_id").equals(costId)) {
                call.params.put("order_id", cost.getString("order_id"));
                own(call);
                return cost;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "费用不存在");
    }

    private Object deletecost(Call call) throws Refusal {
        costs.remove(cost(call.require("cost_id"), call));
        return null;
    }

    private static String name(String[][] pairs, int type) throws Refusal {
        for (String[] pair : pairs) {
            if (pair[0].equals(Integer.toString(type))) {
                return pair[1];
            }
        }
        throw new Refusal(BackendServer.REFUSED, "类型错误：" + type);
    }

    private static JSONObject pairs(String[][] pairs, String idKey, String nameKey) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] pair : pairs) {
            JSONObject bean = new JSONObject(true);
            bean.put(idKey, Integer.parseInt(pair[0]));
            bean.put(nameKey, pair[1]);
            list.add(bean);
        }
        return BackendServer.commonList(list, list.size());
    }

    private static JSONObject costNames() {
        List<JSONObject> list = new ArrayList<>();
        for (String name : COST_NAMES) {
            JSONObject bean = new JSONObject(true);
            bean.put("cost_name", name);
            bean.put("name", name);
            list.add(bean);
        }
        return BackendServer.commonList(list, list.size());
    }

    private static JSONObject strings(String[] values) {
        return BackendServer.commonList(java.util.Arrays.asList(values), values.length);
    }

    // ---- trucks ----

    /** The trucks of the drivers who carry the caller's orders (DriverBean rows), filtered by plate or keyword; QuoteJobs serves them in /pl3/carrier/carofferlists. */
    List<JSONObject> truckRows(Call call) {
        String plate = call.param("plate_no") == null ? "" : call.param("plate_no").trim();
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
        List<String> mine = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.getString("uid").equals(Long.toString(call.account.uid)) && order.getString("driver_id") != null) {
                mine.add(order.getString("driver_id"));
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : drivers.entrySet()) {
            JSONObject driver = entry.getValue();
            if (!mine.contains(entry.getKey())) {
                continue;
            }
            for (Object t : driver.getJSONArray("trucks")) {
                JSONObject truck = (JSONObject) t;
                if (!truck.getString("plate_no").contains(plate)
                        || !(driver.getString("realname") + truck.getString("plate_no")).contains(keyword)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("driver_id", Long.parseLong(entry.getKey()));
                row.put("realname", driver.getString("realname"));
                row.put("phone", driver.getString("phone"));
                row.put("avatar", driver.getString("avatar"));
                row.put("plate_no", truck.getString("plate_no"));
                row.put("truck_id", truck.getLongValue("truck_id"));
                row.put("truck_len", truck.getDoubleValue("truck_len"));
                row.put("truck_type", truck.getString("truck_type"));
                row.put("weigth", truck.getDoubleValue("weight"));
                row.put("volume", truck.getDoubleValue("volume"));
                row.put("height", truck.getDoubleValue("height"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Puts another truck on an order awaiting departure; the order keeps its first truck as old_vehicle. */
    Object modifyplatenum(Call call) throws Refusal {
        JSONObject order = own(call);
        if (order.getIntValue("status") != 30) {
            throw new Refusal(BackendServer.REFUSED, "只有待发车的订单可以更换车辆");
        }
        String plate = call.require("plate_no");
        JSONArray trucks = drivers.get(order.getString("driver_id")).getJSONArray("trucks");
        JSONObject truck = truckOf(trucks, plate);
        if (truck == null) {
            truck = new JSONObject(true);
            truck.put("truck_id", Long.toString(server.nextId()));
            truck.put("plate_no", plate);
            truck.put("weight", call.param("vehicle_payload"));
            truck.put("truck_len", call.param("vehicle_long"));
            truck.put("truck_type", call.param("vehicle_type"));
            truck.put("volume", call.param("vehicle_volume"));
            truck.put("height", call.param("vehicle_height"));
            trucks.add(truck);
        }
        if (plate.equals(order.getString("plate_no"))) {
            throw new Refusal(BackendServer.REFUSED, "订单已使用该车辆");
        }
        useTruck(order, truck);
        order.put("vehicle_changed", plate.equals(order.getJSONObject("old_vehicle").getString("plate_no")) ? 0 : 1);
        return null;
    }

    private Object rollbackplatenum(Call call) throws Refusal {
        JSONObject order = own(call);
        if (order.getIntValue("vehicle_changed") != 1 || order.getIntValue("status") != 30) {
            throw new Refusal(BackendServer.REFUSED, "订单未更换车辆");
        }
        JSONObject old = order.getJSONObject("old_vehicle");
        useTruck(order, truckOf(drivers.get(order.getString("driver_id")).getJSONArray("trucks"), old.getString("plate_no")));
        order.put("vehicle_changed", 0);
        return null;
    }

    // ---- rating ----

    /** The ratings the caller gave on the order (EvlauateStateBean; role_type bits: 1 driver, 2 agent). */
    private Object evaluateState(Call call) throws Refusal {
        JSONObject order = own(call);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getString("order_id").equals(order.getString("order_id"))) {
                list.add(comment);
            }
        }
        return BackendServer.commonList(list, list.size());
    }

    private Object rate(Call call, String targetKey, int role) throws Refusal {
        JSONObject order = own(call);
        String target = call.require(targetKey);
        if (order.getIntValue("status") < 50 || order.getIntValue("status") >= 90) {
            throw new Refusal(BackendServer.REFUSED, "卸货后才能评价");
        }
        if (!target.equals(role == 1 ? order.getString("driver_id") : order.getString("disp_id"))) {
            throw new Refusal(BackendServer.REFUSED, "评价对象不是该订单的承运方");
        }
        float star = number(call, "star");
        if (star < 1 || star > 5) {
            throw new Refusal(BackendServer.REFUSED, "请选择1到5星");
        }
        for (JSONObject comment : comments) {
            if (comment.getString("order_id").equals(order.getString("order_id")) && comment.getIntValue("role_type") == role) {
                throw new Refusal(BackendServer.REFUSED, "该订单已评价");
            }
        }
        JSONObject comment = new JSONObject(true);
        comment.put("order_id", order.getString("order_id"));
        comment.put("uid", Long.parseLong(target));
        comment.put("role_type", role);
        comment.put("name", role == 1 ? order.getString("driver_realname") : order.getString("disp_name"));
        comment.put("avatar", role == 1 ? order.getString("driver_avatar") : order.getString("disp_avatar"));
        comment.put("comment_status", 1);
        comment.put("star", Math.round(star));
        comment.put("content", call.param("content"));
        comment.put("from_uid", call.account.uid);
        comment.put("from_account_type", 1);
        comment.put("from_name", call.account.phone);
        JSONArray tags = new JSONArray();
        for (String tag : (call.param("tags") == null ? "" : call.param("tags")).split(",")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        comment.put("tags", tags);
        comments.add(comment);
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}

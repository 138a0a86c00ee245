// Part of the backend stand-in (BackendServer): goods: publishing, editing, listing, searching, merging and splitting goods, the goods form's pickers and saved addresses.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * Each goods item is kept as the JSON of com.jalvidor.common.bean.ProjectDetailBean (stops in
 * from_info/to_info, the first loading and last unloading stop also in the flat from_and to_ fields),
 * plus the owner's uid. Status: 0 saved, 10 asking for quotes, 20 ordered (waiting to be arranged),
 * 90 quoting withdrawn. pub_type: 0 plain, 1 split, 2 merged. Lists are newest first.
 * The form's word lists (goods names, tags, truck types and lengths, tracking plans) are the
 * server's settings; goods names and tags the shippers have sent are added to them.
 */
class GoodsJobs {
    static final int SAVED = 0;
    static final int QUOTING = 10;
    static final int ORDERED = 20;
    static final int WITHDRAWN = 90;
    private static final int PAGE_SIZE = 10;
    private static final String[] NUMBERS = {"order_type", "items", "coord_type", "isoften", "sub_type", "board_flag",
            "from_time_beg", "from_time_end", "to_time_beg", "to_time_end", "notify_time"};
    private static final String[] DECIMALS = {"weight", "volume", "expect_price"};

    private final BackendServer server;
    /** Goods by goods_id, in the order they were made. */
    final Map<String, JSONObject> goods = new LinkedHashMap<>();
    /** Saved addresses (AddressBean) by owner uid. */
    final Map<Long, List<JSONObject>> addresses = new LinkedHashMap<>();
    final List<JSONObject> banners = new ArrayList<>();
    final Set<String> goodsNames = new LinkedHashSet<>(Arrays.asList("钢材", "建材", "家电", "食品", "机械设备"));
    final Set<String> goodTags = new LinkedHashSet<>(Arrays.asList("需要尾板", "不可叠放", "易碎", "防雨"));
    final List<String> truckTypes = new ArrayList<>(Arrays.asList("厢式货车", "高栏车", "平板车", "冷藏车"));
    final List<String> truckLengths = new ArrayList<>(Arrays.asList("4.2", "6.8", "9.6", "13"));
    /** Tracking plans (SchemeBean). */
    final List<JSONObject> tracePlans = new ArrayList<>();

    GoodsJobs(BackendServer server) {
        this.server = server;
        String[][] plans = {{"1", "每日定位两次"}, {"2", "装卸货时回报"}, {"3", "全程实时跟踪"}};
        for (String[] p : plans) {
            JSONObject plan = new JSONObject(true);
            plan.put("trace_id", p[0]);
            plan.put("name", p[1]);
            tracePlans.add(plan);
        }
        addBanner("h5_invite_reg", 0xff2f7de1);
        addBanner("pay_help", 0xfff08c2e);
        server.route("/common/conf/banner", false, this::banner);
        server.route("/common/conf/goodsname", true, c -> BackendServer.commonList(new ArrayList<>(goodsNames), goodsNames.size()));
        server.route("/common/conf/goodtags", true, c -> BackendServer.commonList(new ArrayList<>(goodTags), goodTags.size()));
        server.route("/common/conf/trucktype", true, c -> BackendServer.commonList(truckTypes, truckTypes.size()));
        server.route("/common/conf/trucklen", true, c -> BackendServer.commonList(truckLengths, truckLengths.size()));
        server.route("/pl3/order/tracelists", true, c -> BackendServer.page(tracePlans, pageOf(c), PAGE_SIZE));
        server.route("/pl3/project/lists", true, c -> BackendServer.page(new ArrayList<>(), pageOf(c), PAGE_SIZE));
        server.route("/pl3/address/lists", true, c -> BackendServer.commonList(addressesOf(c), addressesOf(c).size()));
        server.route("/pl3/address/add", true, c -> saveAddress(c, null));
        server.route("/pl3/address/edit", true, c -> saveAddress(c, address(c, c.require("id"))));
        server.route("/pl3/address/delete", true, this::deleteAddress);
        server.route("/pl3/goods/create", true, this::create);
        server.route("/pl3/goods/edit", true, this::edit);
        server.route("/pl3/goods/addaddr", true, this::addaddr);
        server.route("/pl3/goods/origininfo", true, c -> own(c, c.require("goods_id")));
        server.route("/pl3/goods/delete", true, this::delete);
        server.route("/pl3/goods/mylists", true, this::mylists);
        server.route("/pl3/goods/lists", true, this::lists);
        server.route("/pl3/goods/publishtender", true, this::publishtender);
        server.route("/pl3/goods/publishfixedprice", true, this::publishfixedprice);
        server.route("/pl3/goods/cancelfixedprice", true, c -> withdraw(own(c, c.require("goods_id"))));
        server.route("/pl3/goods/split", true, this::split);
        server.route("/pl3/goods/mergeable", true, this::mergeable);
        server.route("/pl3/goods/merge", true, this::merge);
    }

    // ---- settings ----

    /** A banner: a plain picture kept with the uploads, opening one of the server's pages. */
    private void addBanner(String page, int color) {
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 24; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String name = "banner-" + page + ".png";
        server.files.files.put(name, new BackendServer.Part(name, "image/png", png.toByteArray()));
        JSONObject banner = new JSONObject(true);
        banner.put("img", server.getRootUrl() + "/files/" + name);
        banner.put("url", server.conf.pageUrl(page));
        banners.add(banner);
    }

    private Object banner(Call call) throws Refusal {
        call.requireInt("client_type");
        return BackendServer.commonList(banners, banners.size());
    }

    // ---- saved addresses ----

    private List<JSONObject> addressesOf(Call call) {
        return addresses.computeIfAbsent(call.account.uid, k -> new ArrayList<>());
    }

    private JSONObject address(Call call, String id) throws Refusal {
        for (JSONObject a : addressesOf(call)) {
            if (id.equals(a.getString("id"))) {
                return a;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "地址不存在");
    }

    private Object saveAddress(Call call, JSONObject address) throws Refusal {
        String province = call.require("province");
        String addr = call.require("addr");
        if (address == null) {
            address = new JSONObject(true);
            address.put("id", String.valueOf(server.nextId()));
            address.put("create_time", (int) (System.currentTimeMillis() / 1000));
            addressesOf(call).add(0, address);
        }
        address.put("province", province);
        address.put("city", call.param("city"));
        address.put("district", call.param("district"));
        address.put("addr", addr);
        address.put("lng", call.param("lng"));
        address.put("lat", call.param("lat"));
        address.put("coord_type", number(call.param("coord_type")));
        return null;
    }

    private Object deleteAddress(Call call) throws Refusal {
        addressesOf(call).remove(address(call, call.require("id")));
        return null;
    }

    // ---- goods ----

    /** The caller's goods item, or a refusal. */
    JSONObject own(Call call, String goodsId) throws Refusal {
        JSONObject item = goods.get(goodsId);
        if (item == null || item.getLongValue("owner_uid") != call.account.uid) {
            throw new Refusal(BackendServer.REFUSED, "货源不存在");
        }
        return item;
    }

    private List<JSONObject> ownGoods(Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : goods.values()) {
            if (item.getLongValue("owner_uid") == call.account.uid) {
                list.add(0, item);
            }
        }
        return list;
    }

    private Object create(Call call) throws Refusal {
        JSONObject item = new JSONObject(true);
        String id = String.valueOf(server.nextId());
        item.put("goods_id", id);
        item.put("order_id", String.valueOf(server.nextId()));
        item.put("order_sn", "HY" + id);
        item.put("owner_uid", call.account.uid);
        item.put("publisher_phone", call.account.phone);
        item.put("status", SAVED);
        item.put("pub_type", 0);
        item.put("create_time", System.currentTimeMillis() / 1000);
        keepForm(call, item);
        goods.put(id, item);
        JSONObject reply = new JSONObject(true);
        reply.put("goods_id", id);
        return reply;
    }

    private Object edit(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id"));
        if (item.getIntValue("status") == ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "已下单的货源不能修改");
        }
        keepForm(call, item);
        call.replyMsg = "修改成功";
        return null;
    }

    /** Keeps the goods form as sent (create and edit); refuses what the form itself refuses. */
    private void keepForm(Call call, JSONObject item) throws Refusal {
        if (empty(call.param("goods_name"))) {
            throw new Refusal(BackendServer.REFUSED, "货物信息不能为空");
        }
        for (String name : new String[]{"project_id", "project_name", "factory_sn", "goods_name", "goods_value", "image_url",
                "labels", "remark", "dispatcher_id", "trace_id", "vehicle_long", "vehicle_type", "distance"}) {
            item.put(name, clean(call.param(name)));
        }
        for (String name : NUMBERS) {
            item.put(name, number(call.param(name)));
        }
        for (String name : DECIMALS) {
            item.put(name, decimal(call.param(name)));
        }
        item.put("individual", item.getIntValue("sub_type") == 1 ? 1 : 0);
        for (JSONObject plan : tracePlans) {
            if (plan.getString("trace_id").equals(item.getString("trace_id"))) {
                item.put("trace_name", plan.getString("name"));
            }
        }
        goodsNames.add(item.getString("goods_name"));
        if (!empty(item.getString("labels"))) {
            goodTags.addAll(Arrays.asList(item.getString("labels").split(",")));
        }
        if (call.params.containsKey("from_infos") || !item.containsKey("from_info")) {
            item.put("from_info", stops(call.param("from_infos"), call, "from_", 1, item));
            item.put("to_info", stops(call.param("to_infos"), call, "to_", 2, item));
        } else {
            // edit sends the flat fields only: they change the first loading and the last unloading stop
            copyFlat(call, "from_", first(item, "from_info"));
            copyFlat(call, "to_", last(item, "to_info"));
        }
        if (item.getJSONArray("from_info").isEmpty() || empty(first(item, "from_info").getString("province"))) {
            throw new Refusal(BackendServer.REFUSED, "请完善装货信息");
        }
        if (item.getJSONArray("to_info").isEmpty() || empty(last(item, "to_info").getString("province"))) {
            throw new Refusal(BackendServer.REFUSED, "请完善卸货信息");
        }
        flatten(item);
    }

    /** The stops sent as JSON (ShareMethodUtils' lists), or the one stop of the flat fields. */
    private JSONArray stops(String json, Call call, String prefix, int type, JSONObject item) {
        JSONArray sent = empty(json) ? new JSONArray() : JSON.parseArray(json);
        JSONArray stops = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject stop = stop(sent.getJSONObject(i), type, item);
            if (stop != null) {
                stops.add(stop);
            }
        }
        if (stops.isEmpty() && !empty(call.param(prefix + "province"))) {
            JSONObject stop = stop(new JSONObject(), type, item);
            copyFlat(call, prefix, stop);
            stops.add(stop);
        }
        return stops;
    }

    /** One stop as AddrInfoBean reads it; a stop sent with is_del 1 is dropped (null). */
    private JSONObject stop(JSONObject sent, int type, JSONObject item) {
        if (number(sent.getString("is_del")) == 1) {
            return null;
        }
        JSONObject stop = new JSONObject(true);
        long addrId = number(sent.getString("addr_id"));
        stop.put("addr_id", addrId > 0 ? addrId : server.nextId());
        stop.put("goods_id", item.getString("goods_id"));
        stop.put("addr_type", type);
        for (String name : new String[]{"province", "city", "district", "addr", "uid", "company", "person", "phone", "lng", "lat"}) {
            stop.put(name, clean(sent.getString(name)));
        }
        stop.put("time_beg", number(sent.getString("time_beg")));
        stop.put("time_end", number(sent.getString("time_end")));
        stop.put("coord_type", number(sent.getString("coord_type")));
        stop.put("is_del", 0);
        return stop;
    }

    private static void copyFlat(Call call, String prefix, JSONObject stop) {
        if (stop == null) {
            return;
        }
        for (String name : new String[]{"province", "city", "district", "addr", "company", "person", "phone", "lng", "lat"}) {
            if (call.params.containsKey(prefix + name)) {
                stop.put(name, clean(call.param(prefix + name)));
            }
        }
        if (call.params.containsKey(prefix + "uid")) {
            stop.put("uid", clean(call.param(prefix + "uid")));
        }
        if (call.params.containsKey(prefix + "time_beg")) {
            stop.put("time_beg", number(call.param(prefix + "time_beg")));
            stop.put("time_end", number(call.param(prefix + "time_end")));
        }
    }

    /** The flat from_/to_ fields from the first loading and the last unloading stop. */
    static void flatten(JSONObject item) {
        JSONObject from = first(item, "from_info");
        JSONObject to = last(item, "to_info");
        for (String[] side : new String[][]{{"from_"}, {"to_"}}) {
            JSONObject stop = side[0].equals("from_") ? from : to;
            if (stop == null) {
                continue;
            }
            for (String name : new String[]{"province", "city", "district", "addr", "company", "person", "phone", "lng", "lat"}) {
                item.put(side[0] + name, stop.get(name));
            }
            item.put(side[0] + "uid", stop.get("uid"));
            item.put(side[0] + "time_beg", stop.get("time_beg"));
            item.put(side[0] + "time_end", stop.get("time_end"));
        }
        item.put("total_weight", item.getFloatValue("weight"));
        item.put("total_volume", item.getFloatValue("volume"));
        item.put("total_items", item.getIntValue("items"));
        item.put("total_goods_name", item.getString("goods_name"));
    }

    static JSONObject first(JSONObject item, String list) {
        JSONArray stops = item.getJSONArray(list);
        return stops == null || stops.isEmpty() ? null : stops.getJSONObject(0);
    }

    static JSONObject last(JSONObject item, String list) {
        JSONArray stops = item.getJSONArray(list);
        return stops == null || stops.isEmpty() ? null : stops.getJSONObject(stops.size() - 1);
    }

    private Object addaddr(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id")); // ordered goods too: the order screen completes their stops
        JSONArray from = stops(call.param("from_infos"), call, "from_", 1, item);
        JSONArray to = stops(call.param("to_infos"), call, "to_", 2, item);
        if (from.isEmpty()) {
            throw new Refusal(BackendServer.REFUSED, "请完善装货信息");
        }
        if (to.isEmpty()) {
            throw new Refusal(BackendServer.REFUSED, "请完善卸货信息");
        }
        item.put("from_info", from);
        item.put("to_info", to);
        flatten(item);
        JSONObject reply = new JSONObject(true);
        reply.put("goods_id", item.getString("goods_id"));
        reply.put("from_info", from);
        reply.put("to_info", to);
        return reply;
    }

    private Object delete(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id"));
        if (item.getIntValue("status") == ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "已下单的货源不能删除");
        }
        goods.remove(item.getString("goods_id"));
        call.replyMsg = "删除成功";
        return null;
    }

    /** My goods (WayBillBean) whose status is one of the comma-separated `status`. */
    private Object mylists(Call call) throws Refusal {
        List<String> statuses = Arrays.asList(call.require("status").split(","));
        String keyword = call.param("keyword");
        int size = call.param("page_size") == null ? PAGE_SIZE : Math.max(1, call.requireInt("page_size"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : ownGoods(call)) {
            if (statuses.contains(item.getString("status")) && matches(item, keyword)) {
                list.add(wayBill(item));
            }
        }
        return BackendServer.page(list, pageOf(call), size);
    }

    private static JSONObject wayBill(JSONObject item) {
        JSONObject row = new JSONObject(true);
        for (String name : new String[]{"goods_id", "order_id", "order_sn", "status", "pub_type", "from_province", "from_city",
                "to_province", "to_city", "goods_name", "weight", "volume", "items", "qoute_price", "qoute_times",
                "expired_time", "individual", "tender_flag", "agent_id", "tender_id"}) {
            row.put(name, item.get(name));
        }
        row.put("truck_len", item.get("vehicle_long"));
        row.put("truck_type", item.get("vehicle_type"));
        row.put("from_begin_time", item.get("from_time_beg"));
        row.put("from_end_time", item.get("from_time_end"));
        return row;
    }

    /**
     * Goods by page of the goods screens: 1 under quoting, 4 quoting withdrawn, 2 waiting to be
     * ordered (saved, or given to a carrier of one's own choice); anything else: all not ordered.
     */
    private Object lists(Call call) throws Refusal {
        int type = call.requireInt("type");
        String keyword = call.param("keyword");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : ownGoods(call)) {
            int status = item.getIntValue("status");
            boolean in;
            if (type == 1) {
                in = status == QUOTING;
            } else if (type == 4) {
                in = status == WITHDRAWN;
            } else if (type == 2) {
                in = status == SAVED || (status != ORDERED && !empty(item.getString("carrier_id")));
            } else {
                in = status != ORDERED;
            }
            if (in && !item.containsKey("merged_into") && matches(item, keyword)) {
                list.add(item);
            }
        }
        return BackendServer.page(list, pageOf(call), PAGE_SIZE);
    }

    private static boolean matches(JSONObject item, String keyword) {
        if (empty(keyword)) {
            return true;
        }
        for (String name : new String[]{"goods_name", "order_sn", "factory_sn", "from_province", "from_city", "to_province", "to_city", "project_name"}) {
            String value = item.getString(name);
            if (value != null && value.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the goods to quotes for a day. */
    private Object publishtender(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id"));
        int status = item.getIntValue("status");
        if (status == ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "该货源已下单");
        }
        if (status == QUOTING) {
            throw new Refusal(BackendServer.REFUSED, "该货源已在询价中");
        }
        item.put("status", QUOTING);
        item.put("tender_flag", 1);
        item.put("sync", number(call.param("sync")));
        item.put("expired_time", System.currentTimeMillis() / 1000 + 24 * 3600);
        call.replyMsg = "发布成功";
        return null;
    }

    /** A fixed price: quotes are then taken at that price (tender_flag 2). */
    private Object publishfixedprice(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id"));
        float price = decimal(call.require("price"));
        if (price <= 0) {
            throw new Refusal(BackendServer.REFUSED, "一口价必须大于0");
        }
        if (item.getIntValue("status") == ORDERED) {
            throw new Refusal(BackendServer.REFUSED, "该货源已下单");
        }
        item.put("status", QUOTING);
        item.put("tender_flag", 2);
        item.put("expect_price", price);
        item.put("max_loading", clean(call.param("max_loading")));
        item.put("expired_time", System.currentTimeMillis() / 1000 + 24 * 3600);
        return null;
    }

    /** Ends the quoting of goods (the quotes stay to be read). */
    Object withdraw(JSONObject item) throws Refusal {
        if (item.getIntValue("status") != QUOTING) {
            throw new Refusal(BackendServer.REFUSED, "该货源不在询价中");
        }
        item.put("status", WITHDRAWN);
        return null;
    }

    /** Splits one goods item into split_nums loads whose weights, volumes and pieces add up to its own. */
    private Object split(Call call) throws Refusal {
        JSONObject item = own(call, call.require("goods_id"));
        int nums = call.requireInt("split_nums");
        if (nums < 2 || nums > 99) {
            throw new Refusal(BackendServer.REFUSED, "拆单数量为2-99");
        }
        String[] weights = csv(call.param("unit_weight"), nums);
        String[] volumes = csv(call.param("unit_volume"), nums);
        String[] items = csv(call.param("unit_items"), nums);
        if (weights == null || volumes == null || items == null) {
            throw new Refusal(BackendServer.REFUSED, "拆单数量与明细不符");
        }
        float weight = 0, volume = 0;
        int pieces = 0;
        for (int i = 0; i < nums; i++) {
            weight += decimal(weights[i]);
            volume += decimal(volumes[i]);
            pieces += number(items[i]);
        }
        if (Math.abs(weight - item.getFloatValue("weight")) > 0.01 || Math.abs(volume - item.getFloatValue("volume")) > 0.01
                || pieces != item.getIntValue("items")) {
            throw new Refusal(BackendServer.REFUSED, "拆单的重量、体积、件数之和须等于货物总数");
        }
        JSONArray subGoods = new JSONArray();
        for (int i = 0; i < nums; i++) {
            JSONObject sub = subGoods(item);
            sub.put("goods_id", item.getString("goods_id") + "-" + (i + 1));
            sub.put("weight", decimal(weights[i]));
            sub.put("volume", decimal(volumes[i]));
            sub.put("items", number(items[i]));
            subGoods.add(sub);
        }
        item.put("pub_type", 1);
        item.put("sub_goods", subGoods);
        call.replyMsg = "拆单成功";
        return null;
    }

    /** Other goods of mine that can ride with this one (SourceBean): saved or quoting, not split or merged. */
    private Object mergeable(Call call) throws Refusal {
        JSONObject main = own(call, call.require("goods_id"));
        String keyword = call.param("keyword");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : ownGoods(call)) {
            int status = item.getIntValue("status");
            if (item != main && (status == SAVED || status == QUOTING) && item.getIntValue("pub_type") == 0
                    && !item.containsKey("merged_into") && matches(item, keyword)) {
                JSONObject row = subGoods(item);
                row.put("order_sn", item.getString("order_sn"));
                row.put("pub_type", 0);
                row.put("vehicle_long", item.getString("vehicle_long"));
                list.add(row);
            }
        }
        return BackendServer.page(list, pageOf(call), PAGE_SIZE);
    }

    /** Adds new_goods_id and takes rm_goods_id out of the order of order_id; the order's goods come first in sub_goods. */
    private Object merge(Call call) throws Refusal {
        String orderId = call.require("order_id");
        JSONObject main = null;
        for (JSONObject item : ownGoods(call)) {
            if (orderId.equals(item.getString("order_id"))) {
                main = item;
            }
        }
        if (main == null) {
            throw new Refusal(BackendServer.REFUSED, "货源不存在");
        }
        List<JSONObject> members = new ArrayList<>();
        JSONArray former = main.getJSONArray("sub_goods");
        if (main.getIntValue("pub_type") == 2 && former != null) {
            for (int i = 1; i < former.size(); i++) {
                members.add(goods.get(former.getJSONObject(i).getString("goods_id")));
            }
        }
        for (String id : ids(call.param("rm_goods_id"))) {
            JSONObject item = own(call, id);
            members.remove(item);
            item.remove("merged_into");
            item.put("pub_type", 0);
        }
        for (String id : ids(call.param("new_goods_id"))) {
            JSONObject item = own(call, id);
            if (item == main) {
                continue; // the app sends the order's own goods first
            }
            if (item.containsKey("merged_into") && !orderId.equals(item.getString("merged_into"))) {
                throw new Refusal(BackendServer.REFUSED, "该货源不能拼单");
            }
            if (!members.contains(item)) {
                members.add(item);
            }
        }
        if (members.isEmpty()) {
            throw new Refusal(BackendServer.REFUSED, "请选择拼单货源");
        }
        JSONArray subGoods = new JSONArray();
        subGoods.add(subGoods(main));
        float weight = main.getFloatValue("weight"), volume = main.getFloatValue("volume");
        int items = main.getIntValue("items");
        for (JSONObject item : members) {
            item.put("merged_into", orderId);
            item.put("pub_type", 2);
            subGoods.add(subGoods(item));
            weight += item.getFloatValue("weight");
            volume += item.getFloatValue("volume");
            items += item.getIntValue("items");
        }
        main.put("pub_type", 2);
        main.put("sub_goods", subGoods);
        main.put("total_weight", weight);
        main.put("total_volume", volume);
        main.put("total_items", items);
        call.replyMsg = "拼单成功";
        return null;
    }

    /** ProjectDetailBean.SubGoods (and the common fields of SourceBean) of a goods item. */
    private static JSONObject subGoods(JSONObject item) {
        JSONObject sub = new JSONObject(true);
        for (String name : new String[]{"goods_id", "project_id", "project_name", "goods_name", "from_province", "from_city",
                "to_province", "to_city", "from_time_beg", "from_time_end", "weight", "volume", "items", "vehicle_type"}) {
            sub.put(name, item.get(name));
        }
        sub.put("vehicle_long", decimal(item.getString("vehicle_long")));
        return sub;
    }

    // ---- small helpers ----

    static int pageOf(Call call) throws Refusal {
        return call.param("page") == null ? 1 : call.requireInt("page");
    }

    private static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        if (!empty(csv)) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static String[] csv(String value, int count) {
        if (empty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        return parts.length == count ? parts : null;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static String clean(String s) {
        return empty(s) ? "" : s;
    }

    static long number(String s) {
        try {
            return empty(s) ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static float decimal(String s) {
        try {
            return empty(s) ? 0 : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Part of the backend stand-in (BackendServer): truck locations and tracks.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * Positions that drivers' phones report (a driver logs in as any account does and posts
 * /driver/locate/report with plate_no, lng, lat and addr), kept newest first. The shipper's map
 * reads them: locate (the newest fix of a driver or truck, using up one free locating message),
 * locatehistory (all fixes of the truck), postrace (the fixes of the order's truck since the order
 * was placed). lesslocation tells the free locating messages left.
 */
class LocateJobs {
    /** Free locating messages a shipper starts with. */
    static final int FREE_LOCATES = 10;

    private final BackendServer server;
    /** Reported fixes, newest first: phone, plate_no, lng, lat, addr, time (seconds). */
    final List<JSONObject> fixes = new ArrayList<>();
    /** Locating messages used, by shipper uid. */
    private final Map<Long, Integer> used = new HashMap<>();

    LocateJobs(BackendServer server) {
        this.server = server;
        server.route("/driver/locate/report", true, this::report);
        server.route("/pl3/locate/lesslocation", true, this::lesslocation);
        server.route("/pl3/locate/locate", true, this::locate);
        server.route("/pl3/locate/locatehistory", true, this::locatehistory);
        server.route("/pl3/locate/postrace", true, this::postrace);
    }

    private Object report(Call call) throws Refusal {
        double lng = number(call, "lng", 180);
        double lat = number(call, "lat", 90);
        JSONObject fix = new JSONObject(true);
        fix.put("phone", call.account.phone);
        fix.put("plate_no", call.require("plate_no"));
        fix.put("lng", lng);
        fix.put("lat", lat);
        fix.put("addr", call.param("addr") == null ? "" : call.param("addr"));
        fix.put("time", System.currentTimeMillis() / 1000);
        fixes.add(0, fix);
        return null;
    }

    private static double number(Call call, String name, double limit) throws Refusal {
        try {
            double value = Double.parseDouble(call.require(name));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal(BackendServer.MISSING_PARAMETERS, "坐标不正确：" + name);
    }

    private Object lesslocation(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("nums", Math.max(0, FREE_LOCATES - used.getOrDefault(call.account.uid, 0)));
        data.put("days", 0);
        return data;
    }

    /** The fixes of the truck (by plate) or, without a plate, of the driver's phone. */
    private List<JSONObject> fixesOf(Call call) throws Refusal {
        String plate = call.param("plate_no");
        String phone = call.param("phone");
        if ((plate == null || plate.isEmpty()) && (phone == null || phone.isEmpty())) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "缺少参数：plate_no");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject fix : fixes) {
            if (plate != null && !plate.isEmpty() ? plate.equals(fix.getString("plate_no")) : phone.equals(fix.getString("phone"))) {
                found.add(fix);
            }
        }
        return found;
    }

    private Object locate(Call call) throws Refusal {
        List<JSONObject> found = fixesOf(call);
        int spent = used.getOrDefault(call.account.uid, 0);
        if (spent >= FREE_LOCATES) {
            throw new Refusal(BackendServer.REFUSED, "免费定位次数已用完");
        }
        if (found.isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "无司机定位信息");
        }
        used.put(call.account.uid, spent + 1);
        JSONObject fix = found.get(0);
        JSONObject data = new JSONObject(true);
        data.put("lng", fix.getString("lng"));
        data.put("lat", fix.getString("lat"));
        data.put("time", fix.getLongValue("time"));
        data.put("addr", fix.getString("addr"));
        return data;
    }

    private Object locatehistory(Call call) throws Refusal {
        return history(fixesOf(call), 0);
    }

    private Object postrace(Call call) throws Refusal {
        JSONObject order = server.orders.orders.get(call.require("order_id"));
        if (order == null || !String.valueOf(call.account.uid).equals(order.getString("uid"))) {
            throw new Refusal(BackendServer.REFUSED, "订单不存在");
        }
        String plate = order.getString("plate_no");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject fix : fixes) {
            if (plate != null && plate.equals(fix.getString("plate_no"))) {
                found.add(fix);
            }
        }
        return history(found, order.getLongValue("create_time"));
    }

    /** The fixes from `since` (seconds) as LocatehistoryBean rows, newest first; none: NO_MORE_DATA. */
    private static Object history(List<JSONObject> found, long since) throws Refusal {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject fix : found) {
            if (fix.getLongValue("time") < since) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("lng", fix.getFloatValue("lng"));
            row.put("lat", fix.getFloatValue("lat"));
            row.put("time", fix.getIntValue("time"));
            row.put("address", fix.getString("addr"));
            row.put("addr", fix.getString("addr"));
            rows.add(row);
        }
        if (rows.isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "暂无定位记录");
        }
        return BackendServer.commonList(rows, rows.size());
    }
}

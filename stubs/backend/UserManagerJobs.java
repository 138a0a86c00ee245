// Part of the backend stand-in (BackendServer): user management: senders, receivers, carriers, familiar drivers, company staff.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Part;
import backend.BackendServer.Refusal;

/**
 * Each shipper account has its own address book: senders, receivers (and receiver company names),
 * carriers, familiar drivers with their trucks, and company staff. Carriers and drivers are the
 * carriers the whole server knows (QuoteJobs.carriers: those who joined through /agent/carrier/join,
 * and those a shipper added here), found by phone with findUser; a shipper's book holds their ids.
 * The carrier and driver lists (/pl3/carrier/agentlists, carofferlists) are served by QuoteJobs. Senders, staff, contract projects, reviews written by others and finished trades
 * do not come from this app: they enter through the console methods below (public), as the web
 * console and the other clients would enter them; the order jobs may call them too.
 * Replies carry the fields of the app's beans (GumSenderBean, ReceiverInfoBean, ChiceAgentBean,
 * AgentDetailBean, DriverBean, DriverDetailBean, BMyCarsBean, AllEvaluateBean, AllTransactionBean...).
 */
public class UserManagerJobs {
    private static final int PAGE_SIZE = 20;
    /** pl3TradeRecord's types, as pl3_type 1, 2, 3 name them. */
    private static final String[] PL3_KINDS = {null, "sender", "receiver", "staff"};

    private final BackendServer server;
    /** Trucks by id, each with its driver_id; a driver's truck ids are in its "vehicles", the current first. */
    private final Map<Long, JSONObject> vehicles = new LinkedHashMap<>();
    /** The books, by the owner's uid. */
    private final Map<Long, Book> books = new HashMap<>();
    /** Reviews and trades by kind ("agent", "driver", "staff", "sender", "receiver") and id. */
    private final Map<String, List<JSONObject>> comments = new HashMap<>();
    private final Map<String, List<JSONObject>> trades = new HashMap<>();

    /** One shipper's address book. */
    private static final class Book {
        final List<JSONObject> senders = new ArrayList<>();
        final List<JSONObject> receivers = new ArrayList<>();
        final List<JSONObject> receiverNames = new ArrayList<>();
        final List<JSONObject> staff = new ArrayList<>();
        final List<String> agentIds = new ArrayList<>();
        final List<String> driverIds = new ArrayList<>();
        /** Contract projects of carriers and drivers in this book, by "agent:ID" / "driver:ID". */
        final Map<String, List<JSONObject>> projects = new HashMap<>();
    }

    UserManagerJobs(BackendServer server) {
        this.server = server;
        server.route("/common/func/finduser", true, this::findUser);
        server.route("/pl3/usermanager/roles", true, this::roles);
        server.route("/pl3/usermanager/senderlists", true, this::senderLists);
        server.route("/pl3/usermanager/senderinfo", true, this::senderInfo);
        server.route("/pl3/usermanager/receiverlists", true, this::receiverLists);
        server.route("/pl3/usermanager/receiverinfo", true, this::receiverInfo);
        server.route("/pl3/usermanager/addreceiver", true, this::addReceiver);
        server.route("/pl3/usermanager/receivernamelists", true, this::receiverNameLists);
        server.route("/pl3/usermanager/addreceivername", true, this::addReceiverName);
        server.route("/pl3/usermanager/companylists", true, this::companyLists);
        server.route("/pl3/usermanager/staffinfo", true, this::staffInfo);
        server.route("/pl3/usermanager/addagent", true, this::addAgent);
        server.route("/pl3/usermanager/addoffencar", true, this::addOffenCar);
        server.route("/pl3/carrier/agentdetail", true, this::agentDetail);
        server.route("/pl3/carrier/agentproject", true, call -> projects(call, "agent", call.require("agent_id")));
        server.route("/pl3/carrier/agenttraderecord", true, call -> tradeRecord(call, "agent", call.require("agent_id")));
        server.route("/pl3/carrier/carofferdetail", true, this::carOfferDetail);
        server.route("/pl3/carrier/vehiclelists", true, this::vehicleLists);
        server.route("/pl3/carrier/driverproject", true, call -> projects(call, "driver", call.require("driver_id")));
        server.route("/pl3/carrier/traderecord", true, call -> tradeRecord(call, "driver", call.require("driver_id")));
        server.route("/pl3/carrier/pl3traderecord", true, this::pl3TradeRecord);
        server.route("/pl3/carrier/modifyplatenum1", true, this::modifyPlateNum1);
        server.route("/common/comment/agent", true, call -> comments(call, "agent", call.require("agent_id")));
        server.route("/common/comment/driver", true, call -> comments(call, "driver", call.require("driver_id")));
        server.route("/common/comment/pl3", true, call -> comments(call, "staff", call.require("pl3_id")));
    }

    // ---- console: what the web console and the other clients enter ----

    /** Adds a sender (a goods owner) to the shipper's book; answers its id. */
    public long addSender(String ownerPhone, String name, String phone, String company, String province, String city,
                          String district, String address, String projectName) {
        JSONObject sender = person(name, phone, "");
        sender.put("company", company);
        place(sender, province, city, district, address);
        sender.put("project_name", projectName);
        book(ownerPhone).senders.add(sender);
        return sender.getLongValue("uid");
    }

    /** Adds a staff member of the shipper's company; fleetType 2 dispatcher, 4 on-site staff. */
    public long addStaff(String ownerPhone, int fleetType, String name, String phone, String company, String title, String address) {
        JSONObject staff = person(name, phone, "");
        staff.put("fleet_type", fleetType);
        staff.put("company", company);
        staff.put("title", title);
        staff.put("address", address);
        book(ownerPhone).staff.add(staff);
        return staff.getLongValue("uid");
    }

    /** Puts a carrier ("agent") or driver ("driver") of the shipper's book under contract in a project. */
    public void contract(String ownerPhone, String kind, long id, String projectName) {
        JSONObject project = new JSONObject(true);
        project.put("project_id", server.nextId());
        project.put("name", projectName);
        book(ownerPhone).projects.computeIfAbsent(kind + ":" + id, k -> new ArrayList<>()).add(project);
    }

    /** A review of a carrier, driver or staff member ("agent", "driver", "staff"), newest first. */
    public void comment(String kind, long id, long fromUid, String fromName, int star, String content, List<String> tags) {
        JSONObject comment = new JSONObject(true);
        comment.put("from_uid", fromUid);
        comment.put("name", fromName);
        comment.put("avatar", "");
        comment.put("type", 1);
        comment.put("star", star);
        comment.put("content", content);
        comment.put("create_time", (int) (System.currentTimeMillis() / 1000));
        comment.put("tags", new JSONArray(new ArrayList<>(tags)));
        comments.computeIfAbsent(kind + ":" + id, k -> new ArrayList<>()).add(0, comment);
    }

    /** A finished trade with a party ("agent", "driver", "sender", "receiver", "staff"), newest first. */
    public void trade(String kind, long id, String goodsName, String fromCity, String toCity, String price) {
        JSONObject trade = new JSONObject(true);
        trade.put("from_province", "");
        trade.put("from_city", fromCity);
        trade.put("to_province", "");
        trade.put("to_city", toCity);
        trade.put("truck_len", "");
        trade.put("truck_type", "");
        trade.put("weigth", "");
        trade.put("volume", "");
        trade.put("price", price);
        trade.put("waybill_name", goodsName);
        trade.put("goods_name", goodsName);
        trade.put("time", (int) (System.currentTimeMillis() / 1000));
        trades.computeIfAbsent(kind + ":" + id, k -> new ArrayList<>()).add(0, trade);
    }

    /** The trucks the server knows, by id (for the order jobs). */
    JSONObject vehicle(long id) {
        return vehicles.get(id);
    }

    // ---- who is who ----

    /** Everyone the server knows under the phone: a shipper account ("3pl"), a carrier, a driver (the transfer and the add screens both ask). */
    private Object findUser(Call call) throws Refusal {
        String phone = call.require("username");
        JSONArray list = new JSONArray();
        Account account = server.accounts.get(phone);
        if (account != null) {
            // the wallet's transfer shows the owner's name, once a bank card has named one
            String owner = server.wallet.of(account).owner;
            list.add(found(account.uid, "3pl", owner == null ? phone : owner, phone));
        }
        JSONObject carrier = carrierByPhone(phone);
        if (carrier != null) {
            list.add(found(Long.parseLong(carrier.getString("id")), carrier.getString("role"), carrier.getString("realname"), phone));
        }
        if (list.isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "该手机号未注册");
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** sub_type 0: the carrier or driver was entered by a shipper and has not registered on its own. */
    private static JSONObject found(long uid, String userType, String name, String phone) {
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("user_type", userType);
        user.put("sub_type", 0);
        user.put("name", name);
        user.put("phone", phone);
        return user;
    }

    /** The counts of the five books, in the hub's order: senders, receivers, carriers, drivers, staff. */
    private Object roles(Call call) {
        Book book = book(call.account);
        String[] names = {"发货方", "收货方", "承运商", "熟车", "企业架构"};
        int[] counts = {book.senders.size(), book.receivers.size(), book.agentIds.size(), book.driverIds.size(), book.staff.size()};
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject role = new JSONObject(true);
            role.put("role_name", names[i]);
            role.put("counts", counts[i]);
            list.add(role);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    // ---- senders ----

    private Object senderLists(Call call) throws Refusal {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject sender : book(call.account).senders) {
            if (inPlace(call, sender) && matches(call.param("keyword"), sender, "name", "phone", "company")) {
                found.add(sender);
            }
        }
        return listPage(found, page(call), PAGE_SIZE);
    }

    private Object senderInfo(Call call) throws Refusal {
        return byUid(book(call.account).senders, call.require("pl3_id"), "没有这个发货方");
    }

    // ---- receivers ----

    private Object receiverLists(Call call) throws Refusal {
        int projectId = intParam(call, "project_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject receiver : book(call.account).receivers) {
            if ((projectId == 0 || projectId == receiver.getIntValue("project_id")) && inPlace(call, receiver)
                    && matches(call.param("keyname"), receiver, "name", "company")
                    && matches(call.param("keyphone"), receiver, "phone")) {
                found.add(receiver);
            }
        }
        return listPage(found, page(call), PAGE_SIZE);
    }

    private Object receiverInfo(Call call) throws Refusal {
        return byUid(book(call.account).receivers, call.require("pl3_id"), "没有这个收货方");
    }

    private Object addReceiver(Call call) throws Refusal {
        Book book = book(call.account);
        String phone = call.require("phone");
        for (JSONObject receiver : book.receivers) {
            if (phone.equals(receiver.getString("phone"))) {
                throw new Refusal(BackendServer.REFUSED, "本手机号已经添加，请不要重复添加");
            }
        }
        JSONObject receiver = person(call.require("realname"), phone, call.param("avatar"));
        receiver.put("pl3_id", receiver.get("uid"));
        receiver.put("owner_id", longParam(call, "owner_id"));
        receiver.put("company", text(call.param("company")));
        receiver.put("warehouse", call.require("warehouse"));
        place(receiver, call.require("province"), call.require("city"), call.param("district"), call.param("address"));
        receiver.put("project_id", intParam(call, "project_id"));
        receiver.put("project_name", "");
        book.receivers.add(receiver);
        call.replyMsg = "添加收货方成功";
        return null;
    }

    private Object receiverNameLists(Call call) throws Refusal {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject name : book(call.account).receiverNames) {
            if (matches(call.param("keyword"), name, "company")) {
                found.add(name);
            }
        }
        return listPage(found, page(call), PAGE_SIZE);
    }

    private Object addReceiverName(Call call) throws Refusal {
        Book book = book(call.account);
        String company = call.require("receiver_name").trim();
        for (JSONObject name : book.receiverNames) {
            if (company.equals(name.getString("company"))) {
                throw new Refusal(BackendServer.REFUSED, "该收货方名称已存在");
            }
        }
        JSONObject name = new JSONObject(true);
        name.put("owner_id", server.nextId());
        name.put("company", company);
        book.receiverNames.add(name);
        JSONObject data = new JSONObject(true);
        data.put("owner_id", name.get("owner_id"));
        return data;
    }

    // ---- company staff ----

    private Object companyLists(Call call) throws Refusal {
        int fleetType = intParam(call, "fleet_type");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject staff : book(call.account).staff) {
            if ((fleetType == 0 || fleetType == staff.getIntValue("fleet_type"))
                    && matches(call.param("keyname"), staff, "name", "phone")) {
                found.add(staff);
            }
        }
        return listPage(found, page(call), PAGE_SIZE);
    }

    private Object staffInfo(Call call) throws Refusal {
        JSONObject staff = byUid(book(call.account).staff, call.require("pl3_id"), "没有这个人员");
        JSONObject info = new JSONObject(true);
        info.putAll(staff);
        info.put("pl3_id", staff.get("uid"));
        return info;
    }

    // ---- carriers and familiar drivers ----

    private Object addAgent(Call call) throws Refusal {
        JSONObject agent = carrierToAdd(call, "agent", "该承运商已添加");
        agent.put("realname", call.require("realname"));
        agent.put("company", text(call.param("company")));
        agent.put("role_type", intParam(call, "role_type"));
        place(agent, call.param("province"), call.param("city"), call.param("district"), call.param("address"));
        agent.put("avatar", fileUrl(call.param("avatar")));
        agent.put("business_lic_img", fileUrl(call.param("business_lic_img")));
        agent.put("card_url", fileUrl(call.param("business_card")));
        book(call.account).agentIds.add(agent.getString("id"));
        call.replyMsg = "添加承运商成功";
        return null;
    }

    private Object agentDetail(Call call) throws Refusal {
        JSONObject agent = carrier(call.require("agent_id"), "agent");
        JSONObject detail = new JSONObject(true);
        for (String key : new String[]{"realname", "phone", "avatar", "company", "province", "city", "district", "address",
                "business_lic_img", "card_url", "idcard_url", "idcard_url_r", "idcard_inhand_url", "transport_lic_img", "company_url"}) {
            detail.put(key, text(agent.getString(key)));
        }
        detail.put("role", agent.getIntValue("role_type"));
        detail.put("cert_realname", 0);
        detail.put("cert_company", 0);
        List<JSONObject> projects = book(call.account).projects.getOrDefault("agent:" + agent.getString("id"), new ArrayList<>());
        detail.put("total_project", projects.size());
        detail.put("project_name", projects.isEmpty() ? "" : projects.get(0).getString("name"));
        return detail;
    }

    /** A familiar driver with the truck as the shipper entered it; a plate the driver already has is that truck. */
    private Object addOffenCar(Call call) throws Refusal {
        String plate = call.require("plate_no");
        JSONObject driver = carrierToAdd(call, "driver", "该熟车已添加");
        driver.put("realname", call.require("realname"));
        driver.put("avatar", fileUrl(call.param("avatar")));
        driver.put("driving_lic", text(call.param("driver_lic_img")));
        driver.put("driving_lic_url", fileUrl(call.param("driver_lic_img")));
        driver.put("owner_type", intParam(call, "ownership_type"));
        JSONObject vehicle = null;
        for (JSONObject truck : trucks(driver)) {
            if (plate.equals(truck.getString("plate_no"))) {
                vehicle = truck;
            }
        }
        if (vehicle == null) {
            vehicle = newTruck(driver, plate);
        }
        driver.getJSONArray("vehicles").remove(vehicle.get("vehicle_id"));
        driver.getJSONArray("vehicles").add(0, vehicle.get("vehicle_id"));
        vehicle.put("vehicle_long", text(call.param("vehicle_long")));
        vehicle.put("vehicle_type", text(call.param("vehicle_type")));
        vehicle.put("vehicle_payload", text(call.param("vehicle_payload")));
        vehicle.put("vehicle_lic", text(call.param("vehicle_lic_img")));
        vehicle.put("vehicle_lic_url", fileUrl(call.param("vehicle_lic_img")));
        mirror(driver);
        book(call.account).driverIds.add(driver.getString("id"));
        call.replyMsg = "添加熟车成功";
        return null;
    }

    private Object carOfferDetail(Call call) throws Refusal {
        JSONObject driver = carrier(call.require("car_id"), "driver");
        JSONObject truck = trucks(driver).get(0);
        JSONObject detail = new JSONObject(true);
        detail.put("driver_id", driver.getString("id"));
        for (String key : new String[]{"realname", "avatar", "phone", "driving_lic", "driving_lic_url", "address"}) {
            detail.put(key, text(driver.getString(key)));
        }
        detail.put("owner_type", driver.getIntValue("owner_type"));
        detail.put("cert_realname", 0);
        for (String key : new String[]{"plate_no", "vehicle_long", "vehicle_type", "vehicle_payload", "vehicle_lic", "vehicle_lic_url"}) {
            detail.put(key, text(truck.getString(key)));
        }
        detail.put("cert_vehicle", 0);
        detail.put("truck_id", truck.get("vehicle_id"));
        Book book = book(call.account);
        detail.put("isfocus", book.driverIds.contains(driver.getString("id")) ? 1 : 0);
        List<JSONObject> projects = book.projects.getOrDefault("driver:" + driver.getString("id"), new ArrayList<>());
        detail.put("total_project", String.valueOf(projects.size()));
        detail.put("project_name", projects.isEmpty() ? "" : projects.get(0).getString("name"));
        return detail;
    }

    private Object vehicleLists(Call call) throws Refusal {
        JSONObject driver = carrier(call.require("driver_id"), "driver");
        int size = intParam(call, "page_size");
        return BackendServer.page(trucks(driver), page(call), size > 0 ? size : PAGE_SIZE);
    }

    /** A truck of an order changed: its plate, payload, length and type as the shipper typed them; vehicle_id 0, a truck not on file yet, is the order's new truck. */
    private Object modifyPlateNum1(Call call) throws Refusal {
        if (longParam(call, "vehicle_id") == 0) {
            return server.orders.modifyplatenum(call);
        }
        JSONObject vehicle = vehicles.get(longParam(call, "vehicle_id"));
        if (vehicle == null) {
            throw new Refusal(BackendServer.REFUSED, "没有这辆车");
        }
        vehicle.put("plate_no", call.require("plate_no"));
        vehicle.put("vehicle_payload", call.require("vehicle_payload"));
        vehicle.put("vehicle_long", call.require("vehicle_long"));
        vehicle.put("vehicle_type", call.require("vehicle_type"));
        vehicle.put("order_id", call.param("order_id"));
        mirror(server.quotes.carriers.get(vehicle.getString("driver_id")));
        call.replyMsg = "车辆信息修改成功";
        return null;
    }

    /** The carrier of that phone and role for the shipper's book, made from the call's fields if the server does not know the phone. */
    private JSONObject carrierToAdd(Call call, String role, String alreadyAdded) throws Refusal {
        String phone = call.require("phone");
        JSONObject carrier = carrierByPhone(phone);
        if (carrier == null) {
            carrier = new JSONObject(true);
            carrier.put("id", String.valueOf(server.nextId()));
            carrier.put("role", role);
            carrier.put("phone", phone);
            for (String name : new String[]{"company", "plate_no", "truck_type", "truck_len", "province", "city", "district"}) {
                carrier.put(name, text(call.param(name)));
            }
            server.quotes.carriers.put(carrier.getString("id"), carrier);
        } else if (!role.equals(carrier.getString("role"))) {
            throw new Refusal(BackendServer.REFUSED, "driver".equals(role) ? "该手机号是承运商，不是司机" : "该手机号是司机，不是承运商");
        }
        Book book = book(call.account);
        if (("agent".equals(role) ? book.agentIds : book.driverIds).contains(carrier.getString("id"))) {
            throw new Refusal(BackendServer.REFUSED, alreadyAdded);
        }
        return carrier;
    }

    private JSONObject carrierByPhone(String phone) {
        for (JSONObject carrier : server.quotes.carriers.values()) {
            if (phone.equals(carrier.getString("phone"))) {
                return carrier;
            }
        }
        return null;
    }

    private JSONObject carrier(String id, String role) throws Refusal {
        JSONObject carrier = server.quotes.carriers.get(id);
        if (carrier == null || !role.equals(carrier.getString("role"))) {
            throw new Refusal(BackendServer.REFUSED, "driver".equals(role) ? "没有这个司机" : "没有这个承运商");
        }
        return carrier;
    }

    /** The driver's trucks, the current first; a driver who joined with a plate has that truck. */
    private List<JSONObject> trucks(JSONObject driver) {
        if (!driver.containsKey("vehicles")) {
            driver.put("vehicles", new JSONArray());
            JSONObject truck = newTruck(driver, text(driver.getString("plate_no")));
            truck.put("vehicle_long", text(driver.getString("truck_len")));
            truck.put("vehicle_type", text(driver.getString("truck_type")));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object id : driver.getJSONArray("vehicles")) {
            list.add(vehicles.get(((Number) id).longValue()));
        }
        return list;
    }

    private JSONObject newTruck(JSONObject driver, String plate) {
        if (!driver.containsKey("vehicles")) {
            driver.put("vehicles", new JSONArray());
        }
        JSONObject truck = new JSONObject(true);
        truck.put("vehicle_id", server.nextId());
        truck.put("driver_id", driver.getString("id"));
        truck.put("plate_no", plate);
        truck.put("vehicle_long", "");
        truck.put("vehicle_type", "");
        truck.put("vehicle_payload", "");
        truck.put("cert_vehicle", 0);
        truck.put("bind_flag", 1);
        vehicles.put(truck.getLongValue("vehicle_id"), truck);
        driver.getJSONArray("vehicles").add(truck.get("vehicle_id"));
        return truck;
    }

    /** The driver's current truck as the carrier lists read it (plate_no, truck_type, truck_len). */
    private void mirror(JSONObject driver) {
        JSONObject truck = trucks(driver).get(0);
        driver.put("plate_no", truck.getString("plate_no"));
        driver.put("truck_type", truck.getString("vehicle_type"));
        driver.put("truck_len", truck.getString("vehicle_long"));
    }

    /** For the carrier lists: whether the carrier is in the shipper's book under that contract_type (1 no project, 2 under contract). */
    boolean listed(Account owner, String carrierId, int contractType) {
        Book book = book(owner);
        JSONObject carrier = server.quotes.carriers.get(carrierId);
        if (carrier == null || !("agent".equals(carrier.getString("role")) ? book.agentIds : book.driverIds).contains(carrierId)) {
            return false;
        }
        return (contractType == 2) == book.projects.containsKey(carrier.getString("role") + ":" + carrierId);
    }

    // ---- projects, reviews, trades ----

    private Object projects(Call call, String kind, String id) throws Refusal {
        List<JSONObject> projects = book(call.account).projects.getOrDefault(kind + ":" + id, new ArrayList<>());
        return BackendServer.page(projects, page(call), PAGE_SIZE);
    }

    /** A page of reviews with their summary (average star, count, the most used tags). */
    private Object comments(Call call, String kind, String id) throws Refusal {
        List<JSONObject> list = comments.getOrDefault(kind + ":" + id, new ArrayList<>());
        JSONObject data = BackendServer.page(list, page(call), PAGE_SIZE);
        Map<String, Integer> tagCounts = new LinkedHashMap<>();
        for (JSONObject comment : list) {
            for (Object tag : comment.getJSONArray("tags")) {
                tagCounts.merge(String.valueOf(tag), 1, Integer::sum);
            }
        }
        List<String> hot = new ArrayList<>(tagCounts.keySet());
        hot.sort((a, b) -> tagCounts.get(b) - tagCounts.get(a));
        JSONObject summary = new JSONObject(true);
        summary.put("average_star", averageStar(kind + ":" + id));
        summary.put("total_comment", list.size());
        summary.put("hot_tags", hot.subList(0, Math.min(3, hot.size())));
        data.put("summary", summary);
        return data;
    }

    private Object pl3TradeRecord(Call call) throws Refusal {
        int type = intParam(call, "pl3_type");
        if (type < 1 || type >= PL3_KINDS.length) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "参数错误：pl3_type");
        }
        return tradeRecord(call, PL3_KINDS[type], call.require("pl3_id"));
    }

    /** A page of trades as AllTransactionBean {count, list}; none at all is NO_MORE_DATA. */
    private Object tradeRecord(Call call, String kind, String id) throws Refusal {
        List<JSONObject> list = trades.getOrDefault(kind + ":" + id, new ArrayList<>());
        if (list.isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "暂无交易记录");
        }
        JSONObject page = BackendServer.page(list, page(call), PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("count", list.size());
        data.put("list", page.get("list"));
        return data;
    }

    private int averageStar(String key) {
        List<JSONObject> list = comments.getOrDefault(key, new ArrayList<>());
        int sum = 0;
        for (JSONObject comment : list) {
            sum += comment.getIntValue("star");
        }
        return list.isEmpty() ? 0 : Math.round((float) sum / list.size());
    }

    // ---- helpers ----

    private Book book(Account account) {
        return books.computeIfAbsent(account.uid, k -> new Book());
    }

    private Book book(String ownerPhone) {
        Account owner = server.accounts.get(ownerPhone);
        if (owner == null) {
            throw new IllegalArgumentException("no account " + ownerPhone);
        }
        return book(owner);
    }

    private JSONObject person(String name, String phone, String avatar) {
        JSONObject person = new JSONObject(true);
        person.put("uid", server.nextId());
        person.put("name", name);
        person.put("phone", phone);
        person.put("avatar", fileUrl(avatar));
        return person;
    }

    private static void place(JSONObject item, String province, String city, String district, String address) {
        item.put("province", text(province));
        item.put("city", text(city));
        item.put("district", text(district));
        item.put("address", text(address));
    }

    private static JSONObject byUid(List<JSONObject> list, String uid, String missing) throws Refusal {
        for (JSONObject item : list) {
            if (uid.equals(item.getString("uid"))) {
                return item;
            }
        }
        throw new Refusal(BackendServer.REFUSED, missing);
    }

    /** The region filter: each of province, city, district that is given must be the item's. */
    private static boolean inPlace(Call call, JSONObject item) {
        for (String key : new String[]{"province", "city", "district"}) {
            String wanted = call.param(key);
            if (wanted != null && !wanted.isEmpty() && !"null".equals(wanted) && !wanted.equals(item.getString(key))) {
                return false;
            }
        }
        return true;
    }

    /** True when no keyword is given or one of the fields contains it. */
    private static boolean matches(String keyword, JSONObject item, String... keys) {
        if (keyword == null || keyword.trim().isEmpty() || "null".equals(keyword)) {
            return true;
        }
        for (String key : keys) {
            String value = item.getString(key);
            if (value != null && value.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** A page of a list; an empty one is NO_MORE_DATA, which the app's lists read as "nothing (more)". */
    private static JSONObject listPage(List<JSONObject> all, int page, int size) throws Refusal {
        JSONObject data = BackendServer.page(all, page, size);
        if (data.getJSONArray("list").isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "暂无数据");
        }
        return data;
    }

    private static int page(Call call) {
        int page = intParam(call, "page");
        return page < 1 ? 1 : page;
    }

    private static int intParam(Call call, String name) {
        try {
            return Integer.parseInt(call.param(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long longParam(Call call, String name) {
        try {
            return Long.parseLong(call.param(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    /** The address of an uploaded file from the name the app sends back (the upload's filename), or "" for none. */
    private String fileUrl(String name) {
        if (name == null || name.isEmpty() || "null".equals(name) || name.startsWith("http")) {
            return text(name);
        }
        String url = "";
        for (Map.Entry<String, Part> file : server.files.files.entrySet()) {
            if (name.equals(file.getKey()) || name.equals(file.getValue().filename)) {
                url = server.getRootUrl() + "/files/" + file.getKey();
            }
        }
        return url;
    }
}

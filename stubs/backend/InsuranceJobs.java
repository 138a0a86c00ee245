// Part of the backend stand-in (BackendServer): cargo insurance: quote, proposal, sign, pay, records and the policy document.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Part;
import backend.BackendServer.Refusal;

/**
 * A proposal keeps everything the form sent and waits unpaid (status 0); the insurer's pay page
 * (/tianan/pay, opened by PayInsuranceActivity with the signed requestDoc) is a billing stand-in and
 * answers unpaid. Only the insurer's payment notice (/tianan/paynotify, the insurer's server calling
 * this one) makes a policy effective (status 1): it then gets its policy number and its document, a
 * small PDF served under /files/. Record statuses as the app's lists read them: 0 unpaid, 1 in force,
 * 2 payment failed, 3 lapsed. Certificate types: is_company "1" a person, "2" a company.
 */
class InsuranceJobs {
    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    /** Policies by insure_id, in the order they were proposed. */
    final Map<Long, JSONObject> policies = new LinkedHashMap<>();
    private final List<JSONObject> goodsCodes = new ArrayList<>();
    private final List<JSONObject> packTypes = new ArrayList<>();
    private final List<JSONObject> insureTypes = new ArrayList<>();
    private final List<JSONObject> personCerts = new ArrayList<>();
    private final List<JSONObject> companyCerts = new ArrayList<>();
    private final String signKey;
    private long nextTradeNo = 20000001;

    InsuranceJobs(BackendServer server) {
        this.server = server;
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        signKey = Base64.getEncoder().encodeToString(key);
        goodsCodes.add(type("普通货物", "1001", null, 0, 1000, 5000000));
        goodsCodes.add(type("机械设备", "1002", null, 0, 1000, 2000000));
        goodsCodes.add(type("电子产品", "1003", null, 0, 1000, 1000000));
        packTypes.add(type("纸箱", "01", null, 0, 0, 0));
        packTypes.add(type("木箱", "02", null, 0, 0, 0));
        packTypes.add(type("托盘", "03", null, 0, 0, 0));
        insureTypes.add(type("基本险", "1", "承保运输工具遭受意外事故造成的货物损失", 0.3f, 0, 0));
        insureTypes.add(type("综合险", "2", "基本险之外，另承保破碎、渗漏、盗窃等损失", 0.5f, 0, 0));
        companyCerts.add(type("组织机构代码", "1", null, 0, 0, 0));
        companyCerts.add(type("统一社会信用代码", "2", null, 0, 0, 0));
        personCerts.add(type("身份证", "3", null, 0, 0, 0));
        personCerts.add(type("护照", "4", null, 0, 0, 0));
        server.route("/shop/tiananinsurance/countmyinsure", true, this::countmyinsure);
        server.route("/shop/tiananinsurance/searchgoods", true, call -> searchgoods(call, "search"));
        server.route("/pl3/insurance/searchgoods", true, call -> searchgoods(call, "keyword"));
        server.route("/shop/tiananinsurance/oneforall", true, this::oneforall);
        server.route("/shop/tiananinsurance/insuretype", true, call -> BackendServer.commonList(insureTypes, insureTypes.size()));
        server.route("/shop/tiananinsurance/certtype", true, this::certtype);
        server.route("/shop/tiananinsurance/myinsureder", true, call -> people(call, "insured"));
        server.route("/shop/tiananinsurance/myholder", true, call -> people(call, "holder"));
        server.route("/shop/tiananinsurance/insureproposal", true, this::insureproposal);
        server.route("/shop/tiananinsurance/getsign", true, this::getsign);
        server.route("/shop/tiananinsurance/myinsure", true, this::myinsure);
        server.route("/shop/tiananinsurance/detail", true, this::detail);
        server.route("/tianan/pay", false, this::pay);
        server.route("/tianan/paynotify", false, this::paynotify);
    }

    private static JSONObject type(String name, String value, String intro, float rate, float min, float max) {
        JSONObject type = new JSONObject(true);
        type.put("name", name);
        type.put("value", value);
        type.put("intro", intro);
        type.put("rate", rate);
        type.put("min_amount", min);
        type.put("max_amount", max);
        return type;
    }

    /**
     * The user's goods (kept by GoodsJobs), newest first, as InsuranceSearchgoods / GSearchGoodsBean
     * read them: the sender stands for the factory. The app reads order_id as a number, so a shipment
     * is known by its goods_id. Withdrawn goods are not shipped.
     */
    List<JSONObject> shipments(Account account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : server.goods.goods.values()) {
            if (goods.getLongValue("owner_uid") != account.uid || goods.getIntValue("status") == GoodsJobs.WITHDRAWN) {
                continue;
            }
            JSONObject shipment = new JSONObject(true);
            shipment.put("order_id", goods.getString("goods_id"));
            shipment.put("order_sn", goods.getString("order_sn"));
            shipment.put("goods_name", goods.getString("goods_name"));
            shipment.put("goods_value", plain(goods.getString("goods_value")));
            shipment.put("project_id", goods.getString("project_id"));
            shipment.put("project_name", goods.getString("project_name"));
            shipment.put("weight", plain(goods.getString("weight")));
            shipment.put("volume", plain(goods.getString("volume")));
            shipment.put("items", goods.getIntValue("items"));
            shipment.put("from_time_beg", goods.getLongValue("from_time_beg"));
            for (String side : new String[]{"from_", "to_"}) {
                shipment.put(side + "province", goods.getString(side + "province"));
                shipment.put(side + "city", goods.getString(side + "city"));
            }
            shipment.put("factory_uid", goods.getString("from_uid"));
            shipment.put("factory_person", goods.getString("from_person"));
            shipment.put("factory_phone", goods.getString("from_phone"));
            shipment.put("factory_company", goods.getString("from_company"));
            list.add(0, shipment);
        }
        return list;
    }

    /** A decimal as text, "0" when none was sent. */
    private static String plain(String value) {
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    private List<JSONObject> mine(Account account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject policy : policies.values()) {
            if (policy.getLongValue("uid") == account.uid) {
                list.add(0, policy);
            }
        }
        return list;
    }

    private boolean insured(String orderId) {
        for (JSONObject policy : policies.values()) {
            if (orderId.equals(policy.getString("order_id")) && policy.getIntValue("status") == 1) {
                return true;
            }
        }
        return false;
    }

    private Object countmyinsure(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("total_rows", mine(call.account).size());
        return data;
    }

    /** Shipments not insured yet whose id is the text, or whose number or goods name holds it. */
    private Object searchgoods(Call call, String textParam) throws Refusal {
        String text = call.param(textParam) == null ? "" : call.param(textParam).trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : shipments(call.account)) {
            String orderId = goods.getString("order_id");
            if (insured(orderId)) {
                continue;
            }
            if (text.isEmpty() || text.equals(orderId) || contains(goods.getString("order_sn"), text)
                    || contains(goods.getString("goods_name"), text)) {
                found.add(goods);
            }
        }
        return BackendServer.page(found, page(call), PAGE_SIZE);
    }

    private static boolean contains(String value, String text) {
        return value != null && value.contains(text);
    }

    private static int page(Call call) throws Refusal {
        return call.param("page") == null ? 1 : call.requireInt("page");
    }

    private Object oneforall(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("goodscode", goodsCodes);
        data.put("packtype", packTypes);
        data.put("insuretype", insureTypes);
        data.put("certtype", personCerts);
        data.put("company_certtype", companyCerts);
        return data;
    }

    private Object certtype(Call call) throws Refusal {
        List<JSONObject> certs = certs(call.require("is_company"));
        if (certs == null) {
            throw new Refusal(BackendServer.REFUSED, "证件类别不正确");
        }
        return BackendServer.commonList(certs, certs.size());
    }

    /** The certificate types of a person ("1") or a company ("2"). */
    private List<JSONObject> certs(String peopleType) {
        return "1".equals(peopleType) ? personCerts : "2".equals(peopleType) ? companyCerts : null;
    }

    /** The holders or insured parties of the user's proposals, latest first, each once. */
    private Object people(Call call, String role) throws Refusal {
        Map<String, JSONObject> people = new LinkedHashMap<>();
        for (JSONObject policy : mine(call.account)) {
            String key = policy.getString(role + "_name") + "/" + policy.getString(role + "_id");
            if (!people.containsKey(key)) {
                JSONObject person = new JSONObject(true);
                person.put("name", policy.getString(role + "_name"));
                person.put("type", policy.getString(role + "_type"));
                person.put("idtype", policy.getString(role + "_certtype"));
                person.put("certid", policy.getString(role + "_id"));
                person.put("phone", policy.getString(role + "_phone"));
                people.put(key, person);
            }
        }
        return BackendServer.page(new ArrayList<>(people.values()), page(call), PAGE_SIZE);
    }

    private static final String[] KEPT = {"order_id", "order_sn", "goods_name", "goods_value", "goods_code", "goods_codename",
            "pack_type", "goods_num", "num_unit", "op_type", "insure_company", "holder_type", "holder_name", "holder_certtype",
            "holder_id", "holder_phone", "insured_type", "insured_name", "insured_certtype", "insured_id", "insured_phone",
            "from_time", "from_province", "from_city", "from_district", "to_province", "to_city", "to_district",
            "insure_type", "amount", "remark"};

    /** Checks the proposal as the insurer would, prices it at the type's rate (per mille) and keeps it unpaid. */
    private Object insureproposal(Call call) throws Refusal {
        String orderId = call.require("order_id");
        JSONObject goods = null;
        for (JSONObject each : shipments(call.account)) {
            if (orderId.equals(each.getString("order_id"))) {
                goods = each;
            }
        }
        if (goods == null) {
            throw new Refusal(BackendServer.REFUSED, "运单不存在");
        }
        if (insured(orderId)) {
            throw new Refusal(BackendServer.REFUSED, "该运单已投保");
        }
        for (String name : new String[]{"holder_name", "holder_id", "holder_phone", "insured_name", "insured_id",
                "insured_phone", "goods_name", "amount"}) {
            call.require(name);
        }
        checkCert(call, "holder", "投保人");
        checkCert(call, "insured", "被保险人");
        JSONObject code = find(goodsCodes, call.param("goods_code"), "请选择货物类型");
        JSONObject pack = find(packTypes, call.param("pack_type"), "请选择包装类型");
        JSONObject insureType = find(insureTypes, call.param("insure_type"), "请选择保险类型");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(BackendServer.REFUSED, "请输入货保价值");
        }
        if (amount.compareTo(code.getBigDecimal("max_amount")) > 0) {
            throw new Refusal(BackendServer.REFUSED, "货保价值必须小于" + code.getString("max_amount") + "元");
        }
        if (amount.compareTo(code.getBigDecimal("min_amount")) < 0) {
            throw new Refusal(BackendServer.REFUSED, "货保价值必须大于" + code.getString("min_amount") + "元");
        }
        if (!call.require("from_time").trim().matches("[1-9][0-9]*")) {
            throw new Refusal(BackendServer.REFUSED, "请选择起运日期");
        }
        JSONObject policy;
        String insureId = call.param("insure_id");
        if (insureId != null && !insureId.isEmpty() && !"null".equals(insureId)) {
            policy = own(call, insureId, null);
            if (policy.getIntValue("status") == 1) {
                throw new Refusal(BackendServer.REFUSED, "保单已生效，不能修改");
            }
        } else {
            policy = new JSONObject(true);
            policy.put("insure_id", server.nextId());
            policy.put("uid", call.account.uid);
            policy.put("propsal_no", "TAP" + policy.getLongValue("insure_id"));
            policy.put("create_time", System.currentTimeMillis() / 1000);
            policies.put(policy.getLongValue("insure_id"), policy);
        }
        for (String name : KEPT) {
            policy.put(name, call.param(name));
        }
        policy.put("goods_codename", code.getString("name"));
        policy.put("pack_typename", pack.getString("name"));
        policy.put("insure_typename", insureType.getString("name"));
        policy.put("holder_certtypename", find(certs(call.param("holder_type")), call.param("holder_certtype"), null).getString("name"));
        policy.put("insured_certtypename", find(certs(call.param("insured_type")), call.param("insured_certtype"), null).getString("name"));
        policy.put("weight", goods.getString("weight"));
        policy.put("volume", goods.getString("volume"));
        policy.put("items", goods.getIntValue("items"));
        policy.put("rate", insureType.getBigDecimal("rate"));
        policy.put("premium", amount.multiply(insureType.getBigDecimal("rate")).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP).toPlainString());
        policy.put("trade_no", nextTradeNo++);
        policy.put("status", 0);
        policy.put("pay_type", 1);
        policy.put("invoice_status", 0);
        call.replyMsg = "投保单已提交，请支付";
        JSONObject reply = new JSONObject(true);
        for (String name : new String[]{"insure_id", "pay_type", "status", "trade_no", "policy_no", "premium", "propsal_no",
                "rate", "epolicy_url"}) {
            reply.put(name, policy.get(name));
        }
        reply.put("premium", policy.getBigDecimal("premium"));
        return reply;
    }

    private void checkCert(Call call, String role, String who) throws Refusal {
        List<JSONObject> certs = certs(call.param(role + "_type"));
        if (certs == null || find(certs, call.param(role + "_certtype"), null) == null) {
            throw new Refusal(BackendServer.REFUSED, "请完善" + who + "证件信息");
        }
    }

    /** The type of that value; absent: refused with the message, or null when there is none. */
    private static JSONObject find(List<JSONObject> types, String value, String refusal) throws Refusal {
        for (JSONObject type : types) {
            if (type.getString("value").equals(value)) {
                return type;
            }
        }
        if (refusal != null) {
            throw new Refusal(BackendServer.REFUSED, refusal);
        }
        return null;
    }

    /** The user's policy by insure_id, or else by policy_no. */
    private JSONObject own(Call call, String insureId, String policyNo) throws Refusal {
        for (JSONObject policy : mine(call.account)) {
            if (insureId != null && !insureId.isEmpty() ? insureId.equals(policy.getString("insure_id"))
                    : policyNo != null && !policyNo.isEmpty() && policyNo.equals(policy.getString("policy_no"))) {
                return policy;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "保单不存在");
    }

    /** The insurer's pay page and the document it is posted: the proposal's trade, premium and their signature. */
    private Object getsign(Call call) throws Refusal {
        JSONObject policy = own(call, call.require("insure_id"), null);
        if (!call.require("trade_no").equals(policy.getString("trade_no"))) {
            throw new Refusal(BackendServer.REFUSED, "支付流水号不正确");
        }
        if (policy.getIntValue("status") == 1) {
            throw new Refusal(BackendServer.REFUSED, "保单已支付");
        }
        JSONObject doc = new JSONObject(true);
        doc.put("insure_id", policy.getString("insure_id"));
        doc.put("trade_no", policy.getString("trade_no"));
        doc.put("premium", policy.getString("premium"));
        doc.put("sign", sign(doc));
        JSONObject params = new JSONObject(true);
        params.put("requestDoc", Base64.getUrlEncoder().withoutPadding().encodeToString(doc.toJSONString().getBytes(StandardCharsets.UTF_8)));
        JSONObject data = new JSONObject(true);
        data.put("insure_id", policy.getString("insure_id"));
        data.put("trade_no", policy.getString("trade_no"));
        data.put("payurl", server.getRootUrl() + "/tianan/pay");
        data.put("payparams", params);
        return data;
    }

    private String sign(JSONObject doc) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((doc.getString("insure_id") + "&" + doc.getString("trade_no")
                    + "&" + doc.getString("premium") + "&" + signKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The insurer's pay page (billing stand-in): checks the signed document, then answers unpaid. */
    private Object pay(Call call) throws Refusal {
        JSONObject doc;
        try {
            doc = JSON.parseObject(new String(Base64.getUrlDecoder().decode(call.require("requestDoc").trim()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Refusal(BackendServer.REFUSED, "支付参数不正确");
        }
        JSONObject policy = doc == null ? null : policies.get(doc.getLongValue("insure_id"));
        if (policy == null || !sign(doc).equals(doc.getString("sign")) || !policy.getString("trade_no").equals(doc.getString("trade_no"))) {
            throw new Refusal(BackendServer.REFUSED, "支付参数不正确");
        }
        throw new Refusal(BackendServer.REFUSED, "未支付：保险公司支付服务在此不可用");
    }

    /** The insurer's notice that the trade was paid in full: the policy comes into force with its number and document. */
    private Object paynotify(Call call) throws Refusal {
        String tradeNo = call.require("trade_no");
        for (JSONObject policy : policies.values()) {
            if (tradeNo.equals(policy.getString("trade_no"))) {
                if (new BigDecimal(call.require("premium")).compareTo(policy.getBigDecimal("premium")) != 0) {
                    throw new Refusal(BackendServer.REFUSED, "支付金额不符");
                }
                if (policy.getIntValue("status") != 1) {
                    policy.put("status", 1);
                    policy.put("issued", 1);
                    policy.put("policy_no", "PTAN" + policy.getString("insure_id"));
                    String name = "policy-" + policy.getString("policy_no") + ".pdf";
                    server.files.files.put(name, new Part(name, "application/pdf", policyDocument(policy)));
                    policy.put("epolicy_url", server.getRootUrl() + "/files/" + name);
                }
                return null;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "支付流水号不存在");
    }

    /** The user's policies whose status is in the comma-separated title, latest first. */
    private Object myinsure(Call call) throws Refusal {
        List<String> statuses = Arrays.asList(call.require("title").split(","));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject policy : mine(call.account)) {
            if (statuses.contains(policy.getString("status"))) {
                JSONObject record = new JSONObject(true);
                for (String name : new String[]{"insure_id", "policy_no", "order_sn", "insure_typename", "premium", "status",
                        "invoice_status", "invoice_url", "epolicy_url"}) {
                    record.put(name, policy.get(name));
                }
                list.add(record);
            }
        }
        return BackendServer.page(list, page(call), PAGE_SIZE);
    }

    private Object detail(Call call) throws Refusal {
        JSONObject policy = own(call, call.param("insure_id"), call.param("policy_no"));
        JSONObject data = new JSONObject(true);
        data.putAll(policy);
        data.remove("uid");
        return data;
    }

    /** A one-page PDF that states the policy (ASCII only: the standard font has no Chinese). */
    static byte[] policyDocument(JSONObject policy) {
        String[] lines = {
                "Cargo transport insurance - electronic policy",
                "Policy no: " + policy.getString("policy_no"),
                "Waybill: " + policy.getString("order_sn"),
                "Insure type: " + policy.getString("insure_type") + "   rate: " + policy.getString("rate") + " per mille",
                "Insured amount: " + policy.getString("amount") + " CNY   premium: " + policy.getString("premium") + " CNY",
                "Route: " + policy.getString("from_time") + " from " + ascii(policy.getString("from_city"))
                        + " to " + ascii(policy.getString("to_city"))};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(ascii(line).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String ascii(String text) {
        return text == null ? "" : text.replaceAll("[^\\x20-\\x7e]", "?");
    }
}

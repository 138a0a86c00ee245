// Part of the backend stand-in (BackendServer): the configuration paths /common/conf/index and /common/conf/htmlurl, and the H5 pages they name.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * The server's settings (ConfigBean's fields) and its H5 pages (HtmlUrlBean: name, value = the page's
 * address on this server, note). The pages are plain HTML served under /h5/NAME. Both paths are open:
 * the splash screen asks for the pages before anyone logs in.
 */
class ConfJobs {
    private static final String[] CLIENTS = {null, "3pl", "agent", "driver"};

    private final BackendServer server;
    /** Settings as ConfigBean reads them. */
    final JSONObject config = new JSONObject(true);
    /** Page name to its title; names ending in _3pl/_agent/_driver belong to that client type. */
    final Map<String, String> pages = new LinkedHashMap<>();

    ConfJobs(BackendServer server) {
        this.server = server;
        config.put("agent_fence_fee", "0.00");
        config.put("agent_fence_radius", "500");
        config.put("cfca_pay", 0);
        for (int client = 1; client < CLIENTS.length; client++) {
            pages.put("service_protocol_" + CLIENTS[client], "服务协议");
            pages.put("certificate_help_" + CLIENTS[client], "认证帮助");
            pages.put("app_qrcode_" + CLIENTS[client], "下载二维码");
        }
        pages.put("pay_help", "支付帮助");
        pages.put("pay_count_help", "支付账户帮助");
        pages.put("h5_invite_reg", "邀请注册");
        pages.put("insure_protocol", "投保须知");
        server.route("/common/conf/index", false, this::index);
        server.route("/common/conf/htmlurl", false, this::htmlurl);
    }

    String pageUrl(String name) {
        return server.getRootUrl() + "/h5/" + name;
    }

    private Object index(Call call) {
        return config;
    }

    /** The pages shared by all clients and those of the given client_type (1 3pl, 2 agent, 3 driver), as a CommonList. */
    private Object htmlurl(Call call) throws Refusal {
        int client = call.requireInt("client_type");
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> page : pages.entrySet()) {
            String name = page.getKey();
            boolean clientPage = false;
            boolean ours = false;
            for (int c = 1; c < CLIENTS.length; c++) {
                if (name.endsWith("_" + CLIENTS[c])) {
                    clientPage = true;
                    ours = c == client;
                }
            }
            if (clientPage && !ours) {
                continue;
            }
            JSONObject bean = new JSONObject(true);
            bean.put("name", name);
            bean.put("value", pageUrl(name));
            bean.put("note", page.getValue());
            list.add(bean);
        }
        JSONObject data = new JSONObject(true);
        data.put("count", list.size());
        data.put("total_row", list.size());
        data.put("list", list);
        return data;
    }

    void servePage(HttpExchange exchange, String name) throws IOException {
        String title = pages.get(name);
        if (title == null) {
            BackendServer.send(exchange, 404, "text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
        BackendServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

// Part of the backend stand-in (BackendServer): the message centre and its lists.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * The messages each account received, newest first, as MessageBean reads them (msg_id, type 1-6, title,
 * content, pic, url, linkid, create_time in seconds). /common/message/summylists gives the newest message of
 * each type the account has; /common/message/lists one type's messages, 10 a page. Messages come in through
 * {@link #send} (for the other jobs) or the back office's open path /backoffice/message/send (phone, type,
 * title, content, url, linkid).
 */
class MessageJobs {
    static final int PAGE_SIZE = 10;

    private final BackendServer server;
    /** Messages by account uid, newest first. */
    private final Map<Long, List<JSONObject>> messages = new LinkedHashMap<>();

    MessageJobs(BackendServer server) {
        this.server = server;
        server.route("/common/message/summylists", true, this::summylists);
        server.route("/common/message/lists", true, this::lists);
        server.route("/backoffice/message/send", false, this::backofficeSend);
    }

    /** Keeps a new message for the account and gives it back. */
    JSONObject send(Account account, int type, String title, String content, String url, String linkid) {
        JSONObject message = new JSONObject(true);
        message.put("msg_id", server.nextId());
        message.put("type", type);
        message.put("title", title);
        message.put("content", content);
        message.put("pic", "");
        message.put("url", url == null ? "" : url);
        message.put("linkid", linkid == null ? "" : linkid);
        message.put("create_time", System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(account.uid, uid -> new ArrayList<>()).add(0, message);
        return message;
    }

    private List<JSONObject> of(Account account) {
        return messages.getOrDefault(account.uid, new ArrayList<>());
    }

    private Object summylists(Call call) throws Refusal {
        call.requireInt("client_type");
        List<JSONObject> newest = new ArrayList<>();
        for (int type = 1; type <= 6; type++) {
            for (JSONObject message : of(call.account)) {
                if (message.getIntValue("type") == type) {
                    newest.add(message);
                    break;
                }
            }
        }
        return BackendServer.commonList(newest, newest.size());
    }

    private Object lists(Call call) throws Refusal {
        call.requireInt("client_type");
        int type = call.requireInt("type");
        List<JSONObject> ofType = new ArrayList<>();
        for (JSONObject message : of(call.account)) {
            if (message.getIntValue("type") == type) {
                ofType.add(message);
            }
        }
        return BackendServer.page(ofType, call.requireInt("page"), PAGE_SIZE);
    }

    private Object backofficeSend(Call call) throws Refusal {
        Account account = server.accounts.get(call.require("phone"));
        if (account == null) {
            throw new Refusal(BackendServer.REFUSED, "该手机号未注册");
        }
        int type = call.requireInt("type");
        if (type < 1 || type > 6) {
            throw new Refusal(BackendServer.REFUSED, "消息类型不正确");
        }
        return send(account, type, call.require("title"), call.require("content"), call.param("url"), call.param("linkid"));
    }
}

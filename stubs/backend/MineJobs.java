// Part of the backend stand-in (BackendServer): the mine tab: profile, avatar, real name, about and update, feedback, red packets.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import backend.BackendServer.Call;
import backend.BackendServer.Part;
import backend.BackendServer.Refusal;

/**
 * Keeps each account's profile (MyInfoBean's fields) and rights, the versions released for each
 * client type, the feedback sent, and the red packets of the running activities. A test (the
 * server's operator) sets rights, releases versions and starts red packet activities through the
 * public methods; the app's calls change the rest.
 */
public class MineJobs {
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final String[] RIGHT_TYPES = {"account", "order", "project", "common", "app", "tms"};

    private final BackendServer server;
    private final Map<Long, Profile> profiles = new HashMap<>();
    /** Client type to its releases, the newest last. */
    private final Map<Integer, List<JSONObject>> releases = new HashMap<>();
    /** What was sent: the sender's phone, content and ctype. */
    public final List<String[]> feedback = new ArrayList<>();
    private final Map<Long, RedPack> redPacks = new HashMap<>();
    private final Map<Long, MyRedPack> myRedPacks = new HashMap<>();

    /** What the server knows of a shipper beyond the login: the MyInfoBean fields and the rights. */
    static class Profile {
        String realname;
        String idCard;
        String avatar;
        String address;
        String roleName = "管理员";
        /** The account's owner holds every right (all bits set), as the login reply says. */
        final JSONObject privilege = new JSONObject(true);

        Profile() {
            for (String type : RIGHT_TYPES) {
                privilege.put(type, -1L);
            }
        }
    }

    static class RedPack {
        long id;
        long activityId;
        String activityName;
        String name;
        float value;
        int releaseNum;
        int sent;
        String desc;
    }

    static class MyRedPack {
        long id;
        long uid;
        RedPack pack;
        /** 0 given and not taken yet, 1 taken. */
        int status;
        long createTime;
    }

    MineJobs(BackendServer server) {
        this.server = server;
        server.route("/pl3/user/myinfo", true, this::myinfo);
        server.route("/pl3/user/uploadinfo", true, this::uploadinfo);
        server.route("/pl3/user/certrealname", true, this::certrealname);
        server.route("/common/func/checkversion", false, this::checkversion);
        server.route("/common/comment/feedback", true, this::feedback);
        server.route("/common/redpack/detail", true, this::redpackDetail);
        server.route("/common/redpack/kai", true, this::kai);
        server.route("/common/redpack/jie", true, this::jie);
    }

    /** This server's mine jobs. */
    public static MineJobs of(BackendServer server) {
        return server.mine;
    }

    // ---- the operator's side ----

    /** Sets one type of the account's rights (account, order, project, common, app, tms) to the bit mask. */
    public synchronized void setRights(String phone, String type, long mask) {
        profile(server.accounts.get(phone)).privilege.put(type, mask);
    }

    /** Releases a version for the client type (1 shipper); its APK is served for download. */
    public synchronized void release(int clientType, int versionCode, String version, int forceup, byte[] apk) {
        String name = "app-" + clientType + "-" + versionCode + ".apk";
        server.files.files.put(name, new Part(name, "application/vnd.android.package-archive", apk));
        JSONObject info = new JSONObject(true);
        info.put("version", version);
        info.put("version_code", versionCode);
        info.put("forceup", forceup);
        info.put("url", server.getRootUrl() + "/files/" + name);
        info.put("whatsnew", "V" + version);
        releases.computeIfAbsent(clientType, k -> new ArrayList<>()).add(info);
    }

    /** Starts a red packet activity with one packet of num shares of the value; answers the packet's id. */
    public synchronized long startRedPack(String activityName, String name, float value, int num, String desc) {
        RedPack pack = new RedPack();
        pack.id = server.nextId();
        pack.activityId = server.nextId();
        pack.activityName = activityName;
        pack.name = name;
        pack.value = value;
        pack.releaseNum = num;
        pack.desc = desc;
        redPacks.put(pack.id, pack);
        return pack.id;
    }

    public synchronized long activityOf(long redpackId) {
        return redPacks.get(redpackId).activityId;
    }

    /** Gives the account a share of the packet to take (a reward); answers its my_redpack_id. */
    public synchronized long give(String phone, long redpackId) throws Refusal {
        return share(server.accounts.get(phone), redPacks.get(redpackId), 0).id;
    }

    /** The shares the account has taken. */
    public synchronized int taken(String phone) {
        int n = 0;
        for (MyRedPack mine : myRedPacks.values()) {
            if (mine.uid == server.accounts.get(phone).uid && mine.status == 1) {
                n++;
            }
        }
        return n;
    }

    // ---- the app's calls ----

    private Profile profile(Account account) {
        return profiles.computeIfAbsent(account.uid, k -> new Profile());
    }

    private Object myinfo(Call call) {
        return info(call.account);
    }

    /** The account's profile as MyInfoBean reads it. */
    public synchronized JSONObject info(String phone) {
        return info(server.accounts.get(phone));
    }

    private JSONObject info(Account account) {
        Profile p = profile(account);
        JSONObject info = new JSONObject(true);
        info.put("realname", p.realname);
        info.put("role_name", p.roleName);
        info.put("phone", account.phone);
        info.put("address", p.address);
        info.put("id_card", p.idCard);
        info.put("avatar", p.avatar);
        info.put("money", server.wallet.of(account).balance);
        info.put("oil", 0);
        info.put("privilege", p.privilege);
        info.put("project_privilege", new JSONArray());
        return info;
    }

    /** Empty fields stay as they are; the avatar names a file uploaded before. */
    private Object uploadinfo(Call call) throws Refusal {
        String avatar = call.param("avatar");
        String address = call.param("address");
        String realname = call.param("realname");
        if (empty(avatar) && empty(address) && empty(realname)) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "缺少参数：avatar/address/realname");
        }
        String avatarUrl = empty(avatar) ? null : fileUrl(avatar);
        if (!empty(avatar) && avatarUrl == null) {
            throw new Refusal(BackendServer.REFUSED, "头像文件不存在");
        }
        Profile p = profile(call.account);
        if (avatarUrl != null) {
            p.avatar = avatarUrl;
        }
        if (!empty(address)) {
            p.address = address;
        }
        if (!empty(realname)) {
            p.realname = realname.trim();
        }
        call.replyMsg = "修改成功";
        return null;
    }

    private Object certrealname(Call call) throws Refusal {
        String realname = call.require("realname");
        String idCard = call.require("id_card").trim();
        if (!validIdCard(idCard)) {
            throw new Refusal(BackendServer.REFUSED, "身份证号码格式不正确");
        }
        Profile p = profile(call.account);
        p.realname = realname.trim();
        p.idCard = idCard.toUpperCase();
        call.replyMsg = "认证成功";
        return null;
    }

    /** The newest release of the client type; its download address only when it is newer than the caller's. */
    private Object checkversion(Call call) throws Refusal {
        int clientType = call.requireInt("client_type");
        int versionCode = call.requireInt("version_code");
        List<JSONObject> list = releases.get(clientType);
        if (list == null || list.isEmpty()) {
            throw new Refusal(BackendServer.NO_MORE_DATA, "暂无新版本");
        }
        JSONObject info = (JSONObject) list.get(list.size() - 1).clone();
        if (info.getIntValue("version_code") <= versionCode) {
            info.put("url", "");
        }
        return info;
    }

    private Object feedback(Call call) throws Refusal {
        String content = call.require("content");
        if (content.trim().isEmpty() || content.length() > 300) {
            throw new Refusal(BackendServer.REFUSED, "反馈内容为1到300字");
        }
        feedback.add(new String[]{call.account.phone, content, call.param("ctype")});
        call.replyMsg = "提交成功";
        return null;
    }

    private Object redpackDetail(Call call) throws Refusal {
        call.requireInt("client_type");
        return bean(pack(call), null);
    }

    /** Opens a packet of a running activity: the caller gets one share, once. */
    private Object kai(Call call) throws Refusal {
        call.requireInt("client_type");
        RedPack pack = pack(call);
        for (MyRedPack mine : myRedPacks.values()) {
            if (mine.pack == pack && mine.uid == call.account.uid) {
                throw new Refusal(BackendServer.REFUSED, "您已领取过该红包");
            }
        }
        return bean(pack, share(call.account, pack, 1));
    }

    /** Takes a share given to the caller. */
    private Object jie(Call call) throws Refusal {
        call.requireInt("client_type");
        long id = Long.parseLong(call.require("my_redpack_id"));
        MyRedPack mine = myRedPacks.get(id);
        if (mine == null || mine.uid != call.account.uid) {
            throw new Refusal(BackendServer.REFUSED, "红包不存在");
        }
        if (mine.status == 1) {
            throw new Refusal(BackendServer.REFUSED, "该红包已领取");
        }
        mine.status = 1;
        return bean(mine.pack, mine);
    }

    private RedPack pack(Call call) throws Refusal {
        RedPack pack = redPacks.get(Long.parseLong(call.require("redpack_id")));
        if (pack == null || pack.activityId != Long.parseLong(call.require("activity_id"))) {
            throw new Refusal(BackendServer.REFUSED, "红包不存在");
        }
        return pack;
    }

    private MyRedPack share(Account account, RedPack pack, int status) throws Refusal {
        if (pack.sent >= pack.releaseNum) {
            throw new Refusal(BackendServer.REFUSED, "红包已被抢完");
        }
        pack.sent++;
        MyRedPack mine = new MyRedPack();
        mine.id = server.nextId();
        mine.uid = account.uid;
        mine.pack = pack;
        mine.status = status;
        mine.createTime = System.currentTimeMillis() / 1000;
        myRedPacks.put(mine.id, mine);
        return mine;
    }

    /** A RedPacketBean; my_redpack holds the caller's share when there is one. */
    private static JSONObject bean(RedPack pack, MyRedPack mine) {
        JSONObject bean = new JSONObject(true);
        bean.put("redpack_id", pack.id);
        bean.put("redpack_name", pack.name);
        bean.put("redpack_value", pack.value);
        bean.put("activity_id", pack.activityId);
        bean.put("activity_name", pack.activityName);
        bean.put("release_num", pack.releaseNum);
        bean.put("havesend_num", pack.sent);
        bean.put("have", mine == null ? 0 : 1);
        bean.put("desc", pack.desc);
        JSONArray list = new JSONArray();
        if (mine != null) {
            JSONObject share = new JSONObject(true);
            share.put("my_redpack_id", mine.id);
            share.put("balance", String.valueOf(pack.value));
            share.put("status", mine.status);
            share.put("create_time", mine.createTime);
            list.add(share);
        }
        bean.put("my_redpack", list);
        return bean;
    }

    /** The address of an uploaded file, named by its stored name or by the name it was sent with (the newest). */
    private String fileUrl(String ref) {
        String found = server.files.files.containsKey(ref) ? ref : null;
        for (Map.Entry<String, Part> file : server.files.files.entrySet()) {
            if (ref.equals(file.getValue().filename)) {
                found = file.getKey();
            }
        }
        return found == null ? null : server.getRootUrl() + "/files/" + found;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** 18 characters, the last the check digit of the first 17 (GB 11643). */
    static boolean validIdCard(String id) {
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}

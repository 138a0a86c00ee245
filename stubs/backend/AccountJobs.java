// Part of the backend stand-in (BackendServer): the account paths /pl3/user/* (SMS codes, login, registration, passwords, logout, message settings).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * Parameter names as NetApi's @PARAMS give them. Replies with a user carry the fields of
 * com.jalvidor.user.bean.User / BaseUser; a login's token is both in the user and in the envelope.
 * An SMS login of a phone not registered yet registers it (without a password).
 */
class AccountJobs {
    private final BackendServer server;

    AccountJobs(BackendServer server) {
        this.server = server;
        server.route("/pl3/user/sentloginsms", false, this::sentloginsms);
        server.route("/pl3/user/smslogin", false, this::smslogin);
        server.route("/pl3/user/login", false, this::login);
        server.route("/pl3/user/isreg", false, this::isreg);
        server.route("/pl3/user/regsms", false, this::regsms);
        server.route("/pl3/user/reg", false, this::reg);
        server.route("/pl3/user/getpwdsms", false, this::getpwdsms);
        server.route("/pl3/user/setpassword", false, this::setpassword);
        server.route("/pl3/user/editpassword", true, this::editpassword);
        server.route("/pl3/user/flyout", true, this::flyout);
        server.route("/pl3/user/msgsound", true, this::msgsound);
    }

    private Object sentloginsms(Call call) throws Refusal {
        server.sendSms(call.require("phone"), 4);
        call.replyMsg = "验证码已发送";
        return null;
    }

    private Object smslogin(Call call) throws Refusal {
        String phone = call.require("phone");
        server.useSmsCode(phone, call.param("code"));
        Account account = server.accounts.get(phone);
        if (account == null) {
            account = server.newAccount(phone);
        }
        return loggedIn(call, account);
    }

    private Object login(Call call) throws Refusal {
        String phone = call.require("phone");
        String password = call.require("password");
        Account account = registered(phone);
        if (account.password == null) {
            throw new Refusal(BackendServer.REFUSED, "尚未设置密码，请用验证码登录");
        }
        if (!account.password.equals(password)) {
            throw new Refusal(BackendServer.REFUSED, "密码错误");
        }
        return loggedIn(call, account);
    }

    private Object isreg(Call call) throws Refusal {
        JSONObject data = new JSONObject(true);
        data.put("isreg", server.accounts.containsKey(call.require("username")) ? 1 : 0);
        return data;
    }

    private Object regsms(Call call) throws Refusal {
        String phone = call.require("username");
        if (server.accounts.containsKey(phone)) {
            throw new Refusal(BackendServer.REFUSED, "该手机号已注册");
        }
        server.sendSms(phone, 4);
        call.replyMsg = "验证码已发送";
        return null;
    }

    private Object reg(Call call) throws Refusal {
        String phone = call.require("username");
        String password = call.require("password");
        if (server.accounts.containsKey(phone)) {
            throw new Refusal(BackendServer.REFUSED, "该手机号已注册");
        }
        server.useSmsCode(phone, call.param("code"));
        Account account = server.newAccount(phone);
        account.password = password;
        call.replyMsg = "注册成功";
        return user(account);
    }

    private Object getpwdsms(Call call) throws Refusal {
        String phone = call.require("username");
        registered(phone);
        server.sendSms(phone, 4);
        call.replyMsg = "验证码已发送";
        return null;
    }

    private Object setpassword(Call call) throws Refusal {
        String phone = call.require("username");
        String password = call.require("password");
        Account account = registered(phone);
        server.useSmsCode(phone, call.param("code"));
        account.password = password;
        call.replyMsg = "密码已设置";
        return user(account);
    }

    private Object editpassword(Call call) throws Refusal {
        String oldPassword = call.require("old_password");
        String newPassword = call.require("new_password");
        if (call.account.password == null || !call.account.password.equals(oldPassword)) {
            throw new Refusal(BackendServer.REFUSED, "原密码错误");
        }
        call.account.password = newPassword;
        call.replyMsg = "密码已修改";
        return null;
    }

    private Object flyout(Call call) {
        server.logOut(call.account);
        call.replyToken = "";
        call.replyMsg = "已退出登录";
        return null;
    }

    private Object msgsound(Call call) throws Refusal {
        call.account.msgSound = call.requireInt("msg_sound");
        call.account.msgShake = call.requireInt("msg_shake");
        return null;
    }

    private Account registered(String phone) throws Refusal {
        Account account = server.accounts.get(phone);
        if (account == null) {
            throw new Refusal(BackendServer.REFUSED, "该手机号未注册");
        }
        return account;
    }

    private JSONObject loggedIn(Call call, Account account) {
        call.replyToken = server.logIn(account);
        call.replyMsg = "登录成功";
        return user(account);
    }

    /** The user as User/BaseUser read it; the account's owner holds every right (all bits set). */
    private JSONObject user(Account account) {
        JSONObject user = new JSONObject(true);
        user.put("uid", account.uid);
        user.put("authtoken", account.token == null ? "" : account.token);
        user.put("username", account.phone);
        user.put("msg_sound", account.msgSound);
        user.put("msg_shake", account.msgShake);
        user.put("my_invite_code", account.inviteCode);
        user.put("invite_qr", server.conf.pageUrl("h5_invite_reg") + "?invitecode=" + account.inviteCode);
        JSONObject privilege = new JSONObject(true);
        for (String type : new String[]{"account", "order", "project", "common", "app", "tms"}) {
            privilege.put(type, -1L);
        }
        user.put("privilege", privilege);
        user.put("project_privilege", new JSONArray());
        return user;
    }
}

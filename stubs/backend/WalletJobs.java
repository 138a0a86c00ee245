// Part of the backend stand-in (BackendServer): the wallet: balance, top-up, withdraw, transfer, statements, deposit, frozen money, bank cards, wallet password.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

/**
 * One wallet per account, in memory. Money moves only through what the app sends: a top-up by bank
 * card is paid once the SMS code sent to the card's phone is confirmed (Alipay and WeChat orders stay
 * unpaid: their SDKs are billing stand-ins), a withdrawal takes the amount and the rule's fee, a
 * transfer moves money to another account. Each movement is a statement line. The owner's name and
 * ID card are those given when the first bank card was bound; recovering the wallet password checks
 * that ID card. Parameter names as NetApi / NetApiCommon give them.
 */
public class WalletJobs {
    /** Withdrawal rules: id, title, intro, fee rate in percent, fee label. */
    private static final Object[][] RULES = {
            {"1", "普通到账", "次日到账", 0.0, "免手续费"},
            {"2", "快速到账", "2小时内到账", 0.6, "手续费0.6%"},
    };
    /** A few card number prefixes and their banks; other cards show as a plain bank card. */
    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
            {"621661", "中国银行"}, {"622588", "招商银行"},
    };

    static final class Card {
        String cardid, owner, number, phone, idcard;
        long createTime;
    }

    static final class Line {
        String tradeNo, opName, modePayment, cardNo, message, content;
        BigDecimal amount;
        long time;
        final Map<String, String> extend = new LinkedHashMap<>();
    }

    static final class PayOrder {
        String tradeNo, cardid;
        int payType;
        BigDecimal money;
        boolean paid;
    }

    static final class Wallet {
        BigDecimal balance = BigDecimal.ZERO;
        int deposit;
        String password;
        String owner, idcard;
        final List<Card> cards = new ArrayList<>();
        /** A card waiting for its SMS code, by cardid. */
        final Map<String, Card> pendingCards = new HashMap<>();
        final List<Line> lines = new ArrayList<>();
        /** Frozen red-packet money: {my_redpack_id, redpack_id, redpack_name, redpack_value, frozen_balance, status, redpack_end_time}. */
        final List<JSONObject> frozen = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<Long, Wallet> wallets = new HashMap<>();
    private final Map<String, PayOrder> orders = new HashMap<>();

    WalletJobs(BackendServer server) {
        this.server = server;
        server.route("/pl3/wallet/index", true, this::index);
        server.route("/pl3/wallet/statement", true, this::statement);
        server.route("/pl3/wallet/statementdetail", true, this::statementdetail);
        server.route("/pl3/wallet/bankcardlists", true, this::bankcardlists);
        server.route("/pl3/wallet/bindbanksms", true, this::bindbanksms);
        server.route("/pl3/wallet/bindbankcard", true, this::bindbankcard);
        server.route("/pl3/wallet/unbindbankcard", true, this::unbindbankcard);
        server.route("/pl3/wallet/withdraw", true, this::withdraw);
        server.route("/pl3/wallet/setpwd", true, this::setpwd);
        server.route("/pl3/wallet/resetpwd", true, this::resetpwd);
        server.route("/pl3/wallet/forgotpwdsms", true, this::forgotpwdsms);
        server.route("/pl3/wallet/modifypwd", true, this::modifypwd);
        server.route("/pl3/wallet/deposit", true, this::deposit);
        server.route("/pl3/wallet/depositback", true, this::depositback);
        server.route("/common/conf/withdrawrule", true, this::withdrawrule);
        server.route("/common/pay/paywallet", true, this::paywallet);
        server.route("/common/pay/confirmunionpaysms", true, this::confirmunionpaysms);
        server.route("/common/pay/queryunionpaystatus", true, this::queryunionpaystatus);
        server.route("/common/pay/wallettransfer", true, this::wallettransfer);
        server.route("/agents/wallet/frozenredpack", true, this::frozenredpack);
    }

    Wallet of(Account account) {
        return wallets.computeIfAbsent(account.uid, uid -> new Wallet());
    }

    private Wallet wallet(String phone) {
        Account account = server.accounts.get(phone);
        return account == null ? new Wallet() : of(account);
    }

    /** The balance of the account with this phone (0 for none). */
    public BigDecimal balance(String phone) {
        synchronized (server) {
            return wallet(phone).balance;
        }
    }

    /** Money held as the account's deposit, as the platform takes it (no path of this app pays one). */
    public void holdDeposit(String phone, int amount) {
        synchronized (server) {
            wallet(phone).deposit += amount;
        }
    }

    /** Freezes part of a red packet's value in the account's wallet, as a red packet in use does. */
    public void freeze(String phone, String redpackName, int redpackValue, BigDecimal frozen, long endTimeSeconds) {
        synchronized (server) {
            JSONObject item = new JSONObject(true);
            item.put("my_redpack_id", server.nextId());
            item.put("redpack_id", server.nextId());
            item.put("redpack_name", redpackName);
            item.put("redpack_value", redpackValue);
            item.put("frozen_balance", money(frozen));
            item.put("status", 1);
            item.put("redpack_end_time", endTimeSeconds);
            wallet(phone).frozen.add(0, item);
        }
    }

    private static BigDecimal frozenTotal(Wallet wallet) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject item : wallet.frozen) {
            sum = sum.add(new BigDecimal(item.getString("frozen_balance")));
        }
        return sum;
    }

    private Object index(Call call) {
        Wallet wallet = of(call.account);
        JSONObject data = new JSONObject(true);
        data.put("balance", wallet.balance);
        data.put("total_bank", wallet.cards.size());
        data.put("deposit", wallet.deposit);
        data.put("havepwd", wallet.password == null ? 0 : 1);
        data.put("frozen_balance", frozenTotal(wallet));
        return data;
    }

    /** type 0 all, 1 income, 2 expense; a page of 20 lines, newest first, grouped by month with the month's sum. */
    private Object statement(Call call) throws Refusal {
        int type = call.requireInt("type");
        int page = call.requireInt("page");
        List<Line> chosen = new ArrayList<>();
        for (int i = of(call.account).lines.size() - 1; i >= 0; i--) {
            Line line = of(call.account).lines.get(i);
            int sign = line.amount.signum();
            if (type == 0 || (type == 1 && sign > 0) || (type == 2 && sign < 0)) {
                chosen.add(line);
            }
        }
        int from = Math.max(0, (page - 1) * 20);
        Map<String, JSONObject> months = new LinkedHashMap<>();
        Map<String, BigDecimal> sums = new HashMap<>();
        for (Line line : chosen.subList(Math.min(from, chosen.size()), Math.min(chosen.size(), from + 20))) {
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(line.time * 1000L));
            JSONObject group = months.computeIfAbsent(month, m -> {
                JSONObject g = new JSONObject(true);
                g.put("month", m);
                g.put("list", new JSONArray());
                return g;
            });
            sums.merge(month, line.amount, BigDecimal::add);
            JSONObject item = new JSONObject(true);
            item.put("trade_no", line.tradeNo);
            item.put("op_name", line.opName);
            item.put("amount", signed(line.amount));
            item.put("create_time", line.time);
            group.getJSONArray("list").add(item);
        }
        for (Map.Entry<String, JSONObject> month : months.entrySet()) {
            month.getValue().put("sum", money(sums.get(month.getKey())));
        }
        return BackendServer.commonList(new ArrayList<>(months.values()), chosen.size());
    }

    private Object statementdetail(Call call) throws Refusal {
        String tradeNo = call.require("trade_no");
        for (Line line : of(call.account).lines) {
            if (line.tradeNo.equals(tradeNo)) {
                JSONObject data = new JSONObject(true);
                data.put("amount", signed(line.amount));
                data.put("show_content", line.content);
                data.put("op_name", line.opName);
                data.put("mode_payment", line.modePayment);
                data.put("card_id_title", "银行卡号");
                data.put("card_no", line.cardNo == null ? "" : line.cardNo);
                data.put("trade_no", line.tradeNo);
                data.put("batch_no", "");
                data.put("create_time", line.time);
                data.put("message", line.message == null ? "" : line.message);
                data.put("show_statement_account", false);
                JSONArray extend = new JSONArray();
                for (Map.Entry<String, String> e : line.extend.entrySet()) {
                    JSONObject kv = new JSONObject(true);
                    kv.put("key", e.getKey());
                    kv.put("val", e.getValue());
                    extend.add(kv);
                }
                data.put("extend", extend);
                return data;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "无此交易记录");
    }

    private Object bankcardlists(Call call) throws Refusal {
        List<JSONObject> list = new ArrayList<>();
        for (Card card : of(call.account).cards) {
            list.add(cardBean(card));
        }
        return BackendServer.page(list, call.requireInt("page"), call.requireInt("page_size"));
    }

    /** Checks the card's holder and sends a code to the phone the bank holds for it; answers the card's id. */
    private Object bindbanksms(Call call) throws Refusal {
        Card card = new Card();
        card.owner = call.require("bank_owner");
        card.number = call.require("bank_card").replace(" ", "");
        card.phone = call.require("bank_phone");
        card.idcard = call.require("idcard");
        Wallet wallet = of(call.account);
        if (!card.number.matches("\\d{12,19}")) {
            throw new Refusal(BackendServer.REFUSED, "银行卡号不正确");
        }
        if (!card.phone.matches("1\\d{10}")) {
            throw new Refusal(BackendServer.REFUSED, "手机号码不正确");
        }
        if (findCardByNumber(wallet, card.number) != null) {
            throw new Refusal(BackendServer.REFUSED, "该银行卡已绑定");
        }
        if (wallet.idcard != null && !wallet.idcard.equalsIgnoreCase(card.idcard)) {
            throw new Refusal(BackendServer.REFUSED, "只能绑定本人的银行卡");
        }
        card.cardid = String.valueOf(server.nextId());
        wallet.pendingCards.put(card.cardid, card);
        server.sendSms(card.phone);
        call.replyMsg = "验证码已发送";
        JSONObject data = new JSONObject(true);
        data.put("cardid", card.cardid);
        return data;
    }

    private Object bindbankcard(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        Card card = wallet.pendingCards.get(call.require("cardid"));
        if (card == null || !card.number.equals(call.require("bank_card").replace(" ", ""))) {
            throw new Refusal(BackendServer.REFUSED, "请先获取验证码");
        }
        server.useSmsCode(card.phone, call.param("sms_code"));
        wallet.pendingCards.remove(card.cardid);
        card.createTime = now();
        wallet.cards.add(card);
        if (wallet.idcard == null) {
            wallet.owner = card.owner;
            wallet.idcard = card.idcard;
        }
        call.replyMsg = "绑定成功";
        return null;
    }

    private Object unbindbankcard(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        Card card = card(wallet, call.require("card_id"));
        checkPassword(wallet, call.param("password"));
        wallet.cards.remove(card);
        call.replyMsg = "解绑成功";
        return null;
    }

    /** Takes the amount and the rule's fee from the balance and pays the amount to the card. */
    private Object withdraw(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        BigDecimal amount = amount(call.param("amount"));
        Card card = card(wallet, call.require("bank_cardid"));
        Object[] rule = rule(call.require("rule_id"));
        checkPassword(wallet, call.param("password"));
        BigDecimal fee = amount.multiply(BigDecimal.valueOf((Double) rule[3])).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal total = amount.add(fee);
        if (total.compareTo(wallet.balance) > 0) {
            throw new Refusal(BackendServer.REFUSED, "余额不足");
        }
        wallet.balance = wallet.balance.subtract(total);
        Line line = line(wallet, "提现", total.negate(), "提现到" + bankName(card.number), card.number);
        line.content = "提现" + money(amount) + "元";
        line.extend.put("到账方式", (String) rule[1]);
        line.extend.put("手续费", money(fee));
        call.replyMsg = "申请提现成功";
        return null;
    }

    private Object setpwd(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        if (wallet.password != null) {
            throw new Refusal(BackendServer.REFUSED, "钱包密码已设置，请修改密码");
        }
        wallet.password = newPassword(call.param("password"));
        call.replyMsg = "钱包密码设置成功";
        return null;
    }

    private Object forgotpwdsms(Call call) {
        server.sendSms(call.account.phone);
        call.replyMsg = "验证码已发送";
        return null;
    }

    /** A new password after recovery: the code sent to the account's phone and the ID card of the wallet's owner. */
    private Object resetpwd(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        String idcard = call.require("idcard");
        if (wallet.idcard == null) {
            throw new Refusal(BackendServer.REFUSED, "请先绑定本人银行卡");
        }
        if (!wallet.idcard.equalsIgnoreCase(idcard.trim())) {
            throw new Refusal(BackendServer.REFUSED, "身份证号与绑卡信息不符");
        }
        String password = newPassword(call.param("password"));
        server.useSmsCode(call.account.phone, call.param("sms_code"));
        wallet.password = password;
        call.replyMsg = "钱包密码已重设";
        return null;
    }

    private Object modifypwd(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        if (wallet.password == null) {
            throw new Refusal(BackendServer.REFUSED, "请先设置钱包密码");
        }
        if (!wallet.password.equals(call.param("old_password"))) {
            throw new Refusal(BackendServer.REFUSED, "原钱包密码错误");
        }
        wallet.password = newPassword(call.param("new_password"));
        call.replyMsg = "钱包密码修改成功";
        return null;
    }

    private Object deposit(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("deposit", of(call.account).deposit);
        return data;
    }

    private Object depositback(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        if (wallet.deposit <= 0) {
            throw new Refusal(BackendServer.REFUSED, "没有可退还的保证金");
        }
        BigDecimal amount = BigDecimal.valueOf(wallet.deposit);
        wallet.deposit = 0;
        wallet.balance = wallet.balance.add(amount);
        line(wallet, "退还保证金", amount, "余额", null).content = "保证金退回余额";
        call.replyMsg = "保证金已退回余额";
        return null;
    }

    private Object withdrawrule(Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] rule : RULES) {
            JSONObject bean = new JSONObject(true);
            bean.put("rule_id", rule[0]);
            bean.put("title", rule[1]);
            bean.put("intro", rule[2]);
            bean.put("fee_rate", rule[3]);
            bean.put("free_name", rule[4]);
            list.add(bean);
        }
        return BackendServer.commonList(list, list.size());
    }

    /** A top-up order: pay_type 1 Alipay, 2 WeChat (their SDKs pay it), 3 a bound card (paid by the SMS code sent to its phone). */
    private Object paywallet(Call call) throws Refusal {
        PayOrder order = new PayOrder();
        order.payType = call.requireInt("pay_type");
        order.money = amount(call.param("money"));
        order.tradeNo = "R" + server.nextId();
        JSONObject data = new JSONObject(true);
        if (order.payType == 1) {
            // The order string holds only the trade number, the amount and the subject, with no
            // app id and no signature, unlike the order string an Alipay app payment takes, which
            // carries the app id and an RSA signature made with the merchant's key.
            data.put("paydata", "out_trade_no=" + order.tradeNo + "&total_amount=" + money(order.money) + "&subject=钱包充值");
        } else if (order.payType == 2) {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", "wallet");
            wx.put("partnerid", String.valueOf(call.account.uid));
            wx.put("prepayid", order.tradeNo);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", Long.toHexString(server.nextId()));
            wx.put("timestamp", String.valueOf(now()));
            // The sign is only the Java hash of the trade number and the amount, and the appid is
            // a fixed word, unlike WeChat Pay, whose app payment takes the app id issued by WeChat
            // and a signature made with the merchant's key.
            wx.put("sign", Integer.toHexString((order.tradeNo + money(order.money)).hashCode()));
            data.put("paydata", wx.toJSONString());
        } else if (order.payType == 3) {
            Card card = card(of(call.account), call.require("cardid"));
            order.cardid = card.cardid;
            server.sendSms(card.phone);
        } else {
            throw new Refusal(BackendServer.REFUSED, "请选择支付方式");
        }
        orders.put(order.tradeNo, order);
        data.put("trade_no", order.tradeNo);
        return data;
    }

    private Object confirmunionpaysms(Call call) throws Refusal {
        PayOrder order = orders.get(call.require("trade_no"));
        Wallet wallet = of(call.account);
        if (order == null || order.payType != 3 || !order.cardid.equals(call.param("cardid"))) {
            throw new Refusal(BackendServer.REFUSED, "无此支付订单");
        }
        if (order.paid) {
            throw new Refusal(BackendServer.REFUSED, "该订单已支付");
        }
        Card card = card(wallet, order.cardid);
        server.useSmsCode(card.phone, call.param("sms_code"));
        order.paid = true;
        wallet.balance = wallet.balance.add(order.money);
        line(wallet, "充值", order.money, bankName(card.number), card.number).content = "银行卡充值";
        return null;
    }

    /** Paid: OK; not paid yet: code 300, which the app polls again. */
    private Object queryunionpaystatus(Call call) throws Refusal {
        PayOrder order = orders.get(call.require("trade_no"));
        if (order == null) {
            throw new Refusal(BackendServer.REFUSED, "无此支付订单");
        }
        if (!order.paid) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "支付处理中");
        }
        call.replyMsg = "充值成功";
        return null;
    }

    private Object wallettransfer(Call call) throws Refusal {
        Wallet wallet = of(call.account);
        String toUid = call.require("to_uid");
        Account to = null;
        for (Account account : server.accounts.values()) {
            if (String.valueOf(account.uid).equals(toUid)) {
                to = account;
            }
        }
        if (to == null) {
            throw new Refusal(BackendServer.REFUSED, "收款账号不存在");
        }
        if (to == call.account) {
            throw new Refusal(BackendServer.REFUSED, "不能向自己转账");
        }
        BigDecimal money = amount(call.param("money"));
        checkPassword(wallet, call.param("password"));
        if (money.compareTo(wallet.balance) > 0) {
            throw new Refusal(BackendServer.REFUSED, "余额不足");
        }
        String message = call.param("message");
        wallet.balance = wallet.balance.subtract(money);
        Line out = line(wallet, "转账", money.negate(), "余额", null);
        out.content = "转给" + to.phone;
        out.message = message;
        Wallet other = of(to);
        other.balance = other.balance.add(money);
        Line in = line(other, "转账收入", money, "余额", null);
        in.content = "来自" + call.account.phone;
        in.message = message;
        call.replyMsg = "转账成功";
        return null;
    }

    private Object frozenredpack(Call call) throws Refusal {
        return BackendServer.page(of(call.account).frozen, call.requireInt("page"), 20);
    }

    // ---- helpers ----

    private Line line(Wallet wallet, String opName, BigDecimal amount, String modePayment, String cardNumber) {
        Line line = new Line();
        line.tradeNo = "T" + server.nextId();
        line.opName = opName;
        line.amount = amount;
        line.modePayment = modePayment;
        line.cardNo = cardNumber == null ? null : masked(cardNumber);
        line.time = now();
        wallet.lines.add(line);
        return line;
    }

    private static JSONObject cardBean(Card card) {
        JSONObject bean = new JSONObject(true);
        bean.put("cardid", card.cardid);
        bean.put("bank_name", bankName(card.number));
        bean.put("bankname", bankName(card.number));
        bean.put("bank_logo", "");
        bean.put("cardnumber", card.number);
        bean.put("card_no", masked(card.number));
        bean.put("card_type", 1);
        bean.put("card_phone", card.phone);
        bean.put("create_time", card.createTime);
        return bean;
    }

    private static String bankName(String number) {
        for (String[] bank : BANKS) {
            if (number.startsWith(bank[0])) {
                return bank[1];
            }
        }
        return "银行卡";
    }

    private static String masked(String number) {
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    private static Card findCardByNumber(Wallet wallet, String number) {
        for (Card card : wallet.cards) {
            if (card.number.equals(number)) {
                return card;
            }
        }
        return null;
    }

    private static Card card(Wallet wallet, String cardid) throws Refusal {
        for (Card card : wallet.cards) {
            if (card.cardid.equals(cardid)) {
                return card;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "请选择银行卡");
    }

    private static Object[] rule(String ruleId) throws Refusal {
        for (Object[] rule : RULES) {
            if (rule[0].equals(ruleId)) {
                return rule;
            }
        }
        throw new Refusal(BackendServer.REFUSED, "请选择到账方式");
    }

    private static void checkPassword(Wallet wallet, String password) throws Refusal {
        if (wallet.password == null) {
            throw new Refusal(BackendServer.REFUSED, "请先设置钱包密码");
        }
        if (!wallet.password.equals(password)) {
            throw new Refusal(BackendServer.REFUSED, "钱包密码错误");
        }
    }

    private static String newPassword(String password) throws Refusal {
        if (password == null || !password.matches("\\d{6}")) {
            throw new Refusal(BackendServer.REFUSED, "钱包密码须为6位数字");
        }
        return password;
    }

    private static BigDecimal amount(String text) throws Refusal {
        try {
            BigDecimal amount = new BigDecimal(text == null ? "" : text.trim().replace(",", ""));
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal(BackendServer.REFUSED, "请输入正确的金额");
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String signed(BigDecimal amount) {
        return (amount.signum() > 0 ? "+" : "") + money(amount);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

/*
 * Drives the wallet screens under Robolectric the way a user would, with a fresh AppHost per test,
 * and checks each result twice: on screen, through toasts and visible texts, and in the WalletJobs
 * object read by reflection from host.server. Screens are reached through click, which clears
 * pending starts, performs the click and has the host open whatever the app asked to start.
 * Screens started for a result, the bank SMS code screen and the wallet password pad, are launched
 * by hand from the recorded intent, and their result is fed back with receiveResult. The helpers
 * bindCard, setPassword and topUpByCard replay whole flows and serve as setup inside tests, so
 * their order matters: a card must be bound before a card top-up, and a password set before
 * withdraw, transfer or unbind. Most steps are followed by AppHost.run before the next check.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvidor.common.view.activity.BaseSetWalletPwdActivity;
import com.jalvidor.common.view.activity.GPayBankCodeActivity;
import com.jalvidor.common.view.widget.popupwindow.WheelScrollView;
import com.jalvidor.user.view.activity.GBankCardDetailsActivity;
import com.jalvidor.user.view.activity.GGuaranteeMoneyActivity;
import com.jalvidor.user.view.activity.GModifyWalletPwdActivity;
import com.jalvidor.user.view.activity.GInputWalletPwdActivity;
import com.jalvidor.user.view.activity.GRechargeActivity;
import com.jalvidor.user.view.activity.GTranscationDetailActivity;
import com.jalvidor.user.view.activity.GWalletActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.ZOilCostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.WalletJobs;

/**
 * The wallet, each job from the app's start, logged in, on the backend stand-in: balance,
 * top-up by card with its SMS code and by Alipay / WeChat (unpaid), withdraw, transfer, statements,
 * deposit, frozen money, oil wallet, bank cards, wallet password.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Accounts are logged in by phone number; tests that need a second account log FRIEND in first
     * so it exists as a transfer recipient, then log ME in last.
     */
    private static final String ME = "13800138000";
    private static final String FRIEND = "13900139000";
    private static final String ID_CARD = "11010519491231002X";
    /**
     * CARD ends in 0123 and CARD2 in 0456; the tests look for these last four digits in card rows
     * and details.
     */
    private static final String CARD = "6222021234567890123";
    private static final String CARD2 = "6228481234567890456";
    /**
     * Both cards are bound with this phone, so every card SMS code, for binding and for top-ups,
     * is read back with lastSmsCode(BANK_PHONE).
     */
    private static final String BANK_PHONE = "13700137000";
    /**
     * The wallet password setPassword sets; enterPassword types it on the password pad.
     */
    private static final String PWD = "135790";

    /**
     * Created per test in setUp and stopped in tearDown.
     */
    private AppHost host;
    /**
     * The activity from the login whose result was stored here; wallet() always navigates from it,
     * even after a later login that is not stored.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The set-password screen keeps its mode in a static field; a new process starts with "flag".
        Field flag = BaseSetWalletPwdActivity.class.getDeclaredField("FLAG");
        // getDeclaredField with setAccessible reaches the field whatever its access, and set(null,
        // ...) works because FLAG is static.
        flag.setAccessible(true);
        flag.set(null, "flag");
    }

    @After
    public void tearDown() {
        // @After runs after failed tests too, so the host is stopped either way.
        host.stop();
    }

    @Test
    public void topUpByBankCardConfirmedBySmsRaisesTheBalance() throws Exception {
        main = host.login(ME);
        bindCard(ME, CARD, BANK_PHONE);
        GRechargeActivity recharge = (GRechargeActivity) click(wallet(), R.id.tv_wallet_recharge);
        type(recharge, R.id.etRechargeMoneyNum, "100");
        pickPayment(recharge, 2); // Alipay, WeChat, then the card
        // The card row shows the bank name with the bound card's last four digits in parentheses.
        assertTrue(AppHost.visibleTexts(recharge).contains("中国工商银行 (0123)"));
        // Clears earlier starts so the next getNextStartedActivityForResult returns the code
        // screen this click starts.
        drain(recharge);
        recharge.findViewById(R.id.btnRecharge).performClick();
        AppHost.run(300);
        ShadowActivity.IntentForResult request = shadowOf(recharge).getNextStartedActivityForResult();
        // Robolectric only records the start for result, so the code screen is launched by hand
        // from the recorded intent.
        GPayBankCodeActivity code = AppHost.launch(GPayBankCodeActivity.class, request.intent);

        // wrong() always differs from the real code, so this attempt must fail and leave the
        // balance at zero.
        type(code, R.id.edBankCode, wrong(host.server.lastSmsCode(BANK_PHONE)));
        code.findViewById(R.id.btnNext).performClick();
        assertToast("验证码错误");
        assertEquals(0, jobs().balance(ME).signum());

        type(code, R.id.edBankCode, host.server.lastSmsCode(BANK_PHONE));
        code.findViewById(R.id.btnNext).performClick();
        assertToast("充值成功");
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // Hands the OK result back to the recharge screen, which then clears its amount field, as
        // the next line checks.
        shadowOf(recharge).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("", ((EditText) recharge.findViewById(R.id.etRechargeMoneyNum)).getText().toString());

        // BigDecimal.equals compares scale as well, so the balance must come back as 100, not
        // 100.00; new BigDecimal("100").equals(new BigDecimal("100.00")) is false.
        assertEquals(new BigDecimal("100"), jobs().balance(ME));
        // The wallet screen shows the same balance with two decimals.
        assertTrue(AppHost.visibleTexts(wallet()).contains("100.00"));
    }

    @Test
    public void topUpByAlipayOrWeChatLeavesTheBalanceUnpaid() throws Exception {
        main = host.login(ME);
        GRechargeActivity recharge = (GRechargeActivity) click(wallet(), R.id.tv_wallet_recharge);
        assertFalse("no amount, no top-up", recharge.findViewById(R.id.btnRecharge).isEnabled());

        type(recharge, R.id.etRechargeMoneyNum, "50");
        recharge.findViewById(R.id.btnRecharge).performClick(); // Alipay is the default
        AppHost.run(300);
        // After the Alipay attempt the button is usable again.
        assertTrue(recharge.findViewById(R.id.btnRecharge).isEnabled());

        // Row 1 of the wheel is WeChat.
        pickPayment(recharge, 1);
        recharge.findViewById(R.id.btnRecharge).performClick();
        assertToast("微信支付不可用，未支付");
        assertEquals(0, jobs().balance(ME).signum());
    }

    @Test
    public void withdrawTakesAmountAndFeeAfterTheRightPassword() throws Exception {
        main = host.login(ME);
        bindCard(ME, CARD, BANK_PHONE);
        setPassword();
        topUpByCard("200");
        // The end time is in seconds, one day (86400 s) from now.
        jobs().freeze(ME, "新人红包", 20, new BigDecimal("5"), System.currentTimeMillis() / 1000 + 86400);
        Activity withdraw = click(wallet(), R.id.tv_wallet_withdraw);
        AppHost.run(300);
        // the most offered is the available balance, not the frozen money with it
        assertEquals("200.00", ((TextView) withdraw.findViewById(R.id.tvWithdrawMost)).getText().toString());
        assertTrue(AppHost.visibleTexts(withdraw).contains("0123"));
        ViewGroup rules = withdraw.findViewById(R.id.with_draw_type);
        assertEquals(2, rules.getChildCount());
        rules.getChildAt(1).performClick(); // quick, fee 0.6%
        type(withdraw, R.id.etWithdrawNum, "100");

        enterPassword(withdraw, R.id.tvWithdrawNow, "000000");
        assertToast("钱包密码错误");
        // A refused password leaves the balance as it was.
        assertEquals(new BigDecimal("200"), jobs().balance(ME));

        enterPassword(withdraw, R.id.tvWithdrawNow, PWD);
        assertToast("申请提现成功");
        assertTrue(withdraw.isFinishing());
        // Amount 100 plus the 0.6% quick fee of 0.60 leaves 200 − 100 − 0.60 = 99.40, compared at
        // scale 2.
        assertEquals(new BigDecimal("99.40"), jobs().balance(ME));
    }

    @Test
    public void transferRaisesTheOtherUsersBalance() throws Exception {
        host.login(FRIEND);
        main = host.login(ME);
        bindCard(ME, CARD, BANK_PHONE);
        setPassword();
        topUpByCard("100");
        Activity transfer = click(wallet(), R.id.tvWalletTransfer);

        type(transfer, R.id.etTransferPhone, "13600136000");
        // An unknown number is refused as soon as it is typed.
        assertToast("该手机号不是本平台司机账号");
        type(transfer, R.id.etTransferMoney, "30");
        // Even with an amount, transfer stays disabled without a found recipient.
        assertFalse(transfer.findViewById(R.id.tvTransfer).isEnabled());

        type(transfer, R.id.etTransferPhone, FRIEND);
        // A found number shows a name label, here the friend's phone.
        assertTrue(AppHost.visibleTexts(transfer).contains("姓名:" + FRIEND));
        // another number: until its lookup answers, the friend found before is no recipient
        EditText phone = transfer.findViewById(R.id.etTransferPhone);
        phone.getText().replace(0, phone.length(), "13600136000");
        assertFalse("no transfer before the new number is looked up", transfer.findViewById(R.id.tvTransfer).isEnabled());
        assertToast("该手机号不是本平台司机账号");
        type(transfer, R.id.etTransferPhone, FRIEND);
        // an amount of blanks only is no amount
        type(transfer, R.id.etTransferMoney, "  ");
        transfer.findViewById(R.id.tvTransfer).performClick();
        assertToast("转账金额不能为空");
        type(transfer, R.id.etTransferMoney, "30");
        type(transfer, R.id.et_remark, "运费");
        assertTrue(transfer.findViewById(R.id.tvTransfer).isEnabled());
        enterPassword(transfer, R.id.tvTransfer, PWD);
        assertToast("转账成功");
        // 100 − 30 = 70 for the sender; the friend goes from 0 to 30.
        assertEquals(new BigDecimal("70"), jobs().balance(ME));
        assertEquals(new BigDecimal("30"), jobs().balance(FRIEND));
    }

    @Test
    public void statementsListEachMovementAndOpenItsDetail() throws Exception {
        main = host.login(ME);
        bindCard(ME, CARD, BANK_PHONE);
        topUpByCard("100");
        topUpByCard("20.5");
        Activity list = click(wallet(), R.id.rl_wallet_transaction_details);
        AppHost.run(500);
        List<RecyclerView> pages = recyclerViews(list.getWindow().getDecorView());
        // All and income list both top-ups; expense has none and shows its empty state instead of a list.
        assertEquals(2, pages.size());
        assertEquals(2, pages.get(0).getAdapter().getItemCount());
        assertEquals(2, pages.get(1).getAdapter().getItemCount());
        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("+20.50") && texts.contains("+100.00"));

        // Without a layout pass the RecyclerView has no child views to click.
        AppHost.layout(pages.get(0));
        // The first row is the later 20.50 top-up, as the detail check below shows.
        pages.get(0).getChildAt(0).performClick();
        AppHost.run(100);
        Activity detail = host.followNextStart();
        assertTrue(detail instanceof GTranscationDetailActivity);
        AppHost.run(300);
        texts = AppHost.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("￥+20.50") && texts.contains("充值"));
    }

    @Test
    public void depositIsShownAndReturnedToTheBalanceOnce() throws Exception {
        main = host.login(ME);
        jobs().holdDeposit(ME, 500);
        // The wallet hides its deposit row; the screen opens as that row would open it.
        Activity deposit = AppHost.launch(GGuaranteeMoneyActivity.class, new Intent(host.app, GGuaranteeMoneyActivity.class));
        AppHost.run(300);
        // The deposit screen shows the amount without decimals, unlike the wallet balance.
        assertEquals("500", ((TextView) deposit.findViewById(R.id.tvMoney)).getText().toString());

        deposit.findViewById(R.id.tvHandBackGuaranteeMoney).performClick();
        assertToast("退还保证金成功");
        assertEquals(new BigDecimal("500"), jobs().balance(ME));

        // A second return finds nothing left, so the balance stays at 500.
        deposit.findViewById(R.id.tvHandBackGuaranteeMoney).performClick();
        assertToast("没有可退还的保证金");
        assertEquals(new BigDecimal("500"), jobs().balance(ME));
    }

    @Test
    public void frozenMoneyListsEachFrozenRedPacket() throws Exception {
        main = host.login(ME);
        long end = System.currentTimeMillis() / 1000 + 86400;
        jobs().freeze(ME, "新人红包", 20, new BigDecimal("5"), end);
        jobs().freeze(ME, "运费红包", 50, new BigDecimal("12.5"), end);
        GWalletActivity wallet = wallet();
        // The wallet shows the frozen total 5 + 12.5 = 17.50.
        assertTrue(AppHost.visibleTexts(wallet).contains("17.50"));
        Activity frozen = click(wallet, R.id.tv_check_freeze_money);
        AppHost.run(300);
        List<String> texts = AppHost.visibleTexts(frozen);
        // The frozen screen shows the same total as 17.5, with no padding to two decimals.
        assertTrue(texts.toString(), texts.contains("可使用金额￥0,被冻结金额￥17.5"));
        assertTrue(texts.toString(), texts.contains("新人红包") && texts.contains("运费红包") && texts.contains("12.50"));

        // FRIEND has no frozen red packets, so the list after this login must not show ME's.
        host.login(FRIEND);
        Activity none = click(wallet(), R.id.tv_check_freeze_money);
        AppHost.run(300);
        assertFalse(AppHost.visibleTexts(none).contains("新人红包"));
    }

    @Test
    public void oilWalletMovesNoWalletMoney() throws Exception {
        host.login(FRIEND);
        main = host.login(ME);
        bindCard(ME, CARD, BANK_PHONE);
        setPassword();
        topUpByCard("100");
        // The mine tab hides its oil row; the screen opens as that row would open it.
        Activity oil = AppHost.launch(ZOilCostActivity.class, new Intent(host.app, ZOilCostActivity.class));
        Activity recharge = click(oil, R.id.tv_oil_recharge);
        type(recharge, R.id.etRechargeMoneyNum, "60");
        pickPayment(recharge, 2);
        recharge.findViewById(R.id.btnRecharge).performClick();
        AppHost.run(300);
        assertEquals("no card payment was ordered", null, host.server.lastSmsCode(BANK_PHONE));

        Activity transfer = click(oil, R.id.tvOilTransfer);
        type(transfer, R.id.etTransferPhone, FRIEND);
        type(transfer, R.id.etTransferMoney, "30");
        enterPassword(transfer, R.id.tvTransfer, PWD);
        // Neither the oil recharge nor the oil transfer touched the wallet balances.
        assertEquals(new BigDecimal("100"), jobs().balance(ME));
        assertEquals(0, jobs().balance(FRIEND).signum());
    }

    @Test
    public void bankCardsAreAddedListedAndUnbound() throws Exception {
        main = host.login(ME);
        Activity cards = click(wallet(), R.id.rl_wallet_bank_card_num);
        Activity step1 = click(cards, R.id.toolbar_right);
        type(step1, R.id.etBankCardNum, CARD);
        type(step1, R.id.etIdcardNum, ID_CARD);
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        // Without the holder's name, step one stops with this toast.
        assertToast("姓名不能为空");

        bindCard(ME, CARD, BANK_PHONE);
        bindCard(ME, CARD2, BANK_PHONE);
        Activity list = click(wallet(), R.id.rl_wallet_bank_card_num);
        AppHost.run(300);
        List<String> texts = AppHost.visibleTexts(list);
        RecyclerView rows = list.findViewById(R.id.rv_recyclerview);
        assertEquals(texts.toString(), 2, rows.getAdapter().getItemCount());

        // Unbinding asks for the wallet password, so one must be set first.
        setPassword();
        AppHost.layout(rows);
        // Row 1 is CARD2, as its last four digits 0456 show on the details screen.
        rows.getChildAt(1).performClick();
        AppHost.run(100);
        Activity details = host.followNextStart();
        assertTrue(details instanceof GBankCardDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).contains("0456"));
        enterPassword(details, R.id.tvUnbind, "111111");
        assertToast("钱包密码错误");
        enterPassword(details, R.id.tvUnbind, PWD);
        assertToast("解绑成功");

        Activity after = click(wallet(), R.id.rl_wallet_bank_card_num);
        AppHost.run(300);
        RecyclerView left = after.findViewById(R.id.rv_recyclerview);
        assertEquals(1, left.getAdapter().getItemCount());
        // The wallet's card count shows 1 after the unbind.
        assertTrue(AppHost.visibleTexts(wallet()).contains("1"));
    }

    @Test
    public void walletPasswordIsSetChangedAndRecovered() throws Exception {
        host.login(FRIEND);
        main = host.login(ME);
        Activity set = click(wallet(), R.id.rl_wallet_password);
        typePwd(set, "123456");
        typePwd(set, "654321");
        // Two differing entries are refused.
        assertToast("两次输入密码不一致");
        setPassword();

        // with a password set, the password row opens the change-password screen
        Activity modify = click(wallet(), R.id.rl_wallet_password);
        assertTrue(modify instanceof GModifyWalletPwdActivity);
        // Current, new and repeated new password, in that order; the current one here is wrong.
        typePwd(modify, "999999");
        typePwd(modify, "246800");
        typePwd(modify, "246800");
        modify.findViewById(R.id.tvSure).performClick();
        assertToast("原钱包密码错误");
        modify = AppHost.launch(GModifyWalletPwdActivity.class, new Intent(host.app, GModifyWalletPwdActivity.class));
        typePwd(modify, PWD);
        typePwd(modify, "246800");
        typePwd(modify, "246800");
        modify.findViewById(R.id.tvSure).performClick();
        assertToast("密码修改成功");

        bindCard(ME, CARD, BANK_PHONE);
        Activity forgot = click(modify, R.id.tvForgetPwd);
        AppHost.run(300);
        // Opening the forgot-password screen sends a code to the account phone ME.
        String code = host.server.lastSmsCode(ME);
        assertNotNull(code);
        // the ID card first, then the code: next is enabled by both fields, whichever was typed last
        type(forgot, R.id.editIdCardNum, ID_CARD);
        type(forgot, R.id.editGetVerifyCode, code);
        Activity reset = click(forgot, R.id.tvGetBackPwdNextStep);
        typePwd(reset, "112233");
        typePwd(reset, "112233");
        reset.findViewById(R.id.tvSure).performClick();
        assertToast("重设钱包密码成功");

        // The new password pays; the old one is refused.
        topUpByCard("10");
        Activity transfer = click(wallet(), R.id.tvWalletTransfer);
        type(transfer, R.id.etTransferPhone, FRIEND);
        type(transfer, R.id.etTransferMoney, "5");
        // The password changed earlier no longer works after the reset.
        enterPassword(transfer, R.id.tvTransfer, "246800");
        assertToast("钱包密码错误");
        enterPassword(transfer, R.id.tvTransfer, "112233");
        assertToast("转账成功");
    }

    // ---- the steps a user takes ----

    /** The mine tab's wallet entry. */
    private GWalletActivity wallet() throws Exception {
        ((MainActivity) main).switchFragment(2, null);
        AppHost.run(300);
        GWalletActivity wallet = (GWalletActivity) click(main, R.id.ll_walet);
        AppHost.run(300);
        return wallet;
    }

    /** Wallet, bank cards, add: holder, card number, ID card, then the bank's phone and the code it got. */
    private void bindCard(String phone, String number, String bankPhone) throws Exception {
        Activity cards = click(wallet(), R.id.rl_wallet_bank_card_num);
        Activity step1 = click(cards, R.id.toolbar_right);
        AppHost.run(300);
        type(step1, R.id.etBankPersonName1, "张三");
        type(step1, R.id.etBankCardNum, number);
        type(step1, R.id.etIdcardNum, ID_CARD);
        Activity step2 = click(step1, R.id.tvAddNextStep1);
        type(step2, R.id.etBankTel, bankPhone);
        step2.findViewById(R.id.obtainVeriCode).findViewById(R.id.obtain_verification_code_btn).performClick();
        // The code reaches the server after the click returns, so this polls for up to 5000 for
        // it.
        assertTrue(AppHost.await(() -> host.server.lastSmsCode(bankPhone) != null, 5000));
        AppHost.run(100);
        type(step2, R.id.editBindCardVerifyCode, host.server.lastSmsCode(bankPhone));
        // Next step is enabled only once the code is typed.
        assertTrue(step2.findViewById(R.id.tvAddBcNextStep2).isEnabled());
        click(step2, R.id.tvAddBcNextStep2);
        assertToast("银行卡绑定成功");
    }

    /** Wallet, password row: the password twice, then OK. */
    private void setPassword() throws Exception {
        // Works only while no password is set; once one is, this row opens the change-password
        // screen, as the password test checks.
        Activity set = click(wallet(), R.id.rl_wallet_password);
        typePwd(set, PWD);
        typePwd(set, PWD);
        set.findViewById(R.id.tvSure).performClick();
        assertToast("初始钱包密码设置成功");
    }

    /** Wallet, top up, the first bound card, the code sent to its phone. */
    private void topUpByCard(String amount) throws Exception {
        GRechargeActivity recharge = (GRechargeActivity) click(wallet(), R.id.tv_wallet_recharge);
        type(recharge, R.id.etRechargeMoneyNum, amount);
        // Row 2 is the card; the code is always read from BANK_PHONE, the phone both cards were
        // bound with.
        pickPayment(recharge, 2);
        drain(recharge);
        recharge.findViewById(R.id.btnRecharge).performClick();
        AppHost.run(300);
        ShadowActivity.IntentForResult request = shadowOf(recharge).getNextStartedActivityForResult();
        GPayBankCodeActivity code = AppHost.launch(GPayBankCodeActivity.class, request.intent);
        type(code, R.id.edBankCode, host.server.lastSmsCode(BANK_PHONE));
        code.findViewById(R.id.btnNext).performClick();
        assertToast("充值成功");
    }

    /** Opens the payment method wheel, turns it to the row and confirms. */
    private static void pickPayment(Activity recharge, int row) {
        recharge.findViewById(R.id.rlPayType).performClick();
        AppHost.run(300);
        View popup = latestPopup();
        WheelScrollView wheel = find(popup, WheelScrollView.class);
        // Scrolls to row × 100, e.g. 200 for the card at row 2.
        wheel.scrollTo(0, row * 100);
        AppHost.run(300);
        popup.findViewById(R.id.btnConfirm).performClick();
        AppHost.run(100);
    }

    private static View latestPopup() {
        // This is the application's newest popup, so it must be read right after the click that
        // opened it.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the payment method popup", window);
        return window.getContentView();
    }

    /** Clicks what asks for the wallet password (request 666), types it there and hands it back. */
    private void enterPassword(Activity caller, int viewId, String password) throws Exception {
        drain(caller);
        caller.findViewById(viewId).performClick();
        AppHost.run(300);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("the wallet password screen", request);
        // The wallet password screen is started with request code 666.
        assertEquals(666, request.requestCode);
        Activity pad = AppHost.launch(GInputWalletPwdActivity.class, request.intent);
        typePwd(pad, password);
        // Forwards the pad's own result code and intent to the caller, as the system would on
        // return.
        shadowOf(caller).receiveResult(request.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        AppHost.run(300);
    }

    /** Forgets the screens started before (the started list is shared by all screens). */
    private static void drain(Activity caller) {
        // Each call consumes one queued start until none is left; the empty body is intended.
        while (shadowOf(caller).getNextStartedActivityForResult() != null) {
            // skip
        }
    }

    private static void typePwd(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.pwdInputView)).setText(password);
        AppHost.run(100);
    }

    /** Types into the field as the keyboard does (it edits the field's own text). */
    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Editing the field's Editable fires its text watchers as keyboard input does; replacing 0
        // to length swaps out any earlier text.
        field.getText().replace(0, field.length(), text);
        AppHost.run(300);
    }

    /** Clicks the view and starts the screen the app asks for. */
    private Activity click(Activity screen, int id) throws Exception {
        // Cleared so followNextStart opens the screen from this click, not an earlier one.
        shadowOf(host.app).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        AppHost.run(300);
        Activity next = host.followNextStart();
        assertNotNull("a screen opens", next);
        AppHost.run(200);
        return next;
    }

    private void assertToast(String text) {
        // Waits up to 5000 for a toast with exactly this text; the message names the toast last
        // seen.
        assertTrue("toast " + text + ", saw " + lastToast(), AppHost.await(() -> text.equals(lastToast()), 5000));
        // Reset so the next assertToast cannot match this toast again, e.g. two wrong-password
        // toasts in a row.
        ShadowToast.reset();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Plain text toasts give their text directly.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // Otherwise the toast has a custom view; its text is read from that view's content
        // TextView, or null if there is none.
        TextView content = toast.getView() == null ? null : toast.getView().findViewById(com.velmelin.baselib.R.id.content);
        return content == null ? null : content.getText().toString();
    }

    private WalletJobs jobs() throws Exception {
        // Reads the server's wallet field by reflection to check balances directly.
        Field field = BackendServer.class.getDeclaredField("wallet");
        field.setAccessible(true);
        return (WalletJobs) field.get(host.server);
    }

    private static String wrong(String code) {
        // Returns "111111" only when the code is "000000", else "000000", so the result never
        // equals the code.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static List<RecyclerView> recyclerViews(View root) {
        List<RecyclerView> found = new ArrayList<>();
        collect(root, RecyclerView.class, found);
        return found;
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        List<T> found = new ArrayList<>();
        collect(root, cls, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> cls, List<T> into) {
        // Checks the view itself before its children, so matches come in depth-first layout order;
        // find takes the first one or null.
        if (cls.isInstance(view)) {
            into.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, into);
            }
        }
    }
}

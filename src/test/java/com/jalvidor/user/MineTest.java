/*
 * Drives the shipper app's mine tab and the screens it leads to under Robolectric, against the
 * in-process backend that a fresh AppHost starts for each test. Each test logs in through the
 * loading and SMS screens. It then clicks views by id or by their visible text and either launches
 * the screen whose start the app recorded (follow) or only checks that the start was recorded
 * (asked). Backend state is seeded and read back through MineJobs, bound in setUp to the same
 * server, while toast() and text() read what the screens show. Both follow and asked consume the
 * recorded starts oldest first, so a start skipped by one call is gone for the next.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvidor.common.update.AutoUpdateService;
import com.jalvidor.common.view.activity.GAboutActivity;
import com.jalvidor.common.view.activity.GFeedbackActivity;
import com.jalvidor.common.view.activity.GRedPacketDetailsActivity;
import com.jalvidor.common.view.activity.GuideActivity;
import com.jalvidor.common.view.activity.InvitePriceActivity;
import com.jalvidor.common.view.activity.UpdateActivity;
import com.jalvidor.user.view.activity.GAddUMAgent1Activity;
import com.jalvidor.user.view.activity.GHelpCenterActivity;
import com.jalvidor.user.view.activity.GInsuranceActivity;
import com.jalvidor.user.view.activity.GLoadingActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GMyInfoActivity;
import com.jalvidor.user.view.activity.GRedPacketActivity;
import com.jalvidor.user.view.activity.GSettingActivity;
import com.jalvidor.user.view.activity.GUserManagerAgentActivity;
import com.jalvidor.user.view.activity.GWalletActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.ZChangeUserHeadActivity;
import com.jalvidor.user.view.activity.ZChangeUserInfoActivity;
import com.velmelin.baselib.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.MineJobs;

/** The mine tab and what hangs off it: profile, avatar, name and ID, settings pages, about and update, feedback, help, invite, red packets, rights, guides. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Login phone for every test but the rights test, which uses two numbers of its own; the
     * MineJobs lookups info, taken and give are keyed by it.
     */
    private static final String PHONE = "13912345678";
    private AppHost host;
    private MineJobs mine;

    @Before
    public void setUp() throws Exception {
        // A new host per test, so no account, wallet, red packet or release carries over; mine is
        // bound to this host's server so that what it seeds and reads is what the app talks to.
        host = new AppHost();
        mine = MineJobs.of(host.server);
        // Written before any screen is launched, so every screen started in the test finds the
        // stored false.
        SPUtils.put("ISFIRSTOPENAPP", false);
    }

    @After
    public void tearDown() {
        // Stops this test's host; setUp builds a new one for the next test.
        host.stop();
    }

    /** From the launcher to the login screen (the splash caches the server's pages), then the SMS login. */
    private MainActivity startAndLogin(String phone) throws Exception {
        // The loading screen is launched and given 1600 ms of run time before host.login, so the
        // splash work against the server is done before the login screen takes over.
        AppHost.launch(GLoadingActivity.class, new Intent(host.app, GLoadingActivity.class));
        AppHost.run(1600);
        // The cast fails with ClassCastException if the login ends on a screen other than
        // MainActivity; the 300 ms run lets the new screen settle before callers click on it.
        MainActivity main = (MainActivity) host.login(phone);
        AppHost.run(300);
        return main;
    }

    /** Starts the screen of the given class that the app asked for, skipping the others it asked for before. */
    private Activity follow(Class<? extends Activity> cls) {
        // Pops recorded starts oldest first and launches the first whose component is cls,
        // dropping earlier starts of other screens. Example: if the app recorded GuideActivity and
        // then GMyInfoActivity, follow(GMyInfoActivity.class) discards the guide start, and a
        // later asked(GuideActivity.class) returns false. An empty queue ends in AssertionError.
        Intent next;
        while ((next = shadowOf(host.app).getNextStartedActivity()) != null) {
            // Intents without a component, such as an implicit album pick, are dropped like any
            // other mismatch.
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                Activity screen = AppHost.launch(cls, next);
                AppHost.run(300);
                return screen;
            }
        }
        throw new AssertionError("the app did not open " + cls.getSimpleName());
    }

    /**
     * Same draining as follow without launching: true at the first start of cls, false once the
     * queue is empty, so two calls for one start give true and then false.
     */
    private boolean asked(Class<? extends Activity> cls) {
        Intent next;
        while ((next = shadowOf(host.app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first TextView with exactly that text, then climbs to the nearest ancestor with a
     * click listener, so a label inside a clickable row or tab clicks the row. If no ancestor has
     * a listener, the climb stops at the topmost View and the click there does nothing.
     */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.run(300);
    }

    /**
     * Depth-first with children in index order; the first exact match wins, and hidden views are
     * searched too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An id missing from the screen ends in NullPointerException rather than an assertion message.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.run(300);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also of the app's toasts that show their text in their own view. */
    private static String toast() {
        // A toast with a custom view holding R.id.content reports that view's text; any other
        // toast, or none, falls back to ShadowToast's text of the latest toast.
        android.widget.Toast latest = ShadowToast.getLatestToast();
        View view = latest == null ? null : latest.getView();
        TextView content = view == null ? null : (TextView) view.findViewById(R.id.content);
        return content != null ? content.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Selects the tab labelled 我的 through clickText and returns the same activity so calls chain.
     */
    private static MainActivity mineTab(MainActivity main) {
        clickText(main, "我的");
        return main;
    }

    /** Tops the wallet up by a bound card from the shipper's other device (the same login). */
    private void topUp(String money) throws Exception {
        // Four calls in order: bindbanksms returns the card id, bindbankcard confirms it with the
        // code sent to the bank phone, paywallet opens a top-up of money and returns trade_no, and
        // confirmunionpaysms confirms that top-up. Each lastSmsCode is read right after the call
        // before it, so it is the newest code for that phone at that point.
        String card = GoodsTest.call(host, "/pl3/wallet/bindbanksms", "bank_owner", "张三", "bank_card", "6222020200112233445",
                "bank_phone", "13700000099", "idcard", "110101199003074578").getJSONObject("data").getString("cardid");
        GoodsTest.call(host, "/pl3/wallet/bindbankcard", "cardid", card, "bank_card", "6222020200112233445", "sms_code", host.server.lastSmsCode("13700000099"));
        String trade = GoodsTest.call(host, "/common/pay/paywallet", "pay_type", "3", "money", money, "cardid", card).getJSONObject("data").getString("trade_no");
        GoodsTest.call(host, "/common/pay/confirmunionpaysms", "trade_no", trade, "cardid", card, "sms_code", host.server.lastSmsCode("13700000099"));
    }

    @Test
    public void mineTabShowsProfileAndOpensItsLinks() throws Exception {
        MainActivity main = mineTab(startAndLogin(PHONE));
        assertTrue(AppHost.visibleTexts(main).contains(PHONE));
        // its money is the wallet's balance, when the app comes back to it
        topUp("1234.5");
        // A new MainActivity instance is launched so its mine tab loads the balance after the
        // top-up; 1234.5 must show as 1,234.50, with a grouping comma and two decimals.
        MainActivity back = mineTab((MainActivity) AppHost.launch(MainActivity.class, new Intent(host.app, MainActivity.class)));
        assertTrue(AppHost.await(() -> "1,234.50".equals(text(back, R.id.tv_money)), 5000));
        // The clicks below go to the first MainActivity; each asked drains the recorded starts up
        // to the matching one, so each check sees only starts made since the previous check.
        click(main, R.id.iv_icon);
        assertTrue(asked(GMyInfoActivity.class));
        click(main, R.id.tv_money);
        assertTrue(asked(GWalletActivity.class));
        click(main, R.id.cci_insurance);
        assertTrue(asked(GInsuranceActivity.class));
        click(main, R.id.cci_my_invite_prize);
        assertTrue(asked(InvitePriceActivity.class));
        click(main, R.id.tv_menu);
        assertTrue(asked(GSettingActivity.class));
    }

    @Test
    public void profileChangesNameAndIdNumber() throws Exception {
        MainActivity main = mineTab(startAndLogin(PHONE));
        click(main, R.id.iv_icon);
        Activity info = follow(GMyInfoActivity.class);
        assertEquals(PHONE, text(info, R.id.tvMyInfoPhone));

        click(info, R.id.rl_userName);
        Activity name = follow(ZChangeUserInfoActivity.class);
        // Saving with nothing typed is answered by a toast.
        click(name, R.id.toolbar_right);
        assertEquals("请输入姓名!", toast());
        ((EditText) name.findViewById(R.id.et_userName)).setText("张三");
        click(name, R.id.toolbar_right);
        // await polls for up to 3000 ms until the edit screen finishes after the save; the
        // following run lets GMyInfoActivity show the new name.
        assertTrue(AppHost.await(name::isFinishing, 3000));
        AppHost.run(300);
        assertEquals("张三", text(info, R.id.tvMyInfoName));

        click(info, R.id.rl_idCard);
        Activity id = follow(ZChangeUserInfoActivity.class);
        ((EditText) id.findViewById(R.id.et_idCard)).setText("110105194912310021");
        // The two ID numbers differ only in the last character: the one ending in 1 is refused
        // with a toast and leaves the screen open, while the one ending in X is accepted and
        // shown.
        click(id, R.id.toolbar_right);
        assertEquals("身份证号码格式不正确", toast());
        assertFalse(id.isFinishing());
        ((EditText) id.findViewById(R.id.et_idCard)).setText("11010519491231002X");
        click(id, R.id.toolbar_right);
        assertTrue(AppHost.await(id::isFinishing, 3000));
        AppHost.run(300);
        assertEquals("11010519491231002X", text(info, R.id.tv_idCard));
        // Changing the ID keeps the name saved earlier on the same profile.
        assertEquals("张三", text(info, R.id.tvMyInfoName));
    }

    @Test
    public void avatarIsPickedFromTheAlbumAndUploaded() throws Exception {
        MainActivity main = mineTab(startAndLogin(PHONE));
        click(main, R.id.iv_icon);
        Activity info = follow(GMyInfoActivity.class);
        click(info, R.id.rl_head);
        Activity head = follow(ZChangeUserHeadActivity.class);
        // Without camera and storage permission, the picker asks for each in turn and opens once both are granted.
        shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(head, R.id.toolbar_right);
        // grant checks that CAMERA was requested first; until storage is granted too, no picker
        // popup may be showing.
        grant(head, Manifest.permission.CAMERA);
        assertTrue(shadowOf(host.app).getLatestPopupWindow() == null || !shadowOf(host.app).getLatestPopupWindow().isShowing());
        grant(head, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupWindow picker = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(picker.isShowing());

        // The user backs out of the album: nothing is sent.
        picker.getContentView().findViewById(R.id.btn_photo).performClick();
        // The album is opened with startActivityForResult and ACTION_GET_CONTENT; answering with
        // RESULT_CANCELED and no data must leave avatar null on the server.
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(head).receiveResult(pick, Activity.RESULT_CANCELED, null);
        AppHost.run(300);
        assertNull(mine.info(PHONE).getString("avatar"));

        click(head, R.id.toolbar_right);
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        pick = shadowOf(head).getNextStartedActivityForResult().intent;
        // The second try returns a real 64x48 PNG, written to the cache dir, as a file Uri; the
        // toast confirms the upload, and the stored avatar must be a URL under the server's
        // /files/.
        File photo = new File(host.app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(AppHost.await(() -> "头像上传成功".equals(toast()), 5000));
        String avatar = mine.info(PHONE).getString("avatar");
        assertTrue(avatar, avatar.startsWith(host.server.getRootUrl() + "/files/"));
    }

    /** The user grants the permission that the screen asked for last. */
    private void grant(Activity screen, String permission) {
        // Checks that the screen's latest request names this permission first, so the order of
        // requests is checked too. It then grants the permission in the shadow app and calls
        // onRequestPermissionsResult with that request's own code, which the screen's handler
        // matches against.
        assertEquals(permission, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(host.app).grantPermissions(permission);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void settingsOpenHelpFeedbackAndAbout() throws Exception {
        MainActivity main = mineTab(startAndLogin(PHONE));
        click(main, R.id.tv_menu);
        Activity settings = follow(GSettingActivity.class);

        click(settings, R.id.rl_help_center);
        Activity help = follow(GHelpCenterActivity.class);
        // Each of the three help images must be a 120x120 bitmap; the cast to BitmapDrawable fails
        // if an ImageView holds another kind of drawable.
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3}) {
            Bitmap part = ((BitmapDrawable) ((ImageView) help.findViewById(id)).getDrawable()).getBitmap();
            assertEquals(120, part.getWidth());
            assertEquals(120, part.getHeight());
        }

        click(settings, R.id.rl_feedback);
        Activity feedback = follow(GFeedbackActivity.class);
        EditText content = (EditText) feedback.findViewById(R.id.et_content);
        // Setting the text alone triggers the check: the toast and the disabled submit button come
        // from the text change, with no click.
        content.setText("，开头是标点");
        assertEquals("不能以空格、标点开头", toast());
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
        // 回单上传太慢了 is seven characters, so the counter reads 7/300.
        content.setText("回单上传太慢了");
        assertEquals("7/300", text(feedback, R.id.tv_num));
        click(feedback, R.id.btn_submit);
        assertTrue(AppHost.await(feedback::isFinishing, 3000));
        assertEquals("提交成功！", toast());
        assertEquals(1, mine.feedback.size());
        // The backend keeps one row per submission holding the phone, the content and the tag 3pl.
        assertArrayEquals(new String[]{PHONE, "回单上传太慢了", "3pl"}, mine.feedback.get(0));

        click(settings, R.id.rl_about);
        assertNotNull(follow(GAboutActivity.class));
    }

    /** The login screen's update check: started as the screen opens, answered through the service. */
    private Intent offeredAtLogin() {
        // Clears the static flag so that the login screen starts the update service again even
        // after an earlier call.
        AutoUpdateService.isStart = false;
        AppHost.launch(GLoginMsgActivity.class, new Intent(host.app, GLoginMsgActivity.class));
        // Robolectric only records the service start; the service is then created and given
        // startCommand by hand so its check runs.
        Intent start = shadowOf(host.app).getNextStartedService();
        assertNotNull(start);
        Robolectric.buildService(AutoUpdateService.class, start).create().startCommand(0, 1);
        Intent[] offer = new Intent[1];
        // Each poll pops one recorded start into offer[0], so starts of other screens are consumed
        // while waiting. After the 3000 ms timeout offer[0] may hold another screen or null, which
        // is why the return checks the component again.
        AppHost.await(() -> (offer[0] = shadowOf(host.app).getNextStartedActivity()) != null
                && UpdateActivity.class.getName().equals(offer[0].getComponent().getClassName()), 3000);
        return offer[0] != null && UpdateActivity.class.getName().equals(offer[0].getComponent().getClassName()) ? offer[0] : null;
    }

    @Test
    public void aboutAndStartOfferANewerVersionForDownload() throws Exception {
        // With installed code n, the release below carries n+1, and code is that number as a
        // string, e.g. 1 gives a release of 2 and code "2".
        PackageInfo installed = host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0);
        // No version released yet: nothing is offered, the about page shows the installed one.
        assertNull(offeredAtLogin());
        MainActivity main = mineTab(startAndLogin(PHONE));
        click(main, R.id.tv_menu);
        Activity settings = follow(GSettingActivity.class);
        click(settings, R.id.rl_about);
        Activity about = follow(GAboutActivity.class);
        // With no release, the about page shows the installed versionName, and clicking the
        // version row starts no update screen.
        assertTrue(AppHost.visibleTexts(about).contains(installed.versionName));
        click(about, R.id.cci_current_version);
        assertFalse(asked(UpdateActivity.class));

        byte[] apk = "PK-new-version".getBytes("UTF-8");
        String code = "" + (installed.versionCode + 1);
        // Publishes version 1.1 with a code one above the installed one and apk as its file;
        // about, opened again, must then show 点击更新 V1.1.
        mine.release(1, installed.versionCode + 1, "1.1", 0, apk);
        click(settings, R.id.rl_about);
        about = follow(GAboutActivity.class);
        assertTrue(AppHost.visibleTexts(about).contains("点击更新 V1.1"));
        click(about, R.id.cci_current_version);
        Activity update = follow(UpdateActivity.class);
        assertEquals("发现新版本 1.1", text(update, R.id.tv_update_version));
        click(update, R.id.tv_update_now);
        Intent[] install = new Intent[1];
        // After tv_update_now the download ends in an ACTION_VIEW start whose data is a file path;
        // that file's bytes must equal apk.
        assertTrue(AppHost.await(() -> (install[0] = shadowOf(host.app).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));

        // The login screen offers it too, until the user puts it off.
        Intent offer = offeredAtLogin();
        assertNotNull(offer);
        // Putting the offer off stores the released code under UPDATE_SIGN, and the next login
        // check offers nothing for that code.
        click(AppHost.launch(UpdateActivity.class, offer), R.id.tv_update_later);
        assertEquals(code, SPUtils.get("UPDATE_SIGN", ""));
        assertNull(offeredAtLogin());
    }

    @Test
    public void invitePageSharesTheInviteLinkThroughUmeng() throws Exception {
        MainActivity main = mineTab(startAndLogin(PHONE));
        click(main, R.id.cci_my_invite_prize);
        Activity invite = follow(InvitePriceActivity.class);
        // btn opens a share dialog; the ll_weixin entry ends in the failure toast starting with
        // WEIXIN and dismisses the dialog.
        click(invite, R.id.btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_weixin).performClick();
        AppHost.run(200);
        assertEquals("WEIXIN 分享失败啦", toast());
        assertFalse(dialog.isShowing());
    }

    private Activity openRedPacket(MainActivity main, long redpackId, long myRedpackId) {
        // Opens the red packet screen through its router path. With redpackId 0, activity_id is
        // sent as 0 and only my_redpack_id names the packet; otherwise the activity id comes from
        // the backend. The fixed names make the title checked below.
        ARouter.getInstance().build("/halispl3/redpacket")
                .withLong("redpack_id", redpackId).withLong("activity_id", redpackId == 0 ? 0 : mine.activityOf(redpackId))
                .withLong("my_redpack_id", myRedpackId)
                .withString("activity_name", "开工季").withString("redpack_name", "开门").navigation(main);
        return follow(GRedPacketActivity.class);
    }

    @Test
    public void redPacketsAreOpenedOnceAndGivenOnesTaken() throws Exception {
        // A packet worth 8.8 with its remark; opening it once records one take and shows the
        // amount as ￥8.8.
        long pack = mine.startRedPack("开工季", "开门", 8.8f, 5, "可提现至钱包");
        MainActivity main = startAndLogin(PHONE);

        Activity packet = openRedPacket(main, pack, 0);
        assertEquals("获得开工季开门红包", text(packet, R.id.tvRedPackName));
        click(packet, R.id.ivRedOpen);
        Activity details = follow(GRedPacketDetailsActivity.class);
        assertEquals("成功领取开门红包", text(details, R.id.tvRedPackName));
        assertEquals("￥8.8", text(details, R.id.tvShowMoney));
        assertEquals("可提现至钱包", text(details, R.id.tvRedPackRemark));
        assertEquals(1, mine.taken(PHONE));

        // A second open of the same packet is refused by toast, and no detail screen is started.
        packet = openRedPacket(main, pack, 0);
        click(packet, R.id.ivRedOpen);
        assertEquals("您已领取过该红包", toast());
        assertFalse(asked(GRedPacketDetailsActivity.class));

        // give hands PHONE a new 5.0 packet and returns its my_redpack_id, opened here with
        // redpackId 0; 5f shows as ￥5.0, and taken now counts both packets.
        long given = mine.give(PHONE, mine.startRedPack("邀请奖励", "邀请", 5f, 1, "邀请好友注册"));
        packet = openRedPacket(main, 0, given);
        click(packet, R.id.ivRedOpen);
        assertEquals("￥5.0", text(follow(GRedPacketDetailsActivity.class), R.id.tvShowMoney));
        assertEquals(2, mine.taken(PHONE));
    }

    @Test
    public void aRoleWithoutTheRightSeesNoAuth() throws Exception {
        // The owner may add carriers.
        startAndLogin("13700000001");
        // openAgents starts the carriers list directly; for the owner, toolbar_right starts
        // GAddUMAgent1Activity.
        Activity agents = openAgents();
        click(agents, R.id.toolbar_right);
        assertTrue(asked(GAddUMAgent1Activity.class));

        // A clerk without that right (app bit 1024): the rights take effect when the app reloads the profile.
        String clerk = "13700000002";
        MainActivity main = startAndLogin(clerk);
        // ~1024L keeps every bit set except 1024; the refusal toast is compared with the app's
        // no_auth string resource.
        mine.setRights(clerk, "app", ~1024L);
        mineTab(main);
        agents = openAgents();
        click(agents, R.id.toolbar_right);
        assertEquals(host.app.getString(R.string.no_auth), toast());
        assertFalse(asked(GAddUMAgent1Activity.class));
    }

    /** The carriers list as the user manager opens it. */
    private Activity openAgents() {
        // The extra named GAgentDetailActivity with value 3 is passed as the user manager passes
        // it; the 500 ms run lets the list load.
        Activity agents = AppHost.launch(GUserManagerAgentActivity.class,
                new Intent(host.app, GUserManagerAgentActivity.class).putExtra("GAgentDetailActivity", 3));
        AppHost.run(500);
        return agents;
    }

    @Test
    public void guideOverlayShowsOncePerScreen() throws Exception {
        startAndLogin(PHONE);
        // The first login leads to GuideActivity with the homefragment image; a click on ll_main
        // finishes it, and relaunching MainActivity records no new guide start.
        Activity guide = follow(GuideActivity.class);
        assertEquals(R.mipmap.homefragment, guide.getIntent().getIntExtra(GuideActivity.GUIDE_UTILS, 0));
        click(guide, R.id.ll_main);
        assertTrue(guide.isFinishing());

        AppHost.launch(MainActivity.class, new Intent(host.app, MainActivity.class));
        AppHost.run(300);
        assertFalse(asked(GuideActivity.class));
    }
}

/*
 * Drives the account screens end to end under Robolectric against the local BackendServer that
 * AppHost starts fresh for each test. Each test acts as a user: it types into fields, clicks
 * views, and follows the intents the app sends by launching them through next(). It then checks
 * toasts, NetCommon's login state, the user cached under USER_INFO and the SMS codes the server
 * recorded. The helpers build on one another: openPasswordLogin reaches the password screen, step2
 * runs step one of register or forgot password, and register finishes step two. Timing rests on
 * AppHost.await and AppHost.run, which spin the main looper and wait for the server to go quiet.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.GAboutActivity;
import com.jalvidor.common.view.activity.GFeedbackActivity;
import com.jalvidor.common.view.widget.EditTelLayout;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.view.activity.GHelpCenterActivity;
import com.jalvidor.user.view.activity.GLoadingActivity;
import com.jalvidor.user.view.activity.GLoginActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GRegistStep1Activity;
import com.jalvidor.user.view.activity.GRegistStep2Activity;
import com.jalvidor.user.view.activity.GResetPwdActivity;
import com.jalvidor.user.view.activity.GSetWalletPwdActivity;
import com.jalvidor.user.view.activity.GSettingActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The account jobs: SMS and password login, register, forgot and change password, logout, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Made anew in setUp for every test and stopped in tearDown; it holds the server and the
     * application the screens run in.
     */
    private AppHost host;
    /** The SMS login the app opens on its start. */
    private GLoginMsgActivity start;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // From the app's start, as every run of the app: the splash sets up the HTTP clients, then the SMS login opens.
        SPUtils.put("ISFIRSTOPENAPP", false);
        // The flag is stored before the splash is built. Then 1600 ms of looper time is given to
        // the splash before next() follows whatever intent it sent. The cast and assertNotNull
        // fail the setup unless that intent was the SMS login.
        launch(GLoadingActivity.class, new Intent(host.app, GLoadingActivity.class));
        AppHost.run(1600);
        start = (GLoginMsgActivity) next();
        assertNotNull(start);
    }

    @After
    public void tearDown() {
        // Idles the looper, clears AppHost's own screen list and stops the server. This class's
        // screens list is an instance field, and JUnit makes a new instance per test, so that list
        // starts empty anyway.
        host.stop();
    }

    @Test
    public void smsLoginTakesTheSentCodeOnly() throws Exception {
        String phone = "13811110001";
        GLoginMsgActivity screen = start;
        View login = screen.findViewById(R.id.btn_login);
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        // The button sits inside the compound view with id obtain_verification_code, so it is
        // looked up within that view.
        screen.findViewById(R.id.obtain_verification_code).findViewById(R.id.obtain_verification_code_btn).performClick();
        // Waits up to 5 s for the server to record a code for this phone; run(100) then lets the
        // screen handle the reply before the code is read.
        assertTrue(AppHost.await(() -> host.server.lastSmsCode(phone) != null, 5000));
        AppHost.run(100);
        String code = host.server.lastSmsCode(phone);

        // An empty code must keep the button disabled, while any typed code enables it.
        type(screen, R.id.edit_login_pass, "");
        assertFalse(login.isEnabled());
        // The wrong code is picked so it can never equal the sent one: "4321" when the code is
        // "1234", otherwise "1234".
        type(screen, R.id.edit_login_pass, code.equals("1234") ? "4321" : "1234");
        assertTrue(login.isEnabled());
        login.performClick();
        assertTrue(AppHost.await(() -> "验证码错误".equals(toast()), 5000));
        assertFalse(NetCommon.isLogin());

        type(screen, R.id.edit_login_pass, code);
        assertTrue(login.isEnabled());
        login.performClick();
        assertTrue(AppHost.await(NetCommon::isLogin, 5000));
        // A successful login is expected to cache the user under USER_INFO with the phone as
        // username and a non-empty token.
        User user = (User) DataCache.getSerializableDirect("USER_INFO");
        assertEquals(phone, user.getUsername());
        assertFalse(user.getAuthtoken().isEmpty());
        AppHost.run(100);
        assertTrue(next() instanceof MainActivity);
        // the main screen is started once
        for (Intent started; (started = shadowOf(host.app).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        // The server is expected to have forgotten the code once it was used for a login.
        assertNull(host.server.lastSmsCode(phone));
    }

    @Test
    public void passwordLoginFromTheSmsScreensLink() throws Exception {
        String phone = "13811110002";
        register(phone, "abc123");
        GLoginActivity screen = openPasswordLogin();
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        // "abc12" has five characters and must leave the button disabled; passwordLogin asserts
        // the button is enabled for the six-character tries.
        type(screen, R.id.edit_login_pass, "abc12");
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        // A refused password makes passwordLogin return null, and the refusal arrives as a toast.
        assertNull(passwordLogin(screen, "abc124"));
        assertEquals("密码错误", toast());
        assertTrue(passwordLogin(screen, "abc123") instanceof MainActivity);
    }

    @Test
    public void registerNewPhoneThenLogIn() throws Exception {
        String phone = "13811110003";
        // Runs register step one for the phone; the server records the code sent when step two
        // opens.
        GRegistStep2Activity step2 = step2(1, phone);
        String code = host.server.lastSmsCode(phone);
        assertNotNull(code);
        // the agreement link opens the agreement page shipped with the app
        step2.findViewById(R.id.tv_regist_protocol).performClick();
        String page = shadowOf(host.app).getNextStartedActivity().getStringExtra("HTML_URL");
        try (java.io.InputStream in = host.app.getAssets().open(page.replace("file:///android_asset/", ""))) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("用户注册协议"));
        }
        type(step2, R.id.edit_login_verify_code, code);
        type(step2, R.id.edit_login_pass, "abc123");
        step2.findViewById(R.id.btn_next).performClick();
        // This toast is checked right after the click with no await, so the test expects the
        // unchecked agreement to be caught on the screen itself.
        assertEquals("请阅读并同意搜货网注册协议", toast());
        ((CheckBox) step2.findViewById(R.id.registProtocolCheck)).setChecked(true);
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
        assertEquals(host.app.getString(R.string.register_ok), toast());
        // Step two finishes with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());

        // A second registration of the same phone is refused at step one, so step2 returns null
        // and shows the phone_isregist toast.
        assertNull(step2(1, phone));
        assertEquals(host.app.getString(R.string.phone_isregist), toast());
        GLoginActivity screen = openPasswordLogin();
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        assertTrue(passwordLogin(screen, "abc123") instanceof MainActivity);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = "13811110004";
        register(phone, "abc123");
        // Forgot password on a number never registered is refused the same way, with
        // phone_noregist.
        assertNull(step2(2, "13811119999"));
        assertEquals(host.app.getString(R.string.phone_noregist), toast());

        GRegistStep2Activity step2 = step2(2, phone);
        String code = host.server.lastSmsCode(phone);
        assertNotNull(code);
        type(step2, R.id.edit_login_verify_code, code);
        type(step2, R.id.edit_login_pass, "newpw1");
        // Different passwords are caught without any await, before the code is checked; the wrong
        // code afterwards is refused by the server.
        type(step2, R.id.edit_login_pass_confirm, "newpw2");
        step2.findViewById(R.id.btn_next).performClick();
        assertEquals(host.app.getString(R.string.please_use_thesame_password), toast());
        type(step2, R.id.edit_login_pass_confirm, "newpw1");
        type(step2, R.id.edit_login_verify_code, code.equals("1234") ? "4321" : "1234");
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.await(() -> "验证码错误".equals(toast()), 5000));
        type(step2, R.id.edit_login_verify_code, code);
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
        assertEquals(host.app.getString(R.string.modify_psw_ok), toast());

        GLoginActivity screen = openPasswordLogin();
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        // After the reset, the old password is refused and only the new one logs in.
        assertNull(passwordLogin(screen, "abc123"));
        assertEquals("密码错误", toast());
        assertTrue(passwordLogin(screen, "newpw1") instanceof MainActivity);
    }

    @Test
    public void changeLoginPasswordFromSettings() throws Exception {
        String phone = "13811110005";
        register(phone, "abc123");
        // host.login logs in by SMS through a fresh login screen; the cast expects it to return
        // the main screen.
        GSettingActivity settings = openSettings((MainActivity) host.login(phone));
        settings.findViewById(R.id.rl_login_pwd).performClick();
        GResetPwdActivity reset = (GResetPwdActivity) next();
        type(reset, R.id.edit_login_pass_origin, "abc123");
        type(reset, R.id.edit_login_pass, "newpw1");
        type(reset, R.id.edit_login_pass_confirm, "newpw2");
        reset.findViewById(R.id.btn_submit).performClick();
        assertEquals(host.app.getString(R.string.please_use_thesame_password), toast());
        type(reset, R.id.edit_login_pass_confirm, "newpw1");
        // Both new passwords now match, so only the wrong original password is left for the server
        // to refuse.
        type(reset, R.id.edit_login_pass_origin, "wrong1");
        reset.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.await(() -> "原密码错误".equals(toast()), 5000));
        type(reset, R.id.edit_login_pass_origin, "abc123");
        reset.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.await(reset::isFinishing, 5000));
        assertEquals(host.app.getString(R.string.reset_psd_success), toast());

        // After logOut, start is finishing, so openPasswordLogin launches a new SMS screen.
        logOut(settings);
        GLoginActivity screen = openPasswordLogin();
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        assertNull(passwordLogin(screen, "abc123"));
        assertTrue(passwordLogin(screen, "newpw1") instanceof MainActivity);
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        MainActivity main = (MainActivity) host.login("13811110006");
        String token = ((User) DataCache.getSerializableDirect("USER_INFO")).getAuthtoken();
        GSettingActivity settings = openSettings(main);
        settings.findViewById(R.id.tv_logout).performClick();
        // Cancelling the confirm dialog must leave the user logged in.
        clickText(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(NetCommon.isLogin());

        logOut(settings);
        assertTrue(main.isFinishing());
        assertNull(DataCache.getSerializableDirect("USER_INFO"));
        // A request sent straight to the backend with the token held before logout is expected to
        // get reply code 100.
        assertEquals(100, post("/pl3/user/msgsound", token, "msg_sound=1&msg_shake=1").getIntValue("code"));
    }

    @Test
    public void refusedTokenLogsOut() throws Exception {
        String phone = "13811110007";
        GSettingActivity settings = openSettings((MainActivity) host.login(phone));
        AppHost.run(1000); // the main screen's own start-up calls (myinfo saves the user) are answered first
        // The same phone logs in on another device: the backend stops taking this one's token.
        post("/pl3/user/sentloginsms", null, "phone=" + phone);
        post("/pl3/user/smslogin", null, "phone=" + phone + "&code=" + host.server.lastSmsCode(phone));
        // The password change is the app's next request with the old token. The app is then
        // expected to log out, start the SMS login with FLAG_ACTIVITY_CLEAR_TASK, finish the
        // screen and clear the cached user.
        settings.findViewById(R.id.rl_login_pwd).performClick();
        GResetPwdActivity reset = (GResetPwdActivity) next();
        type(reset, R.id.edit_login_pass_origin, "abc123");
        type(reset, R.id.edit_login_pass, "newpw1");
        type(reset, R.id.edit_login_pass_confirm, "newpw1");
        reset.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.await(() -> !NetCommon.isLogin(), 5000));
        Intent next = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GLoginMsgActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(reset.isFinishing());
        assertNull(DataCache.getSerializableDirect("USER_INFO"));
    }

    @Test
    public void settingsSwitchesAndLinks() throws Exception {
        String phone = "13811110008";
        GSettingActivity settings = openSettings((MainActivity) host.login(phone));
        CheckBox sound = (CheckBox) settings.findViewById(R.id.cb_msg_sound);
        CheckBox shake = (CheckBox) settings.findViewById(R.id.cb_msg_shake);
        // A new user starts with both switches off. Each click is awaited, since the box's state
        // is polled until it changes or 5 s pass.
        assertFalse(sound.isChecked() || shake.isChecked());
        sound.performClick();
        assertTrue(AppHost.await(sound::isChecked, 5000));
        shake.performClick();
        assertTrue(AppHost.await(shake::isChecked, 5000));
        sound.performClick();
        assertTrue(AppHost.await(() -> !sound.isChecked(), 5000));
        assertTrue(shake.isChecked());

        // Parallel arrays: clicking links[i] must start screens[i], for the four pairs.
        int[] links = {R.id.rl_login_pwd, R.id.rl_help_center, R.id.rl_feedback, R.id.rl_about};
        Class<?>[] screens = {GResetPwdActivity.class, GHelpCenterActivity.class, GFeedbackActivity.class, GAboutActivity.class};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
        settings.findViewById(R.id.rl_wallet_pwd).performClick();
        // The wallet password screen is not started at once, so the test waits for an intent to be
        // queued before taking it.
        assertTrue(AppHost.await(() -> shadowOf(host.app).peekNextStartedActivity() != null, 5000));
        assertEquals(GSetWalletPwdActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

        // Logged in again, the user gets the switches the backend kept.
        post("/pl3/user/sentloginsms", null, "phone=" + phone);
        // The switches went sound on, shake on, sound off, so the stored values read back as sound
        // 0 and shake 1.
        JSONObject user = post("/pl3/user/smslogin", null, "phone=" + phone + "&code=" + host.server.lastSmsCode(phone)).getJSONObject("data");
        assertEquals(0, user.getIntValue("msg_sound"));
        assertEquals(1, user.getIntValue("msg_shake"));
    }

    // ---- the user's steps ----

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup() takes the screen through create, start and resume; the controller is kept so
     * settle() can destroy the screen once it finishes.
     */
    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** As the system does: the screens that finished are destroyed, then the one asked for last starts. */
    @SuppressWarnings("unchecked")
    private Activity next() throws ClassNotFoundException {
        // Finished screens are destroyed before the next one starts. The class is loaded by the
        // component's name, and the result is null when no start is queued.
        settle();
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        return intent == null ? null : launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * setText runs the field's text watchers as typing would.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The password login, through the SMS screen's link (hidden by GLoginMsgActivity: GONE). */
    private GLoginActivity openPasswordLogin() throws Exception {
        // start finishes after a login or after its own link is used, so a new SMS screen is
        // launched whenever the first one is finishing.
        GLoginMsgActivity sms = start.isFinishing() ? launch(GLoginMsgActivity.class, new Intent(host.app, GLoginMsgActivity.class)) : start;
        View link = sms.findViewById(R.id.tv_login_password_login);
        // The link is expected to be GONE, yet performClick still runs its listener.
        assertEquals(View.GONE, link.getVisibility());
        link.performClick();
        assertTrue(sms.isFinishing());
        return (GLoginActivity) next();
    }

    /**
     * Controllers stay in the list after they are destroyed, so the isDestroyed check keeps a
     * screen from being torn down twice.
     */
    private void settle() {
        for (ActivityController<?> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Types the password and logs in; the screen opened, or null when refused. */
    private Activity passwordLogin(GLoginActivity screen, String password) throws Exception {
        // Clearing toasts makes toast() null until this attempt's reply. await's result is
        // ignored, so a timeout falls through to a null return.
        ShadowToast.reset();
        type(screen, R.id.edit_login_pass, password);
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();
        AppHost.await(() -> NetCommon.isLogin() || toast() != null, 5000);
        AppHost.run(100);
        return NetCommon.isLogin() ? next() : null;
    }

    /** Register (1) or forgot password (2) from the password login: the second step, or null when step one refused the phone. */
    private GRegistStep2Activity step2(int type, String phone) throws Exception {
        GLoginActivity login = openPasswordLogin();
        // Type 1 clicks register and any other type clicks the forgot-password link; step one's
        // type field must match.
        login.findViewById(type == 1 ? R.id.btn_regist : R.id.tv_login_forget_password).performClick();
        GRegistStep1Activity step1 = (GRegistStep1Activity) next();
        assertEquals(type, step1.type);
        ShadowToast.reset();
        ((EditTelLayout) step1.findViewById(R.id.et_phone)).setText(phone);
        assertTrue(step1.findViewById(R.id.btn_next).isEnabled());
        step1.findViewById(R.id.btn_next).performClick();
        // Ends on either a refusal toast or a queued start; with no start, next() returns null and
        // so does this method.
        AppHost.await(() -> toast() != null || shadowOf(host.app).peekNextStartedActivity() != null, 5000);
        GRegistStep2Activity step2 = (GRegistStep2Activity) next();
        if (step2 != null) {
            // The code is only waited for when step two opened.
            AppHost.await(() -> host.server.lastSmsCode(phone) != null, 5000);
            AppHost.run(100);
        }
        return step2;
    }

    /**
     * Leaves step two finishing; the next call to next() or settle() destroys it.
     */
    private void register(String phone, String password) throws Exception {
        GRegistStep2Activity step2 = step2(1, phone);
        type(step2, R.id.edit_login_verify_code, host.server.lastSmsCode(phone));
        type(step2, R.id.edit_login_pass, password);
        ((CheckBox) step2.findViewById(R.id.registProtocolCheck)).setChecked(true);
        assertTrue(step2.findViewById(R.id.btn_next).isEnabled());
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
    }

    /** The "me" tab, then the settings button of its title bar. */
    private GSettingActivity openSettings(MainActivity main) throws Exception {
        // Child 2 of the tab layout is the "me" tab. Queued starts are cleared so that next()
        // takes the settings screen and not an intent the main screen sent earlier.
        main.getCommonTabLayout().getChildAt(2).performClick();
        AppHost.run(100);
        View button = main.findViewById(R.id.tv_menu);
        assertTrue(button.isShown());
        shadowOf(host.app).clearNextStartedActivities();
        button.performClick();
        return (GSettingActivity) next();
    }

    /** Settings' logout, confirmed: back at the SMS login. */
    private void logOut(GSettingActivity settings) {
        // Screens finished by earlier steps are destroyed first. The dialog's confirm button is
        // found by its text, as the user would see it.
        settle();
        settings.findViewById(R.id.tv_logout).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(AppHost.await(() -> !NetCommon.isLogin(), 5000));
        android.content.Intent back = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GLoginMsgActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // the login screen offers the numbers logged in with before
        android.widget.AutoCompleteTextView phone = AppHost.launch(GLoginMsgActivity.class, back).findViewById(R.id.common_edit_tel);
        assertNotNull(phone.getAdapter());
        // The suggestion list must hold at least one item, and its first item must not be empty.
        assertTrue(phone.getAdapter().getCount() > 0 && !"".equals(phone.getAdapter().getItem(0)));
    }

    private static void clickText(Dialog dialog, String text) {
        assertTrue(dialog.isShowing());
        // Searches the dialog's whole decor view, and fails unless a view with that text took the
        // click.
        assertTrue(clickText(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first search that stops at the first TextView whose text equals the given one. It
     * returns performClick's result, which is true only when a click listener ran.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The latest toast's text: the app's own toasts carry it in their view, the network layer's in the toast. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Toasts with a custom view carry their text in the R.id.content TextView; the others are
        // read through ShadowToast.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A call to the backend from another device. */
    private JSONObject post(String path, String token, String form) throws Exception {
        // A plain form POST outside the app's HTTP clients. The authtoken header is sent only when
        // a token is given, and the reply body is parsed as UTF-8 JSON.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("authtoken", token);
        }
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}

package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvidor.common.bean.PushBean;
import com.jalvidor.common.utils.PushRule;
import com.jalvidor.common.utils.PushUtil;
import com.jalvidor.common.view.activity.HtmlActivity;
import com.jalvidor.common.view.activity.ReceiverPushActivity;
import com.jalvidor.user.view.activity.BPersonalOrderDetailActivity;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CShowLocationMapActivity;
import com.jalvidor.user.view.activity.GLoadingActivity;
import com.jalvidor.user.view.activity.GMessageListActivity;
import com.jalvidor.user.view.activity.GRedPacketActivity;
import com.jalvidor.user.view.activity.GSettingActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.MessageCenterActivity;
import com.jalvidor.user.view.activity.WindowInfoActivity;
import com.jalvidor.user.view.activity.ZGoodsDetailActivity;
import com.jalvidor.user.view.fragment.BProvisionalOrderFragment;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.cache.cachemanager.DataCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Messages, push, routes, deep links and web pages, each from the app's start with a logged-in shipper. */
@RunWith(RobolectricTestRunner.class)
public class MessagesPushTest {
    /**
     * A new host for each test; it holds the application, the local server and the login flow, and
     * each test reaches them only through it.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new process: no pushes queued.
        PushRule.pushBeanList.clear();
        // PushRule keeps static fields that live as long as the JVM, so they are reset here;
        // otherwise a push queued by one test could still be waiting when the next test runs.
        PushRule.closeTime = 0;
        // Built after the reset, so the app under test starts with an empty push queue.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Runs whether the test passed or failed, so the host's resources never carry over into
        // the next test.
        host.stop();
    }

    @Test
    public void messageCentreListsCategoriesAndOpensLinks() throws Exception {
        // Each test logs in with its own phone number, which keeps the messages and user records
        // it creates apart from those of the other tests.
        String phone = "13800001310";
        Activity main = host.login(phone);
        // Types 2 and 3 are the two kinds the server accepts here: two order messages plus one
        // system message give the two categories awaited below.
        backoffice(phone, 2, "订单已发车", "运单88已发车", "halispl3://order?order_id=88");
        backoffice(phone, 2, "订单已签收", "运单89已签收", "");
        backoffice(phone, 3, "系统维护", "今晚系统维护", "");
        // Type 9 is refused, and the refusal comes back as the reply body rather than as an error
        // status.
        assertTrue(backoffice(phone, 9, "x", "y", "").contains("消息类型不正确"));

        // The menu button on the main screen opens the message centre.
        main.findViewById(R.id.tv_menu).performClick();
        Activity centre = host.followNextStart();
        assertTrue(centre instanceof MessageCenterActivity);
        RecyclerView categories = (RecyclerView) centre.findViewById(R.id.rv_recyclerview);
        // Polls for up to 5000 ms until both categories have loaded, then lets the looper run for
        // 100 ms so the rows are bound before their texts are read.
        assertTrue(AppHost.await(() -> categories.getAdapter().getItemCount() == 2, 5000));
        AppHost.run(100);
        List<String> texts = AppHost.visibleTexts(centre);
        // The order category row shows the latest order message, "运单89已签收", because it was sent
        // after the one for order 88.
        assertTrue(texts.toString(), texts.contains("订单消息") && texts.contains("运单89已签收") && texts.contains("系统消息"));

        click(categories, 0);
        Activity list = host.followNextStart();
        assertTrue(list instanceof GMessageListActivity);
        RecyclerView messages = (RecyclerView) list.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> messages.getAdapter().getItemCount() == 2, 5000));
        AppHost.run(100);
        assertTrue(AppHost.visibleTexts(list).containsAll(List.of("订单消息", "订单已签收", "订单已发车", "运单88已发车")));

        // The newest message has no link: nothing opens. The older one opens its order.
        shadowOf(host.app).clearNextStartedActivities();
        click(messages, 0);
        assertNull(shadowOf(host.app).getNextStartedActivity());
        click(messages, 1);
        // The link's query value becomes the order_id string extra of the order detail screen.
        Intent order = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BPersonalOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("88", order.getStringExtra("order_id"));
    }

    @Test
    public void pushReceivedPlaysSoundAndShowsPopup() throws Exception {
        String phone = "13800001311";
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer the app creates, so the test can count how many
        // sounds were started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host.login(phone);
        // Cleared after login, so logged() matches only the lines written while the pushes below
        // are handled.
        ShadowLog.clear();

        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "reg-4711");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "hello shipper");
        // The receiver logs both the registration id and the custom message text.
        assertTrue(logged("接收Registration Id : reg-4711"));
        assertTrue(logged("自定义消息: hello shipper"));

        // A dialog push with the app's own sound: played, and the popup opens over the main screen.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA,
                extra("halispl3://quote?goods_id=301", 7, "test", "新货源", "钢材"));
        // push() clears the started activities first, so the popup Intent read below was started
        // while this second push was handled. Even so, the window shows the first push's goods,
        // 钢材, and skip opens 301.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA,
                extra("halispl3://quote?goods_id=302", 7, "default", "新货源", "水泥"));
        // One player for the app's own sound "test", none for the system's "default" (this host
        // can't open asset files as descriptors, so the clip itself doesn't start here).
        assertEquals(1, players.size());
        Intent popup = shadowOf(host.app).getNextStartedActivity();
        assertEquals(WindowInfoActivity.class.getName(), popup.getComponent().getClassName());
        // The popup's own Intent is launched as a real activity, so its layout and buttons can be
        // checked.
        Activity window = AppHost.launch(WindowInfoActivity.class, popup);
        AppHost.run(100);
        List<String> texts = AppHost.visibleTexts(window);
        assertTrue(texts.toString(), texts.contains("新货源") && texts.contains("钢材"));
        // the push reads across the popup
        View win = window.findViewById(R.id.rl_win);
        // A non-zero width proves the popup was laid out; the title's container matching that
        // width means the text spans the whole popup.
        assertTrue(win.getWidth() > 0);
        assertEquals(win.getWidth(), ((View) window.findViewById(R.id.tv_title).getParent()).getWidth());
        // "skip" opens the goods the push names.
        window.findViewById(R.id.tv_skip).performClick();
        Intent goods = shadowOf(host.app).getNextStartedActivity();
        assertEquals(ZGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("301", goods.getStringExtra("goods_id"));
    }

    @Test
    public void pushOpenedRoutesOrColdStarts() throws Exception {
        String phone = "13800001312";
        // The app was started once before (splash, guide), then the shipper logged in.
        AppHost.launch(GLoadingActivity.class, new Intent(host.app, GLoadingActivity.class));
        AppHost.run(1600);
        host.login(phone);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                extra("halispl3://redpacket?activity_id=7&redpack_id=12&activity_name=新春&redpack_name=运费", 3, "default", "红包", ""));
        Intent redpacket = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GRedPacketActivity.class.getName(), redpacket.getComponent().getClassName());
        // redpack_id arrives as a long extra, 12, not as the string from the link.
        assertEquals(12L, redpacket.getLongExtra("redpack_id", 0));
        // The heading joins activity_name and redpack_name: "新春" and "运费" give "获得新春运费红包".
        assertTrue(AppHost.visibleTexts(AppHost.launch(GRedPacketActivity.class, redpacket)).contains("获得新春运费红包"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                extra("halispl3://goodslist", 3, "default", "货源", ""));
        Intent goodsList = shadowOf(host.app).getNextStartedActivity();
        // The goods list has no screen of its own; its route starts MainActivity.
        assertEquals(MainActivity.class.getName(), goodsList.getComponent().getClassName());

        // The app is closed: the tap starts it through the splash, which hands the push on.
        ActivityManager.getAppManager().finishAllActivity();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                extra("halispl3://order?order_id=55", 3, "default", "订单", ""));
        Intent splash = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GLoadingActivity.class.getName(), splash.getComponent().getClassName());
        AppHost.launch(GLoadingActivity.class, splash);
        AppHost.run(1600);
        // Takes the splash's next start, MainActivity. The push it handed on arrives as the
        // "push_bean" extra with the original URL.
        Activity next = host.followNextStart();
        assertTrue(next instanceof MainActivity);
        assertEquals("halispl3://order?order_id=55", ((PushBean) next.getIntent().getSerializableExtra("push_bean")).getUrl());
        // MainActivity then starts the order detail itself, with order_id "55" taken from that
        // URL.
        Intent order = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BPersonalOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("55", order.getStringExtra("order_id"));
    }

    @Test
    public void soundSwitchesSetPushNotifications() throws Exception {
        String phone = "13800001313";
        host.login(phone);
        // Right after login, sound and shake are both off, so the builder holds only
        // DEFAULT_LIGHTS.
        assertEquals(Notification.DEFAULT_LIGHTS, JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);

        GSettingActivity settings = AppHost.launch(GSettingActivity.class, new Intent(host.app, GSettingActivity.class));
        CheckBox sound = (CheckBox) settings.findViewById(R.id.cb_msg_sound);
        CheckBox shake = (CheckBox) settings.findViewById(R.id.cb_msg_shake);
        sound.performClick();
        // Each click waits for the cached user to show the value the server accepted, then runs
        // 100 ms so the builder has been updated. The flags add up by OR: turning sound off
        // afterwards leaves DEFAULT_LIGHTS | DEFAULT_VIBRATE.
        assertTrue(AppHost.await(() -> user().getMsg_sound() == 1, 5000));
        AppHost.run(100);
        assertEquals(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND, JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);
        shake.performClick();
        assertTrue(AppHost.await(() -> user().getMsg_shake() != 0, 5000));
        AppHost.run(100);
        assertTrue(sound.isChecked() && shake.isChecked());
        assertEquals(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE,
                JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);
        sound.performClick();
        assertTrue(AppHost.await(() -> user().getMsg_sound() == 0, 5000));
        AppHost.run(100);
        assertEquals(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE, JPushInterface.getDefaultPushNotificationBuilder().notificationDefaults);
    }

    @Test
    public void routesAndDeepLinksOpenTheirScreens() throws Exception {
        String phone = "13800001314";
        host.login(phone);
        assertEquals("app://app.example/halispl3/order?order_id=9", PushUtil.getUri("halispl3://order?order_id=9"));
        // Links under the halisagent segment are routed too; the query values, including non-ASCII
        // ones, arrive as string extras.
        Intent map = deepLink("app://app.example/halisagent/maplocation?order_id=9&plate_no=沪A12345&driver_realname=王师傅");
        assertEquals(CShowLocationMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("沪A12345", map.getStringExtra("plate_no"));
        Intent goodsList = deepLink("app://app.example/halispl3/goodslist");
        assertEquals(MainActivity.class.getName(), goodsList.getComponent().getClassName());
        Intent order = deepLink(PushUtil.getUri("halispl3://order?order_id=9"));
        assertEquals(BPersonalOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9", order.getStringExtra("order_id"));
        Intent quote = deepLink("app://app.example/halispl3/quote?goods_id=301");
        assertEquals(ZGoodsDetailActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("301", quote.getStringExtra("goods_id"));
        Intent redpacket = deepLink("app://app.example/halispl3/redpacket?my_redpack_id=5&redpack_name=运费");
        assertEquals(GRedPacketActivity.class.getName(), redpacket.getComponent().getClassName());
        // my_redpack_id is read as a long: "5" in the link gives 5L.
        assertEquals(5L, redpacket.getLongExtra("my_redpack_id", 0));
        Intent html = deepLink(PushUtil.getUri("http://127.0.0.1/h5/pay_help"));
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        // An http address is routed to HtmlActivity, which receives the original address unchanged
        // in the "uri" extra.
        assertEquals("http://127.0.0.1/h5/pay_help", html.getStringExtra("uri"));
        // navigation() on a fragment route returns a new fragment instance rather than starting an
        // activity.
        assertTrue(ARouter.getInstance().build("/test/fragment").navigation() instanceof BProvisionalOrderFragment);
        // A path no table has opens nothing.
        assertNull(deepLink("app://app.example/halispl3/nothing"));
    }

    @Test
    public void webPagesOpenTheFetchedAddresses() throws Exception {
        String phone = "13800001315";
        host.login(phone);
        AppHost.launch(GLoadingActivity.class, new Intent(host.app, GLoadingActivity.class));
        AppHost.run(1600);
        // The splash fetches the protocol address and caches it under "service_protocol_3pl"; the
        // form's protocol link needs it, so the test waits up to 5000 ms for it to appear.
        assertTrue(AppHost.await(() -> DataCache.getSerializableDirect("service_protocol_3pl") != null, 5000));

        Activity form = AppHost.launch(CPerfectInfoActivity.class, new Intent(host.app, CPerfectInfoActivity.class));
        // Cleared so that followNextStart picks up the page opened by the click and nothing
        // started earlier.
        shadowOf(host.app).clearNextStartedActivities();
        form.findViewById(R.id.tv_protocol).performClick();
        Activity page = host.followNextStart();
        assertTrue(page instanceof HtmlActivity);
        assertEquals(host.server.getRootUrl() + "/h5/service_protocol_3pl",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // A page pushed as an http address opens through its route.
        Intent routed = deepLink(PushUtil.getUri(host.server.getRootUrl() + "/h5/pay_help"));
        Activity routedPage = AppHost.launch(HtmlActivity.class, routed);
        assertEquals(host.server.getRootUrl() + "/h5/pay_help",
                shadowOf((WebView) routedPage.findViewById(R.id.webView)).getLastLoadedUrl());

        // No address: the screen says so and closes.
        Activity empty = AppHost.launch(HtmlActivity.class, new Intent(host.app, HtmlActivity.class));
        // The toast uses a custom view, so its text is read from that view's R.id.content.
        assertEquals("打开网页不正确", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString());
        assertTrue(empty.isFinishing());
    }

    // ---- helpers ----

    /** The user as the app keeps it after the server accepted a change. */
    private static com.jalvidor.user.bean.User user() {
        // Reads the user as cached under "USER_INFO"; this gives null if nothing has been cached
        // yet.
        return (com.jalvidor.user.bean.User) DataCache.getSerializableDirect("USER_INFO");
    }

    /** Opens an app:// link as the system does (ReceiverPushActivity); the screen it asked for, or null. */
    private Intent deepLink(String link) {
        // Cleared so that the returned Intent can only be one the trampoline started; for a link
        // no route knows, it returns null.
        shadowOf(host.app).clearNextStartedActivities();
        Activity trampoline = AppHost.launch(ReceiverPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // The trampoline finishes itself in every case, whether or not a route matched.
        assertTrue(trampoline.isFinishing());
        return shadowOf(host.app).getNextStartedActivity();
    }

    /** Delivers a JPush broadcast to the app as the push service does. */
    private void push(String action, String key, String value) {
        shadowOf(host.app).clearNextStartedActivities();
        Intent intent = new Intent(action);
        // Addressed to the app's own package, with the package name also used as the category, so
        // only this app's receivers get the broadcast.
        intent.setPackage(host.app.getPackageName());
        intent.addCategory(host.app.getPackageName());
        intent.putExtra(key, value);
        host.app.sendBroadcast(intent);
        // Running 50 ms lets the receiver finish, including any activity it starts, before the
        // caller checks the results.
        AppHost.run(50);
    }

    private static String extra(String url, int type, String sound, String eventName, String goodsName) throws Exception {
        JSONObject content = new JSONObject();
        content.put("event_type", 3);
        content.put("event_name", eventName);
        content.put("button_name", "查看");
        content.put("goods_name", goodsName);
        content.put("from_province", "上海市");
        content.put("from_city", "上海市");
        content.put("to_province", "江苏省");
        content.put("to_city", "南京市");
        JSONObject extra = new JSONObject();
        extra.put("url", url);
        // content is stored as the text of a JSON object, not as a nested object.
        extra.put("content", content.toString());
        extra.put("type", type);
        extra.put("sound", sound);
        return extra.toString();
    }

    /**
     * Substring match over every captured log entry; entries with a null message are skipped.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void click(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout; without this,
        // findViewHolderForAdapterPosition would return null and the click would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Gives the click's handlers 50 ms to start their screens.
        AppHost.run(50);
    }

    /** Sends a message to the shipper through the back office's path; the reply's text. */
    private String backoffice(String phone, int type, String title, String content, String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(host.server.getRootUrl() + "/backoffice/message/send").openConnection();
        // Enabling output turns the request into a POST.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Phone and type go into the form as they are, while the text fields are URL-encoded as
        // UTF-8; an empty link is still sent, as "url=".
        String form = "phone=" + phone + "&type=" + type + "&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode(content, "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for error statuses, so a returned reply, such as the refusal of
        // type 9, came with a success status.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

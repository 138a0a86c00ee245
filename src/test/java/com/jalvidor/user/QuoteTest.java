/*
 * Drives the shipper app under Robolectric through choosing a carrier, reading quotes, filling the
 * waybill and placing the order, and checks both the screens and what the server keeps. Each test
 * logs in through AppHost and seeds goods and carriers by posting form requests to host.server
 * with the cached user's token. It then opens a screen with AppHost.launch and taps views found by
 * id or by text. Helpers chain into flows: openCarriage or openQuotes starts one, started picks
 * the activity the app asked for, pickFirst and complete hand picker results back, and
 * orderAndOpenOrdersAfter follows the submit to the orders tab. Two pieces of state are shared:
 * the DataCache entry "ProjectDetailBean", which screens read and rewrite, and the application's
 * queue of started intents, which started drains.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;
import com.jalvidor.user.view.activity.CheckInfoActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.GUserManagerEnterpriseActivity;
import com.jalvidor.user.view.activity.GUserManagerReceiverActivity;
import com.jalvidor.user.view.fragment.ChiceAgentItemFragment;
import com.jalvidor.user.view.fragment.ChiceDriverItemFragment;
import com.velmelin.baselib.cache.cachemanager.DataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Choosing the carriage, quotes, drivers and carriers, the waybill and placing the order. */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {
    /**
     * The shipper's login phone; addressBook also passes it as the owner of the on-site staff it
     * adds.
     */
    private static final String PHONE = "13900000007";
    /**
     * Built anew in setUp and stopped in tearDown, so no test reuses another's host, app or
     * server.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so every host is stopped.
        host.stop();
    }

    // ---- the shipper's other device and the carriers' own calls ----

    /** A call to the backend stand-in, with the logged-in shipper's token. */
    private JSONObject post(String path, String... form) throws Exception {
        // Every call opens its own connection to the server's base URL joined with the path.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token comes from the cached user; before host.login there is none, so an empty
        // authtoken header is sent.
        BaseUser user = (BaseUser) DataCache.getSerializableDirect("USER_INFO");
        c.setRequestProperty("authtoken", user == null ? "" : user.getAuthtoken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // form is read as flat key/value pairs: ("goods_id", "7", "sync", "0") becomes
        // goods_id=7&sync=0. Only values are URL-encoded as UTF-8, which keeps the Chinese values
        // intact. An odd count throws at form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // The body must be written and closed before getInputStream sends the request and reads
        // the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here on an error status, so such failures end
        // the test as exceptions rather than assertion failures.
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Any reply whose code is not 0 fails, and the whole reply is the message. Callers get
            // only the "data" object.
            assertEquals(reply.toString(), 0, reply.getIntValue("code"));
            return reply.getJSONObject("data");
        }
    }

    /** Goods saved by the shipper: Beijing to Shanghai; tender: also opened to quotes. */
    private String goods(String name, boolean tender) throws Exception {
        // Epoch seconds: the loading window opens one hour ahead and closes two hours ahead. With
        // now = 1000 it runs from 4600 to 8200.
        long now = System.currentTimeMillis() / 1000;
        String id = post("/pl3/goods/create", "goods_name", name, "weight", "12", "volume", "0", "items", "2",
                "from_province", "北京市", "from_city", "北京市", "from_district", "朝阳区", "from_addr", "望京",
                "to_province", "上海市", "to_city", "上海市", "to_district", "浦东新区", "to_addr", "张江",
                "from_time_beg", "" + (now + 3600), "from_time_end", "" + (now + 7200), "sub_type", "1").getString("goods_id");
        // Publishing as a tender is a second call on the saved goods. Only goods published this
        // way are given quotes in these tests.
        if (tender) {
            post("/pl3/goods/publishtender", "goods_id", id, "sync", "0");
        }
        return id;
    }

    /** A carrier joins through the carriers' own path (with more fields, e.g. role_type); answers the carrier's id. */
    private String join(String phone, String name, String role, String company, String plate, String len, String... more) throws Exception {
        // Base fields come first and the extra pairs are appended after them. Drivers pass an
        // empty company; agents pass an empty plate and length.
        java.util.List<String> form = new java.util.ArrayList<>(java.util.Arrays.asList("phone", phone, "realname", name, "role", role, "company", company,
                "plate_no", plate, "truck_type", "厢式货车", "truck_len", len, "province", "北京市", "city", "北京市", "district", "朝阳区"));
        form.addAll(java.util.Arrays.asList(more));
        return post("/agent/carrier/join", form.toArray(new String[0])).getString("id");
    }

    private void quote(String phone, String goodsId, String price) throws Exception {
        post("/agent/goods/quote", "phone", phone, "goods_id", goodsId, "qoute_price", price, "remark", "");
    }

    /** The goods as the server keeps them. */
    private JSONObject item(String goodsId) throws Exception {
        // Fetched fresh on every call, so an assertion after a tap sees the server's state at that
        // moment, not an earlier copy.
        return post("/pl3/goods/origininfo", "goods_id", goodsId);
    }

    // ---- the user's gestures ----

    private static String toast() {
        // Only the most recent toast is read, so a later toast hides an earlier one; null when
        // none was shown.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // The app's toasts carry their own view with R.id.content. A toast without one falls back
        // to the shadow's plain text.
        TextView text = t.getView() == null ? null : t.getView().findViewById(R.id.content);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Whether a toast with that text was shown (the lists reloaded afterwards may toast again). */
    private boolean toasted(String text) {
        // Walks every toast shown so far, not just the latest. Only toasts with an R.id.content
        // view are compared, so a plain-text toast never matches.
        for (Toast t : shadowOf(host.app).getShownToasts()) {
            TextView view = t.getView() == null ? null : t.getView().findViewById(R.id.content);
            if (view != null && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search for the first TextView with exactly this text, buttons included. isShown
     * skips views that are hidden themselves or under a hidden parent.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also checks for ViewGroup, so a leaf view ends the search without
        // recursing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickDialog(String text) {
        // Needs an open dialog. The button is found by its label, and 100 ms are then run so the
        // click's work completes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text, button != null && button.performClick());
        AppHost.run(100);
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does no layout on its own. Measuring 1080 px wide and up to 6000 px high
        // makes the list bind its rows, and position counts from the top of those laid-out
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list.getChildAt(position);
    }

    private static int count(RecyclerView list) {
        // -1 before an adapter is set, so conditions such as count == 1 stay false until the list
        // exists.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity screen, Class<T> cls) {
        // Returns the first attached fragment of that class or throws AssertionError; the
        // unchecked cast rests on the isInstance check.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The carriage screen as the goods form opens it after publishing: the goods in the cache, their id in the extras. */
    private ChoiceCarriageActivity openCarriage(String goodsId) throws Exception {
        // The screen reads the goods from the cache, so they are fetched from the server, parsed
        // and saved before launch.
        DataCache.saveDirect("ProjectDetailBean", JSON.parseObject(item(goodsId).toJSONString(), ProjectDetailBean.class));
        ChoiceCarriageActivity screen = AppHost.launch(ChoiceCarriageActivity.class,
                new Intent(host.app, ChoiceCarriageActivity.class).putExtra("GOODSID", goodsId));
        // Gives the tab fragments 300 ms to load their lists.
        AppHost.run(300);
        return screen;
    }

    // ---- the jobs ----

    @Test
    public void carriageChoiceListsDriversAndGivesTheGoodsToOne() throws Exception {
        // Login comes first so that the seeding posts carry the shipper's token.
        host.login(PHONE);
        String id = goods("钢材", false);
        join("13800000011", "张师傅", "driver", "", "京A11111", "9.6");
        String li = join("13800000012", "李师傅", "driver", "", "京B22222", "13");
        // This phone has only ten digits, which is what makes the contact tap below toast a format
        // error.
        join("1380000001", "赵师傅", "driver", "", "京C33333", "6.8");
        join("13800000014", "钱经理", "agent", "顺达物流", "", "");
        ChoiceCarriageActivity screen = openCarriage(id);
        assertTrue(AppHost.visibleTexts(screen).containsAll(java.util.Arrays.asList("熟车", "承运商")));
        RecyclerView drivers = fragment(screen, ChiceDriverItemFragment.class).getView().findViewById(R.id.rv_recyclerview);
        // Only the three drivers count; the agent joined above does not appear in this tab.
        assertTrue(AppHost.await(() -> count(drivers) == 3, 5000));
        assertEquals("京B22222", ((TextView) row(drivers, 1).findViewById(R.id.tvLicencePlate)).getText().toString());
        // a driver whose phone is no phone number can't be called
        row(drivers, 2).findViewById(R.id.tvContact).performClick();
        assertEquals("手机号码格式不正确", toast());
        // Choosing a row and confirming ends the screen. The server then holds that driver's id as
        // carrier_id with disp_type 1, and the waybill screen is started next.
        row(drivers, 1).findViewById(R.id.tvChoose).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(screen::isFinishing, 5000));
        assertEquals(li, item(id).getString("carrier_id"));
        assertEquals(1, item(id).getIntValue("disp_type"));
        assertTrue(host.followNextStart() instanceof CPerfectInfoActivity);
    }

    @Test
    public void carrierTabSearchesAndGivesTheGoodsToACarrier() throws Exception {
        host.login(PHONE);
        String id = goods("建材", false);
        // The extra role_type pair sets the label under which the carrier is shown: 1 gives the
        // first label asserted below, 3 the second.
        join("13800000021", "孙经理", "agent", "安达运输", "", "", "role_type", "1");
        String qian = join("13800000022", "钱经理", "agent", "顺达物流", "", "", "role_type", "3");
        ChoiceCarriageActivity screen = openCarriage(id);
        ChiceAgentItemFragment tab = fragment(screen, ChiceAgentItemFragment.class);
        RecyclerView agents = tab.getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(agents) == 2, 5000));
        // each with the role it registered with: a fleet, a logistics company
        assertEquals("车队", ((TextView) row(agents, 0).findViewById(R.id.tvCarTeam)).getText().toString());
        assertEquals("物流公司", ((TextView) row(agents, 1).findViewById(R.id.tvCarTeam)).getText().toString());
        ((android.widget.EditText) tab.getView().findViewById(R.id.etContent)).setText("顺达");
        // 600 ms lets the typed filter trigger the search that narrows the list to one row.
        AppHost.run(600);
        assertTrue(AppHost.await(() -> count(agents) == 1, 5000));
        row(agents, 0).findViewById(R.id.tvChoose).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(screen::isFinishing, 5000));
        assertEquals(qian, item(id).getString("agent_id"));
        assertEquals(2, item(id).getIntValue("disp_type"));
        // The screen also writes the chosen agent back into the cached goods, not only to the
        // server.
        ProjectDetailBean cached = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        assertEquals(qian, cached.agent_id);
        assertTrue(host.followNextStart() instanceof CPerfectInfoActivity);
    }

    /** The quotes screen as the bidding list opens it: the goods row in the extras. */
    private CQuotedPriceActivity openQuotes(String goodsId) throws Exception {
        // This screen takes the goods from the intent extras, not from the cache.
        ProjectDetailBean bean = JSON.parseObject(item(goodsId).toJSONString(), ProjectDetailBean.class);
        return AppHost.launch(CQuotedPriceActivity.class, new Intent(host.app, CQuotedPriceActivity.class).putExtra("ProjectDetailBean", bean));
    }

    @Test
    public void quotesAreListedAndOneIsConfirmed() throws Exception {
        host.login(PHONE);
        // The goods must be published as a tender, or quote calls have nothing to attach to.
        String id = goods("钢卷", true);
        join("13800000031", "孙经理", "agent", "安达运输", "", "");
        join("13800000032", "周师傅", "driver", "", "京D44444", "9.6");
        quote("13800000031", id, "3000");
        quote("13800000032", id, "2800");
        CQuotedPriceActivity screen = openQuotes(id);
        RecyclerView quotes = screen.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(quotes) == 2, 5000));
        assertEquals("北京市", ((TextView) screen.findViewById(R.id.tv_from_province_city)).getText().toString());
        // Row 0 is the 3000 quote, shown as a float after the currency sign.
        assertEquals("￥ 3000.0", ((TextView) row(quotes, 0).findViewById(R.id.tv_price)).getText().toString());
        // a carrier without a picture: nothing to enlarge
        row(quotes, 0).findViewById(R.id.rl_head).performClick();
        assertEquals("无头像", toast());
        // Placing the order on a quote puts that tender's id and price into the cached goods. The
        // waybill screen then starts with the goods id in GOODSID.
        row(quotes, 0).findViewById(R.id.place_order).performClick();
        clickDialog("确定");
        ProjectDetailBean chosen = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        assertEquals(screen.mAdapter.getDatas().get(0).getTender_id(), chosen.tender_id);
        assertEquals(3000f, chosen.qoute_price, 0.01);
        Intent next = shadowOf(host.app).getNextStartedActivity();
        assertEquals(CPerfectInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("GOODSID"));
    }

    @Test
    public void ownCarIsSoughtAndTheTenderWithdrawn() throws Exception {
        host.login(PHONE);
        String id = goods("木材", true);
        join("13800000041", "吴经理", "agent", "吴氏车队", "", "");
        quote("13800000041", id, "1500");
        CQuotedPriceActivity screen = openQuotes(id);
        assertTrue(AppHost.await(() -> count(screen.findViewById(R.id.rv_recyclerview)) == 1, 5000));
        // Finding a car yourself starts the carriage screen with showBid set, marks the cached
        // goods selfFind and zeroes its quoted price.
        screen.findViewById(R.id.findCar).performClick();
        AppHost.run(100);
        Intent next = shadowOf(host.app).getNextStartedActivity();
        assertEquals(ChoiceCarriageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showBid", false));
        ProjectDetailBean cached = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        assertTrue(cached.selfFind);
        assertEquals(0f, cached.qoute_price, 0.001);
        // Withdrawing the tender toasts success, ends the screen, and leaves the goods with status
        // 90 on the server.
        screen.findViewById(R.id.tv_cancel).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(() -> toasted("取消成功"), 5000));
        assertTrue(screen.isFinishing());
        assertEquals(90, item(id).getIntValue("status"));
    }

    /** Clicks the first of the views that is shown (rows carry two layouts of the same buttons). */
    private static void clickShown(View root, int... ids) {
        // Ids are tried in order and the first one shown is clicked; AssertionError if none is.
        for (int id : ids) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                assertTrue(v.performClick());
                return;
            }
        }
        throw new AssertionError("no such button shown");
    }

    /** Starts the picker the screen asked for, picks its first row, and hands the result back as the system would. */
    private void pickFirst(Activity asker, Class<? extends Activity> cls) throws Exception {
        // Robolectric does not start the requested picker itself, so it is launched by hand from
        // the intent the asker sent.
        Intent asked = started(cls);
        Activity picker = AppHost.launch(cls, asked);
        RecyclerView rv = picker.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(rv) > 0, 5000));
        clickShown(row(rv, 0), R.id.tvChoose, R.id.tvChoose1);
        assertTrue(AppHost.await(picker::isFinishing, 5000));
        // receiveResult matches the intent to the asker's request and delivers the picker's code
        // and data, as onActivityResult would receive them.
        shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.run(100);
    }

    /** The shipper's on-site staff (entered by the web console) and a receiver of the address book. */
    private void addressBook() throws Exception {
        // The server's private userManager field is reached by reflection to call addStaff with
        // the arguments below.
        java.lang.reflect.Field book = host.server.getClass().getDeclaredField("userManager");
        book.setAccessible(true);
        book.getType().getMethod("addStaff", String.class, int.class, String.class, String.class, String.class, String.class, String.class)
                .invoke(book.get(host.server), PHONE, 4, "王驻场", "13955550001", "我的物流", "驻场", "北京仓");
        // The receiver, by contrast, goes through the shipper's ordinary API call.
        post("/pl3/usermanager/addreceiver", "phone", "13966660001", "realname", "陈收货", "company", "上海钢厂",
                "warehouse", "一号库", "province", "上海市", "city", "上海市", "district", "浦东新区", "address", "张江");
    }

    /** Goods given to a driver on the carriage screen: the waybill screen the app opens next. */
    private CPerfectInfoActivity givenToADriver(String goodsId) throws Exception {
        // One driver only, so the list below has exactly one row.
        join("13800000051", "郑师傅", "driver", "", "京E55555", "9.6");
        ChoiceCarriageActivity carriage = openCarriage(goodsId);
        RecyclerView drivers = fragment(carriage, ChiceDriverItemFragment.class).getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(drivers) == 1, 5000));
        row(drivers, 0).findViewById(R.id.tvChoose).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(carriage::isFinishing, 5000));
        CPerfectInfoActivity waybill = (CPerfectInfoActivity) host.followNextStart();
        AppHost.run(1500); // the detail and the region lists
        return waybill;
    }

    /** Picks the on-site staff and the receiver, agrees, confirms: the review screen the app opens next. */
    private CheckInfoActivity complete(CPerfectInfoActivity waybill) throws Exception {
        // The loading row's staff field opens the staff picker and the unloading row's party field
        // opens the receiver picker. Both are answered before the agreement box is ticked and the
        // order confirmed.
        row(waybill.findViewById(R.id.from_recycler_view), 0).findViewById(R.id.zhuchang).performClick();
        pickFirst(waybill, GUserManagerEnterpriseActivity.class);
        row(waybill.findViewById(R.id.to_recycler_view), 0).findViewById(R.id.receiving_party).performClick();
        pickFirst(waybill, GUserManagerReceiverActivity.class);
        ((android.widget.CheckBox) waybill.findViewById(R.id.sendGoodCheck)).setChecked(true);
        waybill.findViewById(R.id.btn_confirmOrder).performClick();
        return AppHost.launch(CheckInfoActivity.class, started(CheckInfoActivity.class));
    }

    /** The last start of that screen the app asked for (guide overlays and list reloads start others too). */
    private Intent started(Class<? extends Activity> cls) {
        // A one-element array, since the lambda cannot assign a local variable. Each pass drains
        // the whole queue and keeps the last matching intent; others are thrown away.
        Intent[] found = {null};
        AppHost.await(() -> {
            for (Intent i = shadowOf(host.app).getNextStartedActivity(); i != null; i = shadowOf(host.app).getNextStartedActivity()) {
                found[0] = cls.getName().equals(i.getComponent().getClassName()) ? i : found[0];
            }
            return found[0] != null;
        }, 5000);
        // The await result is ignored so that this assertion names the missing screen.
        assertNotNull("no " + cls.getSimpleName() + " was started", found[0]);
        return found[0];
    }

    @Test
    public void waybillIsCompletedAfterTheMissingStaffIsNamed() throws Exception {
        host.login(PHONE);
        addressBook();
        String id = goods("钢管", false);
        CPerfectInfoActivity waybill = givenToADriver(id);
        ((com.jalvidor.common.view.widget.ItemView) waybill.findViewById(R.id.pay_total)).setEdit1Text("3000");
        assertEquals("3000.0", ((com.jalvidor.common.view.widget.ItemView) waybill.findViewById(R.id.final_cash)).getEdit1Text());
        // nobody named for the loading: the form says so
        waybill.findViewById(R.id.btn_confirmOrder).performClick();
        // With no loading staff picked, the first confirm only toasts and goes no further.
        assertEquals("请选择3PL驻厂信息", toast());
        AppHost.await(() -> false, 2100); // the button takes one click in two seconds
        CheckInfoActivity review = complete(waybill);
        assertTrue(AppHost.visibleTexts(review).toString(), AppHost.visibleTexts(review).containsAll(java.util.Arrays.asList("3000.0", "司机")));
        JSONObject kept = item(id);
        // The server keeps the picked staff's company as the loading party and the picked receiver
        // as the unloading person.
        assertEquals("我的物流", kept.getJSONArray("from_info").getJSONObject(0).getString("company"));
        assertEquals("陈收货", kept.getJSONArray("to_info").getJSONObject(0).getString("person"));
    }

    /** Confirms the review and answers the app's start of the main screen: its orders tab's first list. */
    private RecyclerView orderAndOpenOrders(CheckInfoActivity review) throws Exception {
        // Committing opens a confirmation dialog, so the shared tail is entered through its
        // confirm button.
        review.findViewById(R.id.btn_commit).performClick();
        return orderAndOpenOrdersAfter("确定");
    }

    private RecyclerView orderAndOpenOrdersAfter(String button) throws Exception {
        clickDialog(button);
        assertTrue(AppHost.await(() -> toasted("提交成功！"), 5000));
        // A successful submit starts the main screen with COMMITSUCCESS set to 2, which is
        // launched here by hand.
        Intent toMain = started(com.jalvidor.user.view.activity.MainActivity.class);
        assertEquals(2, toMain.getIntExtra("COMMITSUCCESS", 0));
        Activity main = AppHost.launch(com.jalvidor.user.view.activity.MainActivity.class, toMain);
        AppHost.run(500);
        Fragment orders = fragment(main, com.jalvidor.user.view.fragment.BProvisionalOrderFragment.class);
        // The orders tab holds its own child fragments, and the first one's list holds the new
        // order.
        return orders.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_recyclerview);
    }

    @Test
    public void orderToTheDriverIsPlacedAndStandsInTheOrdersTab() throws Exception {
        host.login(PHONE);
        addressBook();
        String id = goods("钢板", false);
        CPerfectInfoActivity waybill = givenToADriver(id);
        ((com.jalvidor.common.view.widget.ItemView) waybill.findViewById(R.id.pay_total)).setEdit1Text("2600");
        RecyclerView rows = orderAndOpenOrders(complete(waybill));
        assertTrue(AppHost.await(() -> count(rows) == 1, 5000));
        // The row list's context is the main activity, whose visible texts must include the goods
        // name.
        assertTrue(AppHost.visibleTexts((Activity) rows.getContext()).toString().contains("钢板"));
        // Status 20 marks an order placed. The goods in the quote test still have 10 before the
        // second confirm.
        assertEquals(20, item(id).getIntValue("status"));
        assertEquals(2600f, item(id).getFloatValue("pay_amount"), 0.01);
    }

    @Test
    public void aQuoteAboveTheLowestIsConfirmedBeforeTheOrderIsPlaced() throws Exception {
        host.login(PHONE);
        addressBook();
        String id = goods("钢锭", true);
        join("13800000061", "孙经理", "agent", "安达运输", "", "");
        join("13800000062", "钱经理", "agent", "顺达物流", "", "");
        quote("13800000061", id, "3000");
        quote("13800000062", id, "2700");
        CQuotedPriceActivity quotes = openQuotes(id);
        RecyclerView list = quotes.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(list) == 2, 5000));
        // Row 0 is the 3000 quote, 300 above the 2700 one; the waybill opens with its total
        // already filled in as 3000.0.
        row(list, 0).findViewById(R.id.place_order).performClick();
        clickDialog("确定");
        CPerfectInfoActivity waybill = AppHost.launch(CPerfectInfoActivity.class, started(CPerfectInfoActivity.class));
        AppHost.run(1500);
        assertEquals("3000.0", ((com.jalvidor.common.view.widget.ItemView) waybill.findViewById(R.id.pay_total)).getEdit1Text());
        CheckInfoActivity review = complete(waybill);
        review.findViewById(R.id.btn_commit).performClick();
        clickDialog("确定");
        // 300 above the lowest quote: the app asks before going on
        assertTrue(AppHost.await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前不是最低竞价价格，是否继续") != null, 5000));
        assertEquals(10, item(id).getIntValue("status"));
        RecyclerView rows = orderAndOpenOrdersAfter("确定");
        assertTrue(AppHost.await(() -> count(rows) == 1, 5000));
        assertEquals(20, item(id).getIntValue("status"));
        assertEquals(3000f, item(id).getFloatValue("pay_amount"), 0.01);
    }

    @Test
    public void driverChoiceShowsFamiliarAndContractedDriversApart() throws Exception {
        host.login(PHONE);
        String id = goods("水泥", false);
        String li = join("13800000072", "李师傅", "driver", "", "京G77777", "13");
        join("13800000073", "王师傅", "driver", "", "京H88888", "6.8");
        // a driver the platform doesn't know yet, added by the shipper with his truck
        post("/pl3/usermanager/addoffencar", "phone", "13800000071", "realname", "张师傅", "plate_no", "京F66666",
                "vehicle_long", "9.6", "vehicle_type", "厢式货车", "vehicle_payload", "20");
        // The contracted driver is added to the shipper's own list too, and then contracted
        // through the server's userManager by reflection. The remaining joined driver is in
        // neither list.
        post("/pl3/usermanager/addoffencar", "phone", "13800000072", "realname", "李师傅", "plate_no", "京G77777");
        java.lang.reflect.Field book = host.server.getClass().getDeclaredField("userManager");
        book.setAccessible(true);
        book.getType().getMethod("contract", String.class, String.class, long.class, String.class)
                .invoke(book.get(host.server), PHONE, "driver", Long.parseLong(li), "钢材运输");
        // nothing in the app starts this screen; it is opened as its sibling, the carriage screen, is
        DataCache.saveDirect("ProjectDetailBean", JSON.parseObject(item(id).toJSONString(), ProjectDetailBean.class));
        Activity screen = AppHost.launch(com.jalvidor.user.view.activity.ChoiceDriverActivity.class,
                new Intent(host.app, com.jalvidor.user.view.activity.ChoiceDriverActivity.class));
        AppHost.run(300);
        java.util.List<RecyclerView> tabs = new java.util.ArrayList<>();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) { // Glide's image-request fragment has no view
                tabs.add(f.getView().findViewById(R.id.rv_recyclerview));
            }
        }
        // Two tabs: drivers the shipper added with a truck, then contracted drivers. Each holds
        // one row.
        assertEquals(2, tabs.size());
        assertTrue(AppHost.await(() -> count(tabs.get(0)) == 1 && count(tabs.get(1)) == 1, 5000));
        assertEquals("京F66666", ((TextView) row(tabs.get(0), 0).findViewById(R.id.tvLicencePlate)).getText().toString());
        assertEquals("京G77777", ((TextView) row(tabs.get(1), 0).findViewById(R.id.tvLicencePlate)).getText().toString());
        row(tabs.get(1), 0).findViewById(R.id.tvChoose).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(screen::isFinishing, 5000));
        assertEquals(li, item(id).getString("carrier_id"));
        // the driver added with his truck: his detail shows that one truck
        row(tabs.get(0), 0).performClick();
        Activity detail = AppHost.launch(com.jalvidor.user.view.activity.GDriverDetailActivity.class, started(com.jalvidor.user.view.activity.GDriverDetailActivity.class));
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(detail).contains("厢式货车/9.6米/20.0吨"), 5000));
        // No second truck row with zero length and payload may appear beside it.
        assertTrue(AppHost.visibleTexts(detail).toString(), !AppHost.visibleTexts(detail).toString().contains("/0.0米/0.0吨"));
    }

    /** Taps the unloading row's detail address, types it on the place screen and uses it as typed. */
    private void typeUnloadingAddress(Activity screen, String text) throws Exception {
        // The detail address field opens the place screen. Whatever text is typed there is taken
        // as is when confirmed, and the result is handed back.
        row(screen.findViewById(R.id.to_recycler_view), 0).findViewById(R.id.editEnd).performClick();
        Intent asked = started(com.jalvidor.user.view.activity.ZAreaChoiceActivity.class);
        Activity places = AppHost.launch(com.jalvidor.user.view.activity.ZAreaChoiceActivity.class, asked);
        ((TextView) places.findViewById(R.id.et_search)).setText(text);
        AppHost.run(200);
        places.findViewById(R.id.tv_sure).performClick();
        assertTrue(places.isFinishing());
        shadowOf(screen).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        AppHost.run(200);
    }

    @Test
    public void orderedGoodsGetTheirUnloadingAddressCompleted() throws Exception {
        host.login(PHONE);
        addressBook();
        String id = goods("钢筋", false);
        // One agent only, so the carrier tab lists a single row.
        join("13800000081", "冯经理", "agent", "冯氏物流", "", "");
        ChoiceCarriageActivity carriage = openCarriage(id);
        RecyclerView agents = fragment(carriage, ChiceAgentItemFragment.class).getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> count(agents) == 1, 5000));
        row(agents, 0).findViewById(R.id.tvChoose).performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(carriage::isFinishing, 5000));
        CPerfectInfoActivity waybill = (CPerfectInfoActivity) host.followNextStart();
        AppHost.run(1500);
        ((com.jalvidor.common.view.widget.ItemView) waybill.findViewById(R.id.pay_total)).setEdit1Text("2500");
        RecyclerView rows = orderAndOpenOrders(complete(waybill));
        assertTrue(AppHost.await(() -> count(rows) == 1, 5000));
        // Tapping the order opens its detail, whose main button asks for the loading and unloading
        // addresses to be completed.
        row(rows, 0).performClick();
        Intent toDetail = started(com.jalvidor.user.view.activity.BPersonalOrderDetailActivity.class);
        Activity detail = AppHost.launch(com.jalvidor.user.view.activity.BPersonalOrderDetailActivity.class, toDetail);
        TextView sure = detail.findViewById(R.id.btn_sure);
        assertTrue(AppHost.await(() -> "完善装卸货地址".contentEquals(sure.getText()), 5000));
        sure.performClick();
        Intent asked = started(com.jalvidor.user.view.activity.ZPerfectAddrressActivity.class);
        // The address screen gets the goods as a serialized bean, which must carry this goods id.
        assertEquals(id, ((ProjectDetailBean) asked.getSerializableExtra("bean")).goods_id);
        Activity screen = AppHost.launch(com.jalvidor.user.view.activity.ZPerfectAddrressActivity.class, asked);
        AppHost.run(500);
        // the unloading place made the same as the loading one: refused
        typeUnloadingAddress(screen, "望京");
        screen.findViewById(R.id.tv_save).performClick();
        AppHost.run(100);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "装货详情地址与卸货详情地址不可以相同，请重新输入！"));
        clickDialog("确定");
        typeUnloadingAddress(screen, "陆家嘴");
        AppHost.await(() -> false, 2100); // the save button takes one click in two seconds
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(AppHost.await(screen::isFinishing, 5000));
        // Saving returns RESULT_OK with the updated bean. The server then keeps the new unloading
        // address and leaves the loading address unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ProjectDetailBean back = (ProjectDetailBean) shadowOf(screen).getResultIntent().getSerializableExtra("bean");
        assertEquals("陆家嘴", back.to_info.get(0).getAddr());
        assertEquals("陆家嘴", item(id).getJSONArray("to_info").getJSONObject(0).getString("addr"));
        assertEquals("望京", item(id).getJSONArray("from_info").getJSONObject(0).getString("addr"));
    }
}

/*
 * Tests the shipper's order screens under Robolectric against the in-process backend, from the
 * orders tab to rating the carrier. Orders are seeded straight into the server's OrderJobs, which
 * is reached by reflection along with the route table and the shipper's account. They are then
 * moved along through call(), a second client using the same login token. Screens are launched
 * with the extras their callers pass, screens they start are picked up with next(), and results go
 * back through giveBack. Assertions read the screens, the latest toast and the order JSON the
 * backend keeps.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.view.activity.BAddExtraFreeActivity;
import com.jalvidor.user.view.activity.BAffirmGoodsActivity;
import com.jalvidor.user.view.activity.BEvaluateActivity;
import com.jalvidor.user.view.activity.BExtraFreeActivity;
import com.jalvidor.user.view.activity.BMyCarsActivity;
import com.jalvidor.user.view.activity.BOrderDetailActivity;
import com.jalvidor.user.view.activity.BPersonalOrderDetailActivity;
import com.jalvidor.user.view.activity.BSearchOrderActivity;
import com.jalvidor.user.view.activity.BShowPhotoActivity;
import com.jalvidor.user.view.activity.BSpellEditActivity;
import com.jalvidor.user.view.activity.BSpellReceiptActivity;
import com.jalvidor.user.view.activity.BThrowableTypeActivity;
import com.jalvidor.user.view.activity.BUploadInfoActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.adapter.SpellReceiptAdapter;
import com.jalvidor.user.view.fragment.BContractOrderFragment;
import com.jalvidor.user.view.fragment.BOrderStateFragment;
import com.jalvidor.user.view.fragment.BProvisionalOrderFragment;
import com.jalvidor.user.view.fragment.OrderFragment;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.BackendServer;
import backend.OrderJobs;

/** The orders a shipper has placed, from the orders tab to rating the carrier. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class OrdersTest {
    /** One shipper a test: the login screen sends one code a phone in a run. */
    private static int shippers = 10;
    /**
     * JUnit makes a new instance for each test, so each test takes the next number: 13800138010,
     * then 13800138011 and so on, in name order as fixed by the sort order above.
     */
    private final String PHONE = "138001380" + (shippers++);
    private AppHost host;
    /**
     * Each driver() call takes two ids, one for the main truck and one for the extra truck, so the
     * first order of a test uses 500 and 501.
     */
    private long truckIds = 500;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    /** Logs in and forgets the screens the start-up asked for. */
    private Activity login() throws Exception {
        // Drains every start the login caused, so the next() calls later in the test see only the
        // screens the test itself opens.
        Activity main = host.login(PHONE);
        AppHost.run(300);
        while (shadowOf(host.app).getNextStartedActivity() != null) {
            // skip
        }
        return main;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---- orders as the goods part places them (its screens place them through OrderJobs.place) ----

    private OrderJobs orders() throws Exception {
        // Reads the server's private orders field by name; if the field is renamed, every caller
        // fails with NoSuchFieldException.
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("orders");
        field.setAccessible(true);
        return (OrderJobs) field.get(host.server);
    }

    /** The server's routes by path, to make one of them fail for a while. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> routes() throws Exception {
        // Returns the server's own map, not a copy, so the orders-tab test can replace one entry
        // and later put the saved value back.
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(host.server);
    }

    @SuppressWarnings("unchecked")
    private Account shipper() throws Exception {
        // The account stored under PHONE, or null if none is stored there; its token authorises
        // call().
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("accounts");
        field.setAccessible(true);
        return ((Map<String, Account>) field.get(host.server)).get(PHONE);
    }

    private static JSONObject goods(String name, int items, String from, String to) {
        // Ordered JSONObject, so keys keep this insertion order. goods_id is the last nine digits
        // of nanoTime, and the loading window opens one hour from now and closes two hours from
        // now, in epoch seconds.
        JSONObject g = new JSONObject(true);
        g.put("goods_id", Long.toString(System.nanoTime() % 1000000000L));
        g.put("goods_name", name);
        g.put("weight", 12.5f);
        g.put("volume", 30f);
        g.put("items", items);
        g.put("from_province", from + "省");
        g.put("from_city", from + "市");
        g.put("from_district", "东区");
        g.put("from_addr", "仓库1号");
        g.put("to_province", to + "省");
        g.put("to_city", to + "市");
        g.put("to_district", "西区");
        g.put("to_addr", "码头2号");
        g.put("from_time_beg", System.currentTimeMillis() / 1000 + 3600);
        g.put("from_time_end", System.currentTimeMillis() / 1000 + 7200);
        g.put("from_person", "李发货");
        g.put("from_phone", "13600136001");
        g.put("to_person", "赵收货");
        g.put("to_phone", "13600136002");
        g.put("vehicle_type", "厢式");
        g.put("vehicle_long", "9.6");
        g.put("expect_price", "3000");
        g.put("labels", "易碎");
        g.put("remark", "轻放");
        return g;
    }

    /**
     * Every driver is 7001 with the given name and plate; agent adds the carrier 8001 fields. The
     * trucks list always holds a second truck, 京B22222, which the truck test switches to.
     */
    private JSONObject driver(String name, String plate, boolean agent) {
        JSONObject d = new JSONObject(true);
        d.put("driver_id", "7001");
        d.put("realname", name);
        d.put("phone", "13900139001");
        d.put("plate_no", plate);
        d.put("truck_id", Long.toString(truckIds++));
        d.put("truck_len", "9.6");
        d.put("truck_type", "厢式");
        d.put("weight", "20");
        d.put("volume", "60");
        if (agent) {
            d.put("agent_id", "8001");
            d.put("agent_name", "顺达物流");
            d.put("agent_phone", "13700137001");
        }
        JSONArray trucks = new JSONArray();
        JSONObject other = new JSONObject(true);
        other.put("truck_id", Long.toString(truckIds++));
        other.put("plate_no", "京B22222");
        other.put("truck_len", "6.8");
        other.put("truck_type", "平板");
        other.put("weight", "10");
        other.put("volume", "40");
        trucks.add(other);
        d.put("trucks", trucks);
        return d;
    }

    private String place(String name) throws Exception {
        // An order of 10 items from 河北 to 山东 with 王师傅 on 京A11111 under an agent, priced 2800; only
        // its id is returned.
        return orders().place(shipper(), goods(name, 10, "河北", "山东"), driver("王师傅", "京A11111", true), "2800").getString("order_id");
    }

    private JSONObject order(String id) throws Exception {
        return orders().order(id);
    }

    /** A call of the shipper's other device (the same login), moving an order along. */
    private JSONObject call(String path, String... form) throws Exception {
        // form alternates keys and values and so must have even length; values are URL-encoded and
        // keys are sent as they are. The reply body is parsed whatever code field it carries, so
        // callers assert refusals by comparing that field with BackendServer.REFUSED.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("authtoken", shipper().token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private String firstGoods(String orderId) throws Exception {
        // The order's goods array holds ids; the first is the goods that depart and unload move.
        return order(orderId).getJSONArray("goods").getString(0);
    }

    private void depart(String orderId) throws Exception {
        // Starts the trip through the API with an empty oil card number and requires code 0.
        assertEquals(0, call("/pl3/order/starttransport", "order_id", orderId, "goods_id", firstGoods(orderId), "oilcard_no", "").getIntValue("code"));
    }

    private void unload(String orderId) throws Exception {
        // Marks the first goods unloaded and requires code 0; the rating and receipt tests need an
        // order past this step.
        assertEquals(0, call("/pl3/order/receipted", "order_id", orderId, "goods_id", firstGoods(orderId)).getIntValue("code"));
    }

    // ---- user's gestures ----

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view holding R.id.content reports that text; otherwise
        // ShadowToast's text; null when no toast was shown.
        if (toast.getView() != null && toast.getView().findViewById(R.id.content) != null) {
            return ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean clickText(View view, String text) {
        // Only shown TextViews whose whole text equals text match. performClick's result is
        // returned, so a match without a click listener gives false and the search goes on to
        // later views.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

    private static void clickDialog(String text) {
        // Only the newest dialog is searched; the assertion fails when it holds no shown view with
        // that text that takes the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(text, clickText(dialog.getWindow().getDecorView(), text));
    }

    private static boolean shows(Activity activity, String text) {
        // Substring search over the list's string form, so a text also matches inside a longer
        // one: 4.0吨 is found in 钢管、4.0吨、2件.
        return AppHost.visibleTexts(activity).toString().contains(text);
    }

    private static RecyclerView list(View root) {
        // Measures 1080 wide and up to 5000 high, then lays out, so the RecyclerView creates its
        // row views; without a layout pass it has no children for the text searches or clickRow.
        RecyclerView rv = root.findViewById(R.id.rv_recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** Starts the screen the app asked for last and keeps its controller (for results and resumes). */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> next() throws Exception {
        // Takes the oldest start still queued and builds it through create, start and resume with
        // setup(). The class comes from the intent's component, so an implicit intent fails here.
        // The returned controller allows pause().resume() later.
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Answers the screen's last startActivityForResult with what the next screen returned. */
    private static void giveBack(Activity caller, Activity callee) {
        // peek leaves the request recorded; the callee must already have set its result, since its
        // code and intent are read at this moment.
        Intent asked = shadowOf(caller).peekNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(asked, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private Intent intent(Class<?> cls) {
        return new Intent(host.app, cls);
    }

    // ---- the jobs ----

    @Test
    public void ordersTabRefreshesLoadsMoreAndOpensAnOrder() throws Exception {
        // Twelve orders with a driver fill the first page of the tab; the driverless order gets a
        // cancel application and later shows as the only row of the fourth page.
        Activity main = login();
        for (int i = 1; i <= 12; i++) {
            place("钢材" + i);
        }
        String cancelled = orders().place(shipper(), goods("木材", 5, "江苏", "浙江"), null, "900").getString("order_id");
        assertEquals(0, call("/pl3/order/applycancel", "order_id", cancelled, "reason", "计划有变").getIntValue("code"));
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // The second tab opens the orders screen, whose BProvisionalOrderFragment holds four state
        // pages; the first lists the orders under way.
        tabs.getChildAt(1).performClick();
        AppHost.run(300);
        List<BOrderStateFragment> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof BProvisionalOrderFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    pages.add((BOrderStateFragment) page);
                }
            }
        }
        assertEquals(4, pages.size());
        BOrderStateFragment going = pages.get(0);
        RecyclerView rv = going.getView().findViewById(R.id.rv_recyclerview);
        // Pages hold 10 rows: the first load shows 10, load more 12, another load more reports no
        // more data, and a refresh drops back to the first 10.
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 10, 5000));
        going.onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 12, 5000));
        going.onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> "已没有更多数据".equals(toast()), 5000));
        going.onRefreshLayoutBeginRefreshing(null);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 10, 5000));
        // a refresh the server fails once: the next load-more still asks for the second page
        Map<String, Object> routes = routes();
        Object lists = routes.get("/pl3/order/lists");
        // The list route is replaced by one that always refuses; the saved handler is later put
        // back into the map directly, without route().
        host.server.route("/pl3/order/lists", true, call -> {
            throw new BackendServer.Refusal(BackendServer.SERVER_ERROR, "服务器繁忙");
        });
        going.onRefreshLayoutBeginRefreshing(null);
        assertTrue(AppHost.await(() -> "服务器繁忙".equals(toast()), 5000));
        routes.put("/pl3/order/lists", lists);
        going.onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 12, 5000));
        RecyclerView cancelledRv = pages.get(3).getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> cancelledRv.getAdapter().getItemCount() == 1, 5000));
        // an order with no truck still shows its item count
        AppHost.layout(cancelledRv);
        // AppHost.layout gives the cancelled list its rows; orderLongTv of the driverless order
        // shows its 5 items as 5件 and stays visible.
        TextView count = cancelledRv.getChildAt(0).findViewById(R.id.orderLongTv);
        assertEquals("5件", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // the newest order heads the list; its row opens its detail
        going.onRVItemClick(rv, null, 0);
        // The opened detail shows 钢材12, the last order placed, with 确认发车 on an order not yet under
        // way.
        Activity detail = host.followNextStart();
        assertTrue(detail instanceof BPersonalOrderDetailActivity);
        assertTrue(AppHost.await(() -> shows(detail, "钢材12"), 5000));
        assertTrue(shows(detail, "确认发车"));
        assertTrue(shows(detail, "王师傅"));
    }

    @Test
    public void contractTabListsProjectOrders() throws Exception {
        Activity main = login();
        // Only the first order carries project fields; the plain order, placed later, heads the
        // list, so position 1 holds the project order.
        JSONObject projectGoods = goods("钢管", 10, "河北", "山东");
        projectGoods.put("project_id", "61");
        projectGoods.put("project_name", "管廊工程");
        orders().place(shipper(), projectGoods, driver("王师傅", "京A11111", true), "2800");
        place("水泥");
        OrderFragment orderScreen = new OrderFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, orderScreen).commitNow();
        // commitNow attaches OrderFragment and its child pages at once, so statePages finds them
        // after this short run.
        AppHost.run(300);
        BOrderStateFragment provisional = statePages(main, BProvisionalOrderFragment.class).get(0);
        RecyclerView rv = provisional.getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // a row shown for the project order, then recycled for the plain one, drops the project
        RecyclerView.Adapter adapter = rv.getAdapter();
        // One holder is bound to the project row and then to the plain one, as a recycled row
        // would be; projectLayout must go from VISIBLE to GONE.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.projectLayout).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.projectLayout).getVisibility());

        // Event 10003 with argument 1 checks rb_contract; the contract page then lists only the
        // project order and shows its project name.
        ABEventBusManager.instance.post(new ABEvent(10003, 1, 0, null));
        AppHost.run(300);
        assertTrue(((RadioButton) orderScreen.getView().findViewById(R.id.rb_contract)).isChecked());
        RecyclerView contract = statePages(main, BContractOrderFragment.class).get(0).getView().findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> contract.getAdapter().getItemCount() > 0, 5000));
        assertEquals(1, contract.getAdapter().getItemCount());
        assertTrue(shows(main, "管廊工程"));
    }

    /** The order state pages of the screen's tab of that kind. */
    private static List<BOrderStateFragment> statePages(Activity main, Class<? extends Fragment> tab) {
        // Collects the child pages of every fragment of the tab's class in manager order; a child
        // of another type fails the cast.
        List<BOrderStateFragment> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    pages.add((BOrderStateFragment) page);
                }
            }
        }
        return pages;
    }

    @Test
    public void personalDetailDepartsUnloadsAndLeadsToRating() throws Exception {
        login();
        String id = place("水泥");
        Intent intent = intent(BPersonalOrderDetailActivity.class).putExtra("order_id", id);
        // The detail loads asynchronously, so the button label is polled until the order's state
        // is shown.
        BPersonalOrderDetailActivity detail = AppHost.launch(BPersonalOrderDetailActivity.class, intent);
        TextView button = detail.findViewById(R.id.btn_sure);
        assertTrue(AppHost.await(() -> "确认发车".contentEquals(button.getText()), 5000));
        // the confirm dialog's "cancel" leaves the order as it was
        button.performClick();
        clickDialog("取消");
        AppHost.run(300);
        assertEquals(30, order(id).getIntValue("status"));
        // Each confirmed step raises status by ten and relabels the button: 30 确认发车, 40 确认卸货, 50
        // 评价.
        button.performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(() -> "确认卸货".contentEquals(button.getText()), 5000));
        assertEquals(40, order(id).getIntValue("status"));
        button.performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(() -> "评价".contentEquals(button.getText()), 5000));
        assertEquals(50, order(id).getIntValue("status"));
        // At status 50 the button starts BEvaluateActivity with the order's driver 7001 and the
        // order id.
        button.performClick();
        Intent rate = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("7001", rate.getStringExtra("driver_id"));
        assertEquals(id, rate.getStringExtra("order_id"));
    }

    @Test
    public void orderDetailAppliesToCancelAndRevokes() throws Exception {
        login();
        String id = place("玻璃");
        // an order still waiting for a carrier: its detail shows its stops, and nothing it lacks as "null"
        String waiting = orders().place(shipper(), goods("木材", 5, "江苏", "浙江"), null, "900").getString("order_id");
        BOrderDetailActivity open = AppHost.launch(BOrderDetailActivity.class, intent(BOrderDetailActivity.class).putExtra("order_id", waiting));
        assertTrue(AppHost.await(() -> shows(open, "赵收货"), 5000));
        Activity personal = AppHost.launch(BPersonalOrderDetailActivity.class, intent(BPersonalOrderDetailActivity.class).putExtra("order_id", waiting));
        assertTrue(AppHost.await(() -> shows(personal, "木材"), 5000));
        // One assertion covers both screens; its message lists both screens' texts.
        assertFalse(AppHost.visibleTexts(open) + " " + AppHost.visibleTexts(personal), shows(open, "null") || shows(personal, "null"));
        open.finish();
        personal.finish();
        BOrderDetailActivity detail = AppHost.launch(BOrderDetailActivity.class, intent(BOrderDetailActivity.class).putExtra("order_id", id));
        assertTrue(AppHost.await(() -> shows(detail, "王师傅"), 5000));
        assertTrue(shows(detail, "京A11111"));
        // The cancel entry may sit in the screen's window or in a dialog that rightClick opens, so
        // both are tried.
        detail.rightClick();
        assertTrue(clickText(detail.getWindow().getDecorView().getRootView(), "取消订单")
                || clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单"));
        NormalDialog reasonDialog = (NormalDialog) ShadowDialog.getLatestDialog();
        ((EditText) reasonDialog.findViewById(R.id.cancelEdit)).setText("货主临时取消");
        clickDialog("提交");
        assertTrue(AppHost.await(() -> "申请取消订单成功".equals(toast()), 5000));
        // The application is kept with the typed reason and op_status 0 while it waits.
        JSONObject apply = order(id).getJSONArray("cancel_apply").getJSONObject(0);
        assertEquals("货主临时取消", apply.getString("apply_reason"));
        assertEquals(0, apply.getIntValue("op_status"));
        // a second application while one waits is refused
        assertEquals(BackendServer.REFUSED, call("/pl3/order/applycancel", "order_id", id, "reason", "再次").getIntValue("code"));
        AppHost.run(1000); // the detail reloads after the application
        // Revoking goes through the same menu; afterwards op_status is 3 and the order stays at
        // status 30.
        detail.rightClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销取消申请")
                || clickText(detail.getWindow().getDecorView(), "撤销取消申请"));
        clickDialog("确定");
        assertTrue(AppHost.await(() -> "取消成功".equals(toast()), 5000));
        assertEquals(3, order(id).getJSONArray("cancel_apply").getJSONObject(0).getIntValue("op_status"));
        assertEquals(30, order(id).getIntValue("status"));
    }

    @Test
    public void departureDocumentsAreCheckedUploadedAndShown() throws Exception {
        login();
        String id = place("家电");
        ArrayList<String> goodsIds = new ArrayList<>(order(id).getJSONArray("goods").toJavaList(String.class));
        // The screen is given the order's goods ids under good_id, driver 7001 and state 30.
        Intent intent = intent(BUploadInfoActivity.class).putExtra("order_id", id).putExtra("driver_id", "7001")
                .putExtra("state", 30).putStringArrayListExtra("good_id", goodsIds);
        ActivityController<BUploadInfoActivity> controller = Robolectric.buildActivity(BUploadInfoActivity.class, intent).setup();
        BUploadInfoActivity upload = controller.get();
        AppHost.run(500);
        // departing without the documents is refused by the screen
        upload.findViewById(R.id.confirmBtn).performClick();
        assertEquals("协议书不能为空", toast());
        AppHost.run(100);
        // the transport agreement: two pictures from the album
        upload.onIvDefaultClick(upload.findViewById(R.id.protocolView), 1);
        // onIvDefaultClick with type 1 on protocolView opens the album screen; that screen's own
        // pick request is answered with a ClipData of two PNGs.
        ActivityController<? extends Activity> album = next();
        Intent picked = new Intent();
        picked.setClipData(new android.content.ClipData("p", new String[]{"image/png"}, new android.content.ClipData.Item(picture("a"))));
        picked.getClipData().addItem(new android.content.ClipData.Item(picture("b")));
        shadowOf(album.get()).receiveResult(shadowOf(album.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The album screen finishes once it has the pictures; the pause and resume then let the
        // upload screen act on them, after which the server must keep one protocol entry holding
        // both.
        assertTrue(AppHost.await(() -> album.get().isFinishing(), 10000));
        controller.pause().resume();
        assertTrue(AppHost.await(() -> {
            try {
                return order(id).getJSONObject("bill").getJSONArray("transport_protocol").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        JSONArray uris = order(id).getJSONObject("bill").getJSONArray("transport_protocol").getJSONObject(0).getJSONArray("uri");
        assertEquals(2, uris.size());
        // The first stored url must be served with HTTP 200.
        HttpURLConnection served = (HttpURLConnection) new URL(uris.getJSONObject(0).getString("url")).openConnection();
        assertEquals(200, served.getResponseCode());
        // the documents screen shows them
        upload.onIvDetailClick(upload.findViewById(R.id.protocolView), 1);
        // onIvDetailClick opens BShowPhotoActivity, whose grid shows at least the two pictures;
        // billpic's total counts both.
        Activity photos = next().get();
        assertTrue(photos instanceof BShowPhotoActivity);
        android.widget.GridView grid = photos.findViewById(R.id.photoGv);
        assertTrue(AppHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2, 5000));
        assertEquals(2, order(id).getJSONObject("billpic").getIntValue("total"));
    }

    private Uri picture(String name) throws Exception {
        // A 40x30 PNG of one colour in the cache dir; a second call with the same name overwrites
        // the file.
        File file = new File(host.app.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void confirmUnloadingWithAnExceptionMarksTheOrderAbnormal() throws Exception {
        login();
        String id = place("化肥");
        depart(id);
        // the goods as the order's detail reads them from the server
        List<BOrderDetailBean.SubGoodsBean> subs = JSON.parseArray(call("/pl3/order/detail", "order_id", id).getJSONObject("data").getJSONArray("sub_goods").toJSONString(), BOrderDetailBean.SubGoodsBean.class);
        Intent intent = intent(BAffirmGoodsActivity.class).putExtra("orderId", id).putExtra("goodId", (Serializable) subs);
        ActivityController<BAffirmGoodsActivity> controller = Robolectric.buildActivity(BAffirmGoodsActivity.class, intent).setup();
        // The name label reads the goods name after a single space, " 化肥".
        BAffirmGoodsActivity affirm = controller.get();
        // goods of no project: only their name
        assertEquals(" 化肥", ((TextView) affirm.findViewById(R.id.tv_current)).getText().toString());
        // a lone decimal point is no number: refused by the screen
        ((ItemView) affirm.findViewById(R.id.goodDamageItem)).setEdit1Text(".");
        affirm.findViewById(R.id.affirmUnloadBtn).performClick();
        assertEquals("请输入有效的数字", toast());
        AppHost.run(100);
        // more damaged and missing pieces than the goods has: refused by the screen
        ((ItemView) affirm.findViewById(R.id.goodDamageItem)).setEdit1Text("4");
        ((ItemView) affirm.findViewById(R.id.goodLittleItem)).setEdit1Text("7");
        // Four damaged plus seven missing make 11, more than the 10 items placed, so the screen
        // refuses; with one missing, the sum is 5 and passes.
        affirm.findViewById(R.id.affirmUnloadBtn).performClick();
        assertEquals("货少与货损件数和不能大于实际件数", toast());
        // the exception type from the server's list
        ((ItemView) affirm.findViewById(R.id.goodLittleItem)).setEdit1Text("1");
        AppHost.run(100);
        // The type screen loads four types; picking the first and saving sets its result, which
        // giveBack hands to the unload screen as 货损.
        affirm.findViewById(R.id.abnormalTypeItem).performClick();
        ActivityController<? extends Activity> types = next();
        BThrowableTypeActivity typeScreen = (BThrowableTypeActivity) types.get();
        RecyclerView rv = typeScreen.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 4, 5000));
        typeScreen.onRVItemClick(rv, null, 0);
        typeScreen.findViewById(R.id.saveBtn).performClick();
        giveBack(affirm, typeScreen);
        assertEquals("货损", ((ItemView) affirm.findViewById(R.id.abnormalTypeItem)).getRightText());
        AppHost.run(100);
        // Unloading asks for approval in a dialog; afterwards the order is at 50 and abnormal,
        // with except_type 1 and damage_count 4.
        affirm.findViewById(R.id.affirmUnloadBtn).performClick();
        clickDialog("是");
        assertTrue(AppHost.await(() -> "确认卸货成功".equals(toast()), 5000));
        JSONObject o = order(id);
        assertEquals(50, o.getIntValue("status"));
        assertEquals(1, o.getIntValue("abnormal"));
        JSONObject sub = o.getJSONArray("sub_goods").getJSONObject(0);
        assertEquals(1, sub.getIntValue("except_type"));
        assertEquals(4f, sub.getFloatValue("damage_count"), 0.01);
        // no remark typed: none sent
        assertTrue(String.valueOf(sub.getString("unload_remark")), sub.getString("unload_remark") == null || sub.getString("unload_remark").isEmpty());
        // The list call with status 6 counts exactly this order, and the unload screen has
        // finished.
        assertEquals(1, call("/pl3/order/lists", "status", "6", "keyword", "", "page", "1").getJSONObject("data").getIntValue("total_row"));
        assertTrue(affirm.isFinishing());
    }

    @Test
    public void extraFeesAreAddedListedAndDeleted() throws Exception {
        login();
        String id = place("粮食");
        depart(id);
        // The fee screen gets the order's sub_goods beans, pub_type 0 and status 40.
        ArrayList<BOrderDetailBean.SubGoodsBean> subs = new ArrayList<>(JSON.parseArray(order(id).getJSONArray("sub_goods").toJSONString(), BOrderDetailBean.SubGoodsBean.class));
        Intent intent = intent(BExtraFreeActivity.class).putExtra("order_id", id).putExtra("pub_type", 0)
                .putExtra("status", 40).putExtra("SubGoodsBean", subs);
        BExtraFreeActivity fees = AppHost.launch(BExtraFreeActivity.class, intent);
        AppHost.run(300);
        for (String[] fee : new String[][]{{"装卸费", "200"}, {"等待费", "50"}}) {
            // Each round opens the add form from the toolbar, checks that an empty save is
            // refused, fills the three pickers and the amount, and saves.
            fees.rightClick();
            ActivityController<? extends Activity> add = next();
            BAddExtraFreeActivity form = (BAddExtraFreeActivity) add.get();
            // nothing chosen yet: the form says what is missing
            form.findViewById(R.id.btnSave).performClick();
            assertEquals("费用名称不能为空", toast());
            pick(form, R.id.itemFreeName, fee[0]);
            pick(form, R.id.itemFreeType, "增加");
            pick(form, R.id.itemFreePayee, "司机");
            ((ItemView) form.findViewById(R.id.itemFreeMoney)).setEdit1Text(fee[1]);
            form.findViewById(R.id.btnSave).performClick();
            assertTrue(AppHost.await(() -> "添加成功".equals(toast()), 5000));
        }
        // Fees are kept in the order added, so after row 0, 装卸费, is deleted, only 等待费 is left.
        JSONArray kept = order(id).getJSONArray("costs");
        assertEquals(2, kept.size());
        assertEquals("司机", kept.getJSONObject(0).getString("payee_type2name"));
        RecyclerView rv = fees.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        list(fees.getWindow().getDecorView());
        assertTrue(shows(fees, "装卸费"));
        View del = new View(fees);
        del.setId(R.id.tvDel);
        // onItemChildClick dispatches on the child's id, so a new View carrying R.id.tvDel starts
        // deletion of row 0 and its confirm dialog.
        fees.onItemChildClick(rv, del, 0);
        clickDialog("确定");
        assertTrue(AppHost.await(() -> "删除成功".equals(toast()), 5000));
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("等待费", order(id).getJSONArray("costs").getJSONObject(0).getString("cost_name"));
    }

    /** Opens the picker behind the row, picks the item showing the text and hands it back. */
    private void pick(Activity form, int row, String text) throws Exception {
        // The row starts a picker for a result. clickText works when the matching text view has a
        // listener; otherwise clickRow calls the picker's item listener.
        form.findViewById(row).performClick();
        Activity picker = next().get();
        RecyclerView rv = picker.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000));
        list(picker.getWindow().getDecorView());
        assertTrue(text, clickText(rv, text) || clickRow(picker, rv, text));
        // giveBack passes the picker's result to the form, whose row must then show the picked
        // text.
        giveBack(form, picker);
        assertEquals(text, ((ItemView) form.findViewById(row)).getRightText());
    }

    private static boolean clickRow(Activity picker, RecyclerView rv, String text) {
        // i is the child index, used as the adapter position, which holds because list() lays the
        // rows out from the first one. The visibleTexts check covers the whole screen and gives
        // the same answer every round; findText picks the row holding the text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHost.visibleTexts(picker).contains(text) && ((TextView) findText(rv.getChildAt(i), text)) != null) {
                ((com.velmelin.baselib.adapter.core.OnRVItemClickListener) picker).onRVItemClick(rv, rv.getChildAt(i), i);
                return true;
            }
        }
        return false;
    }

    private static View findText(View view, String text) {
        // Like clickText's match but ignores visibility and returns the first exact match without
        // clicking.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void truckIsChangedAndRestored() throws Exception {
        login();
        String id = place("钢管");
        // The order's old_vehicle, turned into a bean, opens a list of the driver's two trucks.
        BMyCarsBean old = JSON.parseObject(order(id).getJSONObject("old_vehicle").toJSONString(), BMyCarsBean.class);
        Intent intent = intent(BMyCarsActivity.class).putExtra("order_id", id).putExtra("car_bean", old);
        BMyCarsActivity cars = AppHost.launch(BMyCarsActivity.class, intent);
        RecyclerView rv = cars.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // showDialog(false, 1) chooses the second listed truck, 京B22222; confirming changes the
        // plate and sets vehicle_changed.
        cars.showDialog(false, 1);
        clickDialog("是");
        assertTrue(AppHost.await(() -> "修改成功".equals(toast()), 5000));
        assertEquals("京B22222", order(id).getString("plate_no"));
        assertEquals(1, order(id).getIntValue("vehicle_changed"));
        // the same truck again is refused
        assertEquals(BackendServer.REFUSED, call("/pl3/carrier/modifyplatenum", "order_id", id, "plate_no", "京B22222").getIntValue("code"));
        old = JSON.parseObject(order(id).getJSONObject("old_vehicle").toJSONString(), BMyCarsBean.class);
        // With the old vehicle flagged, the list shows three entries; showDialog(true, 0) restores
        // 京A11111 and clears vehicle_changed.
        old.setOldVehicle(true);
        BMyCarsActivity again = AppHost.launch(BMyCarsActivity.class, intent(BMyCarsActivity.class).putExtra("order_id", id).putExtra("car_bean", old));
        RecyclerView rv2 = again.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv2.getAdapter().getItemCount() == 3, 5000));
        again.showDialog(true, 0);
        clickDialog("是");
        assertTrue(AppHost.await(() -> "恢复初始车辆成功".equals(toast()), 5000));
        assertEquals("京A11111", order(id).getString("plate_no"));
        assertEquals(0, order(id).getIntValue("vehicle_changed"));
        // a truck not on file yet, typed on the truck screen: the order's new truck
        TextView typeTruck = again.findViewById(R.id.toolbar_right);
        assertEquals(View.VISIBLE, typeTruck.getVisibility());
        assertEquals("手动输入", typeTruck.getText().toString());
        typeTruck.performClick();
        Activity modify = next().get();
        // tvPlateNum opens a plate screen for a result whose answer carries plate_number;
        // GoodsTest.tag picks the length and type tags before the weight is typed.
        modify.findViewById(R.id.tvPlateNum).performClick();
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("plate_number", "京C33333"));
        GoodsTest.tag(modify, R.id.flowCarLong, "9.6");
        GoodsTest.tag(modify, R.id.flowCarType, "高栏车");
        ((EditText) modify.findViewById(R.id.etCarWeight)).setText("15");
        modify.findViewById(R.id.btnConfirm).performClick();
        assertTrue(AppHost.await(() -> "车辆信息修改成功".equals(toast()), 5000));
        assertEquals("京C33333", order(id).getString("plate_no"));
        assertEquals("高栏车", order(id).getString("driver_truck_type"));
    }

    @Test
    public void driverAndCarrierAreRatedOnce() throws Exception {
        login();
        String id = place("纸箱");
        // not unloaded yet: the server refuses a rating
        assertEquals(BackendServer.REFUSED, call("/pl3/order/todriver", "driver_id", "7001", "order_id", id, "star", "5").getIntValue("code"));
        depart(id);
        unload(id);
        // type 2 with both driver and carrier ids: one submit with only the driver's text stores
        // two ratings.
        Intent intent = intent(BEvaluateActivity.class).putExtra("type", 2).putExtra("driver_id", "7001").putExtra("agent_id", "8001")
                .putExtra("order_id", id).putExtra("agent_name", "顺达物流").putExtra("driver_name", "王师傅");
        BEvaluateActivity rate = AppHost.launch(BEvaluateActivity.class, intent);
        View submit = rate.findViewById(R.id.evaluateSubmit);
        assertTrue(AppHost.await(() -> submit.getVisibility() == View.VISIBLE, 5000));
        ((EditText) rate.findViewById(R.id.evaluateDriver)).setText("准时送达");
        submit.performClick();
        assertTrue(AppHost.await(() -> "评价成功".equals(toast()), 5000));
        assertTrue(rate.isFinishing());
        JSONArray ratings = call("/common/comment/order", "client_type", "1", "order_id", id).getJSONObject("data").getJSONArray("list");
        assertEquals(2, ratings.size());
        // opened again, the ratings are shown read-only and cannot be sent twice
        BEvaluateActivity shown = AppHost.launch(BEvaluateActivity.class, intent);
        assertTrue(AppHost.await(() -> shows(shown, "准时送达"), 5000));
        assertEquals(View.GONE, shown.findViewById(R.id.evaluateSubmit).getVisibility());
        assertEquals(BackendServer.REFUSED, call("/pl3/order/todriver", "driver_id", "7001", "order_id", id, "star", "4").getIntValue("code"));
    }

    @Test
    public void ordersAreSearchedAndPaged() throws Exception {
        login();
        // Eleven 钢材 orders and one 棉花 order; the open list shows a first page of 10.
        for (int i = 1; i <= 11; i++) {
            place("钢材" + i);
        }
        place("棉花");
        Intent intent = intent(BSearchOrderActivity.class).putExtra("order_type", 1).putExtra("order_status", "0");
        BSearchOrderActivity search = AppHost.launch(BSearchOrderActivity.class, intent);
        RecyclerView rv = search.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 10, 5000));
        ((EditText) search.findViewById(R.id.etContent)).setText("钢材");
        // Every 钢材 title contains the keyword, so the search finds 11: 10 on the first page and 1
        // more after load more. The 400 ms run gives the text change time to start its search.
        AppHost.run(400);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 10, 5000));
        search.onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 11, 5000));
        ((EditText) search.findViewById(R.id.etContent)).setText("棉花");
        AppHost.run(400);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 1, 5000));
        ((EditText) search.findViewById(R.id.etContent)).setText("没有的货");
        AppHost.run(400);
        // An empty result may either clear the list or hide it; both pass.
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 0 || !rv.isShown(), 5000));
    }

    @Test
    public void sharedOrderReceiptsAreUploadedShownAndDeleted() throws Exception {
        login();
        JSONObject first = goods("钢卷", 10, "河北", "山东");
        // The clone carries the first goods' fields at the top level; sub_goods holds both parts,
        // 10 items to 山东 and 4 to 江苏, and the order is priced at 5200.
        JSONObject shared = (JSONObject) first.clone();
        JSONArray parts = new JSONArray();
        parts.add(first);
        parts.add(goods("铝锭", 4, "河北", "江苏"));
        shared.put("sub_goods", parts);
        String id = orders().place(shipper(), shared, driver("王师傅", "京A11111", true), "5200").getString("order_id");
        depart(id);
        unload(id);
        ArrayList<BOrderDetailBean.SubGoodsBean> subs = new ArrayList<>(JSON.parseArray(order(id).getJSONArray("sub_goods").toJSONString(), BOrderDetailBean.SubGoodsBean.class));
        Intent intent = intent(BSpellReceiptActivity.class).putExtra("goodId", subs).putExtra("orderId", id).putExtra("projectId", (String) null);
        ActivityController<BSpellReceiptActivity> controller = Robolectric.buildActivity(BSpellReceiptActivity.class, intent).setup();
        BSpellReceiptActivity spell = controller.get();
        RecyclerView rv = spell.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // the second goods' receipt: two pictures from the album
        View camera = new View(spell);
        camera.setId(R.id.ivDefaultPto);
        // A new View with ivDefaultPto, dispatched by id, opens the album for row 1.
        spell.onItemChildClick(rv, camera, 1);
        ActivityController<? extends Activity> album = next();
        Intent picked = new Intent();
        picked.setClipData(new android.content.ClipData("p", new String[]{"image/png"}, new android.content.ClipData.Item(picture("r1"))));
        picked.getClipData().addItem(new android.content.ClipData.Item(picture("r2")));
        shadowOf(album.get()).receiveResult(shadowOf(album.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertTrue(AppHost.await(() -> album.get().isFinishing(), 10000));
        controller.pause().resume();
        String goodsId = subs.get(1).getGoods_id();
        // receipts polls the backend until two pictures are kept; the adapter's row 1 must then
        // list two receipt urls too.
        assertTrue(AppHost.await(() -> receipts(id, goodsId) == 2, 10000));
        assertTrue(AppHost.await(() -> ((SpellReceiptAdapter) rv.getAdapter()).getItem(1).getReceipturl() != null
                && ((SpellReceiptAdapter) rv.getAdapter()).getItem(1).getReceipturl().size() == 2, 5000));
        // the row's pictures open the receipt photos, and one of them the big photo that deletes it
        View shown = new View(spell);
        shown.setId(R.id.rlAlreadyPto);
        spell.onItemChildClick(rv, shown, 1);
        Activity photos = next().get();
        android.widget.GridView grid = photos.findViewById(R.id.photoGv);
        // The grid shows three cells for the two pictures; its first cell opens
        // ShowBigPhotoActivity with a visible delete button.
        assertTrue(AppHost.await(() -> grid.getAdapter().getCount() == 3, 5000));
        grid.performItemClick(null, 0, 0);
        Activity big = next().get();
        assertTrue(big instanceof ShowBigPhotoActivity);
        View del = big.findViewById(R.id.tv_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        clickDialog("确定");
        assertTrue(AppHost.await(() -> "删除成功".equals(toast()), 5000));
        // One picture is left on the server, and the grid then drops to two cells.
        assertEquals(1, receipts(id, goodsId));
        // the last receipt of a goods cannot be deleted: the button goes
        assertEquals(View.GONE, del.getVisibility());
        assertTrue(AppHost.await(() -> grid.getAdapter().getCount() == 2, 5000));
    }

    /** How many receipt pictures the backend keeps for the goods of the order. */
    private int receipts(String orderId, String goodsId) {
        // Any failure returns -1, so await predicates keep polling instead of failing; a goods
        // missing from the list gives 0.
        try {
            for (Object r : call("/pl3/order/getreceiptpic", "order_id", orderId).getJSONObject("data").getJSONArray("list")) {
                if (goodsId.equals(((JSONObject) r).getString("goods_id"))) {
                    return ((JSONObject) r).getJSONArray("uri").size();
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void sharedGoodsListsItsPartsAndOpensOneForEditing() throws Exception {
        login();
        String[] ids = new String[2];
        String[][] made = {{"钢材", "10"}, {"钢管", "4"}};
        for (int k = 0; k < 2; k++) {
            // Two goods of 2 items each, weighing 10 and 4, are created through the API with
            // sub_type 1. origininfo of the first gives its order, and merge puts both ids,
            // comma-separated, into it.
            ids[k] = call("/pl3/goods/create", "goods_name", made[k][0], "weight", made[k][1], "volume", "0", "items", "2",
                    "from_province", "北京市", "from_city", "北京市", "from_district", "朝阳区", "from_addr", "望京",
                    "to_province", "上海市", "to_city", "上海市", "to_district", "浦东新区", "to_addr", "张江",
                    "from_time_beg", "" + (System.currentTimeMillis() / 1000 + 3600), "from_time_end", "" + (System.currentTimeMillis() / 1000 + 7200),
                    "sub_type", "1").getJSONObject("data").getString("goods_id");
        }
        String orderId = call("/pl3/goods/origininfo", "goods_id", ids[0]).getJSONObject("data").getString("order_id");
        assertEquals(0, call("/pl3/goods/merge", "order_id", orderId, "new_goods_id", ids[0] + "," + ids[1]).getIntValue("code"));
        // the order detail opens it with the first sub-goods' id
        BSpellEditActivity edit = AppHost.launch(BSpellEditActivity.class, intent(BSpellEditActivity.class).putExtra("good_id", ids[0]));
        RecyclerView rv = edit.findViewById(R.id.rv_recyclerview);
        // The edit screen lists both parts, and the weight 4 shows as 4.0吨.
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        list(edit.getWindow().getDecorView());
        assertTrue(shows(edit, "钢材") && shows(edit, "钢管") && shows(edit, "4.0吨"));
        View pen = new View(edit);
        pen.setId(R.id.tv_bj);
        // tv_bj on row 1 opens CSendProjectActivity for 钢管, titled 编辑货源 and summarised as
        // 钢管、4.0吨、2件.
        edit.onItemChildClick(rv, pen, 1);
        Activity form = host.followNextStart();
        AppHost.run(500);
        assertTrue(form instanceof CSendProjectActivity);
        assertTrue(AppHost.visibleTexts(form).toString(), AppHost.visibleTexts(form).containsAll(java.util.Arrays.asList("编辑货源", "钢管、4.0吨、2件")));
    }
}

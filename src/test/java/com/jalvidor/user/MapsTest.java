/*
 * These Robolectric tests drive the user app's map, address and location screens against an
 * in-process backend that AppHost starts for each test. Each test logs in a new shipper phone in
 * setUp. It seeds data either by reaching into the backend's private stores by reflection or by
 * posting HTTP forms the way the driver's app does. It then launches activities from Intents,
 * advances the main looper with AppHost.run and AppHost.await, and checks view text, adapters,
 * dialogs and toasts. State shared across tests lives in statics: the shipper counter,
 * MyApplication's location client, which setUp resets, and AppHost.DeviceGeocoder.places. The
 * helpers that look up this shipper's account only work after setUp's login.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import java.util.ArrayList;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.bean.LocatehistoryBean;
import com.jalvidor.common.bean.LocationModel;
import com.jalvidor.common.bean.LoginRequestCommonBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.application.MyApplication;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.user.view.activity.CGoodsDetailActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.CAddOftenAddressActivity;
import com.jalvidor.user.view.activity.COftenAddressActivity;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.view.widget.CityView;
import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.jalvidor.user.view.activity.BPersonalOrderDetailActivity;
import com.jalvidor.user.view.activity.CShowLocationMapActivity;
import com.jalvidor.user.view.activity.CShowPreviewMapActivity;
import com.jalvidor.user.view.activity.ZAreaChoiceActivity;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import com.jalvidor.user.view.adapter.AreaAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.BackendServer;
import backend.OrderJobs;

/** The map screens, address search, city choice and the user's location. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /** One shipper a test: the login screen sends one code a phone in a run. */
    private static int shippers = 10;
    /**
     * JUnit builds a new instance per test, so each test takes the next counter value, e.g.
     * "137001370" + 10 gives "13700137010" and the next test gets "13700137011".
     */
    private final String PHONE = "137001370" + (shippers++);
    /**
     * One fixed driver phone: placeOrder names it as the order's driver, and driverLogin logs it
     * in to report fixes for plate 京A11111.
     */
    private static final String DRIVER = "13900139001";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // the app's one location client lives as long as its process: one a test here
        java.lang.reflect.Field client = MyApplication.class.getDeclaredField("userDefABLocationClient");
        // The field is private and static, so it is opened by reflection and set with a null
        // receiver; clearing it before AppHost is built keeps an earlier test's client out of this
        // one.
        client.setAccessible(true);
        client.set(null, null);
        host = new AppHost();
        host.login(PHONE);
        // Gives the login and the start-up screens time to run on the looper before the test
        // begins.
        AppHost.run(300);
        // Each call pops one recorded start and the loop ends when none are left, so later next()
        // calls see only activities the test itself starts.
        while (shadowOf(host.app).getNextStartedActivity() != null) {
            // the start-up's own screens
        }
    }

    @After
    public void tearDown() {
        // Stops this test's host so the next test starts against a new one.
        host.stop();
    }

    // ---- helpers ----

    private Object field(String name) throws Exception {
        // Reads a private field of this test's BackendServer by name; the tests use it to reach
        // the backend's stores directly.
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(host.server);
    }

    @SuppressWarnings("unchecked")
    private Account account(String phone) throws Exception {
        // The accounts map is keyed by phone and gives null for a phone that never logged in, so
        // this needs setUp's login to have run.
        return ((Map<String, Account>) field("accounts")).get(phone);
    }

    /** An order of this shipper, placed as the goods part places it, from (lat, lng) to (lat, lng). */
    private String placeOrder(String name, Double fromLat, Double fromLng, Double toLat, Double toLng) throws Exception {
        // fastjson's ordered JSONObject keeps the keys in insertion order.
        JSONObject g = new JSONObject(true);
        // The id is the nanosecond clock modulo 1e9, so it has at most nine digits.
        g.put("goods_id", Long.toString(System.nanoTime() % 1000000000L));
        g.put("goods_name", name);
        g.put("weight", "12.5");
        g.put("volume", "30");
        g.put("items", 10);
        g.put("from_province", "北京市");
        g.put("from_city", "北京市");
        g.put("from_addr", "朝阳仓库");
        g.put("to_province", "上海市");
        g.put("to_city", "上海市");
        g.put("to_addr", "浦东码头");
        // Coordinates are written only when fromLat is given; in that case the other three must
        // also be non-null, or toString throws.
        if (fromLat != null) {
            g.put("from_lat", fromLat.toString());
            g.put("from_lng", fromLng.toString());
            g.put("to_lat", toLat.toString());
            g.put("to_lng", toLng.toString());
        }
        // The loading window opens one hour from now and closes two hours from now, in epoch
        // seconds.
        g.put("from_time_beg", System.currentTimeMillis() / 1000 + 3600);
        g.put("from_time_end", System.currentTimeMillis() / 1000 + 7200);
        JSONObject d = new JSONObject(true);
        d.put("driver_id", "7001");
        d.put("realname", "王师傅");
        d.put("phone", DRIVER);
        d.put("plate_no", "京A11111");
        d.put("truck_id", "501");
        d.put("truck_len", "9.6");
        d.put("truck_type", "厢式");
        d.put("weight", "20");
        d.put("volume", "60");
        d.put("agent_id", "8001");
        d.put("agent_name", "顺达物流");
        d.put("agent_phone", "13700137001");
        d.put("trucks", new com.alibaba.fastjson.JSONArray());
        // Orders are placed directly through the backend's OrderJobs rather than through any
        // screen, and the test keeps only the returned order_id.
        OrderJobs orders = (OrderJobs) field("orders");
        return orders.place(account(PHONE), g, d, "2800").getString("order_id");
    }

    /** A call from another phone: the driver's app logs in by SMS and posts. */
    private JSONObject call(String token, String path, String... form) throws Exception {
        // Form fields come in name/value pairs, so an odd number of arguments makes form[i + 1]
        // throw.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("authtoken", token);
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // Only values are URL-encoded: ("phone","139","code","1 2") becomes
            // "phone=139&code=1+2".
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so such a call fails the test; backend
        // refusals that come back as 200 carry their result in the JSON "code".
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private String driverLogin() throws Exception {
        // The SMS must be requested first so that lastSmsCode holds a code for the driver when
        // smslogin is posted.
        call(null, "/pl3/user/sentloginsms", "phone", DRIVER);
        return call(null, "/pl3/user/smslogin", "phone", DRIVER, "code", host.server.lastSmsCode(DRIVER)).getString("authtoken");
    }

    private Activity next() throws Exception {
        // Creates the activity the app last asked to start, then runs the looper 500 ms so it can
        // load its data.
        Activity next = host.followNextStart();
        AppHost.run(500);
        return next;
    }

    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Toasts with a custom layout carry their text in R.id.content; plain toasts fall back to
        // Robolectric's recorded text.
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.content) != null) {
            return ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or is not a TextView, which also fails the test.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- jobs ----

    /** Goods of this shipper as the goods part keeps them (ProjectDetailBean's JSON), with or without coordinates. */
    @SuppressWarnings("unchecked")
    private String goods(String name, String fromLat, String fromLng, String toLat, String toLng) throws Exception {
        // Two steps of reflection: field("goods") gets the server's GoodsJobs, and this reads that
        // object's own private goods map.
        java.lang.reflect.Field field = Class.forName("backend.GoodsJobs").getDeclaredField("goods");
        field.setAccessible(true);
        // Writing into this map skips the backend's request handling, so goods with empty
        // coordinates can be stored as they are.
        Map<String, JSONObject> all = (Map<String, JSONObject>) field.get(field("goods"));
        String id = Long.toString(System.nanoTime() % 1000000000L);
        JSONObject g = new JSONObject(true);
        g.put("goods_id", id);
        g.put("owner_uid", account(PHONE).uid);
        g.put("goods_name", name);
        // Status 10 matches the status that openGoods puts into its bean.
        g.put("status", 10);
        g.put("weight", 12.5f);
        g.put("from_province", "北京市");
        g.put("from_city", "北京市");
        g.put("to_province", "上海市");
        g.put("to_city", "上海市");
        // The coordinates are spliced into the JSON as string values, so passing "" stores empty
        // lat and lng fields.
        g.put("from_info", JSON.parseArray("[{\"province\":\"北京市\",\"city\":\"北京市\",\"addr\":\"朝阳仓库\",\"lat\":\"" + fromLat + "\",\"lng\":\"" + fromLng + "\"}]"));
        g.put("to_info", JSON.parseArray("[{\"province\":\"上海市\",\"city\":\"上海市\",\"addr\":\"浦东码头\",\"lat\":\"" + toLat + "\",\"lng\":\"" + toLng + "\"}]"));
        all.put(id, g);
        return id;
    }

    /** The goods detail as the quotes screen opens it: with the goods it holds. */
    private CGoodsDetailActivity openGoods(String id) {
        // The bean carries only the id and status; the detail screen has to load everything else
        // itself, which is what the first test checks.
        ProjectDetailBean bean = new ProjectDetailBean();
        bean.goods_id = id;
        bean.status = 10;
        CGoodsDetailActivity detail = AppHost.launch(CGoodsDetailActivity.class,
                new Intent(host.app, CGoodsDetailActivity.class).putExtra("ProjectDetailBean", bean));
        AppHost.run(500);
        return detail;
    }

    @Test
    public void goodsDetailAndRoutePreviewDrawTheLegFromLoadingToUnloading() throws Exception {
        // Loading (39.9,116.4) and unloading (31.2,121.5) are shown as "1071.29公里"; await polls
        // for up to 3 s for the detail's own route search to finish.
        CGoodsDetailActivity detail = openGoods(goods("钢材", "39.9", "116.4", "31.2", "121.5"));
        // the goods detail's own route search: the straight leg of about 1072 km
        assertTrue(AppHost.await(() -> "1071.29公里".equals(text(detail, R.id.tv_distance)), 3000));
        detail.findViewById(R.id.ll_location).performClick();
        Activity map = next();
        assertTrue(map instanceof CShowPreviewMapActivity);
        // the three policies of the preview, each drawn and measured
        AppHost.await(() -> text(map, R.id.tv_highspeed).startsWith("约"), 3000);
        assertEquals("约1071.3公里", text(map, R.id.tv_shortDistance));
        assertEquals("约1071.3公里", text(map, R.id.tv_lesscost));
        assertEquals("约1071.3公里", text(map, R.id.tv_highspeed));
        // One route overlay per policy: shortest, least cost and high speed.
        assertEquals(3, ((CShowPreviewMapActivity) map).getViewModel().routeOverlayData.size());
        assertTrue(AppHost.visibleTexts(map).contains("北京市"));

        // goods without coordinates have no map
        CGoodsDetailActivity bare = openGoods(goods("木材", "", "", "", ""));
        bare.findViewById(R.id.ll_location).performClick();
        // The screen refuses with a toast, and because nothing was started the start queue stays
        // empty.
        assertEquals("无经纬度信息", toast());
        assertEquals(null, shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void followTheTruckShowsItsFixesSinceTheOrder() throws Exception {
        // The order is placed before the driver reports, so all three fixes come after it.
        String id = placeOrder("水泥", 39.9, 116.4, 31.2, 121.5);
        String driver = driverLogin();
        call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "116.4", "lat", "39.9", "addr", "北京朝阳");
        call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "117.2", "lat", "39.1", "addr", "天津西青");
        call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "118.8", "lat", "32.0", "addr", "南京江宁");
        // a position that is no coordinate is refused
        assertEquals(BackendServer.MISSING_PARAMETERS, call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "东经", "lat", "32").getIntValue("code"));

        BPersonalOrderDetailActivity detail = AppHost.launch(BPersonalOrderDetailActivity.class,
                new Intent(host.app, BPersonalOrderDetailActivity.class).putExtra("order_id", id).putExtra("ORDER_ID", id));
        AppHost.run(500);
        detail.findViewById(R.id.iv_location).performClick();
        Activity map = next();
        assertTrue(map instanceof CShowLocationMapActivity);
        // The list is newest first: row 0 is the last fix, 南京江宁, and row 2 is the first, 北京朝阳;
        // hisLalnData follows the same order, so item 0 has latitude 32.0.
        AppHost.await(() -> ((ListView) map.findViewById(R.id.list_view)).getCount() == 3, 3000);
        ListView list = map.findViewById(R.id.list_view);
        assertEquals("南京江宁", ((LocatehistoryBean) list.getItemAtPosition(0)).getAddress());
        assertEquals("北京朝阳", ((LocatehistoryBean) list.getItemAtPosition(2)).getAddress());
        assertTrue(AppHost.visibleTexts(map).contains("南京江宁"));
        assertEquals(3, ((CShowLocationMapActivity) map).hisLalnData.size());
        assertEquals(32.0, ((CShowLocationMapActivity) map).hisLalnData.get(0).latitude, 1e-4);

        // a fix with no position (0,0) among them: a row below it still shows its own place
        call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "0", "lat", "0", "addr", "无信号");
        call(driver, "/driver/locate/report", "plate_no", "京A11111", "lng", "120.2", "lat", "30.3", "addr", "杭州余杭");
        detail.findViewById(R.id.iv_location).performClick();
        // A second map screen is opened from the same detail screen, so the five-row list comes
        // from a new load.
        CShowLocationMapActivity again = (CShowLocationMapActivity) next();
        ListView rows = again.findViewById(R.id.list_view);
        assertTrue(AppHost.await(() -> rows.getCount() == 5, 3000));
        // The adapter builds each row view directly, because the list has not been laid out.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        rows.performItemClick(rows.getAdapter().getView(4, null, rows), 4, 4);
        assertEquals("北京朝阳", again.tv_address.getText().toString());
    }

    @Test
    public void followTheTruckWithNoPlacedFixStillShowsTheDriver() throws Exception {
        String id = placeOrder("水泥", 39.9, 116.4, 31.2, 121.5);
        // The driver's only fix is at (0,0), so no fix with a real position exists for this order.
        call(driverLogin(), "/driver/locate/report", "plate_no", "京A11111", "lng", "0", "lat", "0", "addr", "无信号");
        BPersonalOrderDetailActivity detail = AppHost.launch(BPersonalOrderDetailActivity.class,
                new Intent(host.app, BPersonalOrderDetailActivity.class).putExtra("order_id", id).putExtra("ORDER_ID", id));
        AppHost.run(500);
        detail.findViewById(R.id.iv_location).performClick();
        CShowLocationMapActivity map = (CShowLocationMapActivity) next();
        // locate the driver, then tap his marker (the map SDK's tap reaches the screen's marker listener)
        map.findViewById(R.id.toolbar_right).performClick();
        AppHost.run(500);
        assertEquals(1, ((ListView) map.findViewById(R.id.list_view)).getCount());
        // driverMarker is private in the shared base map screen, and the listener is private in
        // the map object's class, so both are reached by reflection.
        java.lang.reflect.Field driverMarker = com.jalvidor.common.view.activity.BaseShowLocationMapActivity.class.getDeclaredField("driverMarker");
        driverMarker.setAccessible(true);
        java.lang.reflect.Field listener = map.mapOperation.getAbMap().getClass().getDeclaredField("markerClickListener");
        listener.setAccessible(true);
        com.velmelin.map.mapview.overlay.marker.ABMarker marker = (com.velmelin.map.mapview.overlay.marker.ABMarker) driverMarker.get(map);
        assertNotNull(marker);
        ((com.velmelin.map.mapview.event.OnABMarkerClickListener) listener.get(map.mapOperation.getAbMap())).onMarkerClick(marker);
    }

    /** The address search as the goods form opens it, for a stop in the given city. */
    private ZAreaChoiceActivity openAddressSearch() {
        // The search opens with an empty detail address and 北京市 as the city.
        ZAreaChoiceActivity search = AppHost.launch(ZAreaChoiceActivity.class, new Intent(host.app, ZAreaChoiceActivity.class)
                .putExtra("DETAILADDR", "").putExtra("AREACITY", "北京市"));
        AppHost.run(200);
        return search;
    }

    /**
     * Types an address the map search does not know, confirms it, and returns the name in the
     * ABPoiInfo the screen sends back as "bean", which equals the typed text.
     */
    private String pickTyped(String typed) {
        ZAreaChoiceActivity search = openAddressSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText(typed);
        AppHost.run(200);
        // the map search knows no such place: the typed address is used as it is
        assertEquals("无搜索结果", text(search, R.id.tv_no_result));
        search.findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        return ((ABPoiInfo) shadowOf(search).getResultIntent().getSerializableExtra("bean")).name;
    }

    @Test
    public void addressSearchKeepsThePickedAddressesAsHistory() throws Exception {
        ZAreaChoiceActivity first = openAddressSearch();
        // The empty-box message reads "无搜索记录" when no history exists, unlike pickTyped's "无搜索结果"
        // when a search finds nothing.
        assertEquals("无搜索记录", text(first, R.id.tv_no_result));
        first.findViewById(R.id.tv_sure).performClick();
        // Confirming an empty box is refused with a toast, and the screen stays open.
        assertEquals("请输入地址", toast());
        assertTrue(!first.isFinishing());

        assertEquals("朝阳区建国路88号", pickTyped("朝阳区建国路88号"));
        assertEquals("海淀区中关村大街1号", pickTyped("海淀区中关村大街1号"));

        // the history, newest first, when the box is empty
        ZAreaChoiceActivity again = openAddressSearch();
        RecyclerView list = again.findViewById(R.id.rv_recyclerview);
        // Both picks are kept, newest first, so the second address typed comes first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("海淀区中关村大街1号", ((AreaAdapter) list.getAdapter()).getItem(0).name);
        assertEquals("朝阳区建国路88号", ((AreaAdapter) list.getAdapter()).getItem(1).name);
        assertTrue(AppHost.visibleTexts(again).contains("海淀区中关村大街1号"));
    }

    @Test
    public void cityChoiceOfTheDriverListOffersTheAddressBookCities() throws Exception {
        ChoiceCarriageActivity screen = AppHost.launch(ChoiceCarriageActivity.class,
                new Intent(host.app, ChoiceCarriageActivity.class).putExtra("GOODSID", "1"));
        AppHost.run(500);
        CityView cities = screen.findViewById(R.id.wholeCountry);
        cities.performClick();
        AppHost.run(300);
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        RecyclerView provinces = popup.findViewById(R.id.leftRv);
        RecyclerView right = popup.findViewById(R.id.rightRv);
        // the provinces of the app's address book; a province shows its cities
        assertEquals(4, provinces.getAdapter().getItemCount());
        provinces.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.run(300);
        assertEquals(2, right.getAdapter().getItemCount());
        assertEquals("广州市", ((CityBean) ((RecyclerViewAdapter) right.getAdapter()).getItem(0)).getAreaName());
        // picking a city asks the device's geocoder for its position; the list then holds that city's drivers
        call(null, "/agent/carrier/join", "phone", "13800138091", "realname", "张师傅", "role", "driver", "plate_no", "粤B11111", "province", "广东省", "city", "深圳市");
        call(null, "/agent/carrier/join", "phone", "13800138092", "realname", "李师傅", "role", "driver", "plate_no", "京A22222", "province", "北京市", "city", "北京市");
        // The geocoder place is added before the tap, so the city pick can resolve a position.
        AppHost.DeviceGeocoder.places.add(AppHost.place("广东省", "深圳市", "", "深圳市", 22.54, 114.06));
        right.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.run(500);
        assertTrue(!popup.isShowing());
        assertEquals("深圳市", cities.getCity());
        RecyclerView drivers = ((View) cities.getParent()).findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> drivers.getAdapter().getItemCount() == 1, 3000));
    }

    private COftenAddressActivity openOftenAddresses() {
        COftenAddressActivity list = AppHost.launch(COftenAddressActivity.class,
                new Intent(host.app, COftenAddressActivity.class).putExtra("type", 1));
        AppHost.run(500);
        return list;
    }

    @Test
    public void oftenAddressTakesTheAreaPickedAndTheTypedStreet() throws Exception {
        COftenAddressActivity list = openOftenAddresses();
        // The list's right toolbar action opens the add screen.
        list.rightClick();
        Activity add = next();
        assertTrue(add instanceof CAddOftenAddressActivity);
        add.findViewById(R.id.btnConfirm).performClick();
        // Confirming with no address is refused with a toast.
        assertEquals("地址不能为空", toast());
        AppHost.run(100);

        // the area from the app's address book: the picker's first choice, 北京市 北京市 东城区
        add.findViewById(R.id.itemAddress).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ArrayList<View> submit = new ArrayList<>();
        // The picker's "确定" button is found by its text and tapped without changing anything,
        // which takes its first choice, 北京市 北京市 东城区.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        AppHost.run(300);
        assertTrue(AppHost.visibleTexts(add).contains("北京市 东城区"));
        // the street typed: the map's tips and geocoder know none, so no position goes with it
        ((EditText) add.findViewById(R.id.editText)).setText("建国路88号");
        AppHost.run(300);
        add.findViewById(R.id.btnConfirm).performClick();
        AppHost.await(add::isFinishing, 3000);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        COftenAddressActivity listed = openOftenAddresses();
        assertTrue(AppHost.visibleTexts(listed).stream().anyMatch(t -> t.contains("建国路88号")));

        // edit: the row's edit button opens the address; the new street is saved and the list reloads
        RecyclerView rows = listed.findViewById(R.id.rv_recyclerview);
        // The RecyclerView creates child views only after measure and layout; without them
        // getChildAt(0) is null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.rbEdit).performClick();
        // The edit screen is opened for a result, so the test launches it from the recorded Intent
        // and later hands its result back to the list with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(listed).getNextStartedActivityForResult();
        Activity edit = AppHost.launch(CAddOftenAddressActivity.class, request.intent);
        AppHost.run(300);
        ((EditText) edit.findViewById(R.id.editText)).setText("建国路99号");
        AppHost.run(300);
        edit.findViewById(R.id.btnConfirm).performClick();
        assertTrue(AppHost.await(edit::isFinishing, 3000));
        shadowOf(listed).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(listed).stream().anyMatch(t -> t.contains("建国路99号")), 3000));
    }

    /** A fix from the GPS, one location interval (30 s) after the last. */
    private void gps(double lat, double lng) {
        // Moves the looper clock 31 s forward, one second more than the 30 s interval, before each
        // fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The fix's time and elapsed realtime come from the clock that was just advanced, so the
        // fix is dated now.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // The fix is delivered through the shadow LocationManager, so it reaches whatever listener
        // the app's location client has registered.
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppHost.run(300);
    }

    @Test
    public void theUsersLocationIsKeptForTheRequestHeaders() throws Exception {
        // These geocoder places are added before any fix; the fix at (20.0, 125.0) matches none of
        // them, so the kept latitude stays "0".
        AppHost.DeviceGeocoder.places.add(AppHost.place("北京市", "北京市", "朝阳区", "建国路88号", 39.91, 116.46));
        AppHost.DeviceGeocoder.places.add(AppHost.place("江苏省", "南京市", "江宁区", "天元中路1号", 31.95, 118.84));
        // the main screen has started the app's location client: no fix yet, nothing kept
        assertTrue(MyApplication.getUserDefABLocationClient().isStarted());
        assertEquals("0", NetCommon.NetInstance.getCommonBean().getLat());

        // a fix at sea names no city: it is not taken
        gps(20.0, 125.0);
        assertEquals("0", NetCommon.NetInstance.getCommonBean().getLat());

        gps(39.91, 116.46);
        LoginRequestCommonBean bean = NetCommon.NetInstance.getCommonBean();
        assertEquals("北京市", bean.getCity());
        assertEquals("39.91", bean.getLat());
        assertEquals("116.46", bean.getLng());

        // the user travels on: the new city is taken
        gps(31.95, 118.84);
        assertEquals("南京市", NetCommon.NetInstance.getCommonBean().getCity());
        assertEquals("118.84", NetCommon.NetInstance.getCommonBean().getLng());
        // The kept address joins city, district and street: "南京市" + "江宁区" + "天元中路1号".
        LocationModel kept = (LocationModel) DataCache.getSerializableDirect("locationmodel");
        assertEquals("南京市江宁区天元中路1号", kept.address);
    }
}

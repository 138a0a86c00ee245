/*
 * Robolectric tests that drive the shipper app's goods screens against the HTTP server AppHost
 * exposes. They set up data through direct form posts, then check what the screens show, send and
 * refuse. Each test logs in on a new AppHost built in setUp and stopped in tearDown, and call
 * reuses the token the app cached at login, so it authenticates only after login. Screen-to-screen
 * flows go through pickFor, which starts the screen the app asked for, lets a callback act on it
 * and hands its result back. The helpers row, find, clickText and tag locate views, with row
 * laying lists out first so their rows exist.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.view.activity.CSendProjectActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.user.view.fragment.HomeFragment;
import com.jalvidor.user.view.fragment.ZGoodsListFragment;
import com.velmelin.baselib.cache.cachemanager.DataCache;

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
import java.util.ArrayList;
import java.util.List;

/** The home tab's goods lists, publishing goods with its pickers, goods detail, search, merge and split. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * The account every test logs in as through host.login.
     */
    private static final String PHONE = "13900000006";
    /**
     * Replaced before each test and stopped after it, so every helper that takes a host gets the
     * current test's one.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Built before each test and stopped in tearDown.
        host = new AppHost();
    }

    /** A call to the backend stand-in with the logged-in shipper's token (the same shipper on another device). */
    static JSONObject call(AppHost host, String path, String... form) throws Exception {
        // The path is appended to the base URL unchanged, so it must begin with a slash, as every
        // caller's does.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The user object the app cached at login supplies the token; before any login it is null
        // and the request goes out without the header.
        BaseUser user = (BaseUser) DataCache.getSerializableDirect("USER_INFO");
        if (user != null) {
            c.setRequestProperty("authtoken", user.getAuthtoken());
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // form alternates names and values: ("goods_id", "12", "sync", "0") becomes
        // goods_id=12&sync=0. Only values are URL-encoded, so names must need no escaping, and an
        // odd count makes form[i + 1] run past the array.
        for (int i = 0; i < form.length; i += 2) {
            // UTF-8 encoding carries the Chinese values intact as percent escapes; a space would
            // become "+".
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // The body is written and closed before the reply is read; asking for the output stream
        // after reading would throw.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is parsed as one JSON object whose code, msg and data the callers read; a
        // status the connection treats as an error makes getInputStream throw, so the test fails
        // there.
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Goods made by the shipper's other device: Beijing to Shanghai. */
    static String makeGoods(AppHost host, String name, String weight) throws Exception {
        // Defaults to volume "0" and two items, with the fixed Beijing to Shanghai route of the
        // longer overload.
        return makeGoods(host, name, weight, "0", "2");
    }

    static String makeGoods(AppHost host, String name, String weight, String volume, String items) throws Exception {
        // from_time_beg and from_time_end are Unix seconds one and two hours from now, giving a
        // loading window ahead of the current time; sub_type is always sent as "1".
        JSONObject reply = call(host, "/pl3/goods/create", "goods_name", name, "weight", weight, "volume", volume, "items", items,
                "from_province", "北京市", "from_city", "北京市", "from_district", "朝阳区", "from_addr", "望京",
                "to_province", "上海市", "to_city", "上海市", "to_district", "浦东新区", "to_addr", "张江",
                "from_time_beg", "" + (System.currentTimeMillis() / 1000 + 3600), "from_time_end", "" + (System.currentTimeMillis() / 1000 + 7200),
                "sub_type", "1");
        // The whole reply is the failure message, so a refusal shows the server's own reason; code
        // 0 means success.
        assertEquals(reply.toString(), 0, reply.getIntValue("code"));
        // Goods made here are not published; tests that need them in the home or bidding lists
        // call publishtender with this id.
        return reply.getJSONObject("data").getString("goods_id");
    }

    /** The text of the last toast (the app's toasts are custom views). */
    static String toast() {
        // Null when no toast has been shown, which lets callers compare the result directly.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast made from plain text has no custom view, so the text Robolectric recorded is
        // returned.
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // The app's custom toast layout holds its message in the view with id content; a layout
        // without it yields null.
        android.widget.TextView text = t.getView().findViewById(R.id.content);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Goods lists are the child fragments of HomeFragment, gathered in the order its child manager
     * returns them; the home test expects three and treats the first as the list of all goods.
     */
    static List<ZGoodsListFragment> homeLists(Activity main) {
        List<ZGoodsListFragment> lists = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof ZGoodsListFragment) {
                        lists.add((ZGoodsListFragment) page);
                    }
                }
            }
        }
        return lists;
    }

    @Test
    public void homeTabListsMyGoodsRefreshesAndLoadsMore() throws Exception {
        Activity main = host.login(PHONE);
        // Half a second lets the home tab finish loading and show its empty-state toast before it
        // is read.
        AppHost.run(500);
        // a new shipper has nothing yet: the home tab says so
        assertEquals("暂无货源", toast());
        // Twelve goods, each published as a tender so it reaches the home lists; goods i is named
        // with i and weighs i tons.
        for (int i = 1; i <= 12; i++) {
            String id = makeGoods(host, "钢材" + i, "" + i);
            assertEquals(0, call(host, "/pl3/goods/publishtender", "goods_id", id, "sync", "0").getIntValue("code"));
        }
        List<ZGoodsListFragment> lists = homeLists(main);
        assertEquals(3, lists.size());
        ZGoodsListFragment all = lists.get(0);
        // Null stands for the refresh layout. The first page is expected to hold 10 of the 12
        // goods, newest first, so goods 12 leads.
        all.onRefreshLayoutBeginRefreshing(null);
        assertTrue(AppHost.await(() -> all.mAdapter.getDatas().size() == 10, 5000));
        assertEquals("钢材12", all.mAdapter.getDatas().get(0).getGoods_name());
        // The next page adds the last 2, giving 12; a further request finds nothing, so only the
        // footer text changes and the count stays at 12.
        all.onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> all.mAdapter.getDatas().size() == 12, 5000));
        all.onRefreshLayoutBeginLoadingMore(null);
        android.widget.TextView loadMore = all.getView().findViewById(R.id.tv_loadMore);
        assertTrue(AppHost.await(() -> "已没有更多数据".equals(loadMore.getText().toString()), 5000));
        assertEquals(12, all.mAdapter.getDatas().size());
        RecyclerView rv = all.getView().findViewById(R.id.rv_recyclerview);
        // Measuring and laying the list out on a 1080 by 5000 area makes it bind rows into child
        // views, so their texts can be found; without layout it has no children.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("北京市") || texts.toString().contains("北京"));
    }

    /** Starts the screen the app asked for last and hands its result back to the screen that asked, as the system would. */
    static Activity pickFor(AppHost host, Activity asker, java.util.function.Consumer<Activity> pick) throws Exception {
        // The intent is read before followNextStart starts the screen, because receiveResult needs
        // that same intent to match the request the asking screen made.
        android.content.Intent asked = shadowOf(host.app).peekNextStartedActivity();
        Activity picker = host.followNextStart();
        pick.accept(picker);
        // Waiting until the picker is finishing means it has already set the result read on the
        // next line.
        assertTrue(AppHost.await(picker::isFinishing, 5000));
        // Delivers the picker's code and data to the asking screen as the system's
        // onActivityResult would.
        shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A short run lets the asking screen apply the result before callers check it.
        AppHost.run(100);
        return picker;
    }

    /**
     * Lays the list out on 1080 by 3000 pixels so rows exist. getChildAt counts laid-out children,
     * which match adapter positions only while the list is not scrolled; a position below the
     * visible area gives null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(position);
    }

    /** Picks the saved address at the given place of the list through the form's own entry of that name. */
    static void pickSaved(AppHost host, CSendProjectActivity form, int entry, int index) throws Exception {
        // The entry opens the saved-address list. Waiting for two rows matches the two addresses
        // each caller saves first, and the picked row's result fills the stop.
        form.findViewById(entry).performClick();
        pickFor(host, form, list -> row(awaitRows(list, 2), index).performClick());
    }

    @Test
    public void goodsFormRefusesAnEmptyFormAndTakesSavedSearchedAndTypedAddresses() throws Exception {
        Activity main = host.login(PHONE);
        AppHost.run(300);
        // Two saved addresses with coordinates, so later picks can be checked by their lat and lng
        // as well as their text.
        call(host, "/pl3/address/add", "province", "北京市", "city", "北京市", "district", "朝阳区", "addr", "望京SOHO", "lng", "116.4", "lat", "39.9", "coord_type", "1");
        call(host, "/pl3/address/add", "province", "上海市", "city", "上海市", "district", "浦东新区", "addr", "张江路1号", "lng", "121.5", "lat", "31.2", "coord_type", "1");
        main.findViewById(R.id.rl_publish).performClick();
        // The publish button's screen is started only after this wait, so followNextStart finds
        // it.
        AppHost.run(1500);
        CSendProjectActivity form = (CSendProjectActivity) host.followNextStart();
        AppHost.run(500);
        RecyclerView from = form.findViewById(R.id.from_recycler_view), to = form.findViewById(R.id.to_recycler_view);
        // nothing filled in: the form refuses with its own message
        form.findViewById(R.id.tv_confirmGoods).performClick();
        assertEquals("请完善装货信息", toast());
        // a street typed on the form before its area: the form asks for the area first
        ((android.widget.TextView) row(from, 0).findViewById(R.id.editStart)).setText("望京");
        assertEquals("请先选择装货省市区", toast());

        // the form's saved-address entries fill the first loading and the last unloading stop, their rows showing them
        pickSaved(host, form, R.id.startOftenAddressTv, 1);
        pickSaved(host, form, R.id.endOftenAddressTv, 0);
        assertEquals("北京市 朝阳区", ((ItemView) row(from, 0).findViewById(R.id.itemStart)).getRightText());
        assertEquals("望京SOHO", ((android.widget.TextView) row(from, 0).findViewById(R.id.editStart)).getText().toString());
        assertEquals("39.9", form.fromAddrAdapter.getItem(0).getLat());
        assertEquals("上海市 浦东新区", ((ItemView) row(to, 0).findViewById(R.id.itemEnd)).getRightText());
        assertEquals("张江路1号", ((android.widget.TextView) row(to, 0).findViewById(R.id.editEnd)).getText().toString());
        assertEquals("121.5", form.toAddrAdapter.getItem(0).getLng());

        // the unloading address searched and picked, the loading street typed and taken: the device's geocoder places them
        AppHost.DeviceGeocoder.places.add(AppHost.place("上海市", "上海市", "浦东新区", "张江高科", 31.2, 121.59));
        AppHost.DeviceGeocoder.places.add(AppHost.place("北京市", "北京市", "朝阳区", "望京街10号", 39.99, 116.48));
        // Clicking the unloading street opens the search screen; typing lists the geocoded result,
        // and clicking its row picks it.
        row(to, 0).findViewById(R.id.editEnd).performClick();
        pickFor(host, form, search -> {
            ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("张江高科");
            row(awaitRows(search, 1), 0).performClick();
        });
        // For loading, the typed street is confirmed with tv_sure once results show, so the form
        // takes the typed text and the geocoder's place for it.
        row(from, 0).findViewById(R.id.editStart).performClick();
        pickFor(host, form, search -> {
            ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("望京街10号");
            assertTrue(AppHost.await(() -> search.findViewById(R.id.rv_recyclerview).isShown(), 5000));
            search.findViewById(R.id.tv_sure).performClick();
        });
        // The loading coordinates arrive after the picker returns, hence the wait; the unloading
        // values came straight from the picked result.
        assertTrue(AppHost.await(() -> "39.99".equals(form.fromAddrAdapter.getItem(0).getLat()), 5000));
        assertEquals("121.59", form.toAddrAdapter.getItem(0).getLng());
        assertEquals("张江高科", form.toAddrAdapter.getItem(0).getAddr());
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; it clicks that
     * view and returns performClick's result, or false when none matches. Buttons are TextViews,
     * so dialog buttons are found by their label.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks a time in the form's time popup (its wheels start at the first day and hour) and confirms it. */
    static void pickTime(View timeItem) {
        // The popup can appear after the click returns, hence the wait. tv_sure accepts the
        // wheels' first day and hour without turning them.
        timeItem.performClick();
        assertTrue(AppHost.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5000));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        AppHost.run(500);
    }

    /** Clicks the tag of the given name in a FlowTagLayout once the server's words are in. */
    static void tag(Activity screen, int flowId, String name) {
        // The tags are filled from the server, so the flow stays empty until then. A tag matches
        // when any view in its subtree has exactly that text; only the first match is clicked, and
        // none fails the test with the screen's texts.
        android.view.ViewGroup flow = screen.findViewById(flowId);
        assertTrue(AppHost.await(() -> flow.getChildCount() > 0, 5000));
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (find(flow.getChildAt(i), name)) {
                flow.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + name + " in " + AppHost.visibleTexts(screen));
    }

    @Test
    public void publishGoodsThroughTheFormAndItsPickers() throws Exception {
        Activity main = host.login(PHONE);
        AppHost.run(300);
        // The same two saved addresses as in the form test, so the saved list holds two rows in
        // the same order.
        call(host, "/pl3/address/add", "province", "北京市", "city", "北京市", "district", "朝阳区", "addr", "望京SOHO", "lng", "116.4", "lat", "39.9", "coord_type", "1");
        call(host, "/pl3/address/add", "province", "上海市", "city", "上海市", "district", "浦东新区", "addr", "张江路1号", "lng", "121.5", "lat", "31.2", "coord_type", "1");
        main.findViewById(R.id.rl_publish).performClick();
        AppHost.run(1500);
        CSendProjectActivity form = (CSendProjectActivity) host.followNextStart();
        AppHost.run(500);
        RecyclerView from = form.findViewById(R.id.from_recycler_view), to = form.findViewById(R.id.to_recycler_view);
        // both stops from the saved addresses, through the form's own entries
        pickSaved(host, form, R.id.startOftenAddressTv, 1);
        pickSaved(host, form, R.id.endOftenAddressTv, 0);
        // loading and unloading times through the time popup: the form then builds its stops
        pickTime(row(from, 0).findViewById(R.id.creaTime));
        pickTime(row(to, 0).findViewById(R.id.disburdenTime));
        // no goods info yet: refused with the form's message
        form.findViewById(R.id.tv_confirmGoods).performClick();
        assertEquals("货物信息不能为空", toast());

        // Goods info, truck needs and remarks each open their own screen whose confirm returns the
        // choice to the form through pickFor.
        form.findViewById(R.id.goods_info).performClick();
        pickFor(host, form, info -> {
            tag(info, R.id.flowTag, "家电");
            // a pasted amount with two points is refused by the field's filter
            ((ItemView) info.findViewById(R.id.itemWeight)).setEdit1Text("1.2.3");
            // The field is expected to be left empty rather than keep a part of the pasted text.
            assertEquals("", ((ItemView) info.findViewById(R.id.itemWeight)).getEdit1Text());
            ((ItemView) info.findViewById(R.id.itemWeight)).setEdit1Text("12.5");
            ((ItemView) info.findViewById(R.id.items)).setEdit1Text("30");
            info.findViewById(R.id.btnConfirm).performClick();
        });
        form.findViewById(R.id.car_demand).performClick();
        pickFor(host, form, car -> {
            tag(car, R.id.flowCarType, "高栏车");
            tag(car, R.id.flowCarLong, "9.6");
            car.findViewById(R.id.btnConfirm).performClick();
        });
        form.findViewById(R.id.remarks).performClick();
        pickFor(host, form, remarks -> {
            tag(remarks, R.id.flowTag, "防雨");
            remarks.findViewById(R.id.btnNext).performClick();
        });

        form.findViewById(R.id.tv_confirmGoods).performClick();
        // Confirming first shows a dialog; its confirm button sends the goods, and a second dialog
        // reports success.
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.await(() -> find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功"), 5000));
        // The first row of list type 1, page 1, is expected to be the goods just published, the
        // only one this shipper made in this test.
        JSONObject kept = call(host, "/pl3/goods/lists", "type", "1", "page", "1").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(10, kept.getIntValue("status"));
        assertEquals("家电", kept.getString("goods_name"));
        // Weight comes back as a float, compared within 0.001.
        assertEquals(12.5f, kept.getFloatValue("weight"), 0.001);
        // Each stop is joined as province/city/district/addr/lat/lng so one assertion shows all
        // six fields on failure.
        JSONObject loading = kept.getJSONArray("from_info").getJSONObject(0), unloading = kept.getJSONArray("to_info").getJSONObject(0);
        assertEquals("北京市/北京市/朝阳区/望京SOHO/39.9/116.4", String.join("/", loading.getString("province"), loading.getString("city"),
                loading.getString("district"), loading.getString("addr"), loading.getString("lat"), loading.getString("lng")));
        assertEquals("上海市/上海市/浦东新区/张江路1号/31.2/121.5", String.join("/", unloading.getString("province"), unloading.getString("city"),
                unloading.getString("district"), unloading.getString("addr"), unloading.getString("lat"), unloading.getString("lng")));
        assertTrue(kept.toString(), kept.getFloatValue("distance") > 1000);
        assertEquals("高栏车", kept.getString("vehicle_type"));
        assertEquals("防雨", kept.getString("labels"));

        // the published goods then stands in the home lists
        ZGoodsListFragment all = homeLists(main).get(0);
        // A refresh is needed because the home list loaded before the goods existed.
        all.onRefreshLayoutBeginRefreshing(null);
        assertTrue(AppHost.await(() -> all.mAdapter.getDatas().size() == 1, 5000));
        assertEquals("家电", all.mAdapter.getDatas().get(0).getGoods_name());
    }

    /** The goods as the app reads it (origininfo), to hand on as the app's screens do. */
    static com.jalvidor.common.bean.ProjectDetailBean bean(AppHost host, String goodsId) throws Exception {
        // Maps origininfo's data onto ProjectDetailBean by field name; a reply without data gives
        // null from getJSONObject, and toJavaObject on it throws.
        return call(host, "/pl3/goods/origininfo", "goods_id", goodsId).getJSONObject("data").toJavaObject(com.jalvidor.common.bean.ProjectDetailBean.class);
    }

    @Test
    public void goodsDetailShowsReEditsOrdersAgainAndDeletes() throws Exception {
        // Login is needed here only for the token that call sends.
        host.login(PHONE);
        String id = makeGoods(host, "钢材", "8");
        // the detail the push route opens (goods_id)
        Activity quote = AppHost.launch(com.jalvidor.user.view.activity.ZGoodsDetailActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.ZGoodsDetailActivity.class).putExtra("goods_id", id));
        android.widget.TextView name = quote.findViewById(R.id.tv_goods_name);
        // The detail loads by goods_id after it opens, so the name is awaited before other fields
        // are read.
        assertTrue(AppHost.await(() -> "钢材".equals(name.getText().toString()), 5000));
        assertEquals("北京市", ((android.widget.TextView) quote.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("上海市", ((android.widget.TextView) quote.findViewById(R.id.tv_end)).getText().toString());
        assertEquals("8吨", ((android.widget.TextView) quote.findViewById(R.id.tv_goods_info)).getText().toString());

        // the shipper's own detail, as the quotes screen opens it
        android.content.Intent open = new android.content.Intent(host.app, com.jalvidor.user.view.activity.CGoodsDetailActivity.class)
                .putExtra("ProjectDetailBean", bean(host, id));
        Activity detail = AppHost.launch(com.jalvidor.user.view.activity.CGoodsDetailActivity.class, open);
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(detail).toString().contains("钢材"), 5000));
        assertTrue(AppHost.visibleTexts(detail).contains("北京市 朝阳区 望京"));
        // goods with no truck type: the detail keeps the type open, as the form sends it
        assertEquals("不限", ((com.jalvidor.user.view.activity.CGoodsDetailActivity) detail).getViewModel().projectDetailBean.vehicle_type);
        // re-edit: the form opens with the goods, and its change is kept
        detail.findViewById(R.id.again_edit).performClick();
        CSendProjectActivity edit = (CSendProjectActivity) host.followNextStart();
        AppHost.run(500);
        assertTrue(AppHost.visibleTexts(edit).containsAll(java.util.Arrays.asList("编辑货源", "钢材、8.0吨、2件", "望京")));
        // order again: a new form filled from this goods
        detail.findViewById(R.id.toolbar_right).performClick();
        CSendProjectActivity again = (CSendProjectActivity) host.followNextStart();
        AppHost.run(500);
        assertTrue(AppHost.visibleTexts(again).containsAll(java.util.Arrays.asList("录入货源", "钢材、8.0吨、2件", "张江")));
        // delete, after the confirmation
        detail.findViewById(R.id.tv_del).performClick();
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.await(() -> "删除成功".equals(toast()), 5000));
        assertTrue(call(host, "/pl3/goods/origininfo", "goods_id", id).getIntValue("code") != 0);
        // the deleted goods can no longer be shown
        AppHost.launch(com.jalvidor.user.view.activity.ZGoodsDetailActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.ZGoodsDetailActivity.class).putExtra("goods_id", id));
        assertTrue(AppHost.await(() -> "货源不存在".equals(toast()), 5000));

        // two unloading stops in two cities: each row of the detail shows its own stop
        JSONObject two = call(host, "/pl3/goods/create", "goods_name", "水泥", "weight", "6", "volume", "0", "items", "1", "sub_type", "1",
                "from_province", "北京市", "from_city", "北京市", "from_district", "朝阳区", "from_addr", "望京",
                "to_infos", "[{\"province\":\"上海市\",\"city\":\"上海市\",\"district\":\"浦东新区\",\"addr\":\"张江\"},"
                        + "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\",\"addr\":\"文三路\",\"phone\":\"13800000009\"}]");
        Activity stops = AppHost.launch(com.jalvidor.user.view.activity.CGoodsDetailActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.CGoodsDetailActivity.class)
                        .putExtra("ProjectDetailBean", bean(host, two.getJSONObject("data").getString("goods_id"))));
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(stops).toString().contains("水泥"), 5000));
        String shown = AppHost.visibleTexts(stops).toString();
        assertTrue(shown, shown.contains("浦东新区") && shown.contains("杭州市 西湖区"));
        // the Hangzhou stop has only a phone: its receiver row holds the phone
        android.view.ViewGroup toStops = stops.findViewById(R.id.ll_toAddr);
        // Child 1 of ll_toAddr is the second unloading stop; its receiver row is expected to hold
        // that stop's phone.
        assertEquals("13800000009", ((ItemView) toStops.getChildAt(1).findViewById(R.id.take_name)).getRightText());
    }

    /** Nothing in the app hosts the goods tab (route /halispl3/goodslist): a plain screen holds it here. */
    static com.jalvidor.user.view.fragment.SourceOfGoodsFragment goodsTab(AppHost host) {
        // a new process starts without the tab's pages of an earlier test (the factory keeps them in a static map)
        com.jalvidor.user.view.fragment.FragmentGoodsFactory.clearFragmentMap();
        // A plain FragmentActivity with a FrameLayout of generated id gives the tab a container to
        // be added to.
        FragmentActivity screen = AppHost.launch(FragmentActivity.class, new android.content.Intent(host.app, FragmentActivity.class));
        android.widget.FrameLayout root = new android.widget.FrameLayout(screen);
        root.setId(View.generateViewId());
        screen.setContentView(root);
        com.jalvidor.user.view.fragment.SourceOfGoodsFragment tab = new com.jalvidor.user.view.fragment.SourceOfGoodsFragment();
        // commitNow adds the tab at once; the wait then needs both the tab's first page and that
        // page's own child pages, which the tests read next.
        screen.getSupportFragmentManager().beginTransaction().add(root.getId(), tab).commitNow();
        assertTrue(AppHost.await(() -> !tab.getChildFragmentManager().getFragments().isEmpty()
                && !tab.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().isEmpty(), 5000));
        return tab;
    }

    /**
     * index counts only fragments of the given type, in the order the child manager returns them;
     * fewer matches make get throw.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found.get(index);
    }

    @Test
    public void biddingListsShowQuotingWithdrawnAndWaitingGoods() throws Exception {
        host.login(PHONE);
        // Three goods: quoting is published, withdrawn is published and then cancelled, and the
        // third is never published, so each should land in a different list.
        String quoting = makeGoods(host, "钢材", "5"), withdrawn = makeGoods(host, "水泥", "6");
        makeGoods(host, "木材", "7");
        call(host, "/pl3/goods/publishtender", "goods_id", quoting, "sync", "0");
        call(host, "/pl3/goods/publishtender", "goods_id", withdrawn, "sync", "0");
        call(host, "/pl3/goods/cancelfixedprice", "goods_id", withdrawn);
        // already quoting: the server refuses to publish again
        assertEquals("该货源已在询价中", call(host, "/pl3/goods/publishtender", "goods_id", quoting, "sync", "0").getString("msg"));
        com.jalvidor.user.view.fragment.SourceOfGoodsFragment tab = goodsTab(host);
        // The competition page's first bidding list is expected to hold quoting goods and its
        // second cancelled ones.
        com.jalvidor.user.view.fragment.CompetitionFragment competition = child(tab, com.jalvidor.user.view.fragment.CompetitionFragment.class, 0);
        com.jalvidor.user.view.fragment.CBiddingFragment bidding = child(competition, com.jalvidor.user.view.fragment.CBiddingFragment.class, 0);
        com.jalvidor.user.view.fragment.CBiddingFragment cancelled = child(competition, com.jalvidor.user.view.fragment.CBiddingFragment.class, 1);
        assertTrue(AppHost.await(() -> bidding.mAdapter.getItemCount() == 1 && cancelled.mAdapter.getItemCount() == 1, 5000));
        assertEquals("钢材", bidding.mAdapter.getDatas().get(0).goods_name);
        assertEquals("水泥", cancelled.mAdapter.getDatas().get(0).goods_name);
        ((android.widget.RadioButton) tab.getView().findViewById(R.id.rb_waitOrder)).setChecked(true);
        AppHost.run(300);
        com.jalvidor.user.view.fragment.CWaitOrderFragment waiting = child(tab, com.jalvidor.user.view.fragment.CWaitOrderFragment.class, 0);
        assertTrue(AppHost.await(() -> waiting.mAdapter.getItemCount() == 1, 5000));
        assertEquals("木材", waiting.mAdapter.getDatas().get(0).goods_name);
    }

    @Test
    public void searchGoodsFindsByKeyword() throws Exception {
        host.login(PHONE);
        for (String name : new String[]{"钢材", "钢管", "水泥"}) {
            // Each goods is published so it appears in the bidding list and in the search screen.
            call(host, "/pl3/goods/publishtender", "goods_id", makeGoods(host, name, "3"), "sync", "0");
        }
        com.jalvidor.user.view.fragment.SourceOfGoodsFragment tab = goodsTab(host);
        com.jalvidor.user.view.fragment.CBiddingFragment bidding = child(child(tab, com.jalvidor.user.view.fragment.CompetitionFragment.class, 0),
                com.jalvidor.user.view.fragment.CBiddingFragment.class, 0);
        // Waiting for all three in the bidding list means they are on the server before the search
        // screen opens.
        assertTrue(AppHost.await(() -> bidding.mAdapter.getItemCount() == 3, 5000));
        tab.getView().findViewById(R.id.iv_search).performClick();
        com.jalvidor.user.view.activity.CSearchGoodsActivity search = (com.jalvidor.user.view.activity.CSearchGoodsActivity) host.followNextStart();
        RecyclerView rv = search.findViewById(R.id.rv_recyclerview);
        // The search screen is expected to list all three as soon as it opens, before any keyword.
        assertEquals(3, rv.getAdapter().getItemCount());
        search.etContent.setText("钢");
        // The Enter key starts the search; the keyword matches two of the three names.
        search.etContent.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // an empty keyword is refused with the screen's message
        search.etContent.setText("");
        search.etContent.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入厂家单或项目名称", toast());
    }

    /** The goods as the goods form hands it on to the merge and split screens (its stops as it sends them). */
    static com.jalvidor.common.bean.ProjectDetailBean formBean(AppHost host, String goodsId) throws Exception {
        // from_infos and to_infos are built from from_info and to_info by ShareMethodUtils, the
        // stop lists the merge and split screens read.
        com.jalvidor.common.bean.ProjectDetailBean bean = bean(host, goodsId);
        bean.from_infos = com.jalvidor.user.utils.ShareMethodUtils.setFromInfoValue(bean, bean.from_info);
        bean.to_infos = com.jalvidor.user.utils.ShareMethodUtils.setToInfoValue(bean, bean.to_info);
        return bean;
    }

    /** The split screen as the goods form opens it. */
    static Activity openSplit(AppHost host, String goodsId) throws Exception {
        return AppHost.launch(com.jalvidor.user.view.activity.CSplitOrderActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.CSplitOrderActivity.class).putExtra("ProjectDetailBean", formBean(host, goodsId)));
    }

    @Test
    public void mergeAndSplitGoods() throws Exception {
        host.login(PHONE);
        // Three goods of 10, 4 and 9 tons; the first is merged with another, and the 9-ton one is
        // split.
        String main = makeGoods(host, "钢材", "10"), other = makeGoods(host, "钢管", "4"), big = makeGoods(host, "水泥", "9");
        Activity merge = AppHost.launch(com.jalvidor.user.view.activity.CoalitionOrderActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.CoalitionOrderActivity.class).putExtra("ProjectDetailBean", formBean(host, main)));
        // The merge screen is expected to offer the two other goods; row 1 is the 4-ton one, as
        // the 14-ton total below shows.
        RecyclerView rv = awaitRows(merge, 2);
        // nothing picked: refused
        merge.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择要拼的货源", toast());
        AppHost.run(100);
        row(rv, 1).performClick();
        merge.findViewById(R.id.btn_next).performClick();
        // Going on shows a popup whose tv_sure leads to a confirmation dialog; the merge is sent
        // only after both.
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.await(() -> "拼单成功！".equals(toast()), 5000));
        JSONObject merged = call(host, "/pl3/goods/origininfo", "goods_id", main).getJSONObject("data");
        assertEquals(2, merged.getIntValue("pub_type"));
        // 10 tons of the main goods plus the 4 picked make 14.
        assertEquals(14f, merged.getFloatValue("total_weight"), 0.01);

        Activity split = openSplit(host, big);
        RecyclerView rows = split.findViewById(R.id.recyclerView);
        ((android.widget.EditText) row(rows, 0).findViewById(R.id.et_weight)).setText("4");
        ((android.widget.EditText) row(rows, 1).findViewById(R.id.et_weight)).setText("3");
        split.findViewById(R.id.btn_sure).performClick();
        // the loads must add up to the goods
        assertTrue(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拆单吨数总和，不能小于总吨数9.0吨！"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.EditText) row(rows, 1).findViewById(R.id.et_weight)).setText("5");
        ((android.widget.EditText) row(rows, 0).findViewById(R.id.et_item)).setText("1");
        AppHost.await(() -> false, 2100); // the button takes one click in two seconds
        split.findViewById(R.id.btn_sure).performClick();
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.await(split::isFinishing, 5000));
        JSONObject parts = call(host, "/pl3/goods/origininfo", "goods_id", big).getJSONObject("data");
        // The split goods keeps its two loads as sub_goods.
        assertEquals(1, parts.getIntValue("pub_type"));
        assertEquals(2, parts.getJSONArray("sub_goods").size());

        // 9 tons and 1 m³ in three loads of 3 tons: each load's volume shows rounded (0.33), and the split goes through
        String mixed = makeGoods(host, "砂石", "9", "1", "3");
        Activity three = openSplit(host, mixed);
        RecyclerView loads = three.findViewById(R.id.recyclerView);
        ((android.widget.EditText) row(loads, 0).findViewById(R.id.et_weight)).setText("3");
        ((android.widget.EditText) row(loads, 1).findViewById(R.id.et_weight)).setText("3");
        three.findViewById(R.id.btnIncrease).performClick();
        ((android.widget.EditText) row(loads, 2).findViewById(R.id.et_weight)).setText("3");
        assertEquals("0.33", ((android.widget.EditText) row(loads, 2).findViewById(R.id.et_volume)).getText().toString());
        three.findViewById(R.id.btn_sure).performClick();
        assertTrue(clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.await(three::isFinishing, 5000));
        // Each of the three loads becomes a sub goods.
        assertEquals(3, call(host, "/pl3/goods/origininfo", "goods_id", mixed).getJSONObject("data").getJSONArray("sub_goods").size());
    }

    @Test
    public void shareGoodsReportsNoShareClient() throws Exception {
        host.login(PHONE);
        String id = makeGoods(host, "钢材", "8");
        com.jalvidor.common.bean.ProjectDetailBean goods = bean(host, id);
        Activity detail = AppHost.launch(com.jalvidor.user.view.activity.CGoodsDetailActivity.class,
                new android.content.Intent(host.app, com.jalvidor.user.view.activity.CGoodsDetailActivity.class).putExtra("ProjectDetailBean", goods));
        AppHost.run(500);
        // The share dialog is built directly over the detail screen with its layout inflated here.
        com.jalvidor.common.view.widget.windowdialog.ShareGoodsInfoDialog share = new com.jalvidor.common.view.widget.windowdialog.ShareGoodsInfoDialog(detail, detail,
                detail.getLayoutInflater().inflate(R.layout.dialog_share_goods, null), goods, "app_qrcode_3pl");
        share.show();
        // setData fills the dialog's rows; the weight shows as 8.0 because the bean holds a float.
        share.setData(goods);
        assertTrue(((ItemView) share.findViewById(R.id.goods_info)).getRightText().contains("8.0吨"));
        share.findViewById(R.id.ll_wechat_friend).performClick();
        AppHost.run(300);
        // No share client is installed, so the share fails and its plain-text toast carries the
        // expected message.
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits up to five seconds until the list has an adapter with exactly count items, then
     * returns it for row to lay out.
     */
    static RecyclerView awaitRows(Activity list, int count) {
        RecyclerView rv = list.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count, 5000));
        return rv;
    }

    /**
     * The same depth-first walk as clickText but without clicking: true only for a TextView whose
     * text equals text exactly.
     */
    static boolean find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void tearDown() {
        // Stops the host of this test so the next test starts from a new one.
        host.stop();
    }
}

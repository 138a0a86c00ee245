/*
 * Drives the cargo-insurance screens end to end under Robolectric against the host's server. Each
 * test seeds shipments and policy proposals with direct HTTP posts, then taps through the real
 * activities and checks both what the screens show and what the backend keeps. A screen that
 * returns a result is reached by peeking its start intent and following it; the finished screen's
 * result is then handed back to the asking screen by hand. Every tap idles the main looper so
 * queued work settles before the next step. The api and records helpers read the auth token of the
 * user cached by the login in setUp, so they only work after setUp has run.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.view.activity.PayInsuranceActivity;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.view.activity.CAddRouteActivity;
import com.jalvidor.user.view.activity.GCompletePeopleIDActivity;
import com.jalvidor.user.view.activity.GCompletePeopleInfoActivity;
import com.jalvidor.user.view.activity.GInsuranceActivity;
import com.jalvidor.user.view.activity.GInsuranceDetailActivity;
import com.jalvidor.user.view.activity.GInsurancePeopleRecordActivity;
import com.jalvidor.user.view.activity.GInsureRecordActivity;
import com.jalvidor.user.view.activity.GInsureTermsActivity;
import com.jalvidor.user.view.activity.GInsureTypeChoiceActivity;
import com.jalvidor.user.view.activity.GSearchGoodsActivity;
import com.jalvidor.user.view.activity.GTianAnGoodsInfoActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.ShowPDFActivity;
import com.jalvidor.user.view.fragment.GInsureRecorFragment;
import com.jalvidor.user.view.fragment.MineFragment;
import com.joanzapata.pdfview.PDFView;
import com.velmelin.baselib.cache.cachemanager.DataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Cargo insurance: the hub, picking a shipment, buying a policy and its pickers, the policy records and document. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    /**
     * A fresh one is made in setUp and stopped in tearDown; it holds the app used for intents and
     * the server whose URLs the posts target.
     */
    private AppHost host;
    /**
     * The main screen returned by login; openHub switches its tab to reach the insurance row.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // propose sends this same number as holder_phone, so a holder picked from records shows
        // it.
        main = host.login("13700000011");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce open again for the next test
        host.stop();
    }

    @Test
    public void hubCountsThePoliciesAndLeadsToShipmentsAndRecords() throws Exception {
        // Two proposals, neither paid, so the hub's records row should read 2.
        propose(ship("钢材", "20000"), "20000");
        propose(ship("家电", "50000"), "50000");
        GInsuranceActivity hub = openHub();
        // The right-hand text is the policy count loaded after the hub opens; openHub has already
        // waited for it to become non-empty.
        assertEquals("2", ((ItemView) hub.findViewById(R.id.cci_user_manager_receive)).getRightText());

        // getNextStartedActivity consumes the intent, so the second check sees only the records
        // screen's start.
        click(hub.findViewById(R.id.cci_user_manager_factory));
        assertEquals(GSearchGoodsActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        click(hub.findViewById(R.id.cci_user_manager_receive));
        assertEquals(GInsureRecordActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shipmentsAreListedSearchedAndOneOpensThePurchase() throws Exception {
        // Three shipments make the unfiltered list exactly three long; only the appliances id is
        // kept, to compare with the extra passed on.
        ship("钢材", "20000");
        String appliances = ship("家电", "50000");
        ship("食品", "8000");
        GInsuranceActivity hub = openHub();
        click(hub.findViewById(R.id.cci_user_manager_factory));
        GSearchGoodsActivity search = (GSearchGoodsActivity) host.followNextStart();
        RecyclerView list = search.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 3, 5000));

        ((EditText) search.findViewById(R.id.etContent)).setText("无此货");
        // Lets 400 ms of looper time pass so the search set off by the text change can run before
        // polling begins.
        AppHost.run(400);
        // A query that matches nothing hides the list rather than leaving it empty; on failure the
        // visible texts are printed.
        assertTrue(AppHost.visibleTexts(search).toString(), AppHost.await(() -> !list.isShown(), 5000));

        ((EditText) search.findViewById(R.id.etContent)).setText("家电");
        AppHost.run(400);
        // The category name matches only the appliances shipment, so exactly one row remains.
        assertTrue(AppHost.await(() -> list.isShown() && list.getAdapter().getItemCount() == 1, 5000));
        // Lays the list out so its first row exists as a child view that can be tapped.
        AppHost.layout(list);
        click(list.getChildAt(0));
        // Peeked rather than consumed, since only its target and ORDER_ID are checked; the search
        // screen finishes itself once a row is picked.
        Intent next = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(GInsuranceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(appliances, next.getStringExtra("ORDER_ID"));
        assertTrue(search.isFinishing());
    }


    @Test
    public void buyingAPolicyProposesItAndThePayPageAnswersUnpaid() throws Exception {
        String goodsId = ship("机械配件", "20000");
        Activity detail = openPurchase(goodsId);
        // The form prefills these from the shipment as ship sends it: the sender's company as
        // insured name, the sender's phone as holder phone, and the goods value.
        assertEquals("金陵机械厂", item(detail, R.id.item_insured_name).getTianAnText());
        assertEquals("13900000001", item(detail, R.id.item_holder_phone).getTianAnText());
        assertEquals("20000", item(detail, R.id.item_goods_value).getTianAnText());

        // Submitting before a goods type is chosen is refused with a toast; later the missing
        // terms agreement is refused the same way.
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择货物类型", lastToast());
        // Opens the options dialog; index 1 on its first wheel is the entry checked on the next
        // line.
        click(detail.findViewById(R.id.item_goods_codename));
        pickOnWheel(1);
        assertEquals("机械设备", item(detail, R.id.item_goods_codename).getTianAnText());
        // Holder as a person with the empty-name check and the default certificate type; insured
        // as a company keeping its prefilled name.
        completePeople(detail, R.id.item_holder_name, "李四", false, -1, "320100199001011234");
        completePeople(detail, R.id.item_insured_id, null, true, -1, "12345678-9");
        item(detail, R.id.item_insured_phone).setTianAnText("13900000002");
        click(detail.findViewById(R.id.btn_submit));
        // Every field is now filled but the terms are unticked, so submit still refuses and no
        // policy of any status reaches the backend.
        assertEquals("请同意天安保险投保条款", lastToast());
        assertEquals(0, records("0,1,2,3").size());

        // Ticking the terms lets submit propose the policy, finish the form and start the pay
        // page.
        click(detail.findViewById(R.id.ll_protocol));
        click(detail.findViewById(R.id.btn_submit));
        assertTrue(AppHost.await(() -> detail.isFinishing(), 5000));
        Intent pay = shadowOf(host.app).getNextStartedActivity();
        assertEquals(PayInsuranceActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject policy = records("0,2").getJSONObject(0);
        // With no type picked the premium is 6: 20000 at 0.3 per mille, 20000 × 0.3 / 1000 = 6,
        // compared once trailing zeros are stripped.
        assertEquals("6", policy.getBigDecimal("premium").stripTrailingZeros().toPlainString());
        // The stored detail shows what the form sent: the goods code from the picker, and the
        // shipment's own name rather than the category label.
        JSONObject kept = api("/shop/tiananinsurance/detail", "client_type", "1", "insure_id", policy.getString("insure_id"))
                .getJSONObject("data");
        assertEquals("13900000001", kept.getString("holder_phone"));
        assertEquals("1", kept.getString("insured_certtype"));
        assertEquals("12345678-9", kept.getString("insured_id"));
        assertEquals("1002", kept.getString("goods_code"));
        assertEquals("机械配件", kept.getString("goods_name"));

        // Launches the pay page with the intent the form started, then posts its URL and POSTDATA
        // directly to see how the payment side answers.
        AppHost.launch(PayInsuranceActivity.class, pay);
        JSONObject paid = post(pay.getStringExtra("URL"), null, "requestDoc", pay.getStringExtra("POSTDATA"));
        assertEquals(1, paid.getIntValue("code"));
        // Nothing was paid, so the reply reports unpaid and the policy's status stays 0.
        assertTrue(paid.getString("msg"), paid.getString("msg").contains("未支付"));
        assertEquals(0, records("0,2").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void peoplePickersFillTheHolderFromRecordsAndCompleteTheInsured() throws Exception {
        // The earlier proposal leaves exactly one holder in the people records, which the record
        // picker should list.
        propose(ship("钢材", "20000"), "20000");
        Activity detail = openPurchase(ship("家电", "30000"));

        click(detail.findViewById(R.id.ll_holder_name));
        // The request intent is kept so the picker's result can be handed back to the form.
        Intent request = shadowOf(host.app).peekNextStartedActivity();
        GInsurancePeopleRecordActivity records = (GInsurancePeopleRecordActivity) host.followNextStart();
        RecyclerView list = records.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 1, 5000));
        AppHost.layout(list);
        assertTrue(AppHost.visibleTexts(records).toString(), AppHost.visibleTexts(records).contains("身份证"));
        click(list.getChildAt(0));
        returnResult(detail, request, records);
        // The picked record fills name, certificate and phone; the form shows the certificate type
        // in brackets before its number.
        assertEquals("李四", item(detail, R.id.item_holder_name).getTianAnText());
        assertEquals("(身份证)320100199001011234", item(detail, R.id.item_holder_id).getTianAnText());
        assertEquals("13700000011", item(detail, R.id.item_holder_phone).getTianAnText());

        // Insured as a company with certificate choice 1; the form prefixes that choice's label to
        // the number.
        completePeople(detail, R.id.item_insured_name, "金陵机械有限公司", true, 1, "91320100MA1X");
        assertEquals("金陵机械有限公司", item(detail, R.id.item_insured_name).getTianAnText());
        assertEquals("(统一社会信用代码)91320100MA1X", item(detail, R.id.item_insured_id).getTianAnText());
    }

    @Test
    public void typeGoodsAndRoutePickersAndTheTerms() throws Exception {
        Activity detail = openPurchase(ship("家电", "20000"));

        click(detail.findViewById(R.id.item_insure_type));
        Intent request = shadowOf(host.app).peekNextStartedActivity();
        GInsureTypeChoiceActivity types = (GInsureTypeChoiceActivity) host.followNextStart();
        RecyclerView list = types.findViewById(R.id.rv_recyclerview);
        // Two insurance types are listed with their rates; the second is picked, so on a 20000
        // shipment the button reads 10: 20000 × 0.5 / 1000 = 10.
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 2, 5000));
        AppHost.layout(list);
        List<String> texts = AppHost.visibleTexts(types);
        assertTrue(texts.toString(), texts.contains("基本险0.3‰") && texts.contains("综合险0.5‰"));
        click(list.getChildAt(1));
        returnResult(detail, request, types);
        assertEquals("综合险", item(detail, R.id.item_insure_type).getTianAnText());
        assertEquals("保险费用10元，确认投保", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());

        click(detail.findViewById(R.id.item_goods_name));
        request = shadowOf(host.app).peekNextStartedActivity();
        GTianAnGoodsInfoActivity goods = (GTianAnGoodsInfoActivity) host.followNextStart();
        // The goods screen loads its prefill asynchronously from the shipment, hence the wait;
        // 12.5 is the weight ship sends.
        assertTrue(AppHost.await(() -> "家电".equals(((ItemView) goods.findViewById(R.id.itemGoodName)).getEdit1Text()), 5000));
        assertEquals("12.5", ((ItemView) goods.findViewById(R.id.itemWeight)).getEdit1Text());
        ((ItemView) goods.findViewById(R.id.itemWeight)).setEdit1Text("");
        ((ItemView) goods.findViewById(R.id.itemVolume)).setEdit1Text("");
        // With weight and volume both empty, confirm is refused with a toast.
        click(goods.findViewById(R.id.btnConfirm));
        assertEquals("至少填写一项", lastToast());
        ((ItemView) goods.findViewById(R.id.itemWeight)).setEdit1Text("10");
        click(goods.findViewById(R.id.btnConfirm));
        returnResult(detail, request, goods);
        // A weight alone is enough; the form shows the name followed by the weight in tons.
        assertEquals("家电,10吨", item(detail, R.id.item_goods_name).getTianAnText());
        // by items: a count alone is enough
        click(detail.findViewById(R.id.item_goods_name));
        request = shadowOf(host.app).peekNextStartedActivity();
        GTianAnGoodsInfoActivity byItems = (GTianAnGoodsInfoActivity) host.followNextStart();
        assertTrue(AppHost.await(() -> "家电".equals(((ItemView) byItems.findViewById(R.id.itemGoodName)).getEdit1Text()), 5000));
        ((ItemView) byItems.findViewById(R.id.itemWeight)).setEdit1Text("");
        ((ItemView) byItems.findViewById(R.id.itemVolume)).setEdit1Text("");
        // Switches to counting by items, where a count of 30 alone enables confirm and the form
        // shows pieces.
        click(byItems.findViewById(R.id.view_items));
        ((ItemView) byItems.findViewById(R.id.items)).setEdit1Text("30");
        assertTrue(byItems.findViewById(R.id.btnConfirm).isEnabled());
        click(byItems.findViewById(R.id.btnConfirm));
        returnResult(detail, request, byItems);
        assertEquals("家电,30件", item(detail, R.id.item_goods_name).getTianAnText());

        // The route picker opens with the shipment's start and end provinces and cities;
        // confirming unchanged returns them joined by a dash.
        click(detail.findViewById(R.id.item_from_address));
        request = shadowOf(host.app).peekNextStartedActivity();
        CAddRouteActivity route = (CAddRouteActivity) host.followNextStart();
        assertEquals("江苏省南京市", ((TextView) route.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) route.findViewById(R.id.tv_end)).getText().toString());
        click(route.findViewById(R.id.btn_confirmAdd));
        returnResult(detail, request, route);
        assertEquals("江苏省南京市-浙江省杭州市", item(detail, R.id.item_from_address).getTianAnText());

        // The terms screen is launched directly rather than from the form; it shows the terms
        // title and two tabs.
        GInsureTermsActivity terms = AppHost.launch(GInsureTermsActivity.class, new Intent(host.app, GInsureTermsActivity.class));
        assertTrue(AppHost.visibleTexts(terms).contains("天安保险投保条款"));
        assertEquals(2, ((android.support.design.widget.TabLayout) terms.findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void recordsListThePoliciesAndOpenThePolicyDocument() throws Exception {
        propose(ship("钢材", "20000"), "20000");
        JSONObject paid = propose(ship("家电", "50000"), "50000");
        // Settles the second policy by posting a payment notice with its trade number and premium
        // to the root URL, without a token, leaving one unpaid and one in-force policy.
        JSONObject notice = post(host.server.getRootUrl() + "/tianan/paynotify", null, "trade_no", paid.getString("trade_no"),
                "premium", paid.getString("premium"));
        assertEquals(notice.toJSONString(), 0, notice.getIntValue("code"));
        GInsuranceActivity hub = openHub();
        click(hub.findViewById(R.id.cci_user_manager_receive));
        GInsureRecordActivity screen = (GInsureRecordActivity) host.followNextStart();
        // Tabs are found by the status list each fragment was given; the lists fill
        // asynchronously, so both counts are polled together.
        RecyclerView unpaid = recordList(screen, "0,2");
        RecyclerView inForce = recordList(screen, "1");
        assertTrue(AppHost.await(() -> unpaid.getAdapter().getItemCount() == 1 && inForce.getAdapter().getItemCount() == 1, 5000));
        assertTrue(AppHost.await(() -> recordList(screen, "3") == null, 5000)); // the lapsed tab shows its empty view
        AppHost.layout(unpaid);
        AppHost.layout(inForce);
        assertEquals("支付", ((TextView) unpaid.getChildAt(0).findViewById(R.id.btn_pay)).getText().toString());
        // The unpaid row is the 20000 shipment, whose basic premium is 6.00.
        assertEquals("基本险  6.00元", ((TextView) unpaid.getChildAt(0).findViewById(R.id.insure_type)).getText().toString());
        // The policy number shown is the insure id with a PTAN prefix; in-force rows offer
        // invoicing instead of payment.
        assertEquals("PTAN" + paid.getString("insure_id"), ((TextView) inForce.getChildAt(0).findViewById(R.id.insure_num)).getText().toString());
        assertEquals("开票", ((TextView) inForce.getChildAt(0).findViewById(R.id.btn_pay)).getText().toString());

        // Tapping an in-force row opens its policy document; 8 s are allowed for the PDF to load
        // its one page.
        click(inForce.getChildAt(0));
        ShowPDFActivity pdf = (ShowPDFActivity) host.followNextStart();
        PDFView view = pdf.findViewById(R.id.pdfView);
        assertTrue(AppHost.await(() -> view.getPageCount() == 1, 8000));
        assertEquals("申请开票", ((TextView) pdf.findViewById(R.id.btn_invoice)).getText().toString());

        // The unpaid row's pay button reopens the purchase form filled from the stored proposal,
        // with its button relabelled; submitting starts the pay page again.
        click(unpaid.getChildAt(0).findViewById(R.id.btn_pay));
        Activity show = host.followNextStart();
        assertTrue(AppHost.await(() -> "李四".equals(item(show, R.id.item_holder_name).getTianAnText()), 5000));
        assertEquals("去支付", ((TextView) show.findViewById(R.id.btn_submit)).getText().toString());
        click(show.findViewById(R.id.btn_submit));
        assertTrue(AppHost.await(() -> show.isFinishing(), 5000));
        assertEquals(PayInsuranceActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** The purchase form for a shipment, opened as the shipment list opens it. */
    private Activity openPurchase(String goodsId) {
        // Waits until the form has loaded the shipment (order number HY plus the id, pack-type
        // item tagged) before any field is read or tapped.
        Intent intent = new Intent(host.app, GInsuranceDetailActivity.class);
        intent.putExtra("ORDER_ID", goodsId);
        Activity detail = AppHost.launch(GInsuranceDetailActivity.class, intent);
        assertTrue(AppHost.await(() -> detail.findViewById(R.id.item_order_sn) != null
                && ("HY" + goodsId).equals(item(detail, R.id.item_order_sn).getTianAnText())
                && item(detail, R.id.item_pack_type).getTag() != null, 5000));
        return detail;
    }

    private static ItemView item(Activity activity, int id) {
        return (ItemView) activity.findViewById(id);
    }

    /** Completes a holder or insured party through GCompletePeopleInfoActivity and its certificate screen. */
    private void completePeople(Activity detail, int itemId, String name, boolean company, int certIndex, String certNo) throws Exception {
        // Opens the info screen for the item, types the name, picks person or company, opens the
        // certificate screen, optionally picks a type, enters the number, then returns both
        // results.
        click(detail.findViewById(itemId));
        Intent request = shadowOf(host.app).peekNextStartedActivity();
        GCompletePeopleInfoActivity info = (GCompletePeopleInfoActivity) host.followNextStart();
        EditText nameField = info.findViewById(R.id.et_name);
        // A null name keeps whatever the info screen was prefilled with and skips the empty-name
        // check.
        if (name != null) {
            nameField.setText("");
            click(info.findViewById(R.id.toolbar_right));
            assertEquals("请输入名称", lastToast());
            nameField.setText(name);
        }
        click(info.findViewById(company ? R.id.rb_company : R.id.rb_people));
        click(info.findViewById(R.id.item_id));
        Intent idRequest = shadowOf(host.app).peekNextStartedActivity();
        GCompletePeopleIDActivity id = (GCompletePeopleIDActivity) host.followNextStart();
        // The certificate-type item must carry its tag before it is tapped or the number saved.
        assertTrue(AppHost.await(() -> id.item_holdertype.getTag() != null, 5000));
        // A negative index keeps the default certificate type; otherwise that row of the dialog's
        // list is clicked, and saving with no number is refused with a toast.
        if (certIndex >= 0) {
            click(id.item_holdertype);
            ListView choices = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            choices.performItemClick(choices.getAdapter().getView(certIndex, null, choices), certIndex, certIndex);
            shadowOf(Looper.getMainLooper()).idle();
            click(id.findViewById(R.id.toolbar_right));
            assertEquals("请输入证件号码", lastToast());
        }
        ((EditText) id.findViewById(R.id.et_id)).setText(certNo);
        click(id.findViewById(R.id.toolbar_right));
        // Results go back innermost first: the certificate to the info screen, then the info
        // screen to the form.
        returnResult(info, idRequest, id);
        click(info.findViewById(R.id.toolbar_right));
        returnResult(detail, request, info);
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void returnResult(Activity asker, Intent request, Activity answered) {
        // The answering screen must have finished itself; otherwise its result code and intent may
        // not be final.
        assertTrue(answered.isFinishing());
        // Results are not routed between screens here, so the asker receives them by hand; idling
        // lets its handler update the views.
        shadowOf(asker).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the first wheel of the shown options picker to the index and confirms. */
    private static void pickOnWheel(int index) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the first NumberPicker in the dialog is turned; the confirm button is found by its
        // label.
        first(decor, NumberPicker.class).setValue(index);
        click(withText(decor, "确定"));
    }

    /**
     * Depth-first search that checks the root before its children and returns the first view of
     * the type, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search, matching a TextView whose text equals the given string exactly;
     * null when none matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (its own toast layout). */
    private static String lastToast() {
        // The app's toasts use their own layout, so the text is read from its content view; this
        // fails when no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    /** The list of the records tab whose statuses are given. */
    private static RecyclerView recordList(GInsureRecordActivity screen, String statuses) {
        // The insure_title argument must equal the string exactly, so "0,2" has to be given in
        // that order; a tab showing its empty view yields null, and a missing tab throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GInsureRecorFragment && statuses.equals(f.getArguments().getString("insure_title"))) {
                return f.getView().findViewById(R.id.rv_recyclerview);
            }
        }
        throw new AssertionError("no records tab " + statuses);
    }

    /** The user's policies of the given statuses, as the backend keeps them. */
    private JSONArray records(String statuses) throws Exception {
        // Statuses go as a comma-separated title; only the first page of the list is read.
        return api("/shop/tiananinsurance/myinsure", "client_type", "1", "title", statuses, "page", "1")
                .getJSONObject("data").getJSONArray("list");
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        // Fails when the view has no click handler; idling then runs whatever the handler queued.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hub as the user reaches it: the "mine" tab of the main screen, then its insurance row. */
    private GInsuranceActivity openHub() throws Exception {
        ((MainActivity) main).switchFragment(2, null);
        // Gives the tab switch 100 ms to attach the mine fragment's view.
        AppHost.run(100);
        View mine = null;
        // If several MineFragments are attached, the last one's view is used.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        assertNotNull(mine);
        click(mine.findViewById(R.id.cci_insurance));
        GInsuranceActivity hub = (GInsuranceActivity) host.followNextStart();
        // Waits up to 3 s for the records count; the result is not asserted, so a slow load
        // surfaces only in the caller's own check.
        AppHost.await(() -> !"".equals(((ItemView) hub.findViewById(R.id.cci_user_manager_receive)).getRightText()), 3000);
        return hub;
    }

    /** Publishes a goods item as the goods form sends it; answers its id. */
    private String ship(String name, String value) throws Exception {
        // Pick-up is a day from now in Unix seconds and delivery a day after that, so both lie in
        // the future.
        long from = System.currentTimeMillis() / 1000 + 86400;
        JSONObject reply = api("/pl3/goods/create", "goods_name", name, "goods_value", value, "weight", "12.5", "volume", "30",
                "items", "40", "from_province", "江苏省", "from_city", "南京市", "from_addr", "江宁路1号", "from_company", "金陵机械厂",
                "from_person", "王工", "from_phone", "13900000001", "from_time_beg", "" + from, "to_province", "浙江省",
                "to_city", "杭州市", "to_addr", "西湖路2号", "to_time_beg", "" + (from + 86400));
        assertEquals(reply.toJSONString(), 0, reply.getIntValue("code"));
        return reply.getJSONObject("data").getString("goods_id");
    }

    /** A proposal as the purchase form sends it, with a person as holder and a company as insured. */
    private JSONObject propose(String orderId, String amount) throws Exception {
        // The amount is sent as both goods_value and amount; at rate 0.3 a 20000 amount gives the
        // 6.00 premium that the records list shows.
        JSONObject reply = api("/shop/tiananinsurance/insureproposal", "client_type", "1", "order_id", orderId, "order_sn", "HY" + orderId,
                "goods_name", "货物", "goods_value", amount, "goods_code", "1001", "goods_codename", "普通货物", "pack_type", "01",
                "goods_num", "40", "num_unit", "件", "insure_company", "1", "holder_type", "1", "holder_name", "李四",
                "holder_certtype", "3", "holder_id", "320100199001011234", "holder_phone", "13700000011", "insured_type", "2",
                "insured_name", "金陵机械厂", "insured_certtype", "1", "insured_id", "12345678-9", "insured_phone", "13900000001",
                "from_time", "" + (System.currentTimeMillis() / 1000 + 86400), "from_province", "江苏省", "from_city", "南京市",
                "to_province", "浙江省", "to_city", "杭州市", "insure_type", "1", "rate", "0.3", "amount", amount);
        assertEquals(reply.toJSONString(), 0, reply.getIntValue("code"));
        return reply.getJSONObject("data");
    }

    /** Calls the backend as the logged-in app does. */
    private JSONObject api(String path, String... params) throws Exception {
        // The token comes from the user cached by the login in setUp; it is sent as the authtoken
        // header.
        BaseUser user = (BaseUser) DataCache.getSerializableDirect("USER_INFO");
        return post(host.server.getBaseUrl() + path, user.getAuthtoken(), params);
    }

    /**
     * Parameters are name/value pairs, so an odd count throws; the token header is added only when
     * a token is given, as it is not for the payment notice and pay calls. Each call builds a new
     * client, and the response is closed by the try block.
     */
    private static JSONObject post(String url, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (token != null) {
            request.header("authtoken", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}

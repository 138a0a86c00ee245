/*
 * Drives the user-management screens end to end under Robolectric against the backend server that
 * AppHost runs. Each test logs in as ME and seeds data in one of two ways: through the server's
 * UserManagerJobs, reached by reflection in book(), or through raw form posts made by post(). It
 * then taps through the screens and asserts on visible texts, toasts, queued intents and activity
 * results. A screen the app starts is either followed with host.followNextStart or launched by
 * hand from the queued intent, and results are handed back with returnResult. Because loading is
 * asynchronous, most checks poll with AppHost.await for up to 5000 ms.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.view.activity.GAddReceiverNameActivity;
import com.jalvidor.user.view.activity.GAddUMAgent1Activity;
import com.jalvidor.user.view.activity.GAddUMAgent2Activity;
import com.jalvidor.user.view.activity.GAddUMDriver1Activity;
import com.jalvidor.user.view.activity.GAddUMDriver2Activity;
import com.jalvidor.user.view.activity.GAddUMReceiver1Activity;
import com.jalvidor.user.view.activity.GAddUMReceiver2Activity;
import com.jalvidor.user.view.activity.GAgentDetailActivity;
import com.jalvidor.user.view.activity.GChooseReceiverListActivity;
import com.jalvidor.user.view.activity.GDriverDetailActivity;
import com.jalvidor.user.view.activity.GModifyCarActivity;
import com.jalvidor.user.view.activity.GUserManagerDriverActivity;
import com.jalvidor.user.view.activity.CarInfoActivity;
import com.jalvidor.common.view.activity.PlateNumberActivity;
import com.jalvidor.user.view.activity.GReceiverDetailActivity;
import com.jalvidor.user.view.activity.GUserManagerEnterpriseActivity;
import com.jalvidor.user.view.activity.GUserManagerReceiverActivity;
import com.jalvidor.user.view.activity.GSenderDetailActivity;
import com.jalvidor.user.view.activity.GSenderTransactionVolumeActivity;
import com.jalvidor.common.view.adapter.AllTransactionAdapter1;
import com.jalvidor.user.view.activity.GUserManagerActivity;
import com.jalvidor.user.view.activity.GUserManagerSenderActivity;
import com.jalvidor.user.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.UserManagerJobs;

/** User management: the hub's counts and the five books (senders, receivers, carriers, familiar drivers, staff). */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * The logged-in account's phone. It is also the owner passed to every book() entry, so seeded
     * data belongs to the user the screens show.
     */
    private static final String ME = "13900000001";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new host per test, created before each test and stopped after it in tearDown.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void hubCountsTheFiveBooks() throws Exception {
        // Two senders and one staff member are seeded and nothing else. The hub's rows must
        // therefore read 2 for senders and 1 for staff, and 0 for receivers, carriers and familiar
        // drivers.
        Activity main = host.login(ME);
        // The arguments run owner, name, phone, company, province, city, district, address,
        // project; the sender detail screen later shows the name, the address and the last
        // argument.
        book().addSender(ME, "张厂长", "13911110001", "东方钢厂", "江苏省", "南京市", "玄武区", "中山路1号", "钢材运输");
        book().addSender(ME, "李厂长", "13911110002", "西山水泥", "江苏省", "苏州市", "姑苏区", "人民路2号", "水泥运输");
        book().addStaff(ME, 2, "王调度", "13911110003", "我的物流", "调度", "南京");
        Activity hub = openHub(main);
        assertEquals("2", ((ItemView) hub.findViewById(R.id.cci_user_manager_factory)).getRightText());
        assertEquals("0", ((ItemView) hub.findViewById(R.id.cci_user_manager_receive)).getRightText());
        assertEquals("0", ((ItemView) hub.findViewById(R.id.cci_user_manager_agent)).getRightText());
        assertEquals("0", ((ItemView) hub.findViewById(R.id.cci_user_manager_driver)).getRightText());
        assertEquals("1", ((ItemView) hub.findViewById(R.id.cci_user_manager_enterprise)).getRightText());
    }

    @Test
    public void sendersListSearchDetailAndVolume() throws Exception {
        Activity main = host.login(ME);
        // The returned id is kept so that trades can be attached to this sender.
        long zhang = book().addSender(ME, "张厂长", "13911110001", "东方钢厂", "江苏省", "南京市", "玄武区", "中山路1号", "钢材运输");
        book().addSender(ME, "李厂长", "13911110002", "西山水泥", "江苏省", "苏州市", "姑苏区", "人民路2号", "水泥运输");
        // The phone "12345" is deliberately not a mobile number, and the address and project are
        // empty. It is the third row, which the contact tap below relies on.
        book().addSender(ME, "赵厂长", "12345", "坏号码厂", "江苏省", "无锡市", "梁溪区", "", "");
        book().trade("sender", zhang, "钢卷", "南京市", "上海市", "3200");
        book().trade("sender", zhang, "钢板", "南京市", "杭州市", "2800");
        Activity hub = openHub(main);
        hub.findViewById(R.id.cci_user_manager_factory).performClick();
        GUserManagerSenderActivity list = (GUserManagerSenderActivity) host.followNextStart();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_recyclerview);
        // The list fills after the server replies, so the count is polled rather than read once.
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 3, 5000));
        // texts() lays the list out on a tall area first, so all three rows are bound before their
        // texts are collected.
        assertTrue(texts(list, rv).containsAll(Arrays.asList("张厂长", "李厂长", "赵厂长")));

        // the sender's phone is not a phone number: the app says so and dials nothing
        clickInItem(rv, 2, R.id.tvContact);
        assertEquals("手机号码格式不正确", toast());

        // Only one of the three names contains this character, so the filtered count must drop to
        // 1.
        search(list, "李");
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertTrue(texts(list, rv).contains("李厂长"));
        // An empty keyword must bring back all three rows.
        search(list, "");
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 3, 5000));

        clickItem(rv, 0);
        GSenderDetailActivity detail = (GSenderDetailActivity) host.followNextStart();
        assertTrue(AppHost.await(() -> "张厂长".equals(text(detail, R.id.tvAgentName)), 5000));
        assertEquals("中山路1号", text(detail, R.id.tvAgentAddress));
        assertEquals("钢材运输", text(detail, R.id.tvProjectName));
        // The sender's trades load separately from the header fields, hence a second await.
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(detail).contains("钢卷"), 5000));

        detail.findViewById(R.id.tv_check_all_business).performClick();
        Activity volume = host.followNextStart();
        assertTrue(volume instanceof GSenderTransactionVolumeActivity);
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(volume).containsAll(Arrays.asList("钢卷", "钢板")), 5000));

        // twenty newer trades: a refresh shows the first page, loading more appends the second
        for (int i = 0; i < 20; i++) {
            book().trade("sender", zhang, "钢管", "南京市", "苏州市", "1000");
        }
        RecyclerView trades = volume.findViewById(R.id.rv_recyclerview);
        ((GSenderTransactionVolumeActivity) volume).onRefreshLayoutBeginRefreshing(null);
        assertTrue(AppHost.await(() -> trades.getAdapter().getItemCount() == 20, 5000));
        ((GSenderTransactionVolumeActivity) volume).onRefreshLayoutBeginLoadingMore(null);
        assertTrue(AppHost.await(() -> trades.getAdapter().getItemCount() == 22, 5000));
        // Index 21 is the last of the 22, and it must be the earliest trade. This shows the list
        // runs newest first and the paging does not repeat or drop rows.
        assertEquals("钢卷", ((AllTransactionAdapter1) trades.getAdapter()).getItem(21).getGoods_name());
    }


    @Test
    public void receiverAddedInTwoStepsWithANewCompanyName() throws Exception {
        host.login(ME);
        Activity list = openReceivers();
        list.findViewById(R.id.toolbar_right).performClick();
        Activity step1 = host.followNextStart();
        ((EditText) step1.findViewById(R.id.etPhone)).setText("13922220001");
        // Empties the queue of started screens, so awaitNextStart returns only what step 1 starts
        // after the server's answer.
        shadowOf(host.app).clearNextStartedActivities();
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        Intent toStep2 = awaitNextStart();
        // Step 2 is launched by hand from the intent step 1 queued, so its extras are exactly what
        // step 1 put there.
        Activity step2 = AppHost.launch(GAddUMReceiver2Activity.class, toStep2);

        // the company name: none yet, so a new one is added through the name picker
        step2.findViewById(R.id.tvReceiverName).performClick();
        // The intent is kept because returnResult needs the same intent to match the request code
        // when the result comes back.
        Intent toPicker = shadowOf(step2).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.launch(GChooseReceiverListActivity.class, toPicker);
        // Gives the picker time to load its list, which is still empty for this account.
        AppHost.run(300);
        picker.findViewById(R.id.toolbar_right).performClick();
        Intent toName = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity name = AppHost.launch(GAddReceiverNameActivity.class, toName);
        // The first tap with an empty name must be refused with a toast and must not finish the
        // screen.
        name.findViewById(R.id.tvAdd).performClick();
        assertEquals("收货方名称不能为空", toast());
        ((EditText) name.findViewById(R.id.etReceiverName)).setText("华东仓储");
        name.findViewById(R.id.tvAdd).performClick();
        // The name screen finishes only after the save succeeds, so finishing doubles as the
        // success signal.
        assertTrue(AppHost.await(name::isFinishing, 5000));
        // The name screen's result reaches the picker, which must then finish itself and pass the
        // new name on to step 2.
        returnResult(name, picker, toName);
        assertTrue(picker.isFinishing());
        returnResult(picker, step2, toPicker);
        assertEquals("华东仓储", text(step2, R.id.tvReceiverName));

        ((EditText) step2.findViewById(R.id.etRealName)).setText("陈收货");
        // The real name is filled but the warehouse is not, so the warehouse check is the one that
        // fires.
        step2.findViewById(R.id.tvAdd).performClick();
        assertEquals("仓库名称不能为空", toast());
        ((EditText) step2.findViewById(R.id.etWareHouse)).setText("一号库");
        ((EditText) step2.findViewById(R.id.agentAddress)).setText("长江路8号");
        AppHost.run(1500); // the region lists are read on a worker thread
        step2.findViewById(R.id.itemPlace).performClick();
        // Confirms the region dialog with whatever it preselects; the place only has to be
        // non-empty for the add to go through.
        clickInDialog("确定");
        step2.findViewById(R.id.tvAdd).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
        // Read after finishing, so this is the toast step 2 showed on success.
        assertEquals("添加收货方成功", toast());

        // the same phone again is refused by step 1
        Activity again = AppHost.launch(GAddUMReceiver1Activity.class, new Intent(host.app, GAddUMReceiver1Activity.class));
        ((EditText) again.findViewById(R.id.etPhone)).setText("13922220001");
        shadowOf(host.app).clearNextStartedActivities();
        // The refusal comes from the server, so the toast is polled for instead of read at once.
        again.findViewById(R.id.tvAddNextStep1).performClick();
        assertTrue(AppHost.await(() -> "本手机号已经添加，请不要重复添加".equals(toast()), 5000));

        // A fresh main screen is opened so the hub reloads its counts, which must now include the
        // one receiver added.
        Activity main = AppHost.launch(MainActivity.class, new Intent(host.app, MainActivity.class));
        AppHost.run(300);
        Activity hub = openHub(main);
        assertEquals("1", ((ItemView) hub.findViewById(R.id.cci_user_manager_receive)).getRightText());
        hub.findViewById(R.id.cci_user_manager_receive).performClick();
        Activity book = host.followNextStart();
        RecyclerView rv = (RecyclerView) book.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 1, 5000));
        clickItem(rv, 0);
        Activity detail = host.followNextStart();
        assertTrue(detail instanceof GReceiverDetailActivity);
        // The detail loads by its own call. The address typed in step 2 must come back unchanged.
        assertTrue(AppHost.await(() -> "陈收货".equals(text(detail, R.id.tvAgentName)), 5000));
        assertEquals("长江路8号", text(detail, R.id.tvAgentAddress));
    }

    @Test
    public void receiverPickedForAnOrderAndPhoned() throws Exception {
        host.login(ME);
        // Both receivers are added through the app itself, so the list below holds exactly these
        // two.
        addReceiverThroughApp("13922220001", "陈收货");
        addReceiverThroughApp("13922220002", "周收货");
        Activity list = openReceivers();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        assertTrue(texts(list, rv).containsAll(Arrays.asList("陈收货", "周收货")));

        // Row 1 is the second receiver added. The contact tap asks for confirmation first, and
        // only the confirm button queues the dial intent.
        clickInItem(rv, 1, R.id.tvContact);
        clickInDialog("确定");
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in, built as a tel: URI from the
        // row's phone.
        assertEquals("tel:13922220002", dial.getDataString());

        // The book was opened with choice=true, so each row offers a choose button. That button
        // ends the screen with RESULT_OK and the row's bean under the key "bean".
        clickInItem(rv, 1, R.id.tvChoose);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        GumReceiverBean picked = (GumReceiverBean) shadowOf(list).getResultIntent().getSerializableExtra("bean");
        assertEquals("周收货", picked.getName());
        assertEquals("13922220002", picked.getPhone());
    }

    @Test
    public void carriersAddedListedDetailedRatedAndTraded() throws Exception {
        Activity main = host.login(ME);
        // The carrier joins with a province, city and district. These must later reappear on its
        // record after being added through the app.
        joinCarrier("13933330001", "agent", "孙经纪", "", "&province=" + enc("江苏省") + "&city=" + enc("南京市") + "&district=" + enc("江宁区"));
        Activity hub = openHub(main);
        hub.findViewById(R.id.cci_user_manager_agent).performClick();
        Activity list = host.followNextStart();
        AppHost.run(300);

        // a carrier the platform knows: step 2 opens with its name filled in
        list.findViewById(R.id.toolbar_right).performClick();
        Activity step1 = host.followNextStart();
        ((EditText) step1.findViewById(R.id.etPhone)).setText("13933330001");
        shadowOf(host.app).clearNextStartedActivities();
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        // Step 1 asks the server about the phone before starting step 2, so the start is awaited.
        Intent toStep2 = awaitNextStart();
        Activity step2 = AppHost.launch(GAddUMAgent2Activity.class, toStep2);
        // A phone the platform already knows makes step 2 fill in the registered real name.
        assertTrue(AppHost.await(() -> "孙经纪".equals(text(step2, R.id.etRealName)), 5000));
        step2.findViewById(R.id.tvAdd).performClick();
        // The name is prefilled but the company is not, so the company check fires first; the role
        // check fires on the next tap.
        assertEquals("承运商名称不能为空", toast());
        ((EditText) step2.findViewById(R.id.etAgentName)).setText("顺达物流");
        step2.findViewById(R.id.tvAdd).performClick();
        assertEquals("请选择角色", toast());
        step2.findViewById(R.id.cbAgent).performClick();
        ((EditText) step2.findViewById(R.id.agentAddress)).setText("江宁路3号");
        // Lets the checkbox's change reach the screen before the add.
        AppHost.run(100);
        step2.findViewById(R.id.tvAdd).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
        assertEquals("添加承运商成功", toast());

        // a phone nobody knows: a new carrier
        addAgentThroughApp("13933330002", "吴车队", "吴氏车队");
        // The id of the first carrier, which is the known one added above.
        long sun = Long.parseLong(findId("13933330001"));
        // the place the platform knew, as step 2 showed it, is kept
        assertTrue(post("/pl3/carrier/agentdetail", "agent_id=" + sun).contains("江宁区"));
        // Two reviews, one contract and one trade give the detail screen something for each of its
        // sections.
        book().comment("agent", sun, 1, "货主甲", 5, "准时送达", Arrays.asList("准时", "服务好"));
        book().comment("agent", sun, 2, "货主乙", 4, "沟通顺畅", Arrays.asList("准时"));
        book().contract(ME, "agent", sun, "钢材运输");
        book().trade("agent", sun, "钢卷", "南京市", "上海市", "3200");

        Activity main2 = AppHost.launch(MainActivity.class, new Intent(host.app, MainActivity.class));
        AppHost.run(300);
        Activity hub2 = openHub(main2);
        // One known carrier plus one new one gives a count of 2.
        assertEquals("2", ((ItemView) hub2.findViewById(R.id.cci_user_manager_agent)).getRightText());
        hub2.findViewById(R.id.cci_user_manager_agent).performClick();
        Activity agents = host.followNextStart();
        RecyclerView arv = (RecyclerView) agents.findViewById(R.id.rv_recyclerview);
        // The adapter can still be null before the first reply, so both conditions are polled.
        assertTrue(AppHost.await(() -> arv.getAdapter() != null && arv.getAdapter().getItemCount() > 0, 5000));
        // On failure the message prints the collected texts.
        assertTrue(texts(agents, arv).toString(), texts(agents, arv).contains("吴车队"));

        // The detail is opened directly with the carrier's id and the same extras the app passes.
        // This keeps the test independent of which row the list puts first.
        Intent toDetail = new Intent(host.app, GAgentDetailActivity.class).putExtra("AGENT_DRIVERID", sun)
                .putExtra("GAgentDetailActivity", 3).putExtra("contract_type", 2);
        Activity detail = AppHost.launch(GAgentDetailActivity.class, toDetail);
        assertTrue(AppHost.await(() -> "孙经纪".equals(text(detail, R.id.tvAgentName)), 5000));
        List<String> wanted = Arrays.asList("顺达物流", "经纪人", "钢材运输", "1", "沟通顺畅", "钢卷");
        // The poll's result is ignored; the assertion below fails with the texts actually shown.
        AppHost.await(() -> AppHost.visibleTexts(detail).containsAll(wanted), 5000); // the comments come by a call of their own
        List<String> shown = AppHost.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(wanted));

        // Each "see all" link starts its own screen from the detail, and each is checked for the
        // seeded review, contract or trade.
        detail.findViewById(R.id.tv_check_all_assess).performClick();
        Activity evaluate = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(evaluate).containsAll(Arrays.asList("准时送达", "沟通顺畅")), 5000));
        detail.findViewById(R.id.tvCheckAgentProject).performClick();
        Activity projects = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(projects).contains("钢材运输"), 5000));
        detail.findViewById(R.id.tv_check_all_business).performClick();
        Activity volume = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(volume).contains("钢卷"), 5000));
    }

    @Test
    public void familiarDriverAddedDetailedModifiedAndShared() throws Exception {
        Activity main = host.login(ME);
        Activity hub = openHub(main);
        hub.findViewById(R.id.cci_user_manager_driver).performClick();
        Activity list = host.followNextStart();
        AppHost.run(300);
        click(list, R.id.toolbar_right);
        Activity step1 = host.followNextStart();
        ((EditText) step1.findViewById(R.id.etPhone)).setText("13944440001");
        shadowOf(host.app).clearNextStartedActivities();
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        Activity step2 = AppHost.launch(GAddUMDriver2Activity.class, awaitNextStart());
        // Each tap fills one more field. The toasts then come in the screen's check order: name,
        // plate, vehicle owner.
        click(step2, R.id.tvAdd);
        assertEquals("姓名不能为空", toast());
        ((EditText) step2.findViewById(R.id.etRealName)).setText("郑师傅");
        click(step2, R.id.tvAdd);
        assertEquals("车牌号不能为空", toast());

        // the plate through the plate keyboard screen, the truck through the car info screen
        click(step2, R.id.tvPlateNo);
        // The plate is entered on a separate keyboard screen started for result, and that result
        // is handed back to step 2.
        Intent toPlate = shadowOf(step2).getNextStartedActivityForResult().intent;
        Activity plate = AppHost.launch(PlateNumberActivity.class, toPlate);
        ((EditText) plate.findViewById(R.id.editPlateNum)).setText("苏A12345");
        click(plate, R.id.tv_select);
        returnResult(plate, step2, toPlate);
        click(step2, R.id.tvAdd);
        assertEquals("请选择车辆所属单位", toast());
        // Marks the truck as the user's own vehicle, which clears the owner check. The truck
        // details then come from the car info screen.
        click(step2, R.id.cbMyVehicle);
        click(step2, R.id.carInfo);
        Intent toCar = shadowOf(step2).getNextStartedActivityForResult().intent;
        Activity carInfo = AppHost.launch(CarInfoActivity.class, toCar);
        // Picks length tag 3 and type tag 1 with a weight of 32, then confirms. Confirming sets
        // the result returned to step 2.
        pickTruck(carInfo, 3, 1, "32");
        returnResult(carInfo, step2, toCar);
        click(step2, R.id.tvAdd);
        // If step 2 does not finish, the latest toast becomes the failure message.
        assertTrue(String.valueOf(toast()), AppHost.await(step2::isFinishing, 5000));
        assertEquals("添加熟车成功", toast());

        // findId skips the account's own "3pl" entry, so this is the new driver's uid.
        long zheng = Long.parseLong(findId("13944440001"));
        book().comment("driver", zheng, 1, "货主甲", 5, "装卸小心", Arrays.asList("准时"));
        book().trade("driver", zheng, "钢卷", "南京市", "上海市", "3200");
        Activity drivers = AppHost.launch(GUserManagerDriverActivity.class, new Intent(host.app, GUserManagerDriverActivity.class));
        RecyclerView rv = (RecyclerView) drivers.findViewById(R.id.rv_recyclerview);
        // Exactly one familiar driver exists for this account, and the adapter may still be null
        // at first.
        assertTrue(AppHost.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1, 5000));
        assertTrue(texts(drivers, rv).contains("郑师傅"));
        // Empties the queue so followNextStart picks up the detail screen the row tap starts.
        shadowOf(host.app).clearNextStartedActivities();
        clickItem(rv, 0);
        Activity detail = host.followNextStart();
        assertTrue(detail instanceof GDriverDetailActivity);
        assertTrue(AppHost.await(() -> "郑师傅".equals(text(detail, R.id.tvDriverName)), 5000));
        AppHost.run(300);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).containsAll(Arrays.asList("苏A12345", "装卸小心", "钢卷")));

        click(detail, R.id.tv_check_all_assess);
        Activity evaluate = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(evaluate).contains("装卸小心"), 5000));
        click(detail, R.id.tv_check_all_business);
        Activity volume = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(volume).contains("钢卷"), 5000));
        // The contract is added after the detail has loaded. The projects screen reads it only
        // when it opens, so it still appears there.
        book().contract(ME, "driver", zheng, "钢材运输");
        click(detail, R.id.tvCheckDriverProject);
        Activity projects = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(projects).contains("钢材运输"), 5000));
        click(detail, R.id.authentication_datum);
        Activity datum = host.followNextStart();
        // Checked without polling: the credentials screen shows the plate as soon as it is
        // started.
        assertTrue(AppHost.visibleTexts(datum).contains("苏A12345"));

        // sharing the driver's card goes to the share stand-in, which has no WeChat client here
        click(detail, R.id.toolbar_right);
        Dialog share = ShadowDialog.getLatestDialog();
        // The share card shows the driver's name and a masked plate. For example, 苏A12345 keeps
        // its first two characters and its last one: 苏A****5.
        assertNotNull(find(share.getWindow().getDecorView(), "郑师傅"));
        assertNotNull(find(share.getWindow().getDecorView(), "苏A****5"));
        share.findViewById(R.id.ll_wechat_friend).performClick();
        AppHost.run(300);
        // No client is available to take the share, so the app reports the failure in a toast.
        assertEquals("WEIXIN 分享失败啦", toast());

        // the truck changed for an order (as the order's truck list opens it): the new plate and truck are kept
        long vehicle = com.alibaba.fastjson.JSON.parseObject(post("/pl3/carrier/vehiclelists", "page=1&driver_id=" + zheng + "&user_type=3&page_size=100"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("vehicle_id");
        Intent toModify = new Intent(host.app, GModifyCarActivity.class).putExtra("order_id", "9001").putExtra("vehicle_id", vehicle);
        Activity modify = AppHost.launch(GModifyCarActivity.class, toModify);
        // Before anything is picked, the confirm button stays disabled.
        assertFalse("an empty truck form can't be sent", modify.findViewById(R.id.btnConfirm).isEnabled());
        click(modify, R.id.tvPlateNum);
        Intent toPlate2 = shadowOf(modify).getNextStartedActivityForResult().intent;
        Activity plate2 = AppHost.launch(PlateNumberActivity.class, toPlate2);
        ((EditText) plate2.findViewById(R.id.editPlateNum)).setText("苏B67890");
        click(plate2, R.id.tv_select);
        returnResult(plate2, modify, toPlate2);
        // a weight of only "." is no number: nothing is sent
        pickTruck(modify, 2, 2, ".");
        assertFalse(modify.isFinishing());
        assertFalse(post("/pl3/carrier/vehiclelists", "page=1&driver_id=" + zheng + "&user_type=3&page_size=100").contains("苏B67890"));
        ((EditText) modify.findViewById(R.id.etCarWeight)).setText("30");
        click(modify, R.id.btnConfirm);
        assertTrue(AppHost.await(modify::isFinishing, 5000));
        // Searches every toast shown so far rather than only the latest.
        assertTrue(showedToast("车辆信息修改成功"));
        String trucks = post("/pl3/carrier/vehiclelists", "page=1&driver_id=" + zheng + "&user_type=3&page_size=100");
        // Both the new plate and the truck type picked at index 2 must be stored for the driver.
        assertTrue(trucks, trucks.contains("苏B67890") && trucks.contains("平板车"));

        // a driver the platform knows: added with his truck as step 2 shows it
        joinCarrier("13944440002", "driver", "冯师傅", "苏C24680", "&truck_type=" + enc("高栏车") + "&truck_len=13");
        Activity known1 = AppHost.launch(GAddUMDriver1Activity.class, new Intent(host.app, GAddUMDriver1Activity.class));
        ((EditText) known1.findViewById(R.id.etPhone)).setText("13944440002");
        shadowOf(host.app).clearNextStartedActivities();
        known1.findViewById(R.id.tvAddNextStep1).performClick();
        Activity known2 = AppHost.launch(GAddUMDriver2Activity.class, awaitNextStart());
        assertTrue(AppHost.await(() -> "冯师傅".equals(text(known2, R.id.etRealName)), 5000));
        // Only the owner choice is made. Name, plate and truck come from the platform, and the
        // type given at join must end up on the stored truck.
        click(known2, R.id.cbMyVehicle);
        click(known2, R.id.tvAdd);
        assertTrue(String.valueOf(toast()), AppHost.await(known2::isFinishing, 5000));
        String fengTrucks = post("/pl3/carrier/vehiclelists", "page=1&driver_id=" + findId("13944440002") + "&user_type=3&page_size=100");
        assertTrue(fengTrucks, fengTrucks.contains("高栏车"));
    }

    /** On the car info or modify screen: a length tag, a type tag, the weight, then confirm. */
    private static void pickTruck(Activity screen, int length, int type, String weight) {
        // The length and type tags are laid out in two flow groups, and each tag is picked by its
        // child index.
        ViewGroup lengths = (ViewGroup) screen.findViewById(R.id.flowCarLong);
        ViewGroup types = (ViewGroup) screen.findViewById(R.id.flowCarType);
        // The tags are filled in later, so the counts are polled. Each count must exceed its
        // index, because picking index 3 needs at least four length tags.
        assertTrue(AppHost.await(() -> lengths.getChildCount() > length && types.getChildCount() > type, 5000));
        lengths.getChildAt(length).performClick();
        types.getChildAt(type).performClick();
        ((EditText) screen.findViewById(R.id.etCarWeight)).setText(weight);
        click(screen, R.id.btnConfirm);
    }

    @Test
    public void staffListedPickedDetailedAndRated() throws Exception {
        Activity main = host.login(ME);
        // Staff type 4 is used later as the only type the picker offers. The second staff member
        // is type 2, so that filter leaves exactly one.
        long wang = book().addStaff(ME, 4, "王驻场", "13955550001", "我的物流", "驻场", "南京仓");
        book().addStaff(ME, 2, "钱调度", "13955550002", "我的物流", "调度", "总部");
        book().comment("staff", wang, 7, "司机老刘", 5, "装货很快", Arrays.asList("高效"));
        book().trade("staff", wang, "钢卷", "南京市", "上海市", "3200");
        Activity hub = openHub(main);
        hub.findViewById(R.id.cci_user_manager_enterprise).performClick();
        Activity list = host.followNextStart();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // Only one of the two names contains this character.
        search(list, "钱");
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 1, 5000));
        search(list, "");
        assertTrue(AppHost.await(() -> rv.getAdapter().getItemCount() == 2, 5000));
        // Row 0 is the first staff member added, and its detail must show the seeded review and
        // trade.
        clickItem(rv, 0);
        Activity detail = host.followNextStart();
        assertTrue(AppHost.await(() -> "王驻场".equals(text(detail, R.id.tvAgentName)), 5000));
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(detail).containsAll(Arrays.asList("装货很快", "钢卷")), 5000));
        detail.findViewById(R.id.tv_check_all_assess).performClick();
        Activity evaluate = host.followNextStart();
        assertTrue(AppHost.await(() -> AppHost.visibleTexts(evaluate).contains("装货很快"), 5000));

        // picking the on-site staff for goods: only type 4 is offered
        Intent pick = new Intent(host.app, GUserManagerEnterpriseActivity.class).putExtra("choice", true)
                .putExtra("EMPLOYEETYPE", 4).putExtra("GEnterpriseDetailActivity", 2);
        Activity picker = AppHost.launch(GUserManagerEnterpriseActivity.class, pick);
        RecyclerView prv = (RecyclerView) picker.findViewById(R.id.rv_recyclerview);
        assertTrue(AppHost.await(() -> prv.getAdapter().getItemCount() == 1, 5000));
        clickInItem(prv, 0, R.id.tvChoose);
        GumEnterpriseBean chosen = (GumEnterpriseBean) shadowOf(picker).getResultIntent().getSerializableExtra("bean");
        assertEquals("王驻场", chosen.getName());
    }

    // ---- helpers ----


    /** The receiver book as goods publishing opens it to pick one (no contract project). */
    private Activity openReceivers() {
        // Project id 0 with an empty name stands for no contract project. The choice flag makes
        // the rows offer a choose button.
        Intent intent = new Intent(host.app, GUserManagerReceiverActivity.class).putExtra("choice", true)
                .putExtra("GReceiverDetailActivity", 2).putExtra("PROJECT_ID", 0).putExtra("PROJECT_NAME", "");
        Activity list = AppHost.launch(GUserManagerReceiverActivity.class, intent);
        // Gives the list its first load before the caller reads it.
        AppHost.run(300);
        return list;
    }

    /**
     * Adds a receiver with only a name, a warehouse and the preselected region, the fewest fields
     * step 2 accepts in these tests. It returns once step 2 has finished after a successful save.
     */
    private void addReceiverThroughApp(String phone, String name) throws Exception {
        Activity step1 = AppHost.launch(GAddUMReceiver1Activity.class, new Intent(host.app, GAddUMReceiver1Activity.class));
        ((EditText) step1.findViewById(R.id.etPhone)).setText(phone);
        shadowOf(host.app).clearNextStartedActivities();
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        Activity step2 = AppHost.launch(GAddUMReceiver2Activity.class, awaitNextStart());
        ((EditText) step2.findViewById(R.id.etRealName)).setText(name);
        ((EditText) step2.findViewById(R.id.etWareHouse)).setText("一号库");
        // The region lists are read on a worker thread, so the wait has to come before the place
        // item is opened.
        AppHost.run(1500);
        step2.findViewById(R.id.itemPlace).performClick();
        clickInDialog("确定");
        step2.findViewById(R.id.tvAdd).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
    }

    /**
     * Adds a new carrier with the fleet role and the preselected region. It waits until step 2
     * finishes after the save.
     */
    private void addAgentThroughApp(String phone, String name, String company) throws Exception {
        Intent intent = new Intent(host.app, GAddUMAgent1Activity.class).putExtra("GAgentDetailActivity_Add", 4);
        Activity step1 = AppHost.launch(GAddUMAgent1Activity.class, intent);
        ((EditText) step1.findViewById(R.id.etPhone)).setText(phone);
        shadowOf(host.app).clearNextStartedActivities();
        step1.findViewById(R.id.tvAddNextStep1).performClick();
        Activity step2 = AppHost.launch(GAddUMAgent2Activity.class, awaitNextStart());
        ((EditText) step2.findViewById(R.id.etRealName)).setText(name);
        ((EditText) step2.findViewById(R.id.etAgentName)).setText(company);
        step2.findViewById(R.id.cbVehicleTeam).performClick();
        AppHost.run(1500);
        step2.findViewById(R.id.itemPlace).performClick();
        clickInDialog("确定");
        step2.findViewById(R.id.tvAdd).performClick();
        assertTrue(AppHost.await(step2::isFinishing, 5000));
    }

    /** A carrier or driver joins the platform through its own app's path. */
    private void joinCarrier(String phone, String role, String name, String plate, String more) throws Exception {
        // Nothing in more is encoded or prefixed here, so it must already start with & and have
        // its values URL-encoded. The name and plate are encoded by this method.
        post("/agent/carrier/join", "phone=" + phone + "&role=" + role + "&realname=" + enc(name) + "&plate_no=" + enc(plate) + more);
    }

    /** The id findUser gives for the phone's carrier or driver. */
    private String findId(String phone) throws Exception {
        // The lookup returns every account under the phone. The first entry whose user_type is not
        // "3pl" is taken; if there is none, an AssertionError carrying the raw reply fails the
        // test.
        String reply = post("/common/func/finduser", "username=" + phone + "&client_type=1");
        com.alibaba.fastjson.JSONArray list = com.alibaba.fastjson.JSON.parseObject(reply).getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (!"3pl".equals(list.getJSONObject(i).getString("user_type"))) {
                return list.getJSONObject(i).getString("uid");
            }
        }
        throw new AssertionError("no carrier " + phone + ": " + reply);
    }

    private String post(String path, String form) throws Exception {
        // The form must already be URL-encoded and is sent as the request body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(host.server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The app's stored auth token is reused, so the server treats the request as coming from
        // the logged-in user. Without a login no token header is sent.
        String token = com.jalvidor.common.net.NetCommon.NetInstance.httpHeaders.get("authtoken");
        if (token != null) {
            c.setRequestProperty("authtoken", token);
        }
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // Reads the whole reply as UTF-8. With HttpURLConnection, an error status makes
        // getInputStream throw, which fails the test.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    private static String enc(String s) throws Exception {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    /** The screen the app started last, after the server's reply. */
    private Intent awaitNextStart() {
        // A one-slot array lets the lambda store the intent it popped, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the intent polled for is
        // the one returned.
        assertTrue("no screen started", AppHost.await(() -> (next[0] = shadowOf(host.app).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    /** Hands the result the child set, as it finishes, to the screen that started it. */
    private static void returnResult(Activity child, Activity parent, Intent started) {
        // The shadow finds the parent's request code by the intent, so started must be the very
        // intent taken from getNextStartedActivityForResult.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's result handling update its views before the caller reads them.
        AppHost.run(100);
    }

    /** The backend's user-management book, where the senders, staff, reviews and trades that reach it from outside this app are entered. */
    private UserManagerJobs book() throws Exception {
        // UserManagerJobs sits in a private server field named userManager, so it is reached by
        // reflection. Renaming that field breaks every test that seeds data.
        java.lang.reflect.Field field = host.server.getClass().getDeclaredField("userManager");
        field.setAccessible(true);
        return (UserManagerJobs) field.get(host.server);
    }

    /** From the main screen: the "me" tab, then its user management row. */
    private Activity openHub(Activity main) throws Exception {
        ((MainActivity) main).switchFragment(2, null);
        AppHost.run(100);
        // Clears earlier starts so followNextStart returns the hub opened by the tap.
        shadowOf(host.app).clearNextStartedActivities();
        main.findViewById(R.id.cci_user_manager).performClick();
        Activity hub = host.followNextStart();
        // On failure the message shows what was started and the main screen's texts.
        assertTrue(String.valueOf(hub) + " " + AppHost.visibleTexts(main), hub instanceof GUserManagerActivity);
        // The counts fill in after the server replies. The sender row's count is used as the
        // signal, and a timeout is tolerated here because the callers assert the counts
        // themselves.
        AppHost.await(() -> !((ItemView) hub.findViewById(R.id.cci_user_manager_factory)).getRightText().isEmpty(), 5000);
        AppHost.run(100);
        return hub;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void search(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.editSearchView).findViewById(R.id.etContent)).setText(keyword);
        AppHost.run(600);
    }

    /** The texts the screen shows, with the list laid out as on a tall screen. */
    private static List<String> texts(Activity activity, RecyclerView rv) {
        layOut(rv);
        return AppHost.visibleTexts(activity);
    }

    private static void layOut(RecyclerView rv) {
        // A 1080 by 4000 pixel area is enough for every row in these tests to be bound. Otherwise
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    private static View item(RecyclerView rv, int position) {
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the row is not bound, so the assertion names the missing position.
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    /** A tap, then a frame: the app's click handlers drop a second tap within the same frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.run(100);
    }

    private static void clickItem(RecyclerView rv, int position) {
        item(rv, position).performClick();
        AppHost.run(100);
    }

    private static void clickInItem(RecyclerView rv, int position, int id) {
        item(rv, position).findViewById(id).performClick();
        AppHost.run(100);
    }

    /** The text of the last toast (the app's toasts have their own view). */
    /** Whether any toast shown so far (the app's toasts carry their own view) said the text. */
    private boolean showedToast(String text) {
        // Toasts without their own view are skipped, since only custom views are searched for
        // text.
        for (android.widget.Toast shown : shadowOf(host.app).getShownToasts()) {
            List<String> texts = new java.util.ArrayList<>();
            if (shown.getView() != null) {
                collectTexts(shown.getView(), texts);
            }
            if (texts.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String toast() {
        // Idles the main looper first, so a toast posted by a just-finished handler is already
        // counted. It returns null when no toast has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            // A plain toast without its own view has its text read from the shadow.
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(toast.getView(), texts);
        // A toast with its own view yields the first TextView found in depth-first order.
        return texts.isEmpty() ? null : texts.get(0);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Depth-first with each parent before its children, so the first entry is the topmost text
        // in the tree.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the button of the dialog on top that reads the text ("确定" confirms). */
    private static void clickInDialog(String label) {
        View button = null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, looks only at dialogs still showing, and
        // stops at the first view whose text matches the label exactly.
        for (int i = shown.size() - 1; i >= 0 && button == null; i--) {
            if (shown.get(i).isShowing()) {
                button = find(shown.get(i).getWindow().getDecorView(), label);
            }
        }
        assertNotNull("no button " + label, button);
        button.performClick();
        AppHost.run(100);
    }

    private static View find(View view, String label) {
        // Only an exact full-text match counts, and the first match in depth-first order wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the app asked the system to open last, without starting it. */
    private Intent nextIntent() {
        // Pops the oldest queued start, or returns null when none is queued.
        return shadowOf(host.app).getNextStartedActivity();
    }
}

/*
 * Connects the tab host of BaseMainActivity with its own fragment factory and title manager. Every
 * tab change, whether from a tap, an intent or a returning result, ends in switchFragment(int,
 * Bundle). That method updates currentPosition, the tab bar, the shown fragment and the title
 * together. Intents are read in onPostCreate and again in each onNewIntent. A COMMITSUCCESS extra
 * both picks the tab and posts one reload event. A tap on a tab other than 0 without a login goes
 * to the login screen, and the wanted tab waits in pendingPosition until setLoginResult.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseMainActivity;
import com.jalvidor.common.view.fragment.BaseFragmentFactory;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.fragment.FragmentFactory;
import com.jalvidor.user.view.widget.MainTitleManager;
import com.jalvidor.user.viewmodel.MainVM;

/**
 * The main screen: tabs 0 home (my goods), 1 orders and 2 me, made by FragmentFactory; the title
 * bar (MainTitleManager) follows the tab and the drawer (MainVM's DrawerLayoutManager) switches
 * tabs too. The orders and me tabs need a login.
 * <p>
 * Extras: "position" picks the tab to show (a goods-list push asks for 1); "COMMITSUCCESS" is sent
 * after goods were published or deleted (1, 4, 5: the goods tab) or an order was placed (2, 20:
 * the orders tab), and the lists of that tab are reloaded.
 */
@Route(path = "/halispl3/goodslist")
public class MainActivity extends BaseMainActivity<MainVM> {
    public static final String POSITION = "position";
    public static final String COMMITSUCCESS = "COMMITSUCCESS";
    /**
     * Settings are opened by the title bar with this request code; OK means the user logged out.
     */
    private static final int REQUEST_SETTING = 2001;

    private final FragmentFactory fragmentFactory = new FragmentFactory();
    private MainTitleManager mainTitleManager;
    /**
     * A tab that waits for the login it needs, or -1.
     */
    private int pendingPosition = -1;
    /**
     * The tab actually shown. The tab bar is reset to it when a tap on a login-only tab is
     * refused, and setHaveMessage redraws its title.
     */
    private int currentPosition;

    @Override
    public Class<MainVM> getViewModelClass() {
        return MainVM.class;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The tab fragments are cached statically; a new main screen starts without the fragments
        // of an earlier one.
        BaseFragmentFactory.clearFragmentMap();
        super.initView(bundle);
    }

    @Override
    public void iniTitle() {
        mainTitleManager = new MainTitleManager();
        // Made here because switchFragment and setHaveMessage both call into mainTitleManager, so
        // they rely on this having run first.
        mainTitleManager.initTitle(this, this);
    }

    public MainTitleManager getMainTitleManager() {
        return mainTitleManager;
    }

    /**
     * The first tab is shown once the view model has filled the tab bar (in onBindView, after
     * initView).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The order matters: positionOf reads COMMITSUCCESS before onCommitSuccess removes it from
        // the intent.
        switchFragment(positionOf(getIntent()), null);
        onCommitSuccess(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest intent, which onCommitSuccess then edits.
        setIntent(intent);
        // An intent with neither extra only brings the screen to the front and leaves the shown
        // tab unchanged.
        if (intent.hasExtra(POSITION) || intent.hasExtra(COMMITSUCCESS)) {
            switchFragment(positionOf(intent), null);
        }
        onCommitSuccess(intent);
    }

    private int positionOf(Intent intent) {
        // A commit result wins over "position". The values 2 and 20 select the orders tab 1, and
        // any other value, for example 5 or 0, selects tab 0.
        if (intent.hasExtra(COMMITSUCCESS)) {
            int commit = intent.getIntExtra(COMMITSUCCESS, 0);
            return commit == 2 || commit == 20 ? 1 : 0;
        }
        // With no commit extra, a missing "position" falls back to the base class field positions.
        return intent.getIntExtra(POSITION, positions);
    }

    /**
     * Reloads the lists that the publish, delete or order just changed: the goods lists (10004) or
     * the order lists (10003).
     */
    private void onCommitSuccess(Intent intent) {
        if (!intent.hasExtra(COMMITSUCCESS)) {
            return;
        }
        // The code is also stored in the base class field commitStatus. Removing the extra makes
        // the same intent post its reload only once, even if it is read again.
        commitStatus = intent.getIntExtra(COMMITSUCCESS, 0);
        intent.removeExtra(COMMITSUCCESS);
        ABEvent event = new ABEvent();
        // Uses the same 2/20 split as positionOf, so the lists that get reloaded belong to the tab
        // that was just shown.
        event.what = commitStatus == 2 || commitStatus == 20 ? 10003 : 10004;
        ABEventBusManager.instance.post(event);
    }

    /**
     * Shows the tab's fragment (made with bundle as its arguments the first time), selects the tab
     * and sets the title bar for it.
     */
    public void switchFragment(int position, Bundle bundle) {
        currentPosition = position;
        // Both the local currentPosition and the base class's clickPosition track the new tab.
        clickPosition = position;
        // The base class overload moves the tab bar first; the factory then shows the fragment
        // with the given arguments, and the title follows.
        switchFragment(position);
        fragmentFactory.showFragment(position, fm, bundle);
        mainTitleManager.setTitle(position);
    }

    @Override
    protected void setOnTabSelect(int position) {
        // Tab 0 needs no login. Any other tab without a login is refused, and the login screen
        // opens instead.
        if (position != 0 && !NetCommon.isLogin()) {
            // The tab bar already moved; it stays on the shown tab until the login comes back.
            commonTabLayout.setCurrentTab(currentPosition);
            // Remembered so that a successful login can open the tab the user asked for.
            pendingPosition = position;
            MyApplication.logoutClearData();
            readyGoForResult(GLoginMsgActivity.class, REQUEST_LOGIN);
        } else {
            switchFragment(position, null);
        }
    }

    @Override
    protected void setOnTabReselect(int position) {
    }

    @Override
    protected void setLoginResult(int resultCode) {
        // All three conditions must hold, so a cancelled login, a result with no waiting tab, or a
        // login that ended logged out leaves the tab unchanged. pendingPosition is reset to -1 in
        // every case.
        if (resultCode == RESULT_OK && pendingPosition >= 0 && NetCommon.isLogin()) {
            switchFragment(pendingPosition, null);
        }
        pendingPosition = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a logout in settings the screen returns to tab 0, the only tab that works without
        // a login.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
            switchFragment(0, null);
        }
    }

    @Override
    public void setHaveMessage(boolean message) {
        mainTitleManager.setHaveMessage(message);
        // Redraws the title of the shown tab so that the new message flag appears.
        mainTitleManager.setTitle(currentPosition);
    }

    @Override
    public void onBackPressed() {
        // Uses the drawer of the view model's manager when one exists; the base class's
        // drawer_layout is the fallback while the view model or its manager is still missing.
        DrawerLayout drawer = getViewModel() == null || getViewModel().getDrawerLayoutManager() == null
                ? drawer_layout : getViewModel().getDrawerLayoutManager().getmDrawerLayout();
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            // With no drawer open, Back goes to the base class's appExit instead of plain
            // finishing.
            appExit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragments hosted here are dropped; a newer main screen keeps its own.
        Fragment shown = BaseFragmentFactory.getPositionFragment(BaseFragmentFactory.currentPosition);
        // The map is cleared when no fragment is shown at the current position, when that fragment
        // is detached, or when it belongs to this activity. It is kept only when the fragment
        // belongs to another activity.
        if (shown == null || shown.getActivity() == null || shown.getActivity() == this) {
            BaseFragmentFactory.clearFragmentMap();
        }
    }
}

package com.jalvidor.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.UrlConfig;
import com.jalvidor.common.view.widget.EditTelLayout;
import com.jalvidor.user.application.MyApplication;
import com.velmelin.baselib.ActivityManager;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as a device would: the backend stand-in on this machine, the
 * app's own server setting pointed at it, screens started from the intents the app sends.
 */
public class AppHost {
    public final BackendServer server;
    public final Application app;
    private static AppHost current;

    public AppHost() throws Exception {
        server = new BackendServer(0);
        server.start();
        current = this;
        DeviceGeocoder.places.clear();
        app = RuntimeEnvironment.getApplication();
        UrlConfig.setDefaultHttpURL(server.getBaseUrl());
        UrlConfig.setDefaultFileURL(server.getRootUrl() + "/api");
        // A new process would build its HTTP clients afresh; static ones survive from an earlier test.
        ((MyApplication) app).initOKHttp();
        ActivityManager.getAppManager().finishAllActivity();
        // Static caches a new process would not have: the logged-in user NetCommon read last.
        java.lang.reflect.Field baseUser = NetCommon.NetInstance.class.getDeclaredField("baseUser");
        baseUser.setAccessible(true);
        baseUser.set(null, null);
        // ARouter keeps the Application it was first started with; each test makes a new one.
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        shadowOf(app).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    public void stop() {
        // Lets posted work finish (ButterKnife re-enables clicks from a posted runnable).
        shadowOf(Looper.getMainLooper()).idle();
        screens.clear();
        server.stop();
    }

    /** Lets the main looper run for the given time, then waits for the server's replies to arrive and be handled. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        poll(() -> false, 800);
        poll(AppHost::serverQuiet, 10000);
    }

    /**
     * Runs the main looper until the condition holds or the time is out; tells which. Once it holds,
     * the calls that the screen is still making are let finish too.
     */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        if (!poll(condition, timeoutMillis)) {
            return false;
        }
        poll(AppHost::serverQuiet, 10000);
        return true;
    }

    private static boolean serverQuiet() {
        return current == null || current.server.quietFor(300);
    }

    private static boolean poll(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Starts a screen as the system would, first destroying the screens that have finished. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        destroyFinished();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Finished screens are destroyed, as the system does after finish(). */
    public static void destroyFinished() {
        for (java.util.Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                try {
                    controller.pause().stop().destroy();
                } catch (IllegalStateException e) {
                    // Robolectric could not tear down the window; the screen is gone for the app all the same.
                    ActivityManager.getAppManager().removeActivity(controller.get());
                }
            }
        }
    }

    /** Starts the screen that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity followNextStart() throws ClassNotFoundException {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /**
     * Logs in by SMS code through the login screen, as a user does: phone, "get code", the code
     * the backend sent, "log in". Returns the screen the app opens next (the main screen), or the
     * main screen already open, which the login returns to.
     */
    public Activity login(String phone) throws Exception {
        GLoginMsgActivity screen = launch(GLoginMsgActivity.class, new Intent(app, GLoginMsgActivity.class));
        ((EditTelLayout) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.obtain_verification_code).findViewById(R.id.obtain_verification_code_btn).performClick();
        if (!await(() -> server.lastSmsCode(phone) != null, 5000)) {
            throw new AssertionError("no SMS code was sent to " + phone);
        }
        ((EditText) screen.findViewById(R.id.edit_login_pass)).setText(server.lastSmsCode(phone));
        screen.findViewById(R.id.btn_login).performClick();
        if (!await(NetCommon::isLogin, 5000)) {
            throw new AssertionError("the login did not succeed");
        }
        run(100);
        Activity next;
        do {
            next = followNextStart();
        } while (next != null && !(next instanceof MainActivity) && shadowOf(app).peekNextStartedActivity() != null);
        if (next instanceof MainActivity) {
            return next;
        }
        // A main screen already open is not started again: the login returns to it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get() instanceof MainActivity && !screens.get(i).get().isFinishing()) {
                return screens.get(i).get();
            }
        }
        return next;
    }

    /** Lays the view out on a 1080 x 1920 screen, so that its children exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts the screen shows. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence h = ((TextView) view).getHint();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            } else if (h != null && h.length() > 0) {
                texts.add("[" + h + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The device's geocoder (robolectric.properties shadows it for every test): it knows the places
     * the test gives it; a name finds the places it names, coordinates the places near them.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        public static final List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> near = new ArrayList<>();
            for (Address a : places) {
                if (Math.abs(a.getLatitude() - lat) < 0.5 && Math.abs(a.getLongitude() - lng) < 0.5 && near.size() < max) {
                    near.add(a);
                }
            }
            return near;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> named = new ArrayList<>();
            for (Address a : places) {
                if (name.contains(a.getFeatureName()) && named.size() < max) {
                    named.add(a);
                }
            }
            return named;
        }
    }

    /** A place the device's geocoder knows: its name, district, city and province, at (lat, lng). */
    public static Address place(String province, String city, String district, String name, double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setFeatureName(name);
        a.setAddressLine(0, city + district + name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

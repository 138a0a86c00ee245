/*
 * Runs the app's launcher activity under Robolectric with an AppHost running behind it. It waits
 * for the splash to hand over to the next screen and follows that screen if one starts. It prints
 * each screen's class and visible texts, then writes a PNG of the last screen. The host is stopped
 * in the finally block, so its server is released even when a launch or cast fails.
 */
package com.jalvidor.user;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start under Robolectric, its host (README: `mvn -q test -Dtest=StartApp`): the backend
 * stand-in on this machine, then the manifest's launcher as a device starts it, past the splash.
 * Prints the screen reached and its texts, and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            // The launcher is read from the package manager rather than named, so the activity
            // under test is whatever the manifest marks as the launcher. A missing launch intent
            // surfaces as a NullPointerException at getComponent.
            Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
            Activity screen = AppHost.launch(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            show(screen);
            // Lets 1600 ms of scheduled work run, so a timed move off the splash has happened
            // before followNextStart looks for it.
            AppHost.run(1600);
            Activity next = host.followNextStart();
            // A null here means no further screen was started, so the first screen is the one
            // printed again and captured.
            if (next != null) {
                screen = next;
                AppHost.run(500);
            }
            show(screen);
            // The file is named after the final activity's simple name; for example, a final
            // MainActivity gives target/start-MainActivity.png.
            File shot = AppHost.screenshot(screen, new File("target/start-" + screen.getClass().getSimpleName() + ".png"));
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        } finally {
            host.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.visibleTexts(screen));
    }
}

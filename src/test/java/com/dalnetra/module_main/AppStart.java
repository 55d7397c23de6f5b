/*
 * Runs the app from main outside the test suite: JUnitCore runs the Screen class under
 * RobolectricTestRunner, and the route argument reaches it as a system property because the runner
 * builds the test instance itself. Screen starts a StubServer and either opens MainActivity or
 * resolves the route through XCRrouter and builds the activity the resulting intent names. It then
 * lets the looper run for two seconds and prints the visible text of every window root and every
 * intent the app started. The process exits 0 only when the run had no failures.
 */
package com.dalnetra.module_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_main.ui.MainActivity;
import com.dalnetra.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The README's start command (not a test): boots the app in Robolectric, its host here, with the
 * server stand-in, opens MainActivity or the route given as the first argument, and prints the
 * texts the screen shows and the intents the app started.
 */
public class AppStart {

    public static void main(String[] args) {
        // Set before JUnitCore starts, so it is in place when the Robolectric runner sets itself
        // up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A missing argument becomes the empty string, which show() takes as the request to open
        // MainActivity.
        System.setProperty("appstart.route", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws Exception {
            StubServer server = StubServer.start();
            ENV.baseUrl = server.baseUrl();
            Application app = RuntimeEnvironment.getApplication();
            String route = System.getProperty("appstart.route");
            Activity activity;
            if (route.isEmpty()) {
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            } else {
                // Robolectric only records started activities, so the intent is read back and the
                // named activity is built by hand.
                XCRrouter.getInstance().startUri(app, route, null, -1, 0);
                idle(200);
                Intent intent = shadowOf(app).getNextStartedActivity();
                // No intent, or one without a component, means the route led to no page; the
                // server is stopped and show() returns without failing.
                if (intent == null || intent.getComponent() == null) {
                    System.out.println("route " + route + " opened no page" + (intent == null ? "" : ": " + intent));
                    server.stop();
                    return;
                }
                System.out.println("route " + route + " -> " + intent.getComponent().getClassName());
                // asSubclass throws if the named class is not an Activity, which fails the run.
                Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(page, intent).setup().get();
            }
            // Two seconds of real time with looper passes lets the server's answers reach the
            // screen before it is printed.
            idle(2000);
            System.out.println("== screen: " + activity.getClass().getSimpleName());
            // WindowManagerGlobal's mViews holds the root view of every window, so dialogs are
            // printed along with the activity.
            List<View> roots = ReflectionHelpers.getField(
                    ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
            for (View root : roots) {
                print(root);
            }
            System.out.println("== intents started");
            // getNextStartedActivity removes each intent it returns, so the loop drains the list
            // and ends on null.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println(intent);
            }
            server.stop();
        }

        /**
         * Runs only tasks already due, without moving the looper clock; the 50 ms sleeps give
         * background threads real time to post their results.
         */
        private static void idle(long millis) throws InterruptedException {
            for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }

        private static void print(View view) {
            // isShown is false for every view under a hidden parent, so a hidden subtree is
            // skipped whole.
            if (!view.isShown()) {
                return;
            }
            // Buttons and edit fields are TextViews too, so their non-empty text is printed as
            // well.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}

/*
 * Helpers the Robolectric job tests call around each test. startServer and stop bracket a
 * StandInServer and the ai.art.server property. The static methods drive the main looper, fake
 * connectivity and collect the screens the app starts. The waiting helpers advance the looper in
 * 10 ms steps and also sleep in real time, so work on other threads can finish between steps.
 */
package dev.ai.generator.art;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.android.billingclient.api.StandInPlayStore;

import dev.ai.generator.art.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

/** What the job tests share: the stand-in server, the app's preferences, waiting as a user does. */
public final class JobTestSupport {
    private StandInServer server;

    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // The base URL goes into ai.art.server before the app starts; stop clears it so later
        // tests do not inherit it.
        System.setProperty("ai.art.server", server.baseUrl());
    }

    public void stop() {
        System.clearProperty("ai.art.server");
        if (server != null) {
            server.stop();
        }
        // Purchases kept by StandInPlayStore are dropped so the next test starts without any.
        StandInPlayStore.forgetPurchases();
    }

    /**
     * FileProvider keeps the roots it read from the manifest in a static cache, while each
     * Robolectric test has its own files folder: tests that share files start with an empty cache.
     */
    public static void forgetFileProviderRoots() {
        try {
            // sCache is private and static, so it is reached through reflection; a missing field
            // fails the test with an AssertionError.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; ExploreFragmentTest seeds sixMonthSubscribed through
        // this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ai.art.generator.maker", 0);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            // Online means a connected Wi-Fi NetworkInfo; offline sets the active network to null,
            // which RetryClickListener treats as offline.
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** Starts the app from its launcher and returns the screen the splash moves on to. */
    public static Intent fromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2100 ms of looper time is 100 ms more than SplashWorker's 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * Lets the main thread run (and the network and the app's other threads answer) until the
     * condition holds, 20 s at most; fails when it does not.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time: each pass advances the looper 10 ms
        // and then sleeps 10 ms, so network threads can answer.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
        // A last idle runs whatever is due, and the condition is checked once more, so a condition
        // met on the final pass still passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the main thread run for a while, as time passes for a user. */
    public static void settle(long millis) {
        // There is no condition here: it always runs for the full span and never fails.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The URLs (pages and javascript: calls) the WebView loads while the main thread runs, until
     * the last one satisfies the condition, 10 s at most.
     */
    public static List<String> pageCalls(WebView webView, java.util.function.Predicate<List<String>> until) {
        List<String> calls = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!until.test(calls) && System.currentTimeMillis() < end) {
            // Tasks run one at a time so that each URL is seen before the next load replaces it;
            // an idle looper only sleeps.
            if (looper.isIdle()) {
                sleep();
                continue;
            }
            looper.runOneTask();
            String last = shadowOf(webView).getLastLoadedUrl();
            // Only a change is recorded, so a URL equal to the previous entry is skipped, but the
            // same URL returning after a different one is listed again.
            if (last != null && (calls.isEmpty() || !calls.get(calls.size() - 1).equals(last))) {
                calls.add(last);
            }
        }
        // On timeout the list is returned without failing; the caller's assertions decide.
        return calls;
    }

    /** The next screen the activity opened (the system's permission dialog is not one). */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests are started with this action and are skipped until a real screen or
        // null turns up.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than dropped, and the waiting loops carry on
            // until their deadline.
            Thread.currentThread().interrupt();
        }
    }
}

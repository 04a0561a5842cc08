/*
 * Walks the app one screen at a time in a single Robolectric test. It resolves the launcher
 * activity, builds it, lets the main looper run for three seconds, prints the visible view tree,
 * then follows the next intent that screen started. The walk stops after four screens or at the
 * first screen that starts nothing.
 */
package dev.ai.generator.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its launcher activity and prints what each screen holds
 * (activity, visible texts, the URL its WebViews loaded), following the activities it moves on to.
 * Run: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // When appRun.server is given, it is copied to ai.art.server, the property the job tests
        // also set, before any activity is built.
        String server = System.getProperty("appRun.server");
        if (server != null) {
            System.setProperty("ai.art.server", server);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // found.get(0) needs at least one launcher activity; an empty list throws
        // IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        for (int screen = 0; intent != null && screen < 4; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume; three seconds of looper
            // time then also covers SplashWorker's 2000 ms delay.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + type.getName());
            List<String> lines = new ArrayList<>();
            describe(activity.getWindow().getDecorView(), lines);
            lines.forEach(line -> System.out.println("   " + line));
            // getNextStartedActivity consumes the intent, so each started screen is seen once;
            // null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                System.out.println("-> moves on to " + intent.getComponent().getClassName());
            }
        }
    }

    private static void describe(View view, List<String> lines) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The checks run in order, so a view is reported once: a WebView by its last URL, any
        // TextView with non-empty text, and an ImageView only when it has a drawable and an id,
        // named by that id's resource entry.
        if (view instanceof WebView) {
            lines.add("WebView " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("text \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            lines.add("image " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        }
    }
}

/*
 * Launches SplashActivity and checks the screen it moves to after its delay, plus what it counts
 * and logs. launch builds a fresh activity on each call while shared preferences persist within a
 * test, so two calls show the launch count growing.
 */
package dev.ai.generator.art.ui.splash;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() throws InterruptedException {
        // try-with-resources closes the controller when launch returns.
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            SplashActivity activity = controller.get();
            ImageView logo = activity.findViewById(R.id.logo);
            assertNotNull(logo);
            // Nothing starts at once; the next screen is started only after the main looper's
            // clock moves 2100 ms, so the delay fits within that.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Coil decodes the logo on a real background thread: wait for it
            idleUntil(() -> logo.getDrawable() != null);
            assertTrue(activity.isFinishing());
            return next;
        }
    }

    @Test
    public void firstStartCountsTheLaunchLogsItAndOpensTheLanguageScreen() throws InterruptedException {
        Intent next = launch();
        assertEquals(SetLanguageActivity.class.getName(), next.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, context.getSharedPreferences("shared_prefs", 0).getInt("SPLASH_DIALOG_COUNT", 0));
        assertTrue(context.getSharedPreferences("ai.art.generator.maker", 0).getBoolean("introductoryshow", false));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event app_reopened {individual_count=1}")));
    }

    @Test
    public void aChosenLanguageLeadsToOnboardingAndTheCountGrows() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // With LANGUAGE_SELECTED stored the splash goes to onboarding instead. Two launches in one
        // test leave the count at 2, one per launch.
        context.getSharedPreferences("ai.art.generator.maker", 0).edit().putInt("LANGUAGE_SELECTED", 1).commit();
        launch();
        Intent next = launch();
        assertEquals(OnBoardingMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, context.getSharedPreferences("shared_prefs", 0).getInt("SPLASH_DIALOG_COUNT", 0));
    }
}

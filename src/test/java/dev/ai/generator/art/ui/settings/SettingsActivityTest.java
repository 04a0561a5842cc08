/*
 * Checks SettingsActivity, reached through Home's settings web command, row by row. Each row click
 * should start one intent, read back with getNextStartedActivity and matched on target class,
 * extras or data. Unlike the Settings tab, the back row (row0) here finishes the activity. A
 * second test makes only the web store page resolvable and checks that rate falls back to it.
 */
package dev.ai.generator.art.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Settings, from Home's `settings` command: SettingsActivity with SettingsClickListener. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Built fresh by open in each test.
     */
    private SettingsActivity settings;

    /** Starts the main screen, Home's page sends `settings`, and the screen it starts opens. */
    private void open() {
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        WebView webView = main.findViewById(R.id.webView);
        assertTrue(WebPages.send(webView, "settings"));
        // Idles the main looper so work the settings command posts runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    /**
     * Returns null if the click started nothing, which makes the caller's assertion fail.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachRowDoesWhatItSaysAndTheVersionShows() {
        open();
        assertEquals("v1.0.17", ((TextView) settings.findViewById(R.id.versionText)).getText().toString());
        // row2, the language row, stays hidden while no languages are stored;
        // SettingsNewFragmentTest shows the stored case.
        assertEquals(View.GONE, settings.findViewById(R.id.row2).getVisibility());

        // premium alternates the two premium screens
        assertEquals(PremiumNewActivity.class.getName(), target(click(R.id.row1)));
        // ShadowLog records android.util.Log lines, and the analytics event shows up there under
        // the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log ->
                log.msg.equals("event premium_triggered {flow_name=premium opened from settings}")));
        // After a click that opened PremiumNewActivity the premiumFromSettings flag reads false,
        // and the next click opens PremiumActivity.
        assertFalse(settings.getSharedPreferences("ai.art.generator.maker", 0).getBoolean("premiumFromSettings", true));
        assertEquals(PremiumActivity.class.getName(), target(click(R.id.row1)));
        Intent language = click(R.id.row2);
        assertEquals(SetLanguageActivity.class.getName(), target(language));
        assertTrue(language.getBooleanExtra("fromSettings", false));
        Intent prefs = click(R.id.row3);
        assertEquals(OnBoardingMainActivity.class.getName(), target(prefs));
        assertEquals("changePrefs", prefs.getStringExtra("changePrefs"));
        // rate opens the market URI; share's text is read from the EXTRA_INTENT of the intent row5
        // starts.
        assertEquals("market://details?id=ai.art.generator.maker", click(R.id.row4).getDataString());
        Intent share = click(R.id.row5).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Create AI art with AI Aura Generator: https://play.google.com/store/apps/details?id=ai.art.generator.maker",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Intent terms = click(R.id.row6);
        assertEquals(PrivacyAndTerms.class.getName(), target(terms));
        assertEquals("termsofuse", terms.getStringExtra("termsofuse"));
        Intent privacy = click(R.id.row7);
        assertEquals(PrivacyAndTerms.class.getName(), target(privacy));
        assertEquals("privacy", privacy.getStringExtra("privacy"));
        assertEquals(DeleteAccountActivity.class.getName(), target(click(R.id.row8)));
        // row0 is back and finishes this activity.
        settings.findViewById(R.id.row0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreIsInstalled() {
        // Only the https store URL is given a resolving activity. With checkActivities(true),
        // starting an intent nothing resolves throws, so rate's market intent fails and the web
        // URL opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ai.art.generator.maker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        open();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), click(R.id.row4).getDataString());
    }
}

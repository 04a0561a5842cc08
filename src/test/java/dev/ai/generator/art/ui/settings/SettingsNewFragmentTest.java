/*
 * Checks MainActivity's Settings tab: SettingsNewFragment's rows, the premium row alternating
 * between two screens, the store fallback and the language row. PremiumNewActivityTest shares
 * openTab to reach the tab as a user does. Rows are clicked in the fragment's view, while started
 * intents and navigation are read from the host activity. Unlike SettingsActivity, back navigates
 * Home and leaves the host running.
 */
package dev.ai.generator.art.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Settings, from MainActivity's Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsNewFragmentTest {
    /**
     * The activity holding the fragment; started intents and navController are read from it.
     */
    private MainActivity host;
    private SettingsNewFragment fragment;

    /** Starts the main screen and taps its Settings tab, as a user does. */
    public static SettingsNewFragment openTab(MainActivity host) {
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingsFragment);
        // Selecting the tab navigates on the main looper, so idling lets that finish first. The
        // fragment shown is then the primary navigation fragment of NavHostFragment's child
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (SettingsNewFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void open() {
        host = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        fragment = openTab(host);
    }

    private View row(int id) {
        return fragment.requireView().findViewById(id);
    }

    private Intent click(int id) {
        row(id).performClick();
        // The fragment starts activities through its host, so the host's shadow records them.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachRowDoesWhatItSaysAndTheVersionShows() {
        open();
        assertEquals("v1.0.17", ((TextView) row(R.id.versionText)).getText().toString());
        // row1 and row2 are GONE here, but performClick still runs their listeners, which is how
        // the premium row is tested below.
        assertEquals(View.GONE, row(R.id.row1).getVisibility());
        assertEquals(View.GONE, row(R.id.row2).getVisibility());

        // With fresh preferences row1 opens PremiumNewActivity and logs premium_triggered under
        // the FirebaseAnalytics tag.
        assertEquals(PremiumNewActivity.class.getName(), target(click(R.id.row1)));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log ->
                log.msg.equals("event premium_triggered {flow_name=premium opened from settings}")));
        Intent language = click(R.id.row2);
        assertEquals(SetLanguageActivity.class.getName(), target(language));
        assertTrue(language.getBooleanExtra("fromSettings", false));
        Intent prefs = click(R.id.row3);
        assertEquals(OnBoardingMainActivity.class.getName(), target(prefs));
        assertEquals("changePrefs", prefs.getStringExtra("changePrefs"));
        // rate views the market URI; Robolectric does not check that it resolves unless
        // checkActivities is on.
        Intent rate = click(R.id.row4);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ai.art.generator.maker", rate.getDataString());
        // share goes through a chooser holding a text/plain send intent.
        Intent chooser = click(R.id.row5);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Create AI art with AI Aura Generator: https://play.google.com/store/apps/details?id=ai.art.generator.maker",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Intent terms = click(R.id.row6);
        assertEquals(PrivacyAndTerms.class.getName(), target(terms));
        assertEquals("termsofuse", terms.getStringExtra("termsofuse"));
        Intent privacy = click(R.id.row7);
        assertEquals(PrivacyAndTerms.class.getName(), target(privacy));
        assertEquals("privacy", privacy.getStringExtra("privacy"));
        assertEquals(DeleteAccountActivity.class.getName(), target(click(R.id.row8)));
        // back: the main screen returns from the Settings tab to Home
        row(R.id.row0).performClick();
        // Idles so the navigation back runs: row0 returns to homeFragment and the host activity
        // keeps running.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, host.navController.getCurrentDestination().getId());
        assertFalse(host.isFinishing());
    }

    @Test
    public void premiumRowAlternatesTheTwoPremiumScreens() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ai.art.generator.maker", 0).edit().putBoolean("premiumFromSettings", true).commit();
        open();
        assertEquals(PremiumNewActivity.class.getName(), target(click(R.id.row1)));
        assertEquals(PremiumActivity.class.getName(), target(click(R.id.row1)));
        assertEquals(PremiumNewActivity.class.getName(), target(click(R.id.row1)));
        assertFalse(context.getSharedPreferences("ai.art.generator.maker", 0).getBoolean("premiumFromSettings", true));
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreIsInstalled() {
        // Only the https store URL resolves, and checkActivities(true) makes unresolved starts
        // throw. rate's market intent therefore fails and the web page opens; here both are set
        // before open.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ai.art.generator.maker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        assertEquals(web.getDataString(), click(R.id.row4).getDataString());
    }

    @Test
    public void storedLanguagesShowTheLanguageRowAndSetTheLocaleOnResume() {
        // Locale.setDefault is global to the JVM and the tab changes it, so the old default is
        // restored in finally even if an assertion fails.
        Locale before = Locale.getDefault();
        // LANGUAGE_COUNT 2 makes the language row visible. LANGUAGE fr is then applied to
        // Locale.getDefault and to the fragment's resources configuration when the tab opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0).edit()
                .putInt("LANGUAGE_COUNT", 2).putString("LANGUAGE", "fr").commit();
        try {
            open();
            assertEquals(View.VISIBLE, row(R.id.row2).getVisibility());
            assertEquals("fr", Locale.getDefault().getLanguage());
            assertEquals("fr", fragment.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}

/*
 * Checks the screen that shows a legal page in a WebView: the onboarding page's privacy command
 * starts it, an intent extra picks which page loads, and when offline a Warning dialog takes the
 * place of the load. The positive button retries, showing a fresh dialog while still offline and
 * loading once online, and the negative button finishes the screen. Each screen is built with
 * Robolectric's setup(), so the load or dialog already exists when the test inspects it, and
 * JobTestSupport's setOnline switches connectivity between steps.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import static dev.ai.generator.art.JobTestSupport.nextStarted;
import static dev.ai.generator.art.JobTestSupport.setOnline;
import static dev.ai.generator.art.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import dev.ai.generator.art.JobTestSupport;
import dev.ai.generator.art.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndTermsTest {
    /**
     * The after-hook calls stop on this instance in every test, including the two that never start
     * its server.
     */
    private final JobTestSupport support = new JobTestSupport();

    @After
    public void stopServer() {
        support.stop();
    }

    /**
     * Looks the WebView up by its layout id each time, so the helper works on any PrivacyAndTerms
     * instance; its shadow records the last URL loaded.
     */
    private static WebView page(PrivacyAndTerms activity) {
        return activity.findViewById(R.id.privacy_terms);
    }

    /**
     * Clicks a button on whichever dialog was shown last, then settles so its handler (a retry
     * that may load or show a new dialog, or a finish) has run before the caller asserts.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(0);
    }

    @Test
    public void thePrivacyLinkOfTheOnboardingPageOpensThePrivacyPage() throws Exception {
        // Only this test starts the server; the privacy URL checked below must begin with the
        // address held in the ai.art.server system property.
        support.startServer();
        OnBoardingMainActivity onboarding = Robolectric.buildActivity(OnBoardingMainActivity.class).setup().get();
        // A true result means the app handled the command itself instead of letting the WebView
        // navigate; the intent it started is then passed unchanged to PrivacyAndTerms.
        assertTrue(onboarding.browserClient.shouldOverrideUrlLoading(onboarding.webView, "file:///android_asset/onboarding/privacy"));
        Intent intent = nextStarted(onboarding);
        assertEquals(PrivacyAndTerms.class.getName(), intent.getComponent().getClassName());

        PrivacyAndTerms activity = Robolectric.buildActivity(PrivacyAndTerms.class, intent).setup().get();
        String url = shadowOf(page(activity)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("ai.art.server") + "/wellness/privacy.php?appname=ai.art.generator.maker&"));
        assertTrue(url, url.endsWith("&apptitle=AI Aura Generator"));
        assertTrue(activity.injected);
    }

    @Test
    public void theTermsExtraOpensTheTermsPage() {
        Intent intent = new Intent().putExtra("termsofuse", "termsofuse");
        PrivacyAndTerms activity = Robolectric.buildActivity(PrivacyAndTerms.class, intent).setup().get();
        // This test starts no server, and the terms URL is checked against a fixed host, not the
        // ai.art.server property.
        assertTrue(shadowOf(page(activity)).getLastLoadedUrl().startsWith("https://legal.example/wellness/terms.php?"));
    }

    @Test
    public void offlineProceedRetriesUntilOnlineAndCancelCloses() {
        setOnline(false);
        Intent intent = new Intent().putExtra("privacy", "privacy");
        PrivacyAndTerms activity = Robolectric.buildActivity(PrivacyAndTerms.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Warning", shadowOf(dialog).getTitle().toString());
        // Offline, the dialog is shown before any load, so the WebView has no last URL at all.
        assertNull(shadowOf(page(activity)).getLastLoadedUrl());

        click(DialogInterface.BUTTON_POSITIVE);
        // Retrying while still offline replaces the dialog with a new one and still loads nothing.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(page(activity)).getLastLoadedUrl());
        setOnline(true);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(page(activity)).getLastLoadedUrl().startsWith("https://legal.example/wellness/privacy.php?"));
        assertFalse(activity.isFinishing());

        setOnline(false);
        // A second screen built from the same privacy intent while offline; its negative button
        // finishes only that screen.
        PrivacyAndTerms other = Robolectric.buildActivity(PrivacyAndTerms.class, intent).setup().get();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }
}

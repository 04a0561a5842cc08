/*
 * Drives the premium screen under Robolectric: the main screen's Home page sends premium-page, the
 * intent it starts builds PremiumActivity, and page commands are played by navigating its WebView
 * to paths under the anime-premium-page asset folder. Prices kept in shared preferences reach the
 * page on refresh, purchases go to StandInPlayStore, and the outcome is read back from the Timber
 * log and from preference flags such as monthlySubscribed and purchased. Timber's debug tree is
 * planted before each test so the billing wrapper's messages land in ShadowLog, and the after-hook
 * uproots it and calls forgetPurchases, since several tests grant products.
 */
package dev.ai.generator.art.ui.premium;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static dev.ai.generator.art.JobTestSupport.prefs;
import static dev.ai.generator.art.JobTestSupport.setOnline;
import static dev.ai.generator.art.JobTestSupport.settle;
import static dev.ai.generator.art.ui.WebPages.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.android.billingclient.api.StandInPlayStore;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/** The premium page PremiumActivity shows, opened from Home's premium-page. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Expected page call when the stored prices can't be used; the amounts are micros, so
     * ₹1,650.00 gives 1,650 × 1,000,000 = 1650000000 and ₹590.00 gives 590000000.
     */
    static final String DEFAULT_PRICES = "javascript:setIAPValues({\"six_month\":{\"price_real\":1650000000,\"price_real_curr\":\"₹1,650.00\"},"
            + "\"monthly\":{\"price_real\":590000000,\"price_real_curr\":\"₹590.00\"}})";
    /** The app's own log (Timber), where the billing wrapper tells what Play answered. */
    private final Timber.Tree log = new Timber.DebugTree();

    @Before
    public void plantLog() {
        // The debug tree writes through android.util.Log, which Robolectric keeps in ShadowLog,
        // and logged() depends on that.
        Timber.plant(log);
    }

    @After
    public void tearDown() {
        // Timber's trees are held statically, so without uprooting each test would add one more
        // and log every message again.
        Timber.uproot(log);
        StandInPlayStore.forgetPurchases();
    }

    /** What a page does: navigates to the command URL. */
    static boolean command(WebView webView, String url) {
        // After the navigation, idling the main looper runs what the command posted, so a load, a
        // started activity or a toast is visible once this returns.
        boolean handled = WebPages.open(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    static boolean logged(String message) {
        // Matches whole messages exactly under any tag, so expected strings must carry codes such
        // as ": 0" verbatim.
        return ShadowLog.getLogs().stream().anyMatch(entry -> entry.msg.equals(message));
    }

    static String lastUrl(Activity activity) {
        // The same shadow records javascript: calls made on the page, so this gives either the
        // page URL or the latest call sent to it.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The main screen's Home page asks for the premium page (its first time: PremiumActivity). */
    private static PremiumActivity open() {
        // Goes through Home as the app does; the started intent is checked to target
        // PremiumActivity and then builds it with every extra Home put on it.
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        assertTrue(WebPages.send(main.findViewById(R.id.webView), "premium-page"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
    }

    private static boolean page(PremiumActivity activity, String command) {
        return command(activity.findViewById(R.id.webView), "file:///android_asset/ai-anime-art-web/anime-premium-page/" + command);
    }

    @Test
    public void premiumPageFromHomeShowsTheStoredPricesBuysAndCloses() {
        // Stored prices have the "price b;b amount" form; with both parts present, refresh sends
        // these, e.g. ₹700.00 as 700000000 in place of the default 590000000.
        prefs().edit().putString("monthly", "₹700.00b;b700000000").putString("6month", "₹1,800.00b;b1800000000").commit();
        PremiumActivity activity = open();
        assertEquals("file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?appname=ai.art.generator.maker&lang=null"
                + "&light&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=&g=woman", lastUrl(activity));
        assertTrue(page(activity, "refresh"));
        assertEquals("javascript:setIAPValues({\"six_month\":{\"price_real\":1800000000,\"price_real_curr\":\"₹1,800.00\"},"
                + "\"monthly\":{\"price_real\":700000000,\"price_real_curr\":\"₹700.00\"}})", lastUrl(activity));

        // json() puts the payload in the path; monthly maps to monthly_premium_ios4, the launch
        // returns 0, and the store then answers code 1, so no flag is set yet.
        assertTrue(page(activity, "premium/" + json("{\"iap\":\"monthly\"}")));
        idleUntil(() -> logged("purchase not completed: 1 User cancelled"));
        assertTrue(logged("purchase flow monthly_premium_ios4: 0"));
        assertTrue("the store answers: user cancelled", logged("purchase not completed: 1 User cancelled"));
        assertFalse(prefs().getBoolean("monthlySubscribed", false));
        assertFalse(activity.isFinishing());
        // Granting afterwards needs no new page command: the screen records monthlySubscribed on
        // its own, so the test waits on the flag.
        StandInPlayStore.grant("monthly_premium_ios4");
        idleUntil(() -> prefs().getBoolean("monthlySubscribed", false));
        assertTrue("a purchase the store completes is recorded", prefs().getBoolean("monthlySubscribed", false));

        // close-premium finishes the screen and logs the page_drop event with the page_name value
        // as written.
        page(activity, "close-premium");
        assertTrue(activity.isFinishing());
        assertTrue(logged("event page_drop {page_name=PremiumActivtiy}"));
    }

    @Test
    public void pricesWithoutTheirAmountGiveWayToTheDefaultsAndTheOtherPlanIsSixMonths() {
        // A monthly price without its b;b amount, with 6month unset, makes refresh send
        // DEFAULT_PRICES for both plans.
        prefs().edit().putString("monthly", "₹700.00").commit();
        PremiumActivity activity = open();
        page(activity, "refresh");
        assertEquals(DEFAULT_PRICES, lastUrl(activity));
        // The 6month plan buys whatever id six_month_premiumId holds, which is why the launch is
        // logged with the introductory id.
        prefs().edit().putString("six_month_premiumId", "6month_premium_introductory").commit();
        page(activity, "premium/" + json("{\"iap\":\"6month\"}"));
        idleUntil(() -> logged("purchase flow 6month_premium_introductory: 0"));
        assertTrue(logged("purchase flow 6month_premium_introductory: 0"));
        // A truncated payload is still reported as handled and leaves the screen open.
        assertTrue("a page's broken JSON is ignored", page(activity, "premium/" + json("{\"iap\":")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backToastLegalPagesAndNotNow() {
        PremiumActivity activity = open();
        // navigate-back keeps the screen open and asks the page to close itself through closePage.
        assertTrue(page(activity, "navigate-back"));
        assertEquals("javascript:closePage()", lastUrl(activity));
        // An outside https link is handled too, but loads nothing, so the last call is still
        // closePage.
        assertTrue(command(activity.findViewById(R.id.webView), "https://stories.publisher.example/story"));
        assertEquals("javascript:closePage()", lastUrl(activity));
        // The replace turns json()'s plus signs into %20, the form in which the toast gets its
        // spaces back.
        assertTrue(page(activity, "show-toast/" + json("{\"message\":\"Please choose a plan.\"}").replace("+", "%20")));
        assertEquals("Please choose a plan.", ShadowToast.getTextOfLatestToast());
        // privacy and terms each start PrivacyAndTerms with an extra whose name and value match
        // the page's choice.
        assertTrue(page(activity, "privacy"));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAndTerms.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("privacy"));
        assertTrue(page(activity, "terms"));
        assertEquals("termsofuse", shadowOf(activity).getNextStartedActivity().getStringExtra("termsofuse"));
        // premiumpopsettings finishes the screen rather than opening anything.
        page(activity, "premiumpopsettings");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homesLifetimeButtonBuysTheOneTimeProductWhichMakesTheUserPaid() {
        // Home buys the lifetime product directly, without PremiumActivity; the one-time product
        // sets purchased, not a subscription flag.
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        assertTrue(WebPages.send(main.findViewById(R.id.webView), "buylifetime"));
        idleUntil(() -> logged("purchase not completed: 1 User cancelled"));
        assertTrue(logged("purchase flow rstream_premium__iap_ios4: 0"));
        assertFalse(prefs().getBoolean("purchased", false));
        StandInPlayStore.grant("rstream_premium__iap_ios4");
        idleUntil(() -> prefs().getBoolean("purchased", false));
        assertTrue(prefs().getBoolean("purchased", false));
    }

    @Test
    public void thePremiumPageFromItsFileGetsNoAccessToOtherOrigins() {
        WebView webView = open().findViewById(R.id.webView);
        // The page is loaded from a file URL, and its settings must not grant file pages access to
        // other origins.
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void offlineShowsTheRetryDialogWhichLoadsThePageOnceOnline() {
        setOnline(false);
        // Built with no intent; offline, nothing is loaded and the retry dialog is shown instead.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertNull(lastUrl(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retryButton).performClick();
        assertTrue("still offline", dialog.isShowing());
        setOnline(true);
        // Once online, the same retry button dismisses the dialog and loads the premium page.
        dialog.findViewById(R.id.retryButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(lastUrl(activity).startsWith("file:///android_asset/ai-anime-art-web/anime-premium-page/premium.html?"));
        settle(100);
        // offline again, the dialog's close button leaves the screen
        setOnline(false);
        PremiumActivity again = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The cancel button finishes the new screen instead of retrying.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(again.isFinishing());
    }
}

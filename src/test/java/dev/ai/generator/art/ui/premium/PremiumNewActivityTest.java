/*
 * Drives PremiumNewActivity under Robolectric from both screens that start it, then plays the
 * commands its web view takes. Each test gets the activity's intent the way a user would and
 * builds the activity from that intent. It then sends page navigations through
 * PremiumActivityTest.command and checks several results: the URL the activity loads back
 * (lastUrl), Timber lines (logged), stored preferences and started activities. Purchases go to
 * StandInPlayStore, whose answers arrive later, so the checks wait with idleUntil.
 */
package dev.ai.generator.art.ui.premium;

import static dev.ai.generator.art.JobTestSupport.fromLauncher;
import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static dev.ai.generator.art.JobTestSupport.prefs;
import static dev.ai.generator.art.JobTestSupport.setOnline;
import static dev.ai.generator.art.ui.WebPages.json;
import static dev.ai.generator.art.ui.premium.PremiumActivityTest.DEFAULT_PRICES;
import static dev.ai.generator.art.ui.premium.PremiumActivityTest.lastUrl;
import static dev.ai.generator.art.ui.premium.PremiumActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.StandInPlayStore;

import dev.ai.generator.art.JobTestSupport;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.settings.SettingsNewFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/** The remote plans page PremiumNewActivity shows, opened from the Settings tab's premium row or Home's second premium-page. */
@RunWith(RobolectricTestRunner.class)
public class PremiumNewActivityTest {
    /**
     * A debug tree sends Timber lines to android.util.Log. It is planted before each test and
     * uprooted after, so trees do not pile up across tests and repeat every line.
     */
    private final Timber.Tree log = new Timber.DebugTree();
    private final JobTestSupport support = new JobTestSupport();

    @Before
    public void plantLog() {
        Timber.plant(log);
    }

    @After
    public void tearDown() {
        Timber.uproot(log);
        support.stop();
    }

    /**
     * Reaches the screen as a user does: it starts MainActivity, taps the premium row (row1) on
     * the Settings tab, and checks that the started intent names PremiumNewActivity. It then
     * builds the activity from that same intent, so whatever extras the row sets reach it. With
     * fresh preferences row1 opens PremiumNewActivity; later clicks alternate with
     * PremiumActivity, as SettingsNewFragmentTest shows.
     */
    private static PremiumNewActivity open() {
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        SettingsNewFragmentTest.openTab(main).requireView().findViewById(R.id.row1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumNewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumNewActivity.class, intent).setup().get();
    }

    /** The plans page (remote: nothing is loaded here) sends its commands from its own host. */
    private static boolean page(PremiumNewActivity activity, String command) {
        // Puts the plans page's own host in front of the command and returns what
        // PremiumActivityTest.command returns. The tests assert true where the activity must take
        // the command.
        return PremiumActivityTest.command(activity.findViewById(R.id.webView), "https://plans.example/" + command);
    }

    @Test
    public void plansPageFromSettingsShowsThePricesBuysAndCloses() {
        PremiumNewActivity activity = open();
        // Only the start and the end of the first page URL are fixed. The start is the package
        // name; the tail ends with the light theme, an empty prefs value and g=woman. Whatever
        // lies between may vary.
        String url = lastUrl(activity);
        assertTrue(url, url.startsWith("https://plans.example?appname=ai.art.generator.maker&"));
        assertTrue(url, url.endsWith("&n2021&android&account=examplestudio&ai-art&light&prefs=&g=woman"));
        // refresh makes the activity answer with a javascript call carrying the prices; with
        // nothing stored here it equals DEFAULT_PRICES.
        assertTrue(page(activity, "refresh"));
        assertEquals(DEFAULT_PRICES, lastUrl(activity));

        assertTrue(page(activity, "premium/" + json("{\"iap\":\"monthly\"}")));
        idleUntil(() -> logged("purchase not completed: 1 User cancelled"));
        assertTrue(logged("purchase flow monthly_premium_ios4: 0"));
        assertTrue("the store answers: user cancelled", logged("purchase not completed: 1 User cancelled"));
        assertFalse(prefs().getBoolean("monthlySubscribed", false));
        // grant completes the pending purchase, and the activity stores monthlySubscribed true,
        // again asynchronously.
        StandInPlayStore.grant("monthly_premium_ios4");
        idleUntil(() -> prefs().getBoolean("monthlySubscribed", false));
        assertTrue("a purchase the store completes is recorded", prefs().getBoolean("monthlySubscribed", false));

        // close-premium finishes the activity and logs page_drop with the page name spelled as the
        // code spells it.
        page(activity, "close-premium");
        assertTrue(activity.isFinishing());
        assertTrue(logged("event page_drop {page_name=PremiumActivtiy}"));
    }

    /**
     * Here JobTestSupport's server supplies the remote config. The test waits until PREMIUM_URLS
     * lands in shared_prefs, and after that the plans URL starts with the server's base rather
     * than plans.example.
     */
    @Test
    public void theStandInsPlansPageFromHomesSecondPremiumClickAndThePagesOtherCommands() throws Exception {
        support.startServer();
        String server = System.getProperty("ai.art.server");
        fromLauncher();
        idleUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0).contains("PREMIUM_URLS"));
        // A stored 6month price replaces that plan's default: the value comes back as
        // price_real_curr ₹1,800.00 and price_real 1800000000. monthly keeps its default ₹590.00
        // and 590000000.
        prefs().edit().putString("6month", "₹1,800.00b;b1800000000").commit();
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // Home's premium-page command alternates screens: the first send starts PremiumActivity,
        // the second PremiumNewActivity.
        WebPages.send(main.findViewById(R.id.webView), "premium-page");
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        WebPages.send(main.findViewById(R.id.webView), "premium-page");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumNewActivity.class.getName(), intent.getComponent().getClassName());
        PremiumNewActivity activity = Robolectric.buildActivity(PremiumNewActivity.class, intent).setup().get();
        assertTrue(lastUrl(activity), lastUrl(activity).startsWith(server + "/plans?appname=ai.art.generator.maker&"));
        // Commands sent from the server's host are taken too, since this refresh is sent under
        // server.
        PremiumActivityTest.command(activity.findViewById(R.id.webView), server + "/refresh");
        assertEquals("javascript:setIAPValues({\"six_month\":{\"price_real\":1800000000,\"price_real_curr\":\"₹1,800.00\"},"
                + "\"monthly\":{\"price_real\":590000000,\"price_real_curr\":\"₹590.00\"}})", lastUrl(activity));
        // 6month maps to product 6month_premium_ios4, and only the launch of the flow, code 0, is
        // checked.
        page(activity, "premium/" + json("{\"iap\":\"6month\"}"));
        idleUntil(() -> logged("purchase flow 6month_premium_ios4: 0"));
        assertTrue(logged("purchase flow 6month_premium_ios4: 0"));

        // navigate-back does not finish the activity; it asks the page to close itself through
        // closePage().
        assertTrue(page(activity, "navigate-back"));
        assertEquals("javascript:closePage()", lastUrl(activity));
        // A navigation to an unrelated host is also reported as handled, yet the last loaded URL
        // is still closePage().
        assertTrue(PremiumActivityTest.command(activity.findViewById(R.id.webView), "https://feed.example/item"));
        assertEquals("javascript:closePage()", lastUrl(activity));
        // show-toast shows the message from its JSON. privacy and terms start PrivacyAndTerms;
        // terms carries a termsofuse extra whose value is its own key.
        assertTrue(page(activity, "show-toast/" + json("{\"message\":\"Welcome\"}")));
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertTrue(page(activity, "privacy"));
        assertEquals(PrivacyAndTerms.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page(activity, "terms"));
        assertEquals("termsofuse", shadowOf(activity).getNextStartedActivity().getStringExtra("termsofuse"));
        // None of the commands so far has finished the activity; premiumpopsettings does.
        assertFalse(activity.isFinishing());
        page(activity, "premiumpopsettings");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineRetryLoadsThePageAndQuitLeaves() {
        // Offline, the activity loads nothing and shows a dialog with retry and cancel buttons.
        setOnline(false);
        PremiumNewActivity activity = Robolectric.buildActivity(PremiumNewActivity.class).setup().get();
        assertNull(lastUrl(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Retry dismisses the dialog and loads the plans page even though the network is still
        // off, so this path does not check connectivity again.
        dialog.findViewById(R.id.retryButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue("retry loads without asking again", lastUrl(activity).startsWith("https://plans.example?"));

        // A second activity, still offline, shows the dialog again, and cancel finishes that
        // activity.
        PremiumNewActivity again = Robolectric.buildActivity(PremiumNewActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(again.isFinishing());
    }
}

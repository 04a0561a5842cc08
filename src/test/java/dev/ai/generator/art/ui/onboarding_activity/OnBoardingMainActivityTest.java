package dev.ai.generator.art.ui.onboarding_activity;

import static dev.ai.generator.art.JobTestSupport.fromLauncher;
import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static dev.ai.generator.art.JobTestSupport.nextStarted;
import static dev.ai.generator.art.JobTestSupport.pageCalls;
import static dev.ai.generator.art.JobTestSupport.prefs;
import static dev.ai.generator.art.JobTestSupport.setOnline;
import static dev.ai.generator.art.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.StandInPlayStore;

import dev.ai.generator.art.JobTestSupport;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingMainActivityTest {
    private final JobTestSupport support = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        support.startServer();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The page the screen loaded when it opened (before the price calls that follow). */
    private String page;

    private OnBoardingMainActivity open(Intent intent) {
        ActivityController<OnBoardingMainActivity> controller = Robolectric.buildActivity(OnBoardingMainActivity.class, intent).create();
        page = shadowOf(controller.get().webView).getLastLoadedUrl();
        return controller.start().postCreate(null).resume().visible().get();
    }

    private OnBoardingMainActivity open() {
        return open(new Intent());
    }

    /** The WebView reports that the page has loaded; returns the calls the app then makes on it. */
    private List<String> pageLoaded(OnBoardingMainActivity activity) {
        activity.browserClient.onPageFinished(activity.webView, page);
        return pageCalls(activity.webView, calls -> calls.stream().anyMatch(url -> url.contains("'lifetime'"))
                && calls.get(calls.size() - 1).contains("'6month_trial'"));
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle(0);
    }

    private static boolean command(OnBoardingMainActivity activity, String command) {
        return activity.browserClient.shouldOverrideUrlLoading(activity.webView, "file:///android_asset/onboarding/" + command);
    }

    @Test
    public void onboardingShowsThePageWithStorePricesKeepsTheServersIdsAndContinuesToMain() {
        prefs().edit().putInt("LANGUAGE_SELECTED", 1).commit();
        Intent next = fromLauncher();
        OnBoardingMainActivity activity = open(next);
        assertTrue(page, page.startsWith("file:///android_asset/onboarding/weight.html?&appname=ai.art.generator.maker"));
        assertTrue(page, page.endsWith("&pageType=onboarding"));
        assertEquals("the store's prices go to the page as they come",
                "javascript:setIAPValues('6month_trial','P3D')", shadowOf(activity.webView).getLastLoadedUrl());

        List<String> calls = pageLoaded(activity);
        assertTrue(calls.toString(), calls.contains("javascript:setIAPValues('6month','₹1,650.00',1650000000)"));
        assertTrue(calls.toString(), calls.contains("javascript:setIAPValues('monthly','₹590.00',590000000)"));
        assertTrue(calls.toString(), calls.contains("javascript:setIAPValues('6month_period','P6M')"));
        assertTrue(calls.toString(), calls.contains("javascript:setIAPValues('6month_trial','P3D')"));
        assertTrue(calls.toString(), calls.contains("javascript:setIAPValues('lifetime','₹4,900.00b;b4900000000')"));
        idleUntil(() -> prefs().contains("premiumidJson"));
        assertEquals("6month_premium_introductory", prefs().getString("six_month_premiumId_intro", null));
        assertEquals("6month_premium_ios4", prefs().getString("six_month_premiumId", null));
        assertEquals("Aura", prefs().getString("botName", null));
        assertEquals("₹1,650.00b;b1650000000", prefs().getString("6month", null));
        StandInPlayStore.grant("rstream_premium__iap_ios4");
        idleUntil(() -> prefs().getBoolean("purchased", false));
        assertTrue("the one-time purchase the store completes is recorded", prefs().getBoolean("purchased", false));

        assertTrue(command(activity, "continue-app/anime"));
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("appOpened", false));
        assertEquals("anime", prefs().getString("prefsPlan", null));
    }

    @Test
    public void thePriceQueryKeepsThePricesThroughTheCodesDetailsListenerThenHandsThePlanItsPayload() {
        OnBoardingMainActivity activity = open();
        List<String> payloads = new ArrayList<>();
        activity.billingHelper.f(activity, "lifetime", "rstream_premium__iap_ios4", payloads::add);
        activity.billingHelper.f(activity, "monthly", "monthly_premium_ios4", payloads::add);
        idleUntil(() -> payloads.size() == 2);
        assertEquals(Arrays.asList("₹4,900.00b;b4900000000", "₹590.00b;b590000000c;cP1M"), payloads);
        assertEquals("₹4,900.00||4900000000", prefs().getString("lifetime", null));
        assertEquals("₹590.00", prefs().getString("monthly", null));
        assertEquals("P1M", prefs().getString("monthly_period", null));
    }

    @Test
    public void aReturningUserGoesStraightToMainWithTheLinkAndTheStoreSaysWhatIsOwned() {
        prefs().edit().putBoolean("appOpened", true).putBoolean("purchased", true).commit();
        StandInPlayStore.grant("monthly_premium_ios4");
        OnBoardingMainActivity activity = open(new Intent().putExtra("link", "https://links.example/x"));
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://links.example/x", main.getStringExtra("link"));
        assertTrue(prefs().getBoolean("premiumapp", false));
        idleUntil(() -> prefs().getBoolean("monthlySubscribed", false) && !prefs().getBoolean("purchased", true));
        assertTrue(prefs().getBoolean("monthlySubscribed", false));
        assertFalse(prefs().getBoolean("purchased", true));
        assertFalse(prefs().getBoolean("sixMonthSubscribed", true));
        // the one-time product, once owned, is found and recorded again
        StandInPlayStore.grant("rstream_premium__iap_ios4");
        open();
        idleUntil(() -> prefs().getBoolean("purchased", false));
        assertTrue(prefs().getBoolean("purchased", false));
    }

    @Test
    public void backOnTheEnglishOnboardingPageAsksThePageToSkip() {
        OnBoardingMainActivity activity = open();
        pageLoaded(activity);
        activity.onBackPressed();
        List<String> calls = pageCalls(activity.webView, seen -> seen.contains("javascript:handleSkip('back')"));
        assertTrue(calls.toString(), calls.contains("javascript:handleSkip('back')"));
        assertTrue(prefs().getBoolean("appOpened", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backInAnotherLanguageOffersSixMonthsWhichTheStoreCancelsAndNotNowTwiceGoesToMain() {
        prefs().edit().putString("languageset", "es").putString("6month_trial", "P3D").commit();
        OnBoardingMainActivity activity = open();
        assertTrue(page, page.startsWith("file:///android_asset/onboarding/onboardingsamnew.html?"));
        pageLoaded(activity);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof app.premium.PremiumDialog && dialog.isShowing());
        assertEquals("3 days free, then ₹1,650.00 / 6 months.", ((TextView) dialog.findViewById(R.id.priceTextDialog)).getText().toString());

        dialog.findViewById(R.id.continueBtn).performClick();
        settle(300);
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("sixMonthSubscribed", false));
        assertFalse(activity.isFinishing());
        StandInPlayStore.grant("6month_premium_ios4");
        idleUntil(() -> prefs().getBoolean("sixMonthSubscribed", false));
        assertTrue("a purchase the store completes is recorded", prefs().getBoolean("sixMonthSubscribed", false));

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("No, thanks", ((TextView) again.findViewById(R.id.notNowtext)).getText().toString());
        again.findViewById(R.id.notNowtext).performClick();
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("none", main.getStringExtra("target"));
        assertFalse(prefs().getBoolean("showDismissNotify", true));
    }

    @Test
    public void offlineTheOnboardingOffersRetryAndExit() {
        setOnline(false);
        OnBoardingMainActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", shadowOf(dialog).getTitle().toString());
        assertNull(page);

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        AlertDialog stillOffline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(stillOffline != dialog && stillOffline.isShowing());
        setOnline(true);
        click(stillOffline, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().contains("pageType=onboarding"));

        setOnline(false);
        OnBoardingMainActivity other = open();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void voiceInputFromThePageIsAskedBack() {
        OnBoardingMainActivity activity = open();
        assertTrue(command(activity, "speak"));
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("it's here")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        idleUntil(() -> shadowOf(activity.webView).getLastEvaluatedJavascript() != null);
        assertEquals("the page gets it as it was said", "javascript:askQuestion('it\\u0027s here')", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void changePreferencesFromSettingsOpensTheChangePageWithTheKeptChoice() {
        prefs().edit().putBoolean("appOpened", true).putBoolean("NotifyPermissionAsked", true).putString("prefsPlan", "anime").commit();
        OnBoardingMainActivity activity = open(new Intent().putExtra("changePrefs", "changePrefs"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(page, page.startsWith("file:///android_asset/onboarding/weight.html?"));
        assertTrue(page, page.endsWith("&pageType=change&prefs=anime#change"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event onboardingChangePrefPageDirectly {language=en}")));
    }

    @Test
    public void aCardsOpenUrlLinkLoadsItsTarget() {
        open(new Intent().putExtra("fromCardView", "http://links.example/openurl2/https://bots.example/today/page.html"));
        assertEquals("https://bots.example/today/page.html", page);
    }

    @Test
    public void productIdsAreFetchedOnceADay() {
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        prefs().edit().putString("premiumidJson", "{}").putString("PremiumIdSeed", today).commit();
        open();
        settle(1000);
        assertEquals("{}", prefs().getString("premiumidJson", null));

        prefs().edit().putString("PremiumIdSeed", "01-Jan-2000").commit();
        open();
        idleUntil(() -> !prefs().getString("premiumidJson", "").equals("{}"));
        assertTrue(prefs().getString("premiumidJson", "").contains("\"premiumIds\""));
        assertEquals(today, prefs().getString("PremiumIdSeed", null));
    }

    @Test
    public void notificationPermissionIsAskedOnce() {
        OnBoardingMainActivity activity = open();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(prefs().getBoolean("NotifyPermissionAsked", false));

        OnBoardingMainActivity later = open();
        assertNull(shadowOf(later).getLastRequestedPermission());
    }
}

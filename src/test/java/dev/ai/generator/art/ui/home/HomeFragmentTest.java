/*
 * Robolectric tests of MainActivity's Home tab. Each test sends a command URL to the Home WebView
 * the way a page would, and then checks what Home did. It looks at the URL loaded next, the
 * preferences in "shared_prefs", dialogs, toasts, the clipboard, logged analytics events and
 * started activities. The tests cover the prompt and result pages and the create flow with its
 * offline retry. They also cover the free-use counter, including its daily reset and the paywall
 * once it is used up. Finally they cover the review prompt on every third result, the copy, toast,
 * settings and exit commands, back handling, and request interception.
 */
package dev.ai.generator.art.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.settings.SettingsActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private WebView webView;

    @Before
    public void openHome() {
        // Every test starts from a new MainActivity whose Home WebView has already loaded the
        // prompt page.
        activity = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        webView = activity.findViewById(R.id.webView);
    }

    /** What a page does: opens the command URL (JSON encoded as encodeURIComponent does). */
    private boolean send(String command, String json) {
        // The command is appended as it is, and only the JSON is encoded. Replacing '+' with %20
        // matches encodeURIComponent for spaces, so {"text":"a cat in space"} keeps its spaces as
        // %20.
        String url = "file:///android_asset/ai-anime-art-web/" + command
                + (json == null ? "" : URLEncoder.encode(json, StandardCharsets.UTF_8).replace("+", "%20"));
        boolean handled = WebPages.open(webView, url);
        // Idling after each command runs the work the handler posted before the caller asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0);
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void promptPageCreatesAndShowsTheResult() {
        String prompt = lastUrl();
        assertTrue(prompt, prompt.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?appname=ai.art.generator.maker&lang=null&"));
        // Only the start and end of the prompt URL are fixed. The parameters between them are not
        // checked.
        assertTrue(prompt, prompt.endsWith("&simcountry=in&versioncode=17&nameofapp=AI Aura Generator&prefs=&g=woman&stylesnum=3&idea="));
        assertTrue(send("load-home", null));
        assertEquals("javascript:loadPage(0,0,3)", lastUrl());
        assertTrue(send("give-token", null));
        String deviceId = prefs().getString("DEVICE_ID", null);
        // give-token answers with a null access token and the device id stored under DEVICE_ID.
        assertEquals("javascript:triggerEncryption({\"accessToken\":null,\"deviceId\":\"" + deviceId + "\"})", lastUrl());
        assertTrue(send("create/", "{\"model\":\"modeB\"}"));
        assertTrue(lastUrl(), lastUrl().startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&model=modeB&lang=null&api="));
        // The result page's own URL is not consumed, so the WebView loads it itself.
        assertFalse(send("anime-aiart-result.html", null));
        assertTrue(send("result-generated/", "{\"imageCount\":4}"));
        // Four images add 4 to the free-use count, and the review counter moves to 2.
        assertEquals(4, prefs().getInt("DAILY_FREE_USAGES", 0));
        assertEquals(2, prefs().getInt("IN_APP_REVIEW_COUNT", 1));
    }

    @Test
    public void createOfflineOffersARetryAndFreeUsesUsedUpLeadToPremium() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String prompt = lastUrl();
        send("create/", "{\"model\":\"modeD\"}");
        // Offline, create loads nothing, and the prompt page stays the last URL.
        assertEquals(prompt, lastUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fast_fasting_no_internet_text), dialogText(dialog, android.R.id.message));
        Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        retry.performClick();
        // Retrying while still offline leaves the dialog open.
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        // Once online, retry closes the dialog and runs the create that was held back, with the
        // same model.
        assertFalse(dialog.isShowing());
        assertTrue(lastUrl().contains("anime-aiart-result.html?appname=ai.art.generator.maker&model=modeD&"));
        // the one free creation (remote config ai_anime_free_use) is used up: the paywall
        send("result-generated/", "{\"imageCount\":4}");
        send("create/", "{\"model\":\"modeD\"}");
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheDailyCheckTheFreeCountOfAnEarlierDayStartsAgain() {
        // A daily-checked count of 4 stored for an earlier day.
        prefs().edit().putBoolean("FREE_LIMIT_DAILY_CHECK", true).putInt("DAILY_FREE_USAGES", 4).putString("DAILY_FREE_USAGES_DAY", "2000-01-01").commit();
        send("create/", "{\"model\":\"modeA\"}");
        assertTrue(lastUrl(), lastUrl().contains("anime-aiart-result.html?"));
        send("result-generated/", "{\"imageCount\":4}");
        // The earlier day's count is dropped on create, so this day's 4 images leave the count at
        // 4, not 8.
        assertEquals(4, prefs().getInt("DAILY_FREE_USAGES", 0));
        send("create/", "{\"model\":\"modeA\"}");
        assertEquals("used up within the day", PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyThirdResultAsksForAReview() {
        // A one-element array lets the anonymous subclass below change the count.
        int[] launched = {0};
        HomeFragment home = MainActivityTest.home(activity);
        home.reviewManager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0]++;
                return super.launchReviewFlow(activity, info);
            }
        };
        send("result-generated/", "{\"imageCount\":2}");
        send("result-generated/", "{\"imageCount\":2}");
        assertEquals(0, launched[0]);
        send("result-generated/", "{\"imageCount\":2}");
        // The review is asked only on the third result, and the three results of 2 images bring
        // the free-use count to 6.
        assertEquals(1, launched[0]);
        assertEquals(6, prefs().getInt("DAILY_FREE_USAGES", 0));
        // a paying user's images count per mode only, without a review
        RuntimeEnvironment.getApplication().getSharedPreferences("ai.art.generator.maker", 0).edit().putBoolean("purchased", true).commit();
        // With purchased set, results count toward the current mode's counter instead. Three
        // results of 2 give MODE_B_COUNT 6, leave the free-use count at 6, and launch no further
        // review.
        home.getViewModel().mode = "modeB";
        for (int i = 0; i < 3; i++) {
            send("result-generated/", "{\"imageCount\":2}");
        }
        assertEquals(1, launched[0]);
        assertEquals(6, prefs().getInt("MODE_B_COUNT", 0));
        assertEquals(6, prefs().getInt("DAILY_FREE_USAGES", 0));
    }

    @Test
    public void copyAndShowToastAndSettings() {
        send("copy/", "{\"text\":\"a cat in space\"}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a cat in space", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        send("show-toast/", "{\"message\":\"Please describe your picture first.\"}");
        // show-toast displays its message in a dialog, not as a Toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please describe your picture first.", dialogText(dialog, android.R.id.message));

        send("settings", null);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAppAsksForARatingAndBackRunsThePagesGoBack() {
        send("exit-app", null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_message), dialogText(dialog, android.R.id.message));
        // The exit command is logged as an ExitApp analytics event, which Robolectric captures
        // under the FirebaseAnalytics log tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event ExitApp ")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rating opens the app's store listing through a market URI and closes the dialog.
        assertEquals("market://details?id=ai.art.generator.maker", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back runs the page's goBack() and logs a page_drop event for HomeFragment, without
        // finishing the activity.
        assertEquals("javascript:goBack()", lastUrl());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event page_drop {page_name=HomeFragment}")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPostedVideoRequestIsLeftToTheWebViewThatHoldsItsBody() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            WebResourceRequest post = new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(server.baseUrl() + "/couple-face-swap-video?prompt=us"); }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "POST"; }
                public Map<String, String> getRequestHeaders() { return Map.of(); }
            };
            // A null response leaves the POST to the WebView itself, which still holds the request
            // body that the request object does not expose.
            assertNull(shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, post));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop();
        }
    }
}

package dev.ai.generator.art.ui.history;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static dev.ai.generator.art.ui.WebPages.json;
import static dev.ai.generator.art.ui.WebPages.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import app.bridge.AndroidBridge;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;

import java.util.List;
import java.util.stream.Collectors;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private StandInServer server;
    private MainActivity activity;
    private ConnectivityManager cm;
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        // The storage check asks Environment.isExternalStorageManager, which needs an external storage.
        ShadowEnvironment.addExternalDir("sdcard");
        // FileProvider keeps each authority's roots in a static cache: drop the earlier test's files folder.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // A new server per test on a free port; tearDown stops it.
        server = StandInServer.start(0);
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected default network is kept before any test removes it, so offline tests can
        // restore it.
        online = cm.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** MainActivity showing the History tab. */
    private HistoryFragment open() {
        // Building the activity runs it through resume before the History tab is selected.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.historyFragment);
        // Idling lets the navigation transaction started by the tab selection commit before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHost's primary navigation fragment is the destination currently shown, which is
        // the History fragment.
        return (HistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static WebView webView(HistoryFragment fragment) {
        return fragment.requireView().findViewById(R.id.webview);
    }

    private String media(String name) {
        return server.baseUrl() + "/media/" + name;
    }

    private static void confirm() {
        // Download commands ask first, and this clicks the confirm button of the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    /** The MediaStore rows the app inserted under the collection, by display name. */
    private static List<String> rows(Uri collection) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ShadowContentResolver shadow = shadowOf(resolver);
        // Images and videos are inserted through the same resolver, so rows are filtered by
        // collection URI before their display names are taken.
        return shadow.getInsertStatements().stream()
                .filter(insert -> insert.getUri().equals(collection))
                .map(insert -> insert.getContentValues().getAsString("_display_name"))
                .collect(Collectors.toList());
    }

    private static Intent chooser() {
        // getNextStartedActivity removes the intent from the record it returns, so each call
        // checks a different start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        return next.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The same volume and collections the app inserts into, used to tell image rows from video
     * rows.
     */
    private static final Uri IMAGES = MediaStore.Images.Media.getContentUri("external_primary");
    private static final Uri VIDEOS = MediaStore.Video.Media.getContentUri("external_primary");

    @Test
    public void theHistoryPageLoadsWithTheBridgeAndAServedImageDownloads() {
        HistoryFragment fragment = open();
        WebView webView = webView(fragment);
        String deviceId = fragment.getViewModel().preferences.getDeviceId();
        // The URL carries the preferences' device id, the app name, lang=null because no language
        // is set, and the light flag.
        assertEquals("file:///android_asset/ai-anime-art-web/anime-aiart-history.html?deviceid=" + deviceId
                + "&appname=ai.art.generator.maker&lang=null&light", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidBridge") instanceof AndroidBridge);

        assertTrue(send(webView, "download/" + json("{\"url\":\"" + media("cat.jpg") + "\"}")));
        confirm();
        // The download finishes asynchronously, so the test polls for its toast before reading the
        // rows.
        idleUntil(() -> "Image saved to the gallery".equals(ShadowToast.getTextOfLatestToast()));
        List<String> saved = rows(IMAGES);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).endsWith(".jpg"));
        // Each saved download records exactly one update statement after its insert.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getUpdateStatements().size());
    }

    @Test
    public void downloadAllSavesEachImage() {
        // Without this flag, download-all opens PremiumNewActivity instead, as the free-user test
        // shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai.art.generator.maker", 0).edit().putBoolean("appReviewLoginCheck", true).commit();
        WebView webView = webView(open());
        assertTrue(send(webView, "download-all/" + json("{\"urls\":[\"" + media("a.jpg") + "\",\"" + media("b.jpg") + "\"]}")));
        confirm();
        // Two URLs give two image rows, two updates and two toasts, one of each per image.
        idleUntil(() -> rows(IMAGES).size() == 2 && updates() == 2 && ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void shareSavesTheImageAndOffersItToOtherApps() {
        WebView webView = webView(open());
        assertTrue(send(webView, "share/" + json("{\"url\":\"" + media("cat.jpg") + "\"}")));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = chooser();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI from the app's FileProvider authority, not a file
        // path.
        assertEquals("ai.art.generator.maker.provider", stream.getAuthority());
        assertEquals(1, rows(IMAGES).size());
        // Waits for the loading dialog to close, so no work from the share is still running when
        // the test ends.
        settled();
    }

    @Test
    public void historyViewLoadsTheResultPage() {
        WebView webView = webView(open());
        assertTrue(send(webView, "history-view/42"));
        // history-view/<id> loads the result page with history set to that id.
        assertEquals("file:///android_asset/ai-anime-art-web/anime-aiart-result.html?appname=ai.art.generator.maker&history=42&lang=null",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineTheRetryDialogShowsAndItsCancelClosesTheScreen() {
        // With no active network before the tab opens, the page is never loaded and a retry dialog
        // shows instead. Its cancel button finishes the whole activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        HistoryFragment fragment = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(webView(fragment)).getLastLoadedUrl());
        dialog.findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static android.content.SharedPreferences appFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ai.art.generator.maker", 0);
    }

    /** Waits for the end of a share: the loading dialog is closed last. */
    private static void settled() {
        // DialogHolder.dialog is cleared when the loading dialog closes. Idling once more then
        // runs anything that closing posted.
        idleUntil(() -> app.gradient.DialogHolder.dialog == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int updates() {
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getUpdateStatements().size();
    }

    @Test
    public void forAFreeUserTheVideoAndAllDownloadsOpenThePremiumScreensInTurnWithPremiumPage() {
        WebView webView = webView(open());
        assertTrue(send(webView, "download-video/" + json("{\"url\":\"" + media("clip.mp4") + "\"}")));
        // A free user gets the paywall for videos, PremiumNewActivity for download-all, and
        // PremiumActivity again for premium-page. No download runs, so no rows are inserted.
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(send(webView, "download-all/" + json("{\"urls\":[\"" + media("a.jpg") + "\"]}")));
        assertEquals(PremiumNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(send(webView, "premium-page"));
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows(IMAGES).isEmpty() && rows(VIDEOS).isEmpty());
    }

    @Test
    public void videosDownloadAndShareAsVideos() {
        // The same flag that lets download-all through also lets download-video proceed.
        appFile().edit().putBoolean("appReviewLoginCheck", true).commit();
        WebView webView = webView(open());
        send(webView, "download-video/" + json("{\"url\":\"" + media("clip.mp4") + "\"}"));
        confirm();
        idleUntil(() -> "Video saved to the gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(VIDEOS).size());
        assertTrue(rows(VIDEOS).get(0).endsWith(".mp4"));

        send(webView, "share-video/" + json("{\"url\":\"" + media("clip.mp4") + "\"}"));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // A video share sends video/mp4 and inserts a second video row, beside the one from the
        // download.
        assertEquals("video/mp4", chooser().getType());
        assertEquals(2, rows(VIDEOS).size());
        settled();
    }

    @Test
    public void anOfflineShareIsRetriedAsAnImageShareOnceOnline() {
        WebView webView = webView(open());
        // The network is removed after the page has loaded, so only the share itself meets the
        // offline check.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(webView, "share/" + json("{\"url\":\"" + media("cat.jpg") + "\"}"));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying once online repeats the share as an image share, image/jpeg, with one image row
        // and no video rows.
        retry.findViewById(R.id.retryButton).performClick();
        assertFalse(retry.isShowing());
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("image/jpeg", chooser().getType());
        assertEquals(1, rows(IMAGES).size());
        assertTrue(rows(VIDEOS).isEmpty());
    }

    @Test
    public void loadCommandsBackAndTheBridgesSaveAreAnswered() {
        WebView webView = webView(open());
        assertTrue(send(webView, "load-history"));
        // Both load-history and load-home answer with the same loadPage call.
        assertEquals("javascript:loadPage(0,0,3)", shadowOf(webView).getLastLoadedUrl());
        assertTrue(send(webView, "load-home"));
        assertEquals("javascript:loadPage(0,0,3)", shadowOf(webView).getLastLoadedUrl());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back is passed to the page as goBack() instead of leaving the screen.
        assertEquals("javascript:goBack()", shadowOf(webView).getLastLoadedUrl());

        ((AndroidBridge) shadowOf(webView).getJavascriptInterface("AndroidBridge")).saveImage(media("cat.jpg"));
        // The bridge's saveImage also accepts a plain media URL and downloads it. One row and one
        // update result.
        idleUntil(() -> "Image saved to the gallery".equals(ShadowToast.getTextOfLatestToast()) && updates() == 1);
        assertEquals(1, rows(IMAGES).size());
    }
}

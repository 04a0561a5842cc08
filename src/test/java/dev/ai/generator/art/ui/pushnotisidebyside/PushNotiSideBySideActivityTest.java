/*
 * Opens PushNotiSideBySideActivity from a notification payload and checks its page round trip, its
 * media commands and its offline dialog. Every test runs against a StandInServer whose base URL is
 * set in the ai.art.server system property before any screen opens and cleared after. The server
 * serves the payload's files under /media/. open goes through openForPayload and the intent it
 * starts, as the main screen does. Commands go straight to handleCommand as the asset URLs the
 * page would navigate to, and saved files are read back from the content resolver's recorded
 * inserts.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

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
public class PushNotiSideBySideActivityTest {
    /**
     * The same Application the activity runs in, so its preferences and content resolver hold what
     * the activity writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Base URL for every file the payload and the commands name.
     */
    private String media;

    @Before
    public void setUp() throws Exception {
        // Adds an external storage directory, giving the gallery saves a volume to write to under
        // Robolectric.
        ShadowEnvironment.addExternalDir("sdcard");
        dev.ai.generator.art.JobTestSupport.forgetFileProviderRoots();
        server = StandInServer.start(0);
        System.setProperty("ai.art.server", server.baseUrl());
        media = server.baseUrl() + "/media/";
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not read the address of a server that has been stopped.
        System.clearProperty("ai.art.server");
        server.stop();
    }

    /**
     * Besides the three picture fields, the payload has status and an extra field that the page
     * must not receive.
     */
    private String payload() {
        return "{\"inputContent\":{\"url\":\"" + media + "in.jpg\",\"type\":\"image\"},"
                + "\"mainContent\":{\"url\":\"" + media + "out.jpg\",\"type\":\"image\"},"
                + "\"otherImages\":[\"" + media + "other.jpg\"],\"status\":\"done\",\"extra\":1}";
    }

    /** Opens the screen as the main screen does for a notification's payload. */
    private PushNotiSideBySideActivity open(String payload) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openForPayload must return true and leave its started intent on the caller; the screen
        // is built from that intent, so the payload travels exactly as the intent carries it.
        assertTrue(PushNotiSideBySideActivity.openForPayload(caller, payload));
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PushNotiSideBySideActivity.class, started).setup().get();
    }

    private static String command(String name, String json) throws Exception {
        // The JSON is URL-encoded into the last path segment, the shape of a command the page
        // would send.
        return "file:///android_asset/ai-anime-art-web/" + name + "/" + URLEncoder.encode(json, "UTF-8");
    }

    /**
     * Each recorded insert becomes "uri display-name" in insert order, so index 0 is the first
     * file saved.
     */
    private List<String> inserted() {
        return ((ShadowContentResolver) shadowOf(app.getContentResolver())).getInsertStatements().stream()
                .map(insert -> insert.getUri() + " " + insert.getContentValues().getAsString("_display_name"))
                .collect(Collectors.toList());
    }

    @Test
    public void aNotificationPayloadOpensTheScreenShowingItsPicturesSideBySide() throws Exception {
        // An empty payload starts nothing and returns false.
        assertFalse(PushNotiSideBySideActivity.openForPayload(app, ""));
        PushNotiSideBySideActivity activity = open(payload());
        WebView webView = activity.webView;
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-sidebyside.html?appname=ai.art.generator.maker"));
        // Robolectric's WebView never finishes a load on its own, so onPageFinished is called by
        // hand. That call makes the activity load loadPayload with the payload rebuilt:
        // mainContent first and the extra field dropped.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:loadPayload({\"mainContent\":{\"url\":\"" + media + "out.jpg\""));
        assertTrue(call, call.contains("\"inputContent\":{\"url\":\"" + media + "in.jpg\"") && !call.contains("extra"));
        // The remote config values reach the preferences.
        idleUntil(() -> app.getSharedPreferences("shared_prefs", 0).contains("PREMIUM_URLS"));
        assertEquals(24, app.getSharedPreferences("shared_prefs", 0).getInt("ANIME_FREE_BETA", 0));
    }

    @Test
    public void downloadAndShareSaveToTheGalleryAndShare() throws Exception {
        PushNotiSideBySideActivity activity = open(payload());
        // download saves the picture to the gallery and toasts when done; the save finishes
        // asynchronously, hence idleUntil.
        activity.handleCommand(command("download", "{\"url\":\"" + media + "out.jpg\"}"));
        idleUntil(() -> "Image saved to the gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(inserted().toString(), inserted().get(0).matches("content://media/external_primary/images/media.* .*\\.jpg"));

        // download-video inserts under video rather than images, with an .mp4 name.
        activity.handleCommand(command("download-video", "{\"url\":\"" + media + "clip.mp4\"}"));
        idleUntil(() -> "Video saved to the gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(inserted().get(1).matches("content://media/external_primary/video/media.* .*\\.mp4"));

        // download-all saves every URL in its list: two more inserts, four in total.
        activity.handleCommand(command("download-all", "{\"urls\":[\"" + media + "a.jpg\",\"" + media + "b.jpg\"]}"));
        idleUntil(() -> inserted().size() == 4);

        activity.handleCommand(command("share", "{\"url\":\"" + media + "out.jpg\"}"));
        // peek waits without consuming the intent, so getNextStartedActivity still returns it. The
        // chooser wraps ACTION_SEND, whose stream comes from the app's FileProvider authority.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ai.art.generator.maker.provider", stream.getAuthority());

        activity.handleCommand(command("share-video", "{\"url\":\"" + media + "clip.mp4\"}"));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // share-video marks its send intent as video/mp4.
        assertEquals("video/mp4", send.getType());
    }

    @Test
    public void offlineTheRetryDialogLoadsThePageOnceOnlineOrClosesTheScreen() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The real network info is kept so it can be restored; a null active network reads as
        // offline to the activity.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PushNotiSideBySideActivity activity = open(payload());
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retry while still offline keeps the dialog up and loads nothing; once online, the same
        // button dismisses it and loads the page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(activity.webView).getLastLoadedUrl());

        // Offline again, a download command brings up a retry dialog as well, and its negative
        // button finishes the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.handleCommand(command("download", "{\"url\":\"" + media + "out.jpg\"}"));
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}

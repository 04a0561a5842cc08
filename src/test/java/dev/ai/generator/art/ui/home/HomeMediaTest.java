/*
 * Robolectric tests that drive the home screen's web page commands from start to finish. Each test
 * opens MainActivity and has the WebView open a command URL under the bundled asset folder,
 * carrying a URL-encoded JSON body. It then answers any dialog and checks what reached the system
 * through Robolectric shadows. Media comes from a local server started for each test, so
 * downloads, shares and wallpaper jobs fetch real bytes. Results are read back as MediaStore
 * inserts, started intents, toasts, wallpaper bitmaps, JavaScript sent to the page, or log lines
 * under the "Ads" tag; background jobs finish later, so checks wait through idleUntil.
 */
package dev.ai.generator.art.ui.home;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import app.gradient.DialogHolder;

import com.google.android.gms.ads.LoadAdError;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.premium.PremiumActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMediaTest {
    /**
     * Collections on the "external_primary" volume; rows() matches insert URIs against these
     * exactly, so a row saved to another volume would not be counted.
     */
    private static final Uri IMAGES = MediaStore.Images.Media.getContentUri("external_primary");
    private static final Uri VIDEOS = MediaStore.Video.Media.getContentUri("external_primary");
    /**
     * The same Application the activities run in, so preferences written through it are the ones
     * the screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private MainActivity activity;
    private WebView webView;

    @Before
    public void serve() throws Exception {
        // Gives the shadow environment an external "sdcard" directory before any screen opens.
        ShadowEnvironment.addExternalDir("sdcard");
        // FileProvider keeps each authority's roots in a static cache: drop the earlier test's files folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // A fresh server for every test; media(name) and the failing-download test build their
        // URLs from its baseUrl().
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        // Runs after every test, failing ones included, so no server outlives its test.
        server.stop();
    }

    /**
     * Starts a new MainActivity and stores it and its WebView in the fields every helper uses;
     * calling it a second time, as the ad test does, replaces both.
     */
    private void openHome() {
        activity = MainActivityTest.start(new Intent(app, MainActivity.class)).get();
        webView = activity.findViewById(R.id.webView);
    }

    /** A paying user; the purchase-state sync (billing listeners) writes this flag. */
    private void paid() {
        // commit() writes synchronously, unlike apply(), so the flag is in place before openHome()
        // is called; mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("ai.art.generator.maker", 0).edit().putBoolean("purchased", true).commit();
    }

    private String media(String name) {
        // Every file is served under /media/ on the local server; a path outside it, such as
        // /gone.jpg, is how a download is made to fail.
        return server.baseUrl() + "/media/" + name;
    }

    /** What a page does: opens the command URL (JSON encoded as encodeURIComponent does). */
    private void send(String command, String json) {
        // URLEncoder writes a space as '+' where encodeURIComponent writes %20, and the replace
        // makes them agree; for example {"a":"b c"} becomes %7B%22a%22%3A%22b%20c%22%7D. A null
        // body sends the bare command, as image-upload and speech do.
        String url = "file:///android_asset/ai-anime-art-web/" + command
                + (json == null ? "" : URLEncoder.encode(json, StandardCharsets.UTF_8).replace("+", "%20"));
        // WebPages.open must report the URL as handled; a false fails the test here rather than
        // later on a missing dialog.
        assertTrue(WebPages.open(webView, url));
        // Runs the work the command posted to the main thread, such as showing a dialog, so the
        // caller can find it at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on whichever dialog was shown last; that dialog must contain the id, or
     * findViewById returns null and the click throws.
     */
    private static void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The MediaStore rows the app inserted under the collection. */
    private List<ContentValues> rows(Uri collection) {
        // Reads every insert the content resolver recorded during the test, in order, and keeps
        // only those aimed at the given collection.
        return shadowOf(app.getContentResolver()).getInsertStatements().stream()
                .filter(insert -> insert.getUri().equals(collection))
                .map(insert -> insert.getContentValues())
                .collect(Collectors.toList());
    }

    private String lastUrl() {
        // Only loadUrl calls count here; scripts run through evaluateJavascript are read
        // separately with getLastEvaluatedJavascript.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private List<String> adsShown() {
        // Each message logged under the "Ads" tag, in order; the ad tests compare these with exact
        // strings, so any change in the log wording breaks them.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void downloadSavesTheImageToTheGalleryAndToasts() {
        paid();
        openHome();
        // A paid user skips the premium screen, so the command leads straight to the confirm
        // dialog pressed next.
        send("download/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        click(R.id.confirmButton);
        // Saving runs in the background; the toast is the signal that both the insert and the
        // pending-flag update have happened.
        idleUntil(() -> app.getString(R.string.image_saved).equals(ShadowToast.getTextOfLatestToast()));
        List<ContentValues> saved = rows(IMAGES);
        assertEquals(1, saved.size());
        assertEquals("image/jpeg", saved.get(0).getAsString("mime_type"));
        assertTrue(saved.get(0).getAsString("_display_name").endsWith(".jpg"));
        // the row is made visible once the picture is written
        assertEquals(0, (int) shadowOf(app.getContentResolver()).getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));
    }

    @Test
    public void downloadVideoSavesAnMp4AndToasts() {
        paid();
        openHome();
        // Same flow as the image download, but the row goes to the Video collection with an mp4
        // name and its own toast.
        send("download-video/", "{\"url\":\"" + media("aura.mp4") + "\"}");
        click(R.id.confirmButton);
        idleUntil(() -> app.getString(R.string.video_saved).equals(ShadowToast.getTextOfLatestToast()));
        List<ContentValues> saved = rows(VIDEOS);
        assertEquals(1, saved.size());
        assertEquals("video/mp4", saved.get(0).getAsString("mime_type"));
        assertTrue(saved.get(0).getAsString("_display_name").endsWith(".mp4"));
    }

    @Test
    public void downloadAllSavesOneImagePerUrl() {
        paid();
        openHome();
        send("download-all/", "{\"urls\":[\"" + media("one.jpg") + "\",\"" + media("two.jpg") + "\",\"" + media("three.jpg") + "\"]}");
        click(R.id.confirmButton);
        // One row and one toast per URL, so three URLs must give three of each before the wait
        // ends.
        idleUntil(() -> rows(IMAGES).size() == 3 && ShadowToast.shownToastCount() == 3);
    }

    @Test
    public void shareOffersTheImageToOtherAppsThroughTheFileProvider() {
        // Sharing needs no paid flag and asks no confirm question.
        openHome();
        send("share/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        // peek leaves the intent queued, so the get below still returns it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI under the app's FileProvider authority, which is why serve()
        // clears the provider's root cache between tests.
        assertEquals("ai.art.generator.maker.provider", stream.getAuthority());
        assertEquals(app.getString(R.string.share_content_text, "ai.art.generator.maker"), send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing also inserts the picture into the Images collection, exactly once.
        assertEquals(1, rows(IMAGES).size());
    }

    /** Under Robolectric's own WallpaperManager, which has no desired size: the display's is used. */
    @Test
    public void homeAndLockPreviewsSetOneScreenEachAndSetWallpaperBoth() {
        openHome();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Each wallpaper command first asks with an AlertDialog; its positive button starts the
        // download and the set.
        send("preview-home/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> app.getString(R.string.free_style_use_limit_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the home screen leaves the lock screen's bitmap unset.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        send("preview-lock/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> app.getString(R.string.trending_style_use_limit_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        send("set-wallpaper/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // set-wallpaper applies the picture to both screens and ends with its own toast.
        idleUntil(() -> app.getString(R.string.wallpaper_set_both).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWallpaperThatCannotBeDownloadedClosesTheProgressAndSaysSo() {
        openHome();
        // Nothing is served at /gone.jpg, so the download fails.
        send("preview-home/", "{\"url\":\"" + server.baseUrl() + "/gone.jpg\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> app.getString(R.string.check_network_msg).equals(ShadowToast.getTextOfLatestToast()));
        // The failure path both dismisses the progress dialog and clears the static
        // DialogHolder.dialog.
        assertNull(DialogHolder.dialog);
    }

    @Test
    public void aPickedPhotoReachesThePageAsAJpegDataUrl() {
        openHome();
        Uri photo = Uri.parse("content://media/picker/photo/1");
        // A 1000x500 red JPEG registered for the picker URI; each open gets a new stream over the
        // same bytes.
        Bitmap bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        send("image-upload", null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picker result straight to the activity, as if the user had chosen the
        // photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The single-photo path loads a javascript: URL rather than evaluating a script, so
        // lastUrl() sees it.
        idleUntil(() -> lastUrl().startsWith("javascript:recieveImages([\"data:image/jpeg;base64,"));
        assertTrue(lastUrl().endsWith("\"],1)"));
    }

    @Test
    public void speechReachesThePage() {
        openHome();
        send("speech", null);
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of("a cat's dream"));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // The apostrophe is escaped with a backslash, so the spoken text stays inside the
        // single-quoted JavaScript string.
        assertEquals("javascript:askQuestion('a cat\\'s dream')", lastUrl());
    }

    @Test
    public void aFreeUsersCreateShowsTheInterstitialAndAPayingUserSeesNone() {
        openHome();
        // For a free user the create command shows an interstitial straight away.
        send("create/", "{\"model\":\"modeB\"}");
        assertEquals(List.of("InterstitialAd shown ca-app-pub-3940256099942544/1033173712"), adsShown());
        // the ad is dismissed; the slot is emptied for the next one
        assertNull(MainActivityTest.home(activity).getInterstitialAd());

        ShadowLog.clear();
        // The flag is set before the second screen opens, and the cleared log means any ad shown
        // from here on would be counted.
        paid();
        openHome();
        send("create/", "{\"model\":\"modeB\"}");
        // Neither create nor a generated result shows an ad to a paying user.
        send("result-generated/", "{\"imageCount\":4}");
        assertEquals(List.of(), adsShown());
    }

    // The rules and branches the jobs rest on

    @Test
    public void downloadsAreForPayingUsersAndThoseWithAppReviewLoginCheck() {
        openHome();
        String image = "{\"url\":\"" + media("aura.jpg") + "\"}";
        // With neither the paid flag nor appReviewLoginCheck set, download/ opens PremiumActivity
        // instead of asking.
        send("download/", image);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No dialog with a confirm button was shown at any point.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.findViewById(R.id.confirmButton) != null));

        // appReviewLoginCheck on its own is enough to reach the confirm question.
        app.getSharedPreferences("ai.art.generator.maker", 0).edit().putBoolean("appReviewLoginCheck", true).commit();
        send("download/", image);
        Dialog question = ShadowDialog.getLatestDialog();
        // Cancel closes the question and clears DialogHolder.dialog without saving anything.
        click(R.id.cancelButton);
        assertFalse(question.isShowing());
        assertNull(DialogHolder.dialog);

        send("download/", image);
        click(R.id.confirmButton);
        // Only the confirmed third attempt saves a row.
        idleUntil(() -> rows(IMAGES).size() == 1);
    }

    @Test
    public void offlineTheDownloadWaitsAndTheShareIsRetried() {
        paid();
        openHome();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app acts as offline; the real network info is kept so it can
        // be restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send("download/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        Dialog question = ShadowDialog.getLatestDialog();
        click(R.id.confirmButton);
        // Confirming while offline leaves the question open: the download waits instead of
        // starting.
        assertTrue(question.isShowing());

        send("share/", "{\"url\":\"" + media("aura.jpg") + "\"}");
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        // An offline share shows a retry AlertDialog with the no-internet text.
        assertEquals(app.getString(R.string.fast_fasting_no_internet_text), ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The network is restored before retry is pressed, so the share goes ahead and the dialog
        // closes.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(retry.isShowing());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // No JPEG row was inserted: the waiting download never ran, and this retried share added
        // none.
        assertEquals(0, rows(IMAGES).stream().filter(row -> "image/jpeg".equals(row.getAsString("mime_type"))).count());
    }

    @Test
    public void shareVideoOffersTheMp4() {
        openHome();
        send("share-video/", "{\"url\":\"" + media("aura.mp4") + "\"}");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the SEND intent, which carries the mp4 type.
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ai.art.generator.maker.provider", stream.getAuthority());
        assertEquals(1, rows(VIDEOS).size());
    }

    /**
     * Writes a solid blue JPEG of the given size to the cache dir and sets its EXIF orientation
     * tag. It then serves the file's bytes for a content URI named after the file. The bytes are
     * read after saveAttributes(), so the tag is part of what the app decodes. Orientation "1" is
     * upright; "6" means the stored image must be turned a quarter turn clockwise to display.
     */
    private Uri photo(String name, int width, int height, String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        byte[] bytes = Files.readAllBytes(file.toPath());
        Uri uri = Uri.parse("content://media/picker/photo/" + name);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    private static Bitmap decode(String dataUrl) {
        // Assumes the "data:image/jpeg;base64," prefix without checking it and decodes the rest
        // into a Bitmap.
        byte[] jpeg = Base64.decode(dataUrl.substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void pickedPhotosAreTurnedUprightAndScaledToTheWidthThePageTakes() throws Exception {
        openHome();
        Uri landscape = photo("landscape.jpg", 1000, 500, "1");
        // Same stored size as the first photo, but this one must come out turned.
        Uri turned = photo("turned.jpg", 1000, 500, "6");
        send("upload-multi-image", null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData picked = ClipData.newRawUri(null, landscape);
        picked.addItem(new ClipData.Item(turned));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        // Several photos come back through evaluateJavascript, unlike the single pick's
        // javascript: URL.
        idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window.recieveImages([\"") && script.endsWith("\"])"));
        // Strips the opening of the call and the closing quote, bracket and parenthesis (three
        // characters), then splits on the quote-comma-space-quote separator between elements.
        String[] images = script.substring("window.recieveImages([\"".length(), script.length() - 3).split("\", \"");
        assertEquals(2, images.length);
        // 1000x500 upright is scaled to width 720: a factor of 0.72 gives 720x360.
        assertEquals(List.of(720, 360), List.of(decode(images[0]).getWidth(), decode(images[0]).getHeight()));
        // Orientation 6 first turns it to 500x1000; scaling to width 720 (factor 1.44) gives
        // 720x1440, so the width rule also enlarges narrower photos.
        assertEquals(List.of(720, 1440), List.of(decode(images[1]).getWidth(), decode(images[1]).getHeight()));
    }

    @Test
    public void closingHomeWhilePhotosAreLabelledSendsThePageNothing() throws Exception {
        // Built by hand rather than through openHome() so the controller is kept for destroying
        // the screen partway through the job.
        ActivityController<MainActivity> home = MainActivityTest.start(new Intent(app, MainActivity.class));
        activity = home.get();
        webView = activity.findViewById(R.id.webView);
        ClipData picked = ClipData.newRawUri(null, photo("first.jpg", 100, 100, "1"));
        picked.addItem(new ClipData.Item(photo("second.jpg", 100, 100, "1")));
        send("upload-multi-image", null);
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // the first photo's labels arrive; the screen closes while the second's are awaited
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Destroying before the next idle leaves the second photo's work still queued.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is sent to the page once the screen has gone.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void anInterstitialFailingToLoadAfterHomeClosedIsNoCrash() {
        ActivityController<MainActivity> home = MainActivityTest.start(new Intent(app, MainActivity.class));
        HomeFragment fragment = MainActivityTest.home(home.get());
        home.pause().stop().destroy();
        // Calls the load callback directly on a fragment whose activity is already destroyed; the
        // test passes as long as this does not throw.
        new InitAdsInterstitialLoadCallback(fragment).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertNull(fragment.getInterstitialAd());
    }

    @Test
    public void aFreeUsersResultShowsBothAdsAndEachShownAdIsReplaced() {
        openHome();
        // A generated result shows a free user an interstitial and then a rewarded ad, in that
        // order.
        send("result-generated/", "{\"imageCount\":4}");
        assertEquals(List.of("InterstitialAd shown ca-app-pub-3940256099942544/1033173712",
                "RewardedAd shown ca-app-pub-3940256099942544/5224354917"), adsShown());
        HomeFragment home = MainActivityTest.home(activity);
        // Both ad slots are emptied once their ads have been shown.
        assertNull(home.getInterstitialAd());
        assertNull(home.getRewardedAd());
        // the next create finds no ad and loads one; the one after shows it
        send("create/", "{\"model\":\"modeB\"}");
        assertEquals(2, adsShown().size());
        send("create/", "{\"model\":\"modeB\"}");
        assertEquals(3, adsShown().size());
    }
}

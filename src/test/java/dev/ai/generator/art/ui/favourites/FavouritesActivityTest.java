/*
 * Robolectric tests of the favourites screen, driven through the same WebView commands and bridge
 * that its pages use. A favourite is made the way Home's /fav makes one: a PNG is written into
 * filesDir under a file name, and then a row with that name is inserted through Home's view model.
 * The test then waits until the repository reports the row. open() builds a new activity
 * afterwards, so a favourite must be added before open() is called for it to appear in the list.
 * Opening a row shows the favourites page, whose AndroidBridge saves or shares the image. The page
 * also handles back navigation and download links, and it offers a retry when the device is
 * offline.
 */
package dev.ai.generator.art.ui.favourites;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AndroidBridge;
import app.data.FavouritesSource;
import app.di.IndexedProvider;
import app.di.SingletonComponent;
import app.ui.actions.ActionsHandler;

import database.FavouritesEntity;

import dev.ai.generator.art.BaseApp;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.WebPages;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FavouritesActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The Hilt-style component of the test application; both the repository and Home's view model
     * are taken from it, so they share the same favourites store.
     */
    private final SingletonComponent component = (SingletonComponent) ((BaseApp) app).generatedComponent();
    /**
     * Used only by stored() to read back whether a row exists for a file name.
     */
    private final FavouritesSource source = (FavouritesSource) component.repositoryProvider.get();
    /** Home's view model, which stores favourites for /fav and removes them for remove-fav. */
    private final ActionsHandler home = (ActionsHandler) new IndexedProvider(component, 1).get();

    /**
     * Checks the repository synchronously. It calls the suspend check on a blocking coroutine, and
     * the lambda passes its continuation straight to source.check. The result comes back boxed, so
     * it is cast to Boolean.
     */
    private boolean stored(String fileName) {
        try {
            return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> source.check(fileName, c));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException. Turning it into an AssertionError fails
            // the test instead of forcing every caller to declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** What Home's /fav does: the image file in filesDir, then the row. */
    private void addFavourite(String fileName) throws Exception {
        // A tiny 4x4 image is enough, because the tests only need a decodable PNG. PNG is
        // lossless, so the quality value of 100 has no effect on the output.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The insert runs asynchronously, so the next line polls the repository until the row for
        // this file name can be seen.
        home.insert(new FavouritesEntity(null, fileName));
        idleUntil(() -> stored(fileName));
    }

    private FavouritesActivity open() {
        // a device's shared storage, which the storage-permission check asks about
        ShadowEnvironment.addExternalDir(new File(app.getCacheDir(), "sdcard").getPath());
        // Runs before every build of the activity, because the share path hands out FileProvider
        // content URIs for files of this test's application.
        dev.ai.generator.art.JobTestSupport.forgetFileProviderRoots();
        FavouritesActivity activity = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        // setup() drives the activity through create, start and resume. Idling the main looper
        // then runs the work they post, such as the first load of the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(FavouritesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.favourites_list);
        // Robolectric performs no real layout pass. Measuring at exactly 1080x1920 and laying out
        // makes the RecyclerView create its child views. This runs on every call, so getChildCount
        // reflects the latest adapter data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Opens the first favourite of the list in the favourites page. */
    private static WebView openFirst(FavouritesActivity activity) {
        // Each test adds exactly one favourite, so a single child means the adapter has bound that
        // row.
        idleUntil(() -> list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).findViewById(R.id.favourite_open).performClick();
        return activity.findViewById(R.id.favourites_web_view);
    }

    /** What the page does: opens the command URL (JSON encoded as encodeURIComponent does). */
    private static boolean send(WebView webView, String command) {
        // URLEncoder escapes '/' as %2F, and turning it back into '/' keeps the command's path
        // separator. For example, "navigate-back" stays as it is, and "download/{...}" keeps its
        // slash. URLEncoder also writes spaces as '+', but none of the commands used here contain
        // spaces.
        String url = "file:///android_asset/ai-anime-art-web/" + URLEncoder.encode(command, StandardCharsets.UTF_8).replace("%2F", "/");
        // Returns whether the page's URL handler consumed the URL rather than letting the WebView
        // load it.
        return WebPages.open(webView, url);
    }

    @Test
    public void favouritesAreListedOpenedInThePageAndSavedOrSharedFromIt() throws Exception {
        FavouritesActivity empty = open();
        // With no stored favourite, the empty view shows and the list stays hidden.
        idleUntil(() -> empty.findViewById(R.id.favourites_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.favourites_list).getVisibility());

        addFavourite("a_1.png");
        // A new activity is opened after adding, so the list is loaded with the new row in it.
        FavouritesActivity activity = open();
        idleUntil(() -> activity.findViewById(R.id.favourites_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.favourites_empty).getVisibility());

        WebView webView = openFirst(activity);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // While a favourite is open, its page replaces the list.
        assertEquals(View.GONE, activity.findViewById(R.id.favourites_list).getVisibility());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-favpage.html?"));
        AndroidBridge bridge = (AndroidBridge) shadowOf(webView).getJavascriptInterface("AndroidBridge");
        // Simulates the page finishing its load. The activity answers by loading a
        // javascript:showImage call that carries the stored image as a PNG data URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        String image = shadowOf(webView).getLastLoadedUrl();
        assertTrue(image.startsWith("javascript:showImage('data:image/png;base64,iVBOR"));
        // Strips the "javascript:showImage('" prefix and the closing "')", which is 2 characters.
        // What is left is the bare data URL the page would pass to the bridge.
        String imageData = image.substring("javascript:showImage('".length(), image.length() - 2);

        bridge.saveImage(imageData);
        idleUntil(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
        // Saving inserts a row into the images collection of the primary external volume. Its
        // display name ends in .jpg even though the favourite is a PNG.
        assertEquals(MediaStore.Images.Media.getContentUri("external_primary"), row.getUri());
        assertTrue(row.getContentValues().getAsString("_display_name").endsWith(".jpg"));

        bridge.shareImage(imageData);
        // Sharing works off the main thread, so the test polls until an activity start has been
        // recorded.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Sharing also inserts a MediaStore row, which makes two inserts in total after the save.
        assertEquals(2, resolver.getInsertStatements().size());
    }

    @Test
    public void homeStoresRemovesAndListsFavouritesByFileName() throws Exception {
        StandInServer server = StandInServer.start(0);
        MainActivity main = MainActivityTest.start(new Intent(app, MainActivity.class)).get();
        WebView page = main.findViewById(R.id.webView);
        // The stored file name comes from the last two path segments joined by '_', so
        // ".../b/2.png" becomes "b_2.png", as the next two checks show.
        String image = "{\"url\":\"" + server.baseUrl() + "/media/r10_images_bucket/b/2.png\"}";
        assertTrue(send(page, "fav/" + image));
        idleUntil(() -> stored("b_2.png"));
        assertTrue(new File(app.getFilesDir(), "b_2.png").length() > 0);
        assertTrue(send(page, "remove-fav/" + image));
        idleUntil(() -> !stored("b_2.png"));
        assertTrue(send(page, "fav-list"));
        // fav-list starts FavouritesActivity from Home.
        assertEquals(FavouritesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }

    @Test
    public void backLeavesThePageForTheListAndThenTheScreen() throws Exception {
        addFavourite("c_3.png");
        FavouritesActivity activity = open();
        WebView webView = openFirst(activity);
        // navigate-back from the page hides the WebView and shows the list again, without
        // finishing the activity.
        assertTrue(send(webView, "navigate-back"));
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favourites_list).getVisibility());
        openFirst(activity);
        // The first system back while a page is open only closes the page. The second one finishes
        // the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, webView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadLinkOpensOnlineAndOfflineAsksToRetry() throws Exception {
        addFavourite("d_4.png");
        FavouritesActivity activity = open();
        WebView webView = openFirst(activity);
        String link = "download/{\"url\":\"https://apps.example/get\"}";
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Robolectric's default active network is connected. It is kept here so it can be restored
        // after the offline part of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(offline);
        // While offline, the link is still handled, but a retry dialog shows instead of a browser
        // intent.
        assertTrue(send(webView, link));
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog, and nothing is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        send(webView, link);
        AlertDialog retry = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retrying while still offline leaves the dialog showing.
        assertTrue(retry.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once online, retry closes the dialog and opens the link with ACTION_VIEW.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(retry.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/get", opened.getDataString());
    }

    @Test
    public void anImageThatIsNotWholeBase64FailsToSaveAndToShare() throws Exception {
        addFavourite("e_5.png");
        FavouritesActivity activity = open();
        AndroidBridge bridge = (AndroidBridge) shadowOf(openFirst(activity)).getJavascriptInterface("AndroidBridge");
        // A lone base64 character cannot form a whole 4-character group, so decoding fails. Both
        // save and share then show failure toasts, and no chooser is started.
        bridge.saveImage("data:image/png;base64,A");
        idleUntil(() -> "Image failed to save".equals(ShadowToast.getTextOfLatestToast()));
        bridge.shareImage("data:image/png;base64,A");
        idleUntil(() -> "Image failed to share".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

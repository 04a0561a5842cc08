/*
 * Tests the Explore tab inside MainActivity. open builds the activity, selects the tab on the
 * bottom navigation, idles the looper and takes the ExploreFragment from the NavHostFragment. Each
 * test then drives the page through WebPages.send and checks navigation, started activities, the
 * WebView's last URL, analytics logs or the offline dialog.
 */
package dev.ai.generator.art.ui.explore;

import static dev.ai.generator.art.ui.WebPages.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.ai.generator.art.JobTestSupport;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    private MainActivity activity;
    private NavController nav;

    /** MainActivity with its Explore tab chosen, as a user opens it. */
    private ExploreFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.exploreFragment);
        // The idle lets the posted navigation and its fragment transaction run before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        nav = activity.navController;
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the current destination's
        // fragment.
        return (ExploreFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private WebView webView(ExploreFragment fragment) {
        return fragment.requireView().findViewById(R.id.webView);
    }

    @Test
    public void theExplorePageLoadsAndItsIdeaOpensHomeWithTheIdea() {
        ExploreFragment fragment = open();
        WebView webView = webView(fragment);
        String deviceId = fragment.getViewModel().preferences.getDeviceId();
        // The page URL carries the preferences' device id and the package name, and lang is
        // expected as the literal text null.
        assertEquals("file:///android_asset/ai-anime-art-web/anime-aiart-explore.html?deviceid=" + deviceId
                + "&appname=ai.art.generator.maker&lang=null", shadowOf(webView).getLastLoadedUrl());

        // send returns true when the client handled the URL; home-idea/7 must switch the tab to
        // Home and pass it the idea, so Home's page URL ends in &idea=7.
        assertTrue(send(webView, "home-idea/7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        String home = shadowOf((WebView) MainActivityTest.home(activity).requireView().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(home, home.startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?") && home.endsWith("&idea=7"));
        // After Home takes the idea, getPendingId goes back to the empty string.
        assertEquals("the idea is used once", "", fragment.getViewModel().getPendingId());
        // Analytics is checked through ShadowLog's FirebaseAnalytics tag, matched on the
        // event-name prefix.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event explore_triggered")));
    }

    @Test
    public void premiumPageOpensThePremiumScreensInTurn() {
        ExploreFragment fragment = open();
        WebView webView = webView(fragment);
        // Premium clicks alternate screens, PremiumActivity first and then PremiumNewActivity, and
        // the stored counter reaches 2 after two clicks.
        assertTrue(send(webView, "premium-page"));
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        send(webView, "premium-page");
        assertEquals(PremiumNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, fragment.getViewModel().preferences.getPremiumClicks());
    }

    @Test
    public void loadExploreGivesAPayingUsersTypeAndBackIsAnsweredOnThePage() {
        // sixMonthSubscribed is seeded before the activity opens, so load-explore answers with
        // loadPage and these arguments.
        JobTestSupport.prefs().edit().putBoolean("sixMonthSubscribed", true).commit();
        ExploreFragment fragment = open();
        WebView webView = webView(fragment);
        assertTrue(send(webView, "load-explore"));
        assertEquals("javascript:loadPage(0,1,3)", shadowOf(webView).getLastLoadedUrl());
        // Back goes through the dispatcher and must reach the page as goBack instead of leaving
        // the tab.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("javascript:goBack()", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theExplorePageFromItsFileGetsNoAccessToOtherOrigins() {
        assertFalse(webView(open()).getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void offlineTheRetryDialogShowsItsRetryLoadsThePageAndItsCancelClosesTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later; null makes the app offline
        // before the fragment opens.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ExploreFragment fragment = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While offline the page is never loaded, so the WebView has no last URL.
        assertEquals(null, shadowOf(webView(fragment)).getLastLoadedUrl());
        // The first retry happens while still offline, so the dialog must stay open.
        dialog.findViewById(R.id.retryButton).performClick();
        assertTrue(dialog.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online again, the same button closes the dialog and loads the explore page.
        dialog.findViewById(R.id.retryButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(webView(fragment)).getLastLoadedUrl().contains("anime-aiart-explore.html"));

        shadowOf(cm).setActiveNetworkInfo(null);
        // open builds a new activity and replaces the activity field; cancel on that activity's
        // offline dialog must finish it.
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests for the main screen's navigation: bottom tabs, reselection, and intents that
 * carry links or notification data into the home page. Its static helpers are shared with other
 * test classes. Those classes start MainActivity through start() and reach the HomeFragment
 * through home(). Each test checks the NavController's current destination, the URL last loaded
 * into the home WebView, or the next activity the screen started.
 */
package dev.ai.generator.art.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;
import dev.ai.generator.art.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, resume and visible; idling the main looper afterwards lets work
     * posted during start-up, such as navigation and page loads, finish before the caller looks.
     */
    public static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static HomeFragment home(MainActivity activity) {
        // Home is the primary navigation fragment of the NavHostFragment's child manager; the cast
        // fails if another tab is current, so call this only while Home is shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String lastUrl(MainActivity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static int current(MainActivity activity) {
        // Reads the activity's navController field directly, which only code in this package can
        // do.
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void mainScreenOpensOnHomeAndSwitchesTabs() {
        // as onboarding forwards to it
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)).get();
        assertEquals(R.id.homeFragment, current(activity));
        // Home opens the bundled prompt page with a query string.
        assertTrue(lastUrl(activity).startsWith("file:///android_asset/ai-anime-art-web/anime-aiart-prompt.html?"));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        // The loop ends on Home, so every tab, Home included, is selected once after leaving
        // another.
        for (int tab : new int[]{R.id.exploreFragment, R.id.historyFragment, R.id.settingsFragment, R.id.homeFragment}) {
            tabs.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, current(activity));
            assertEquals(tab, tabs.getSelectedItemId());
        }
    }

    @Test
    public void statusBarTakesTheAppColourOfTheGradientsAsset() {
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // buttonColors.primary #8E44AD darkened to 80%
        assertEquals(Color.rgb(113, 54, 138), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void reselectingATabNavigatesOnlyAwayFromAnotherDestination() {
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.exploreFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the current tab again pushes no second Explore entry, so Home stays the
        // previous back-stack entry.
        tabs.setSelectedItemId(R.id.exploreFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exploreFragment, current(activity));
        assertEquals(R.id.homeFragment, activity.navController.getPreviousBackStackEntry().getDestination().getId());
        // Explore's home-idea: the action leads Home; reselecting Explore's item then navigates
        activity.navController.navigate(R.id.navigateToSingle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, current(activity));
        // The listener is called by hand with Explore's item while Home is current; because the
        // destination differs from the item, it navigates.
        new app.navigation.ReselectListener(activity).onNavigationItemReselected(tabs.getMenu().findItem(R.id.exploreFragment));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.exploreFragment, current(activity));
    }

    @Test
    public void deepLinksOfOnboardingAndNotificationsRunAsHomeCommands() {
        // A link extra at start is run as a home command: history-view/42 opens the result page
        // for history entry 42.
        ActivityController<MainActivity> controller = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("link", "history-view/42"));
        MainActivity activity = controller.get();
        assertTrue(lastUrl(activity).contains("anime-aiart-result.html?appname=ai.art.generator.maker&history=42"));
        // a link that is no command and no web URL leaves the page
        String result = lastUrl(activity);
        // newIntent delivers the intent to the running screen rather than starting a new one.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("link", "spring-sale"));
        assertEquals(result, lastUrl(activity));
        // a tapped notification reaches the running screen
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("from_notification", true)
                .putExtra("title", "New styles").putExtra("body", "Try them").putExtra("deeplink", "settings").putExtra("payload", ""));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the offer dialog's target and Delete account's CLEAR_TOP only bring the screen back
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("target", "none"));
        controller.newIntent(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Neither of these intents starts an activity, and the screen stays on Home.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.homeFragment, current(activity));
        // a notification's payload opens the side-by-side screen with it
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("from_notification", true).putExtra("payload", "{\"status\":\"done\"}"));
        Intent sideBySide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushNotiSideBySideActivity.class.getName(), sideBySide.getComponent().getClassName());
        // The payload reaches the side-by-side screen unchanged.
        assertEquals("{\"status\":\"done\"}", sideBySide.getStringExtra("payload"));
    }
}

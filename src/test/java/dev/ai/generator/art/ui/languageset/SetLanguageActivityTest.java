/*
 * Robolectric tests for the language picker. Its list of languages comes from the local server's
 * answer, or from a copy of an earlier answer kept in preferences when the server cannot be
 * reached. Picking a row writes the language code into two preference files, and Next forwards to
 * onboarding. With no network, a retry dialog stands between the screen and its list. A
 * JobTestSupport starts the server before each test and stops it afterwards.
 */
package dev.ai.generator.art.ui.languageset;

import static dev.ai.generator.art.JobTestSupport.fromLauncher;
import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static dev.ai.generator.art.JobTestSupport.nextStarted;
import static dev.ai.generator.art.JobTestSupport.prefs;
import static dev.ai.generator.art.JobTestSupport.setOnline;
import static dev.ai.generator.art.JobTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gradient.FullScreenDialog;

import dev.ai.generator.art.JobTestSupport;
import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.util.ArrayList;
import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {
    private final JobTestSupport support = new JobTestSupport();

    @Before
    public void setUp() throws Exception {
        support.startServer();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static RecyclerView list(SetLanguageActivity activity) {
        return activity.findViewById(R.id.languageList);
    }

    /** The rows on screen, as "name" or "name (chosen)". */
    private static List<String> rows(SetLanguageActivity activity) {
        settle(0);
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        // Only children currently attached to the RecyclerView are read, so rows scrolled off
        // screen would not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.languageName)).getText().toString();
            // The radio button, not the text, marks the chosen row.
            rows.add(((RadioButton) list.getChildAt(i).findViewById(R.id.languageChecked)).isChecked() ? name + " (chosen)" : name);
        }
        return rows;
    }

    @Test
    public void theServersLanguagesAreShownOnePickedIsKeptAndNextGoesToOnboarding() {
        Intent intent = fromLauncher();
        // fromLauncher() must resolve to this screen.
        assertEquals(SetLanguageActivity.class.getName(), intent.getComponent().getClassName());
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class, intent).setup().get();
        // the screen's progress dialog: the one it has just shown
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof FullScreenDialog).reduce((first, last) -> last).get();
        idleUntil(() -> list(activity).getChildCount() == 4 && !progress.isShowing());
        // English is the chosen row before the user picks anything.
        assertEquals(List.of("English (chosen)", "हिन्दी", "Español", "Français"), rows(activity));
        assertFalse(progress.isShowing());
        // The Next button takes the same #8E44AD colour that the main screen's status bar is
        // derived from.
        assertEquals(ColorStateList.valueOf(Color.parseColor("#8E44AD")), activity.findViewById(R.id.tintButton).getBackgroundTintList());

        // Index 2 is the third row, Español.
        list(activity).getChildAt(2).performClick();
        assertEquals(List.of("English", "हिन्दी", "Español (chosen)", "Français"), rows(activity));
        // The code goes into both the screen's own preferences and shared_prefs under LANGUAGE.
        assertEquals("es", prefs().getString("languageset", null));
        assertEquals("es", RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0).getString("LANGUAGE", null));

        activity.findViewById(R.id.tintButton).performClick();
        Intent next = nextStarted(activity);
        assertEquals(OnBoardingMainActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding receives fromLanguage 1, and LANGUAGE_SELECTED is set to 1 in the same step.
        assertEquals(1, next.getIntExtra("fromLanguage", 0));
        assertEquals(1, prefs().getInt(PrefsKeys.LANGUAGE_SELECTED, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheServerTheLanguagesComeFromTheKeptServerAnswer() {
        // Points the server address at port 1 on the local host so the fetch fails and the kept
        // answer in premiumidJson is used.
        System.setProperty("ai.art.server", "http://127.0.0.1:1");
        // The kept answer lists two languages, and the earlier pick "fr" decides which row is
        // chosen.
        prefs().edit().putString("languageset", "fr").putString("premiumidJson",
                "{\"premiumIds\":{},\"languages\":[{\"code\":\"en\",\"name\":\"English\"},{\"code\":\"fr\",\"name\":\"Français\"}]}").commit();
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        idleUntil(() -> list(activity).getChildCount() == 2);
        assertEquals(List.of("English", "Français (chosen)"), rows(activity));
        // LANGUAGE_COUNT follows the number of languages in the answer that was used.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0).getInt("LANGUAGE_COUNT", 0));
    }

    @Test
    public void offlineTheScreenOffersRetryWhichSaysSoUntilOnlineAndCancelCloses() {
        setOnline(false);
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Retry while still offline only shows a toast; the dialog stays open.
        dialog.findViewById(R.id.retryButton).performClick();
        assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        setOnline(true);
        // Once online, retry closes the dialog and the list loads.
        dialog.findViewById(R.id.retryButton).performClick();
        assertFalse(dialog.isShowing());
        idleUntil(() -> list(activity).getChildCount() == 4);
        assertEquals(4, list(activity).getChildCount());

        setOnline(false);
        // Next while offline shows the dialog again instead of leaving.
        activity.findViewById(R.id.tintButton).performClick();
        assertNull("Next goes nowhere offline", shadowOf(activity).getNextStartedActivity());
        // Cancel on that dialog leaves this screen open, as the last assertion checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        // A screen started offline shows the dialog from the outset, and cancelling it there
        // finishes that screen.
        SetLanguageActivity other = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(other.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backLeavesAndLogsThePageDrop() {
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The event is matched against the analytics log using the page name exactly as the app
        // spells it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event page_drop {page_name=SetLanguageActivtiy}")));
    }
}

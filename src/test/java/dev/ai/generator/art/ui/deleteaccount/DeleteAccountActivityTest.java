/*
 * Tests account deletion end to end. openFromSettings seeds an email and a language, starts
 * MainActivity, taps the Settings tab's row8, then builds the activity from the intent that tap
 * started. deleteAndWait taps Delete and polls until the answer dialog shows. tearDown clears
 * ai.art.server and stops any server a test started.
 */
package dev.ai.generator.art.ui.deleteaccount;

import static dev.ai.generator.art.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.main.MainActivityTest;
import dev.ai.generator.art.ui.settings.SettingsNewFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Delete account, opened from the Settings tab's row. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        // The property is cleared even when a test stopped the server itself, so later tests do
        // not point at it.
        System.clearProperty("ai.art.server");
        if (server != null) {
            server.stop();
        }
    }

    private DeleteAccountActivity openFromSettings() {
        // commit writes synchronously, so both values are stored before MainActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0).edit()
                .putString("USER_EMAIL", "ada@example.com").putString("LANGUAGE", "en").commit();
        MainActivity main = MainActivityTest.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        SettingsNewFragmentTest.openTab(main).requireView().findViewById(R.id.row8).performClick();
        // Building DeleteAccountActivity from the started intent keeps the extras Settings put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DeleteAccountActivity.class, intent).setup().get();
    }

    /** Taps Delete and waits for the answer dialog (the request runs on Volley's threads). */
    private Dialog deleteAndWait(DeleteAccountActivity activity) throws InterruptedException {
        activity.findViewById(R.id.deleteButton).performClick();
        // A dialog ends the wait only once it is showing and has an answerText view, so an
        // unrelated earlier dialog does not count.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.answerText) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteSendsTheRequestShowsTheAnswerAndCloseReturnsToMain() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("ai.art.server", server.baseUrl());
        DeleteAccountActivity activity = openFromSettings();
        assertEquals("ada@example.com", ((TextView) activity.findViewById(R.id.emailText)).getText().toString());

        Dialog answer = deleteAndWait(activity);
        // The expected answer carries the seeded email and language along with the app's package
        // name.
        assertEquals("Deletion request received for ada@example.com (ai.art.generator.maker, en).",
                ((TextView) answer.findViewById(R.id.answerText)).getText().toString());
        answer.findViewById(R.id.closeButton).performClick();
        assertFalse(answer.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The whole flag set is compared, so exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag may
        // be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void aServerThatIsDownShowsTheError() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("ai.art.server", server.baseUrl());
        // The server runs only long enough to give a real URL, so requests to it then fail to
        // connect; server is nulled so tearDown does not stop it a second time.
        server.stop();
        server = null;
        Dialog answer = deleteAndWait(openFromSettings());
        String text = ((TextView) answer.findViewById(R.id.answerText)).getText().toString();
        // The text is a fixed prefix followed by the Volley error; on failure, the full text is
        // shown as the assertion message.
        assertTrue(text, text.startsWith("The account could not be deleted: com.android.volley.NoConnectionError"));
    }
}

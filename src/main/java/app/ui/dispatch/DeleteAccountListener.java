/*
 * Volley hands only successful responses to onResponse, as the body string, which goes to
 * showAnswer unchanged. Errors go to a separate error listener and never reach this class.
 */
package app.ui.dispatch;

import com.android.volley.Response;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;

/**
 * Receives the server's answer to the account-deletion request and shows it to the user.
 */
public final class DeleteAccountListener implements Response.Listener<String> {
    public final DeleteAccountActivity activity;

    public DeleteAccountListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String answer) {
        activity.showAnswer(answer);
    }
}

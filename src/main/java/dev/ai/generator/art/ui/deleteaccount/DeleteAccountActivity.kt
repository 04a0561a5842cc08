/*
 * Fills in the email from the shared view model's preferences and sends the deletion request when
 * the delete button is tapped. Success and failure both end in showAnswer, whose dialog can only
 * be left through its close button. The Volley queue is made on the first tap and stopped in
 * onDestroy.
 */
package dev.ai.generator.art.ui.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.gradient.DialogHolder
import app.history.HistoryBridgeHandler
import app.ui.dispatch.BaseComponentActivity
import app.ui.dispatch.ClickDispatcher
import app.ui.dispatch.DeleteAccountListener
import app.ui.dispatch.DeleteAccountRequest
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import dev.ai.generator.art.R

/**
 * Delete account (opened from Settings): shows the signed-in email, sends the deletion request
 * (name, email, package, language) to the server and shows its answer; closing the answer returns
 * to the main screen.
 */
class DeleteAccountActivity : BaseComponentActivity(0) {
    // The shared view model that carries the preferences as `preferences` (read by the request).
    val viewModel: HistoryBridgeHandler by viewModels()
    /**
     * Made on the first delete and reused afterwards; null until then, so onDestroy stops only a
     * queue that exists.
     */
    private var queue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delete_account)
        // A missing email shows as empty text.
        findViewById<TextView>(R.id.emailText).text = viewModel.preferences.getUserEmail() ?: ""
        findViewById<Button>(R.id.deleteButton).setOnClickListener { deleteAccount() }
    }

    /**
     * Every tap builds and queues a new request, so tapping twice sends the request twice.
     */
    private fun deleteAccount() {
        DialogHolder.showDialog(this, false)
        // A failed request is formatted into delete_account_failed with the error's toString and
        // shown through the same answer dialog as a success.
        val request = DeleteAccountRequest(this, DeleteAccountListener(this), Response.ErrorListener { error ->
            showAnswer(getString(R.string.delete_account_failed, error.toString()))
        })
        (queue ?: Volley.newRequestQueue(this).also { queue = it }).add(request)
    }

    /** Shows the server's answer (or the error) in a dialog whose close button leads to the main screen. */
    fun showAnswer(answer: String) {
        // A response arriving once the activity is finishing shows no dialog.
        if (isFinishing) return
        val view = LayoutInflater.from(this).inflate(R.layout.delete_account_answer, null)
        view.findViewById<TextView>(R.id.answerText).text = answer
        // Not cancelable, so back and outside taps leave it open; only the close button moves on.
        val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).show()
        // ClickDispatcher kind 0: dismiss the loading dialog and this one, then bring MainActivity
        // forward with CLEAR_TOP.
        view.findViewById<Button>(R.id.closeButton).setOnClickListener(ClickDispatcher(this, dialog, 0))
    }

    override fun onDestroy() {
        // Stopping the queue halts its dispatch before the activity goes away.
        queue?.stop()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}

/*
 * Shows the language picker: it styles the screen from a colour config, lists the view model's
 * languages and starts loading them. Loading begins at once when online, shown by a progress
 * dialog through DialogHolder. When offline it waits behind a non-cancelable retry dialog. The
 * continue button, once online, stores a flag, opens onboarding and closes this screen. binding
 * and languageAdapter are nulled in onDestroy, so all later use goes through safe calls. The
 * shared progress dialog is dismissed on continue, on back and on destroy.
 */
package dev.ai.generator.art.ui.languageset

import actions.RetryAction
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.dispatch.BaseComponentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.RetryDialogBinding
import databinding.SetLanguageBinding
import app.gradient.AppGradientManager
import app.gradient.DialogHolder
import kotlinx.coroutines.launch
import app.language.LanguageAdapter
import language.LoadLanguagesCoroutine
import language.SetLanguageViewModel
import logging.Logger
import androidx.recyclerview.widget.LinearLayoutManager
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity

class SetLanguageActivity : BaseComponentActivity(2) {

    private var binding: SetLanguageBinding? = null
    private lateinit var prefs: SharedPreferences
    private var languageAdapter: LanguageAdapter? = null
    /**
     * by viewModels() scopes the view model to this activity, so it and its viewModelScope survive
     * configuration changes such as rotation.
     */
    private val viewModel: SetLanguageViewModel by viewModels()

    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetLanguageBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Must run after binding is inflated. Otherwise the safe calls on binding would skip the
        // button and background silently.
        applyAppSpecificStyles()

        // Private preferences file; code that reads LANGUAGE_SELECTED has to open the file by this
        // same name.
        prefs = getSharedPreferences("ai.art.generator.maker", MODE_PRIVATE)

        intent.getBooleanExtra("fromSettings", false)

        viewModel.isDarkMode.asLiveData().observe(this) { _ ->
        }

        // The languages, as they load and as one is chosen; a row click chooses its language.
        languageAdapter = LanguageAdapter { language -> viewModel.select(language) }
        binding?.languageList?.layoutManager = LinearLayoutManager(this)
        binding?.languageList?.adapter = languageAdapter
        // Observed with this activity as lifecycle owner, so list updates arrive only while the
        // screen is at least started. Each emission replaces the adapter's list.
        viewModel.languages.asLiveData().observe(this) { languages ->
            languageAdapter?.submitList(languages)
        }

        if (isNetworkAvailable()) {
            val languageViewModel = viewModel
            // The load runs in viewModelScope, and the progress dialog is shown right after it is
            // launched.
            languageViewModel.viewModelScope.launch(
                block = LoadLanguagesCoroutine(languageViewModel, null)
            )
            DialogHolder.showDialog(this, true)
        } else {
            // Offline at start. Retry re-tests the network; once online it launches the load,
            // closes this dialog and shows the progress dialog. While still offline it runs
            // RetryAction instead. Cancel closes the whole activity.
            val retryAction = RetryAction(this)
            val dialogBinding = RetryDialogBinding.inflate(layoutInflater)

            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setView(dialogBinding.root)
            dialogBuilder.setCancelable(false)
            val dialog = dialogBuilder.show()

            dialogBinding.retryButton.setOnClickListener {
                if (isNetworkAvailable()) {
                    val languageViewModel = viewModel
                    languageViewModel.viewModelScope.launch(
                        block = LoadLanguagesCoroutine(languageViewModel, null)
                    )
                    dialog.dismiss()
                    DialogHolder.showDialog(this, true)
                } else {
                    retryAction()
                }
            }

            dialogBinding.cancelButton.setOnClickListener {
                finish()
            }
        }

        binding?.tintButton?.setOnClickListener {

            // The choice is saved and the next screen is opened only when online.
            // PrefsKeys.LANGUAGE_SELECTED is set to 1 before the onboarding screen starts.
            if (isNetworkAvailable()) {
                // Only the constant 1 is written. apply() updates memory at once and writes to
                // disk in the background.
                prefs.edit().putInt(PrefsKeys.LANGUAGE_SELECTED, 1).apply()

                val intent = Intent(this, OnBoardingMainActivity::class.java)
                intent.putExtra("fromLanguage", 1)
                startActivity(intent)
                // The progress dialog is dismissed and the activity finished, so back from
                // onboarding does not return here.
                DialogHolder.dismissDialog()
                finish()
            } else {
                // Offline at continue: this retry dialog only closes itself once online, and
                // nothing is saved or opened. The user has to tap the button again. Cancel here
                // just closes the dialog and keeps the screen.
                val retryAction = RetryAction(this)
                val dialogBinding = RetryDialogBinding.inflate(layoutInflater)

                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setView(dialogBinding.root)
                dialogBuilder.setCancelable(false)
                val dialog = dialogBuilder.show()

                dialogBinding.retryButton.setOnClickListener {
                    if (isNetworkAvailable()) {
                        dialog.dismiss()
                    } else {
                        retryAction()
                    }
                }

                dialogBinding.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
            }

        }
    }

    /**
     * onBackPressed is deprecated in newer APIs, hence the suppression. After the default back
     * handling, a page_drop analytics event is logged with the page name.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        DialogHolder.dismissDialog()

        analytics.logEvent("page_drop", Bundle().apply {
            putString("page_name", "SetLanguageActivtiy")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references keeps no view or adapter reachable from a destroyed activity.
        binding = null
        languageAdapter = null
        // The progress dialog it showed goes with it (a rotated screen shows its own again).
        DialogHolder.dismissDialog()
    }

    // A failure while querying the network state counts as connected
    private fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun applyAppSpecificStyles() {
        try {
            // Returns quietly when there is no config or it has no button colours. The outer catch
            // logs any failure from loading the config itself.
            val config = AppGradientManager(this).loadConfig() ?: return
            val buttonColors = config.buttonColors ?: return

            try {
                // Color.parseColor throws IllegalArgumentException for an unparseable string; for
                // example "#FF5722" parses. The inner catch then logs and no colour is applied.
                val primaryColor = Color.parseColor(buttonColors.primary)

                // Apply primary color to tint button
                binding?.tintButton?.backgroundTintList =
                    ColorStateList.valueOf(primaryColor)

                // Apply primary color to gradient view background
                val gradientDrawable = binding?.gradientView?.background as? GradientDrawable
                // The as? cast yields null when the background is not a GradientDrawable, and the
                // fill is then left unchanged.
                gradientDrawable?.setColor(primaryColor)

                // Apply primary color to arrow icon
                val arrowDrawable = resources.getDrawable(2131165387, theme)
                arrowDrawable.setTint(primaryColor)

                Logger.info("Applied primary color: ${buttonColors.primary}")
            } catch (e: Exception) {
                Logger.error("Error applying button colors: ${e.message}")
            }
        } catch (e: Exception) {
            Logger.error("Error in applyAppSpecificStyles: ${e.message}")
        }
    }
}

/*
 * Builds the settings rows from SettingsNewBinding, wires each row to SettingsClickListener with a
 * kind number, and hides the language row according to LANGUAGE_COUNT, which
 * LoadLanguagesCoroutine writes after each language load. Before any load that count reads 0, so
 * the row stays hidden until a load finds at least two languages.
 */
package dev.ai.generator.art.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.settings.AnalyticsProvider
import app.settings.SettingsClickListener
import app.settings.SettingsViewModel
import app.ui.dispatch.BaseComponentActivity
import databinding.SettingsNewBinding

/**
 * The settings screen that Home's `settings` command opens: the Settings tab's layout, its rows
 * handled by SettingsClickListener (0 premium, 1 language, 2 delete account, 3 change
 * preferences, 4 rate, 5 share, 6 terms, 7 privacy), back, and the version label.
 */
class SettingsActivity : BaseComponentActivity(8) {
    /** The analytics instance SettingsClickListener logs `premium_triggered` with. */
    @JvmField
    val localeHolder = lazy(AnalyticsProvider.secondInstance)
    /**
     * Set in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var sharedPreferences: SharedPreferences
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingsNewBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // This is the same private preference file (mode 0) that SetLanguageViewModel keeps its
        // prefs in.
        sharedPreferences = getSharedPreferences("ai.art.generator.maker", 0)
        binding.versionText.text = "v1.0.17"
        // as on the Settings tab: the language row only when more than one language is recorded
        if (viewModel.prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) <= 1) binding.row2.visibility = View.GONE
        // Routes through the back dispatcher so that registered back callbacks run before the
        // screen closes.
        binding.row0.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.row1.setOnClickListener(SettingsClickListener(this, 0))
        binding.row2.setOnClickListener(SettingsClickListener(this, 1))
        // The row ids do not follow the kind numbers: row8 carries kind 2, and row0 is back.
        binding.row8.setOnClickListener(SettingsClickListener(this, 2))
        binding.row3.setOnClickListener(SettingsClickListener(this, 3))
        binding.row4.setOnClickListener(SettingsClickListener(this, 4))
        binding.row5.setOnClickListener(SettingsClickListener(this, 5))
        binding.row6.setOnClickListener(SettingsClickListener(this, 6))
        binding.row7.setOnClickListener(SettingsClickListener(this, 7))
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * Inflates the same settings layout as SettingsActivity, but as a fragment, wiring the rows to
 * FragmentClickListener with matching kind numbers. Each call to onCreateView builds a fresh
 * binding and new listeners, and nothing keeps the binding after its root is returned.
 */
package dev.ai.generator.art.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.settings.FragmentClickListener
import app.settings.SettingsViewModel
import app.ui.dispatch.SingletonSupplier
import base.BaseFragment
import databinding.SettingsNewBinding

/**
 * The settings rows as a fragment (a Hilt fragment: the fragment component injects it through
 * SettingsFragmentBinding), handled by FragmentClickListener (0 premium, 1 language, 2 delete
 * account, 3 change preferences, 4 rate, 5 share, 6 terms, 7 privacy), back and the version label.
 * Nothing in the app opens it: the main screen's Settings tab shows SettingsNewFragment.
 */
class SettingsFragment : BaseFragment() {
    /** The analytics instance FragmentClickListener logs `premium_triggered` with. */
    @JvmField
    val localeHolder = lazy(SingletonSupplier.INSTANCE)
    /**
     * Set on each onCreateView from the app's private preference file; requireContext works there
     * because the fragment is attached.
     */
    lateinit var sharedPreferences: SharedPreferences
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = SettingsNewBinding.inflate(inflater, container, false)
        sharedPreferences = requireContext().getSharedPreferences("ai.art.generator.maker", 0)
        binding.versionText.text = "v1.0.17"
        // LANGUAGE_COUNT comes from LoadLanguagesCoroutine and reads 0 before any load, so the row
        // stays hidden until at least two languages are found.
        if (viewModel.prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) <= 1) binding.row2.visibility = View.GONE
        // Back goes to the host activity's dispatcher, so that activity's registered callbacks
        // decide first.
        binding.row0.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.row1.setOnClickListener(FragmentClickListener(this, 0))
        binding.row2.setOnClickListener(FragmentClickListener(this, 1))
        // The row ids do not follow the kind numbers: row8 carries kind 2.
        binding.row8.setOnClickListener(FragmentClickListener(this, 2))
        binding.row3.setOnClickListener(FragmentClickListener(this, 3))
        binding.row4.setOnClickListener(FragmentClickListener(this, 4))
        binding.row5.setOnClickListener(FragmentClickListener(this, 5))
        binding.row6.setOnClickListener(FragmentClickListener(this, 6))
        binding.row7.setOnClickListener(FragmentClickListener(this, 7))
        return binding.root
    }

    companion object {
        const val ZERO = 0
    }
}

package dev.ai.generator.art.ui.main

import androidx.fragment.app.Fragment

/**
 * Stands in the navigation graph for the Explore, History and Settings tabs until their own
 * fragments (ExploreFragment, HistoryFragment, SettingsNewFragment) are in the build.
 */
class TabPlaceholderFragment : Fragment()

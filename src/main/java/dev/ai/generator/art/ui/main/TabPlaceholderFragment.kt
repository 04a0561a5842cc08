package dev.ai.generator.art.ui.main

import androidx.fragment.app.Fragment

/**
 * Stands in the navigation graph for the Explore and History tabs until their own fragments
 * (ExploreFragment, HistoryFragment) are in the build.
 */
class TabPlaceholderFragment : Fragment()

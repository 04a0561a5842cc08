/*
 * Sets up the bottom navigation over the nav host and keeps at most one pending deep link for
 * Home. onCreate and onNewIntent both pass their intent to handleIntent. handleIntent stores the
 * link, then either runs it on a Home whose view exists, or selects the Home tab so Home's own
 * view setup takes it through takeDeepLink.
 */
package dev.ai.generator.art.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.gradient.StatusBarStyler
import app.history.HistoryBridgeHandler
import app.navigation.ReselectListener
import app.ui.dispatch.BaseComponentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.home.HomeFragment
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity

/**
 * The main screen: Home, Explore, History and Settings under a bottom navigation, in the
 * navigation graph main_navigation.
 */
class MainActivity : BaseComponentActivity(3) {
    /**
     * Read in onCreate right after setContentView, so it must be assigned by then, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeManager: StatusBarStyler
    lateinit var navController: NavController

    /** The view model the tabs share. */
    val viewModel: HistoryBridgeHandler by viewModels()

    private var deepLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        themeManager.applyStatusBarColor(this)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        bottomNavigation.setOnItemReselectedListener(ReselectListener(this))
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the newest one rather than the
        // launch intent.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A deep link (onboarding's `link`, a notification's `deeplink`) is one of Home's page
     * commands: Home runs it, at once when it is showing, else once its page is set up. The offer
     * dialog's `target` "none" and Delete account's CLEAR_TOP just bring this screen back. A
     * notification's `payload` opens the side-by-side screen over it.
     */
    private fun handleIntent(intent: Intent) {
        PushNotiSideBySideActivity.openForPayload(this, intent.getStringExtra("payload"))
        val link = intent.getStringExtra("link") ?: intent.getStringExtra("deeplink")
        // A missing or empty link leaves any earlier pending link in place.
        if (link.isNullOrEmpty()) return
        // Stored before either branch, so openDeepLink finds it through takeDeepLink on both
        // paths.
        deepLink = link
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Home only when it is the nav host's current destination; another tab gives null here.
        val home = host?.childFragmentManager?.primaryNavigationFragment as? HomeFragment
        if (home?.view != null) {
            home.openDeepLink()
        } else {
            // When Home is not showing, selecting its tab navigates there, and its onViewCreated
            // picks the link up through openDeepLink.
            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        }
    }

    /** The deep link Home has not run yet, handed over once. */
    fun takeDeepLink(): String? = deepLink.also { deepLink = null }
}

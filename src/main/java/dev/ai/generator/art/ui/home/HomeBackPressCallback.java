/*
 * Handles two kinds of callback for the home fragment, chosen by mode. Mode 0 closes any open
 * dialog. It then either reloads once, when the view model has asked for a reload, or has the web
 * view's script go back. It logs a page_drop analytics event in both cases. Any other mode
 * receives a login state and records a successful login in shared preferences.
 */
package dev.ai.generator.art.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeBackPressCallback extends n7.j_2 implements m7.l_2 {
    public final int mode;
    public final HomeFragment fragment;

    public HomeBackPressCallback(HomeFragment homeFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                app.gradient.DialogHelper.dismissDialog();
                if (this.fragment.getViewModel().reloadOnBack) {
                    // The flag is cleared before the reload, so the next back press goes back in
                    // the page instead of reloading again.
                    this.fragment.getViewModel().reloadOnBack = false;
                    this.fragment.checkNetworkAndLoad();
                } else {
                    databinding.FragmentHomeBinding binding = this.fragment.binding;
                    // Throws NullPointerException if the fragment's view binding has already been
                    // cleared.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.webView.loadUrl("javascript:goBack()");
                }
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("page_name", "HomeFragment"));
                ((FirebaseAnalytics) this.fragment.analyticsLazy.getValue()).logEvent("page_drop", bundle);
                return kotlin.Unit.INSTANCE;
            default:
                login.LoginState state = (login.LoginState) obj;
                // Only a LoggedIn state that is neither of the other two types sets the flag. Every
                // other state leaves preferences untouched.
                if (!(state instanceof login.LoginLoading) && !(state instanceof login.LoginFailed) && (state instanceof login.LoggedIn)) {
                    SharedPreferences.Editor editor = this.fragment.getViewModel().prefsManager.sharedPreferences.edit();
                    editor.putBoolean("IS_LOGGED_IN", true);
                    // apply queues the write and returns at once, so the flag may not yet be on
                    // disk when this callback returns.
                    editor.apply();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

}

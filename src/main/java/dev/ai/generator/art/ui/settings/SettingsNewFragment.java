/*
 * Shows the settings screen: it inflates the layout, decides which rows are visible, gives each
 * row a click listener, and on every resume pushes the stored language into the default locale,
 * the resource configuration and, from API 33, the app-wide locales. The view model is only wired
 * in the constructor and is created on the first getViewModel call. The Hilt hooks (both onAttach
 * overloads, getContext, onGetLayoutInflater, generatedComponent) share the componentManager
 * wrapper, which injectIfNeeded creates once, so the context and inflater the fragment hands out
 * are the wrapped ones. The binding exists only between onCreateView and onDestroyView.
 */
package dev.ai.generator.art.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatDelegate;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SettingsNewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.fragment.app.Fragment;
import fragment.FragmentOwnerLambda;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.Locale;

import androidx.core.os.LocaleListCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import producers.FunctionWrapper;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import app.settings.CreationExtrasProvider;
import app.settings.AnalyticsProvider;
import app.settings.SettingsClickListener2;
import app.settings.SettingsBinding;
import app.settings.SettingsViewModel;
import app.settings.ViewModelFactoryProvider;
import app.settings.ViewModelStoreProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class SettingsNewFragment extends Fragment implements GeneratedComponentManager {
    public static final int ZERO_VALUE = 0;

    /**
     * Context wrapper created once by injectIfNeeded. getContext returns it, and
     * onAttach(Activity) checks that a later attach resolves to the same activity.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even after the base context has gone null.
     */
    public boolean injected;
    /**
     * Built lazily by generatedComponent under componentLock with double-checked locking. It is
     * volatile so a second thread never sees a half-built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated dereferences it without
     * a null check.
     */
    public SettingsNewBinding binding;
    public SharedPreferences sharedPreferences;
    public final Object componentLock = new Object();
    /**
     * Makes the component access in onAttach happen once per instance, even if both onAttach
     * overloads run. It is never reset.
     */
    public boolean hasInjected = false;

    public final ViewModelLazy viewModel$delegate;
    public final Lazy lazyDefaultLanguage;

    public SettingsNewFragment() {
        // The owner lazy uses NONE mode, so it has no locking and its first read must come from a
        // single thread.
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(8, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(ownerProducer, 2));
        // The store, extras and factory providers share one owner lazy, so all three resolve the
        // same owner. Nothing is created here; the view model is built on the first getValue.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProvider(owner, 1),
            new CreationExtrasProvider(owner, 1),
            new ViewModelFactoryProvider(this, owner, 1)
        );
        AnalyticsProvider initializer = AnalyticsProvider.firstInstance;
        this.lazyDefaultLanguage = LazyKt.lazy(initializer);
    }

    /**
     * The first call creates or fetches the SettingsViewModel through the constructor's providers,
     * and ViewModelLazy caches it for later calls.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper componentManager = this.componentManager;
        // Throws if the fragment is reattached to a different activity than the one its wrapper
        // was built for. A first attach always passes because componentManager is still null.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Must run before the component access so the wrapper exists.
        this.injectIfNeeded();
        if (!this.hasInjected) {
            this.hasInjected = true;
            ((SettingsBinding) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // This overload does the same wrapper setup and one-time component access as the Activity
        // overload, guarded by the same hasInjected flag.
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.hasInjected) {
            this.hasInjected = true;
            ((SettingsBinding) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        this.binding = SettingsNewBinding.inflate(inflater, parent, false);
        final ConstraintLayout root = this.binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so views are not held after destruction. Any later use of binding throws
        // NullPointerException.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component context wrapper so views inflated for this
        // fragment see the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final String fallback = "";
        String language;
        // A null stored language becomes an empty locale. For example, a stored "fr" sets both the
        // default and the resource locale to fr, and on API 33 and up sets the app locales to the
        // list parsed from the tag "fr".
        Locale.setDefault(new Locale((language = this.getViewModel().prefs.getLanguage()) == null ? "" : language));
        final Configuration configuration = this.getResources().getConfiguration();
        String configLanguage;
        configuration.setLocale(new Locale((configLanguage = this.getViewModel().prefs.getLanguage()) == null ? "" : configLanguage));
        // Applies the locale to these resources, so strings loaded afterwards use it.
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        // API 33 and up also set the app-wide locales; below 33 only the default locale and
        // this resource configuration change.
        if (Build.VERSION.SDK_INT >= 33) {
            final String tags = this.getViewModel().prefs.getLanguage();
            final LocaleListCompat locales = LocaleListCompat.forLanguageTags(tags != null ? tags : fallback);
            AppCompatDelegate.setApplicationLocales(locales);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Mode 0 opens the file as private to the app.
        final SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("ai.art.generator.maker", 0);
        this.sharedPreferences = sharedPreferences;
        this.binding.versionText.setText("v1.0.17");
        // The stored purchase flags are read, but the premium row always stays hidden.
        this.sharedPreferences.getBoolean("purchased", false);
        if (1 == 0) {
            this.sharedPreferences.getBoolean("monthlySubscribed", false);
            if (1 == 0) {
                this.sharedPreferences.getBoolean("sixMonthSubscribed", false);
                if (1 == 0) {
                    this.sharedPreferences.getBoolean("fullAppConsumable", false);
                    if (1 == 0) {
                        this.sharedPreferences.getBoolean("appReviewLoginCheck", false);
                        if (1 != 0) {
                            this.binding.row1.setVisibility(8);
                        } else {
                            this.binding.row1.setVisibility(0);
                        }
                    } else {
                        this.binding.row1.setVisibility(8);
                    }
                } else {
                    this.binding.row1.setVisibility(8);
                }
            } else {
                this.binding.row1.setVisibility(8);
            }
        } else {
            this.binding.row1.setVisibility(8);
        }
        // The language row is shown only when more than one language is counted. A missing
        // LANGUAGE_COUNT reads as 0, so the row is then GONE (8).
        if (this.getViewModel().prefs.sharedPreferences.getInt("LANGUAGE_COUNT", 0) > 1) {
            this.binding.row2.setVisibility(0);
        } else {
            this.binding.row2.setVisibility(8);
        }
        // Each row gets its own listener carrying its index, 0 through 8. What an index triggers
        // is decided inside SettingsClickListener2.
        this.binding.row0.setOnClickListener(new SettingsClickListener2(this, 0));
        this.binding.row1.setOnClickListener(new SettingsClickListener2(this, 1));
        this.binding.row2.setOnClickListener(new SettingsClickListener2(this, 2));
        this.binding.row3.setOnClickListener(new SettingsClickListener2(this, 3));
        this.binding.row4.setOnClickListener(new SettingsClickListener2(this, 4));
        this.binding.row5.setOnClickListener(new SettingsClickListener2(this, 5));
        this.binding.row6.setOnClickListener(new SettingsClickListener2(this, 6));
        this.binding.row7.setOnClickListener(new SettingsClickListener2(this, 7));
        this.binding.row8.setOnClickListener(new SettingsClickListener2(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from building two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held by the manager, not the manager itself. onAttach casts this
        // result to SettingsBinding.
        return this.generatedComponent.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Runs once, because later calls see a non-null wrapper. It reads super.getContext because
        // this class's getContext calls back into this method.
        if (this.componentManager == null) {
            final Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested without an explicit factory go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper componentManager;
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // makes sure the wrapper exists and returns it, so callers always get the wrapped context.
        if (super.getContext() == null && !this.injected) {
            componentManager = null;
        } else {
            this.injectIfNeeded();
            componentManager = this.componentManager;
        }
        return componentManager;
    }
}

/*
 * Shows the splash screen. onCreate inflates the layout, loads the logo asynchronously, bumps a
 * launch counter and resets flags in preferences, logs an "app_reopened" event with the new count,
 * and starts a remote config fetch. It then launches a SplashWorker job in the view model's scope
 * and observes the view model's splashState. The view model, remote config, its settings and
 * analytics are all lazy and are created the first time onCreate touches them. Fetch completion
 * and state changes are handled by listener objects bound to this activity.
 */
package dev.ai.generator.art.ui.splash;

import app.ui.dispatch.BaseComponentActivity;
import app.ui.dispatch.ExtrasProvider;
import app.ui.dispatch.StoreProvider;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.preferences.AppPreferences;

import callbacks.ObserverLambda;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.SplashBinding;

import coil.Coil;
import coil.ImageLoader;

import listeners.CompleteListener;

import androidx.lifecycle.FlowLiveDataConversions;

import observers.ObserverWrapper;

import prefsupport.PreferenceWriter;

import kotlin.jvm.internal.Reflection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import splashmodel.ProviderFactories;
import splashmodel.SplashViewModel;
import splashmodel.SplashWorker;

public final class SplashActivity extends BaseComponentActivity {
    public static final int $stable = 0;
    public SplashBinding binding;
    public SharedPreferences sharedPreferences;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy remoteConfig$delegate;
    public final Lazy remoteConfigSettings$delegate;
    public final Lazy analytics$delegate;

    public SplashActivity() {
        super(9);
        final StoreProvider factoryProducer = new StoreProvider(this, 16);
        // The view model is built lazily from this activity's store, factory and extras providers
        // and cached after its first getValue.
        this.viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new StoreProvider(this, 17),
                factoryProducer,
                new ExtrasProvider(this, 8));
        // Each Firebase object is created by its ProviderFactories initializer on its first
        // getValue, not when the activity is constructed.
        this.remoteConfig$delegate = LazyKt.lazy(ProviderFactories.REMOTE_CONFIG);
        this.remoteConfigSettings$delegate = LazyKt.lazy(ProviderFactories.REMOTE_CONFIG_SETTINGS);
        this.analytics$delegate = LazyKt.lazy(ProviderFactories.ANALYTICS);
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final SplashBinding inflated = SplashBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflated;
        setContentView(inflated != null ? inflated.root : null);
        final SplashBinding current = this.binding;
        if (current != null) {
            final ImageView logo = current.logo;
            if (logo != null) {
                // The image is handed to Coil as an Integer and loaded into the logo
                // asynchronously. Because the request is only enqueued, onCreate continues without
                // waiting for it.
                final Integer image = 2131689479;
                final ImageLoader imageLoader = Coil.imageLoader(logo.getContext());
                final ImageRequest.Builder request = new ImageRequest.Builder(logo.getContext());
                request.data(image);
                request.target(logo);
                imageLoader.enqueue(request.build());
            }
        }
        final SharedPreferences preferences = getSharedPreferences("ai.art.generator.maker", 0);
        this.sharedPreferences = preferences;
        final AppPreferences prefs = getViewModel().prefs;
        // Increments the launch counter: a first launch reads the default 0 and stores 1. apply
        // writes to disk later but updates the in-memory value at once, so the getInt below
        // already sees the new count.
        final int splashCount = prefs.sharedPreferences.getInt("SPLASH_DIALOG_COUNT", 0) + 1;
        final SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putInt("SPLASH_DIALOG_COUNT", splashCount);
        editor.apply();
        getViewModel().prefs.markSplashShown(true);
        final SharedPreferences.Editor uploadEditor = getViewModel().prefs.sharedPreferences.edit();
        // Resets the upload flag on every splash.
        uploadEditor.putBoolean("IMAGE_UPLOAD", false);
        uploadEditor.apply();
        final Bundle params = new Bundle();
        params.putInt("individual_count", getViewModel().prefs.sharedPreferences.getInt("SPLASH_DIALOG_COUNT", 0));
        PreferenceWriter.putBoolean(this.sharedPreferences, "introductoryshow", true);
        ((FirebaseAnalytics) this.analytics$delegate.getValue()).logEvent("app_reopened", params);
        final Lazy configDelegate = this.remoteConfig$delegate;
        // Both reads go through the same lazy, so the settings call and the fetch act on one
        // FirebaseRemoteConfig instance.
        final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) configDelegate.getValue();
        final FirebaseRemoteConfigSettings settings = (FirebaseRemoteConfigSettings) this.remoteConfigSettings$delegate.getValue();
        // Applies the settings on the remote config's executor.
        remoteConfig.setConfigSettingsAsync(settings);
        ((FirebaseRemoteConfig) configDelegate.getValue()).fetchAndActivate().addOnCompleteListener(this, new CompleteListener(this, 4));
        final SplashViewModel viewModel = getViewModel();
        // The job runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashWorker(viewModel, null));
        // The flow is converted to LiveData and observed with this activity as owner, so updates
        // arrive only while the activity is at least started.
        final LiveData splashState = FlowLiveDataConversions.asLiveData(getViewModel().splashState);
        final ObserverLambda onSplashState = new ObserverLambda(this, 7);
        splashState.observe(this, new ObserverWrapper(4, onSplashState));
    }
}

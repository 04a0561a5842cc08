/*
 * Full-screen activity that shows the terms of use or the privacy page in a WebView, chosen by
 * which intent extra is present. onCreate first runs Hilt setup through injectComponent, then
 * builds both page addresses from AppInfo's query and passes each chosen one, after
 * ServerSetting.resolve, to openUrlOrDialog. That method loads the page when a network looks
 * available, and otherwise shows a non-cancelable dialog whose buttons are handled by external
 * listeners. The component manager is created lazily under a lock, and the saved-state holder is
 * released in onDestroy.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import dagger.hilt.internal.GeneratedComponentManager;

import app.billing.DialogActionListener;
import app.net.ServerSetting;

import app.premium.AppInfo;
import app.premium.PrivacyDialogClickListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dev.ai.generator.art.R;

import di.ContextInjectionListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public class PrivacyAndTerms extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Volatile, so the double-checked locking in getComponentManager never sees a partly built
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Stays null when the application does not provide components, which is why releaseComponent
     * checks it before clearing.
     */
    public SavedStateHandleHolder injectionHolder;

    public PrivacyAndTerms() {
        // Registered in the constructor so that it is in place when the context becomes available
        // during super.onCreate, which injectComponent calls.
        addOnContextAvailableListener(new ContextInjectionListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models for this activity can be created with Hilt
        // injection.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // injectComponent calls super.onCreate, so it must run before any window or view work
        // below.
        injectComponent(bundle);

        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_and_terms);
        WebView mWebViewArt = (WebView) findViewById(R.id.privacy_terms);

        Intent intent = getIntent();

        mWebViewArt.getSettings().setJavaScriptEnabled(true);

        // Both addresses are always replaced below. They take the AppInfo query form, or, if
        // building that query throws, the plain form that carries only the title parameter.
        String links_tou = "";
        String links_agreement = "";
        try {
            AppInfo appInfo = new AppInfo(PrivacyAndTerms.this);
            links_tou = "https://legal.example/wellness/terms.php" + appInfo.buildQuery(PrivacyAndTerms.this) + "&apptitle=AI Aura Generator";
            links_agreement = "https://legal.example/wellness/privacy.php" + appInfo.buildQuery(PrivacyAndTerms.this) + "&apptitle=AI Aura Generator";
        } catch (Exception eeee) {
            eeee.printStackTrace();
            links_tou = "https://legal.example/wellness/terms.php?apptitle=AI Aura Generator";
            links_agreement = "https://legal.example/wellness/privacy.php?apptitle=AI Aura Generator";
        }

        // Only the presence of each extra matters, not its value. If both extras are set, both
        // pages are requested in turn on the same WebView, the privacy page first.
        String private_policy = intent.getStringExtra("privacy");
        if (private_policy != null) {
            openUrlOrDialog(PrivacyAndTerms.this, mWebViewArt, ServerSetting.resolve(links_agreement));
        }

        String term_of_use = intent.getStringExtra("termsofuse");
        if (term_of_use != null) {
            openUrlOrDialog(PrivacyAndTerms.this, mWebViewArt, ServerSetting.resolve(links_tou));
        }


    }

    @Override
    public final void onDestroy() {

        // releaseComponent calls super.onDestroy first and then clears the holder.
        releaseComponent();
    }

    public final void injectComponent(Bundle bundle) {

        // super.onCreate is called here and not in onCreate, so this method must run exactly once,
        // at the start of onCreate.
        super.onCreate(bundle);
        Application app = getApplication();
        if (app instanceof GeneratedComponentManager) {
            // The holder is only set up when the application can provide components.
            injectionHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view model creation extras.
            if (injectionHolder.isInvalid()) {
                injectionHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final void releaseComponent() {

        super.onDestroy();
        if (injectionHolder != null) {
            injectionHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {

        // The unlocked read skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // A null active network, or one that is not connected, counts as unavailable.
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only when the lookup throws. The network is then treated as available, so the
        // page load is still attempted.
        return true;
    }

    public final void openUrlOrDialog(Context context, WebView webView, String url) {
        try {
            // The resolved address is logged at debug level before either branch runs.
            Log.d("theur", url);
            if (isNetworkAvailable(context)) {
                webView.loadUrl(url);
            } else {
                // Without a network the page is not loaded. The positive button's listener
                // receives this activity, the WebView and the address.
                AlertDialog mAlertDialog = buildConnectionDialog(context, webView, url);
                mAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AlertDialog buildConnectionDialog(Context context, WebView webView, String url) {
        // Stays null if building the dialog throws. show() in openUrlOrDialog then throws, and
        // that method's catch logs the exception.
        AlertDialog mAlertDialog = null;
        try {
            mAlertDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.check_network_msg))
                    .setPositiveButton(getString(R.string.proceed_text), new PrivacyDialogClickListener(PrivacyAndTerms.this, context, webView, url))
                    .setNegativeButton(getString(R.string.cancel_text), new DialogActionListener(context, 1))
                    .create();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mAlertDialog;
    }
}

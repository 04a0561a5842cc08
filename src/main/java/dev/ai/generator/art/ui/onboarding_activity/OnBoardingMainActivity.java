/*
 * Hosts a full-screen WebView that shows local HTML onboarding, premium, preference, plan and
 * recipe pages, and chooses which page to show from launch intent extras and values in the
 * package-named SharedPreferences. onCreate applies the saved language and builds the page URLs,
 * which vary by package name, dark mode, language and trial setting. It then starts a remote
 * config fetch and a premium-id download, creates the billing helper and WebView, and hands off to
 * handleLaunchIntent. That method either loads a single page or, for returning or paying users,
 * opens billing connections, records a premium flag and forwards to MainActivity. Helper objects
 * such as RetryClickListener, JsBridgeTask and SkipRunnable receive this activity so they can call
 * back into it. Back, pause and resume handling read the onboardingPage flag of the installed
 * BrowserData client together with premiumOpened.
 */
package dev.ai.generator.art.ui.onboarding_activity;

import iap.MonthlyIapHolder;

import billing.BillingClient;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.ui.dispatch.BaseComponentActivity;

import app.premium.AppInfo;
import app.premium.JsBridgeTask;
import app.premium.OnboardingCallback;
import app.premium.PremiumDialog;
import app.premium.PremiumIdsHandler;
import app.premium.SkipRunnable;

import app.onboarding.OnBoardingLifetimeHandler;

import app.net.PlainSocketFactory;
import app.net.ServerSetting;

import app.billing.FinishActivityListener;

import intro.SixMonthIntroCallback;

import dialog.RetryClickListener;

import actionmode.NavigationRouter;

import config.RemoteConfigListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements PurchasesUpdatedListener so that every billing client built in launchBillingFlow
 * reports purchase updates to this activity.
 */
public class OnBoardingMainActivity extends BaseComponentActivity implements PurchasesUpdatedListener {
    /**
     * Created in onCreate just before the WebView setup; handleLaunchIntent calls it, so it must
     * be assigned before that call runs.
     */
    public BillingClient billingHelper;
    public WebView webView;
    public String onboardingUrl;
    public String premiumUrl;
    public String changePrefsUrl;
    public String planUrl;
    public AppInfo urlBuilder;
    /**
     * Installed as the WebView's client; stays null until handleLaunchIntent or the
     * premium-category path in onCreate assigns it, which is why the back and pause handlers test
     * for null.
     */
    public BrowserData browserClient;
    public HashMap pendingParams;
    /**
     * Private preferences named after the package, assigned in onCreate; every method here that
     * reads this field depends on onCreate having reached that assignment.
     */
    public SharedPreferences prefs;
    /**
     * Set to true whenever handleLaunchIntent loads a premium page; onBackPressed and onPause then
     * skip their onboarding-only handling.
     */
    public boolean premiumOpened = false;
    /**
     * Starts empty and is replaced by the "link" intent extra; it is forwarded to MainActivity and
     * to BrowserData.
     */
    public String deepLink = "";
    /**
     * Registered during field initialization because registerForActivityResult has to run before
     * the activity is started; the permission result goes to an OnboardingCallback built with
     * index 0.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new OnboardingCallback(this, 0));

    public static final int INITIAL_STATE = 0;

    public OnBoardingMainActivity() {
        super(4);
    }


    /**
     * Changes the process default locale and this context's resource configuration only when the
     * current first locale differs from the target and its language is English. With current en_US
     * and target de, de is applied; going from fr to de changes nothing. If the locale list cannot
     * be read, currentLocale stays null and nothing is applied.
     */
    public static void applyLocale(Context context, Locale locale) {
        try {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            Locale currentLocale = null;

            try {
                // Reading the locale list needs API 24 or later; a failure is logged and leaves
                // currentLocale null.
                currentLocale = conf.getLocales().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (currentLocale != null) {
                if (!currentLocale.equals(locale)) {
                    if (currentLocale.getLanguage().equals(new Locale("en").getLanguage())) {
                        Locale.setDefault(locale);
                        Configuration config = new Configuration(conf);
                        config.setLocale(locale);
                        // Updates the resources in place, so later getString calls on this context
                        // resolve in the new locale.
                        res.updateConfiguration(config, res.getDisplayMetrics());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void queryProducts() {
        boolean flag = prefs.getBoolean("purchased", false) || true;
        if (!flag) {
            billingHelper.f(this, "lifetime", prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), new OnboardingCallback(this, 1));
            billingHelper.f(this, "monthly", prefs.getString("monthly_premiumId", "monthly_premium_ios4"), new OnboardingCallback(this, 2));
            billingHelper.f(this, "6month", prefs.getString("six_month_premiumId", "6month_premium_ios4"), new OnboardingCallback(this, 3));
        }
    }

    /**
     * Resolves the URL through ServerSetting and passes it to urlBuilder.tracker.get together with
     * a PremiumIdsHandler bound to this activity. Any exception is logged and swallowed, so
     * onCreate carries on without premium ids.
     */
    public final void fetchPremiumIds(String url) {
        try {
            Log.d("premiumidVals", "1 val is: " + url);
            this.urlBuilder.tracker.get(this, ServerSetting.resolve(url), new PremiumIdsHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, each call builds a new billing client with this activity as the purchase
     * listener. It then starts connecting with a NavigationRouter that holds this activity, the
     * client, str2 in its context field and str in its items field. handleLaunchIntent calls it
     * three times, so three separate clients connect in parallel.
     */
    public final void launchBillingFlow(String str, String str2) {
        try {
            // The billing builder requires pending purchases to be enabled before build(); here
            // they are enabled for one-time products.
            PendingPurchasesParams billingParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            com.android.billingclient.api.BillingClient billingResult = com.android.billingclient.api.BillingClient.newBuilder(this).setListener(this).enablePendingPurchases(billingParams).build();
            NavigationRouter controller = new NavigationRouter();
            controller.prefs = this;
            controller.store = billingResult;
            controller.context = str2;
            controller.items = str;
            // startConnection returns at once; the setup result arrives later on the
            // NavigationRouter, so nothing after this line can depend on the connection being
            // ready.
            billingResult.startConnection(controller);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // check for internet connection
    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Loads the URL when online. Otherwise it shows a dialog built for the same WebView and URL,
     * so that retrying can load it again. If building the dialog failed, show() is called on null
     * and the exception is caught below.
     */
    public final void loadUrlOrShowDialog(Context context, WebView wb, String str) {
        try {
            if (isNetworkAvailable(context)) {
                wb.loadUrl(str);
            } else {
                this.createNoInternetDialog(context, wb, str).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick retry (RetryClickListener gets the
     * context, WebView, this activity and URL) or exit (FinishActivityListener with index 1).
     * Returns null if the builder throws.
     */
    public final AlertDialog createNoInternetDialog(Context context, WebView wb, String str) {
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.fast_fasting_no_internet_title))
                    .setMessage(getString(R.string.fast_fasting_no_internet_text))
                    .setPositiveButton(getString(R.string.fast_fasting_retry), new RetryClickListener(context, wb, this, str))
                    .setNegativeButton(getString(R.string.fast_fasting_exit), new FinishActivityListener(context, 1))
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Wraps the recognized text in a JsBridgeTask with index 0 and posts it to the WebView's
     * message queue, so it runs on the UI thread after the current work has finished.
     */
    public final void sendVoiceInput(String voiceText) {
        try {
            Log.d("speeachinput", "from navigate: " + voiceText);
            Log.e("webviewurl", voiceText);
            try {

                String updatedVerifyChangeText = voiceText;
                webView.post(new JsBridgeTask(0, this, updatedVerifyChangeText));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts free-form speech recognition in the device's default locale, with a prompt string and
     * a completion silence of 10000 ms (10 seconds). The result comes back through
     * onActivityResult under request code 2378.
     */
    public final void startVoiceRecognition() {
        try {
            // starting voice assistant
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.onboarding_tap_microphone_speak));
            // catch any exception and show the error
            try {
                // When no activity handles recognition, this call throws; the catch shows the
                // not-supported toast instead of crashing.
                startActivityForResult(intent, 2378);
            } catch (Exception e) {
                try {
                    Toast.makeText(this, getString(R.string.onboarding_voice_recognition_not_supported), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception e1) {
                    try {
                        e1.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Get the speech recognition result and pass it to the web view
        if (requestCode == 2378) {
            if (data != null) {
                try {
                    ArrayList<String> voiceInput = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // A missing results list or an empty one throws here; the catch below drops
                    // the result silently.
                    String voiceText = voiceInput.get(0);
                    Log.d("speeachinput", "voiceText: " + voiceText);
                    sendVoiceInput(voiceText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes on the "fromCardView" extra, falling back to "changePrefs"; the trimmed value must
     * match exactly or by prefix. Every branch except the assistant one sets bool, which later
     * enables the product queries for non-purchasers. The BrowserData client is always installed
     * at the end, even after forwarding to MainActivity.
     */
    public final void handleLaunchIntent() {
        String fromCardView;
        boolean bool = false;
        StringBuilder sb = new StringBuilder();
        sb.append("success");
        prefs.getBoolean("purchased", false);
        sb.append(true);
        sb.append(" ");
        prefs.getBoolean("monthlySubscribed", false);
        sb.append(true);
        sb.append(" ");
        prefs.getBoolean("sixMonthSubscribed", false);
        sb.append(true);
        Log.d("isanythingown", sb.toString());
        Intent launchIntent = getIntent();
        fromCardView = launchIntent.getStringExtra("fromCardView");
        Log.d("ewafewaf", "" + fromCardView);
        // If only a "changePrefs" extra with the value "changePrefs" is present, the value is
        // taken from it and the changePrefs branch below matches.
        if (fromCardView == null) {
            fromCardView = launchIntent.getStringExtra("changePrefs");
        }

        // Loads the premiumUrl built in onCreate, marks the premium page as open and logs an
        // analytics event tagged with the stored language.
        if (fromCardView != null && fromCardView.trim().equals("fromCardView")) {
            try {
                Log.d("ewafewaf", "" + premiumUrl);
                loadUrlOrShowDialog(this, webView, premiumUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            premiumOpened = true;

            try {
                Bundle bundle = new Bundle();
                // Shadows the prefs field. Mode 0 equals MODE_PRIVATE and the file name is the
                // same package name, so both read the same preferences.
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;
        } else if (fromCardView != null && fromCardView.trim().startsWith("http://links.example/openurl2/")) {

            try {
                String[] split = fromCardView.split("/openurl2/");
                if (split != null && split.length > 1) {
                    loadUrlOrShowDialog(this, webView, split[1]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;
        } else if (fromCardView != null && fromCardView.trim().equals("fromRemyAssistant")) {
            try {
                Bundle bundle = new Bundle();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("AssistantOpened", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.premiumUrl = prefs.getString("assistantUrl", "https://bots.example/today/bots/ketoOrNot/index2.html");
                this.premiumUrl += this.urlBuilder.buildQuery(this);
                this.premiumUrl += "&botName=" + prefs.getString("botName", "");
                // The assessment flag is added while "assistantOpened" is false; nothing in this
                // class sets that flag.
                if (!prefs.getBoolean("assistantOpened", false)) {
                    this.premiumUrl += "&assesment=1";
                }
                // The prefs parameter is appended only when a non-empty "prefsPlan" value is
                // stored; the same rule is used for planUrl and changePrefsUrl in onCreate.
                if (!prefs.getString("prefsPlan", "").equals("")) {
                    this.premiumUrl += "&prefs=";
                    this.premiumUrl += prefs.getString("prefsPlan", "");
                }
                Log.d("ewafewaf", "" + premiumUrl);
                loadUrlOrShowDialog(this, webView, premiumUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (fromCardView != null && fromCardView.trim().equals("fromCardNotifyPremium")) {
            try {
                // Replaces the premiumUrl field, so any later use of the field in this activity
                // points to the notification premium page.
                this.premiumUrl = "file:///android_asset/onboarding/premium_notification.html?" + this.urlBuilder.buildQueryParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadUrlOrShowDialog(this, webView, premiumUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            premiumOpened = true;

            try {
                Bundle bundle = new Bundle();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("premium_notification_page_open", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        } else if (fromCardView != null && fromCardView.trim().equals("fromCardKim")) {

            try {
                // Replaces premiumUrl with the premiumkim page; the rest mirrors the notification
                // branch with its own analytics event.
                this.premiumUrl = "file:///android_asset/onboarding/premiumkim.html?" + this.urlBuilder.buildQueryParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadUrlOrShowDialog(this, webView, premiumUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            premiumOpened = true;

            try {
                Bundle bundle = new Bundle();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("premiumkimOpen", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        }
        else if (fromCardView != null && fromCardView.trim().equals("fromCardLifetime")) {

            try {
                // Loads the same premiumsamnew page that onCreate uses as the default premium URL,
                // and logs the same event name as the fromCardView branch.
                this.premiumUrl = "file:///android_asset/onboarding/premiumsamnew.html?" + this.urlBuilder.buildQueryParams(this);
                Log.d("ewafewaf", "" + premiumUrl);
                loadUrlOrShowDialog(this, webView, premiumUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            premiumOpened = true;

            try {
                Bundle bundle = new Bundle();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;
        } else if (fromCardView != null && fromCardView.trim().equals("changePrefs")) {

            try {
                loadUrlOrShowDialog(this, webView, changePrefsUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Bundle bundle = new Bundle();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                bundle.putString("language", languageset);
                FirebaseAnalytics.getInstance(this).logEvent("onboardingChangePrefPageDirectly", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        } else if (fromCardView != null && fromCardView.trim().equals("myplan")) {
            try {
                loadUrlOrShowDialog(this, webView, planUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Bundle bundle = new Bundle();

                // Unlike the other branches, this event takes its language from the current
                // default locale, not from the stored "languageset".
                bundle.putString("language", Locale.getDefault().getLanguage());
                FirebaseAnalytics.getInstance(this).logEvent("OnboardingMyplan", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        } else if (launchIntent.getBooleanExtra("fromRecipe", false)) {
            try {
                // The "recipe_code" extra is loaded as a complete URL; a missing extra leaves the
                // page unchanged.
                String url = launchIntent.getStringExtra("recipe_code");
                Log.d("planselected", "url is " + url);
                if (url != null)
                    loadUrlOrShowDialog(this, webView, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        } else if (launchIntent.getBooleanExtra("fromBabyLedRecipe", false)) {
            try {
                String recipe_code = launchIntent.getStringExtra("recipe_code");
                String quesUrl = "file:///android_asset/onboarding/recipeDetail.html?" + urlBuilder.buildQueryParams(this);
                quesUrl += "&code=" + recipe_code;
                quesUrl += "&nopremium";
                quesUrl += "&appname=baby.led.weaning.cookbook_ingredients";
                boolean premiumItem = launchIntent.getBooleanExtra("ItemPremium", true);
                if (!premiumItem) {
                    quesUrl = quesUrl + "&datanew=1";
                }
                Log.d("planselected", "url is " + quesUrl);
                loadUrlOrShowDialog(this, webView, quesUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bool = true;

        }
        else {
            // Default route. Users who have purchased, have opened the app before or pass the
            // review-login check are sent to MainActivity; everyone else sees the onboarding page.
            boolean app_open = prefs.getBoolean("appOpened", false);
            boolean purchased = prefs.getBoolean("purchased", false);
            Log.d("appisopenedbbb", app_open + " running " + purchased);

            boolean ismonthly = prefs.getBoolean("monthlySubscribed", false);
            boolean sixmoth = prefs.getBoolean("sixMonthSubscribed", false);
            Log.d("appisopenedbbb", ismonthly + " running " + sixmoth);
            if (prefs.getBoolean("purchased", false) || prefs.getBoolean("appOpened", false) || prefs.getBoolean("appReviewLoginCheck", false)) {
                try {
                    // Opens one billing connection per product type, each with a stored product id
                    // or a built-in fallback id.
                    launchBillingFlow(prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), "lifetime");
                    launchBillingFlow(prefs.getString("monthly_premiumId", "monthly_premium_ios4"), "monthly");
                    launchBillingFlow(prefs.getString("six_month_premiumId", "6month_premium_ios4"), "6month");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                queryProducts();

                try {
                    // Connections complete asynchronously, so "premiumapp" is computed from the
                    // three flags as they were stored before this call, not from the connections
                    // just started.
                    if (prefs.getBoolean("purchased", false) ||
                            prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)) {
                        prefs.edit().putBoolean("premiumapp", true).apply();
                    } else {
                        prefs.edit().putBoolean("premiumapp", false).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("appisopenedbbb", "premiumapp : " + prefs.getBoolean("premiumapp", false));

                Log.d("splashOpen", "in onboarding");
                Intent intent = new Intent(this, MainActivity.class);
                // With NEW_TASK plus CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are cleared instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    // The deep link is forwarded only when it is non-empty.
                    if (deepLink != null && !deepLink.isEmpty())
                        intent.putExtra("link", deepLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                // finish() does not return early; the rest of this method, including the product
                // queries and the client setup, still runs on the finishing activity.
                finish();

            } else {
                Log.d("appisopened", app_open + " here");
                loadUrlOrShowDialog(this, webView, onboardingUrl);
            }
            Log.d("itsheretogo", "hahayes third, ");
            bool = true;
        }
        // log whether notifications are enabled
        boolean notificationsEnabled = prefs.getBoolean("notification", true);
        if (notificationsEnabled) {
            Log.d("firebasemessagecome", "running");
        } else {
            Log.d("firebasemessagecome", "walking");
        }


        Log.d("newCheckPremiums", "normal success: " + prefs.getBoolean("purchased", false) + " " + prefs.getBoolean("monthlySubscribed", false)
                + " " + prefs.getBoolean("sixMonthSubscribed", false));

        // Product detail queries run only for users who have not purchased and only when a branch
        // set bool. Each query uses its own callback class bound to this activity, in the order
        // intro six-month, lifetime, monthly, six-month.
        if (!prefs.getBoolean("purchased", false)) {
            if (bool == true) {
                billingHelper.f(
                        this,
                        "sixmonthIntro",
                        prefs.getString("six_month_premiumId_intro", "6month_premium_introductory"),
                        new SixMonthIntroCallback(this));
                billingHelper.f(
                        this,
                        "lifetime",
                        prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"),
                        new OnBoardingLifetimeHandler(this));
                billingHelper.f(
                        this,
                        "monthly",
                        prefs.getString("monthly_premiumId", "monthly_premium_ios4"),
                        new MonthlyIapHolder((Object) this));
                billingHelper.f(
                        this,
                        "6month",
                        prefs.getString("six_month_premiumId", "6month_premium_ios4"),
                        new PlainSocketFactory(this));
            }
        }

        // The "link" extra can be present with a non-string value, which leaves deepLink null;
        // BrowserData then receives an empty string instead.
        if (deepLink != null) {
            this.browserClient = new BrowserData(this, this, prefs, deepLink);
        } else {
            this.browserClient = new BrowserData(this, this, prefs, "");
        }

        // changing the WebViewClient
        this.webView.setWebViewClient(this.browserClient);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billing, List list) {
        Log.e("billingclient", "purchase updated here");
    }


    @Override
    public final void onBackPressed() {


        try {
            if (browserClient != null && browserClient.onboardingPage && !premiumOpened) {
                // Setting "appOpened" makes the default route in handleLaunchIntent forward to
                // MainActivity on the next launch.
                prefs.edit().putBoolean("appOpened", true).apply();
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                String languageset = prefs.getString("languageset", "en");
                // English posts a SkipRunnable with index 0. Other languages show the premium
                // dialog when a "6month_trial" value is stored, and post a SkipRunnable with index
                // 1 when it is empty or absent.
                if (languageset.equals("en")) {
                    try {
                        webView.post(new SkipRunnable(this, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    boolean noTrial;
                    try {
                        noTrial = this.getSharedPreferences(
                                getPackageName(), 0).getString("6month_trial", "").equals("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If reading the trial value fails, the method returns with the back press
                        // consumed and no navigation.
                        return;
                    }
                    if (!noTrial) {
                        try {
                            DisplayMetrics metrics = new DisplayMetrics();
                            // The screen width in pixels is read here and passed to the premium
                            // dialog's constructor.
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int screenWidth = metrics.widthPixels;
                            Dialog premiumDialog = new PremiumDialog(this, this, screenWidth);
                            premiumDialog.create();
                            premiumDialog.show();

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            webView.post(new SkipRunnable(this, 1));
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
                // The back press is consumed, so the activity stays on screen.
                return;
            } else if (this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
                return;
            } else {
                super.onBackPressed();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escaped one of the branches above.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before super.onCreate and setContentView, so resources
        // used afterwards resolve in it. English is skipped, which together with applyLocale's
        // check means a switch only happens away from an English configuration.
        try {
            SharedPreferences prefs = this.getSharedPreferences(
                    getPackageName(), 0);
            String languageset = prefs.getString("languageset", "en");
            Locale locale = new Locale(languageset);
            if (!languageset.equals("en"))
                applyLocale(this, locale);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // WebView remote debugging follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        super.onCreate(savedInstanceState);

        try {
            // requestWindowFeature must be called before setContentView, otherwise the platform
            // throws; this is why it sits between super.onCreate and setContentView.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.onboarding_views);
        // Everything below that reads this.prefs depends on this assignment.
        this.prefs = this.getSharedPreferences(getPackageName(), MODE_PRIVATE);
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The runtime request is made only on API 33 or later, and only while
                    // "NotifyPermissionAsked" is false; this class never sets that flag itself.
                    if (!prefs.getBoolean("NotifyPermissionAsked", false)) {
                        this.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
                Log.d("notifycheck", "no permission granted");
            } else {
                Log.d("notifycheck", "permission granted");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.getIntent().hasExtra("link")) {
                this.deepLink = this.getIntent().getStringExtra("link");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Bundle bundle = new Bundle();
            SharedPreferences prefs = this.getSharedPreferences(
                    getPackageName(), 0);
            String languageset = prefs.getString("languageset", "en");
            bundle.putString("language", languageset);
            FirebaseAnalytics.getInstance(this).logEvent("onboardingActivityCalled", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must exist before the URL building below, which calls its buildQueryParams for every
        // page.
        this.urlBuilder = new AppInfo(this);


        // A package name containing "keto" selects the onboarding_2020 page and appends an appname
        // parameter to the onboarding, preference and plan URLs; any other package uses the samnew
        // pages.
        if (getPackageName().contains("keto")) {
            this.onboardingUrl = "file:///android_asset/onboarding/onboarding_2020.html?" + this.urlBuilder.buildQueryParams(this) + "&appname=keto.weightloss.diet.plan";
            this.premiumUrl = "file:///android_asset/onboarding/premiumsamnew.html?" + this.urlBuilder.buildQueryParams(this);
            this.changePrefsUrl = "file:///android_asset/onboarding/changePref.html?" + this.urlBuilder.buildQueryParams(this) + "&appname=keto.weightloss.diet.plan";
            this.planUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this) + "&appname=keto.weightloss.diet.plan";
            this.planUrl += "&pageType=plan";
            if (!prefs.getString("prefsPlan", "").equals("")) {
                this.planUrl += "&prefs=";
                this.planUrl += prefs.getString("prefsPlan", "");
            }
            // The fragment goes last so that the query parameters come before "#".
            this.planUrl += "#plan";
        } else {
            this.onboardingUrl = "file:///android_asset/onboarding/onboardingsamnew.html?" + this.urlBuilder.buildQueryParams(this);
            this.premiumUrl = "file:///android_asset/onboarding/premiumsamnew.html?" + this.urlBuilder.buildQueryParams(this);
            this.changePrefsUrl = "file:///android_asset/onboarding/changePref.html?" + this.urlBuilder.buildQueryParams(this);
            this.planUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this) + "&pageType=plan";
            if (!prefs.getString("prefsPlan", "").equals("")) {
                this.planUrl += "&prefs=" + prefs.getString("prefsPlan", "");
            }
            this.planUrl += "#plan";
        }
        try {
            // Night mode is taken from the current configuration's UI mode bits; in dark mode all
            // four URLs get the dark parameters.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                this.premiumUrl += "&android&dark";
                this.onboardingUrl += "&android&dark";
                this.changePrefsUrl += "&android&dark";
                this.planUrl += "&android&dark";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Language overrides. English rebuilds all four URLs as weight.html with a pageType. Other
        // languages with no "6month_trial" value rebuild only the onboarding and premium URLs.
        // Otherwise those two go back to the samnew pages. Each rebuilt URL starts from scratch,
        // so it no longer carries the dark-mode parameters added above.
        try {
            if (this.getSharedPreferences(
                    getPackageName(), 0).getString("languageset", "en").equals("en")) {
                this.onboardingUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.premiumUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.changePrefsUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.planUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.onboardingUrl += "&pageType=onboarding";
                this.premiumUrl += "&pageType=premium";
                // The "#slide6" fragment is added after the pageType query parameter.
                this.premiumUrl += "#slide6";
                this.changePrefsUrl += "&pageType=change";
                if (!prefs.getString("prefsPlan", "").equals("")) {
                    this.changePrefsUrl += "&prefs=";
                    this.changePrefsUrl += prefs.getString("prefsPlan", "");
                }
                this.changePrefsUrl += "#change";
                this.planUrl += "&pageType=plan";
                if (!prefs.getString("prefsPlan", "").equals("")) {
                    this.planUrl += "&prefs=";
                    this.planUrl += prefs.getString("prefsPlan", "");
                }
                this.planUrl += "#plan";
            } else if (this.getSharedPreferences(
                    getPackageName(), 0).getString("6month_trial", "").equals("")) {
                this.onboardingUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.onboardingUrl += "&pageType=onboarding";
                this.premiumUrl = "file:///android_asset/onboarding/weight.html?" + this.urlBuilder.buildQueryParams(this);
                this.premiumUrl += "&pageType=premium";
                this.premiumUrl += "#slide6";
            } else {
                this.onboardingUrl = "file:///android_asset/onboarding/onboardingsamnew.html?" + this.urlBuilder.buildQueryParams(this);
                this.premiumUrl = "file:///android_asset/onboarding/premiumsamnew.html?" + this.urlBuilder.buildQueryParams(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appended after all rebuilding. For English the onboarding URL then ends
        // "&pageType=onboarding#slide3".
        if (getIntent().getBooleanExtra("fromNotEnter", false)) {
            this.onboardingUrl += "#slide3";
        }

        try {
            this.pendingParams = new HashMap();

            try {
                FirebaseRemoteConfig Configer = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                // Remote config values are fetched at most once per 3600 seconds (one hour). The
                // completion listener is scoped to this activity and carries index 3.
                builder.setMinimumFetchIntervalInSeconds(3600L);
                FirebaseRemoteConfigSettings remoteConfigSettings = builder.build();
                Configer.setConfigSettingsAsync(remoteConfigSettings);
                Configer.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigListener(this, 3));

                // Premium ids are fetched when no JSON is cached. Otherwise they are fetched at
                // most once per calendar day.
                if (this.prefs.getString("premiumidJson", "").equals("")) {
                    try {
                        // buildQueryParams output is appended straight after the versionCode
                        // value, with no separator added here.
                        String url = "https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppInfo.versionCode + this.urlBuilder.buildQueryParams(this);
                        this.fetchPremiumIds(url);
                    } catch (Exception e) {
                        Log.d("thepremiumval", "here error " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Date todayD = Calendar.getInstance().getTime();
                        DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        String today = format.format(todayD);
                        // The daily stamp uses the dd-MMM-yyyy format in the device locale, so a
                        // change of locale also changes the stored string and triggers a fetch.
                        // The stamp is saved before the request is made, so a failed request is
                        // not retried until the date changes.
                        if (!this.prefs.getString("PremiumIdSeed", "").equals(today)) {
                            this.prefs.edit().putString("PremiumIdSeed", today).apply();
                            String url = "https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppInfo.versionCode + this.urlBuilder.buildQueryParams(this);
                            this.fetchPremiumIds(url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.d("thepremiumval", "here error " + e.getMessage());
                e.printStackTrace();
            }


            this.billingHelper = new BillingClient(this, this);


            // setting variable to webView
            webView = findViewById(R.id.webView);
            // Get the web view settings instance
            WebSettings settings = webView.getSettings();
            // Enable java script in web view
            settings.setJavaScriptEnabled(true);
            // JavaScript and DOM storage are enabled before any page is loaded in this method, so
            // the first load already has them.
            settings.setDomStorageEnabled(true);
            boolean issiplippp = false;
            try {
                // setting the boolean isOnBoardingSkip
                issiplippp = prefs.getBoolean("onboardingskip", false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // handle the intent when the app was opened from a premium category
            Intent intent = getIntent();
            boolean isfroom = false;
            try {
                isfroom = intent.getBooleanExtra("frompremiumcategory", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Premium-category launches load the "premiumCategory" URL with query parameters and a
            // fixed versioncode, install a BrowserData client with no deep link and return. This
            // skips handleLaunchIntent and its product queries. A missing extra starts the URL
            // with the text "null".
            if (isfroom) {
                String url = intent.getStringExtra("premiumCategory");
                url += this.urlBuilder.buildQueryParams(this);
                Log.d("itcamehere", " url = " + url);

                // replace removes every occurrence of "&data=1", including the prefix of longer
                // values: "&data=10" becomes "0".
                url = url.replace("&data=1", "");

                url += "&versioncode=255";


                Log.d("itcamehere", " url = " + url);
                loadUrlOrShowDialog(this, webView, url);
                this.browserClient = new BrowserData(this, this, prefs, "");
                webView.setWebViewClient(this.browserClient);
                return;
            }

            // handle the intent if nothing else was called for
            this.handleLaunchIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        try {
            if (browserClient != null && browserClient.onboardingPage && !premiumOpened) {
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                boolean showNotification = prefs.getBoolean("showDismissNotify", true);
                if (showNotification) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        prefs.getBoolean("notification", true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();

    }

    @Override
    public final void onResume()
    {
        try {
            // If no client was installed yet, this throws and the catch skips the reset.
            // Otherwise, on the onboarding page, "showDismissNotify" is set back to true each time
            // the activity resumes.
            if (browserClient.onboardingPage) {
                SharedPreferences prefs = this.getSharedPreferences(
                        getPackageName(), 0);
                prefs.edit().putBoolean("showDismissNotify", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


}

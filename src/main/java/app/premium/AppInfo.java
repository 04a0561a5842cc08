/*
 * Collects device, locale, network and purchase facts into mostly static fields and turns them
 * into query strings for server requests. The constructor does the work. It reads the
 * package-named preferences, derives and saves the premium flag, and applies the saved UI
 * language. It then reads the version, country and SIM country and records a first network type.
 * Static fields are shared by every instance, so each new AppInfo overwrites them for all readers.
 * buildQuery and buildQueryParams read those fields plus the instance's language and version
 * values, and each call also advances the network re-check counter.
 */
package app.premium;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import dev.ai.generator.art.R;

import com.loopj.android.http.AsyncHttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public final class AppInfo {
    /**
     * Eight accent colours. Index i pairs with lightColors at index i. Each accent string has an
     * extra leading hex pair before the six RGB digits, which Android colour parsing treats as
     * alpha.
     */
    public static ArrayList accentColors;
    public static String admobOverride;
    /**
     * Counts calls to getNetworkType2 since the last real detection. It starts at 3 so that the
     * very first call detects instead of returning the "unknown" default.
     */
    public static int appCount;
    public static String appType;
    public static ArrayList lightColors;
    /**
     * Read from the "total_appload" preference and sent as loadcount in the queries; nothing in
     * this class changes it.
     */
    public static int loadCount;
    public static String networkType;
    public static String packageName;
    /**
     * Mirrors the "premiumapp" preference after the constructor recomputes it. When true, the
     * built queries gain the data=1&datanew=1 parameters.
     */
    public static boolean premiumApp;
    /**
     * Holds a lower-case two-letter code from the SIM or network, or the stored override verbatim.
     * It can end up null, which the query builders write as the text "null".
     */
    public static String simCountry;
    public static int versionCode;
    public String versionName;
    public String language;
    public String inputLanguage;
    public String country;
    public SharedPreferences prefs;
    public final AsyncHttpClient tracker;

    static {
        simCountry = "US";
        appType = "p";
        admobOverride = "false";
        packageName = "";
        networkType = "unknown";
        appCount = 3;
    }

    public AppInfo(Context c) {
        this.versionName = "";
        this.language = "en";
        this.inputLanguage = "";
        this.country = "US";
        String simCountryCode = null;
        this.prefs = null;
        // Opens the preferences file named after the package in private mode (0) and keeps it in
        // prefs for the later reads.
        SharedPreferences sharedPreferences =
                c.getSharedPreferences(c.getPackageName(), 0);
        this.prefs = sharedPreferences;
        AppInfo.loadCount = sharedPreferences.getInt("total_appload", 0);
        sharedPreferences.getInt("photoad", 2);
        AppInfo.admobOverride = sharedPreferences.getString("admobOverride", "false");
        sharedPreferences.getString("showExitInter", "true");
        sharedPreferences.getInt("effectad", 2);
        sharedPreferences.getString("push_message", "none");

        try {
            // Premium is true when any one of the three purchase flags is set; all three false
            // writes false. apply() updates the in-memory map at once, so the read back into
            // premiumApp below already sees the new value.
            if (!sharedPreferences.getBoolean("purchased", false)
                    && !sharedPreferences.getBoolean("monthlySubscribed", false)
                    && !sharedPreferences.getBoolean("sixMonthSubscribed", false)) {
                sharedPreferences.edit().putBoolean("premiumapp", false).apply();
            } else {
                sharedPreferences.edit().putBoolean("premiumapp", true).apply();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppInfo.premiumApp = this.prefs.getBoolean("premiumapp", false);
        this.prefs.getBoolean("HDout", false);
        this.prefs.getString("monthlyPrice", "0");
        this.prefs.getString("price_macro", "0");
        this.tracker = new AsyncHttpClient();
        // Both lists are rebuilt from scratch on each construction, so repeated AppInfo instances
        // do not accumulate duplicate colours.
        AppInfo.accentColors = new ArrayList();
        AppInfo.lightColors = new ArrayList();
        AppInfo.accentColors.add("#BF3f51b5");
        AppInfo.lightColors.add("#d9dcf0");
        AppInfo.accentColors.add("#BF673ab7");
        AppInfo.lightColors.add("#e1d8f1");
        AppInfo.accentColors.add("#BF9c27b0");
        AppInfo.lightColors.add("#ebd4ef");
        AppInfo.accentColors.add("#BFe91e63");
        AppInfo.lightColors.add("#fbd2e0");
        AppInfo.accentColors.add("#BFdb4437");
        AppInfo.lightColors.add("#f8dad7");
        AppInfo.accentColors.add("#BFff9800");
        AppInfo.lightColors.add("#ffeacc");
        AppInfo.accentColors.add("#BF009688");
        AppInfo.lightColors.add("#cceae7");
        AppInfo.accentColors.add("#BF00bcd4");
        AppInfo.lightColors.add("#ccf2f6");
        // A "languageset" other than "en" forces that language onto the application's resources.
        // "en", which is also the default when unset, applies the device's default locale instead.
        String languageSet = this.prefs.getString("languageset", "en");
        this.language = languageSet;

        try {
            // Matching ignores case, so a stored "EN" also takes the device-default branch.
            if (!languageSet.equalsIgnoreCase("en")) {
                Locale locale = new Locale(languageSet);
                Configuration configuration = new Configuration();
                configuration.locale = locale;

                c.getApplicationContext().getResources().updateConfiguration(configuration, null);
            } else {
                new Locale(Locale.getDefault().getLanguage());
                Configuration configuration = new Configuration();
                configuration.locale = Locale.getDefault();

                c.getApplicationContext().getResources().updateConfiguration(configuration, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            c.getPackageManager().getPackageInfo("com.facebook.katana", 1);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // Facebook app is not installed.
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            if (AppInfo.admobOverride != null) {
                AppInfo.admobOverride.equals("true");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // Flags 0 request basic package info. A NameNotFoundException leaves versionName empty
            // and versionCode at its previous static value, which is 0 on first use.
            PackageInfo pkgInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            this.versionName = pkgInfo.versionName;
            AppInfo.versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        AppInfo.packageName = c.getPackageName();
        try {
            this.country = c.getResources().getConfiguration().locale.getCountry();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The "simcountry101" preference acts as an override. While it holds the default "en", the
        // country is detected from telephony; any other stored value is used verbatim, without
        // lower-casing.
        if (this.prefs.getString("simcountry101", "en").equals("en")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService("phone");
                String string_iSO = telephonyManager.getSimCountryIso();
                // The SIM code wins when it has exactly two characters; otherwise the network code
                // is tried, except for phone type 2. Example: SIM "GB" gives "gb", and an empty
                // SIM code with network "de" gives "de". If neither qualifies, simCountryCode
                // stays null and so does simCountry.
                if (string_iSO != null && string_iSO.length() == 2) {
                    simCountryCode = string_iSO.toLowerCase(Locale.US);
                } else if (telephonyManager.getPhoneType() != 2) {
                    String string_networkCountryIso = telephonyManager.getNetworkCountryIso();
                    if (string_networkCountryIso != null && string_networkCountryIso.length() == 2) {
                        simCountryCode = string_networkCountryIso.toLowerCase(Locale.US);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            AppInfo.simCountry = simCountryCode;
        } else {
            AppInfo.simCountry = this.prefs.getString("simcountry101", "en");
        }

        this.inputLanguage = Locale.getDefault().getLanguage();

        try {
            // appType stays "p" (phone) when the istablet resource is false and becomes "t"
            // (tablet) when it is true. Because it is static, it is never set back to "p" afterwards.
            if (c.getResources().getBoolean(R.bool.istablet)) {
                AppInfo.appType = "t";
            }
        } catch (Resources.NotFoundException notFoundException) {
            notFoundException.printStackTrace();
        }

        try {
            ((ActivityManager) c.getSystemService("activity")).getMemoryClass();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // Goes through the shared counter like any other call. The first call in the process
            // always detects, and later constructors may just get the cached label.
            AppInfo.networkType = AppInfo.getNetworkType2(c);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Re-detects the network type only on every third call, otherwise returns the cached value.
    public static String getNetworkType2(Context context) {
        // A null context skips detection and returns the cached label without touching the
        // counter.
        if (context != null) {
            try {
                // The counter is pre-incremented, then compared. From the initial 3, the first
                // call sees 4 and detects, resetting to 0. The next two calls see 1 and 2 and
                // return the cache, and the third sees 3 and detects again.
                if (++AppInfo.appCount < 3) {
                    return AppInfo.networkType;
                }
                try {
                    AppInfo.appCount = 0;
                    String string = "unknown";
                    // If getActiveNetworkInfo returns null, the type check throws and the catch
                    // below returns the previous label unchanged. appCount is already 0 by then,
                    // so the next detection waits two more calls.
                    NetworkInfo networkInfo =
                            ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Connectivity type 1 maps to "wifi" and type 0 to a label chosen from the
                    // telephony network code. Any other type keeps the initial "unknown".
                    if (networkInfo.getType() == 1) {
                        string = "wifi";
                    } else if (networkInfo.getType() == 0) {
                        // Telephony codes are bucketed by the case lists below. Codes in the group
                        // that only breaks keep the lower-case "unknown", while codes not listed
                        // at all get "Unknown" with a capital U.
                        switch (((TelephonyManager) context.getSystemService("phone")).getNetworkType()) {
                            default:
                                string = "Unknown";
                                break;
                            case 15:
                            case 10:
                            case 9:
                            case 8:
                                string = "3G";
                                break;
                            case 14:
                            case 12:
                            case 7:
                            case 6:
                            case 5:
                            case 3:
                                break;
                            case 13:
                                string = "4G";
                                break;
                            case 11:
                            case 4:
                            case 2:
                            case 1:
                                string = "2G";
                                break;
                        }
                    }
                    AppInfo.networkType = string;
                    return string;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return AppInfo.networkType;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return AppInfo.networkType;
            }
        }
        return AppInfo.networkType;
    }

    /**
     * Builds a complete query string starting with "?", ready to append to a base URL; premium
     * users get "data=1&datanew=1&" first. Only the network label is URL-encoded, and a null field
     * appears as "null". Example (non-premium):
     * "?appname=<pkg>&country=US&simcountry=us&version=1.0&versioncode=5&lang=en&inputlang=en&network=wifi&loadcount=0&devtype=p"
     * followed by the fixed trailing tags.
     */
    public final String buildQuery(Context context) {
        return new StringBuilder(AppInfo.premiumApp
                ? "?data=1&datanew=1&" : "?").append("appname=").append(AppInfo.packageName).append("&country=").append(this.country)
                .append("&simcountry=").append(AppInfo.simCountry).append("&version=").append(this.versionName)
                .append("&versioncode=").append(AppInfo.versionCode).append("&lang=").append(this.language)
                .append("&inputlang=").append(this.inputLanguage).append("&network=")
                .append(URLEncoder.encode(AppInfo.getNetworkType2(context))).append("&loadcount=").append(AppInfo.loadCount)
                .append("&devtype=").append(AppInfo.appType).append("&n2021&android&account=examplestudio&ai-art").toString();
    }

    /**
     * Carries the same parameters as buildQuery, but every one begins with "&" and there is no
     * "?", so the result can follow an existing query. The premium prefix becomes
     * "&data=1&datanew=1".
     */
    public final String buildQueryParams(Context context) {
        return new StringBuilder(AppInfo.premiumApp
                ? "&data=1&datanew=1" : "").append("&appname=").append(AppInfo.packageName).append("&country=").append(this.country)
                .append("&simcountry=").append(AppInfo.simCountry).append("&version=").append(this.versionName)
                .append("&versioncode=").append(AppInfo.versionCode).append("&lang=").append(this.language)
                .append("&inputlang=").append(this.inputLanguage).append("&network=")
                .append(URLEncoder.encode(AppInfo.getNetworkType2(context))).append("&loadcount=").append(AppInfo.loadCount)
                .append("&devtype=").append(AppInfo.appType).append("&n2021&android&account=examplestudio&ai-art").toString();
    }
}

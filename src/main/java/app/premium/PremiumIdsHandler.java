/*
 * Handles the server reply that configures purchases for the onboarding activity. It parses the
 * body as JSON and copies product ids, introductory ids, feature switches and supported course
 * languages into the activity's preferences. It then asks the activity to query products, so the
 * store lookup uses the ids just saved. Each field is stored in its own try block, so a missing or
 * malformed key leaves only that preference at its old value. A reply that is not JSON or lacks a
 * "premiumIds" object stores nothing and skips the product query.
 */
package app.premium;

import android.util.Log;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public final class PremiumIdsHandler
        extends AsyncHttpResponseHandler {
    public final OnBoardingMainActivity activity;

    public PremiumIdsHandler(OnBoardingMainActivity onBoardingMainActivity) {
        this.activity = onBoardingMainActivity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] byArray) {
        OnBoardingMainActivity onBoardingMainActivity = this.activity;
        try {
            // Decodes with the platform default charset, which is UTF-8 on Android. A null body
            // throws and is caught by the outer handler.
            String string2 = new String(byArray);
            Log.d("premiumidUrl", "values: " + string2);
            JSONObject jSONObject = new JSONObject(string2);
            // This object is required. If it is absent, getJSONObject throws before anything is
            // saved, including the raw JSON below.
            JSONObject jSONObject2 = jSONObject.getJSONObject("premiumIds");
            try {
                if (!string2.equals("")) {
                    onBoardingMainActivity.prefs.edit().putString("premiumidJson", string2).apply();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Only the exact string "true" sets the flag and any other value clears it. A
                // missing key throws and leaves the stored flag as it was.
                if (jSONObject.getString("onboarding").equals("true")) {
                    onBoardingMainActivity.prefs.edit().putBoolean("onboardingskip", true).apply();
                } else {
                    onBoardingMainActivity.prefs.edit().putBoolean("onboardingskip", false).apply();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                if (jSONObject.has("botName")) {
                    onBoardingMainActivity.prefs.edit().putString("botName", jSONObject.getString("botName")).apply();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // The key is read as spelled, "indtroductory", with the same true, other and
                // missing rules as the onboarding switch.
                if (jSONObject.getString("indtroductory").equals("true")) {
                    onBoardingMainActivity.prefs.edit().putBoolean("introductoryshow", true).apply();
                } else {
                    onBoardingMainActivity.prefs.edit().putBoolean("introductoryshow", false).apply();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Each plan id is stored on its own. A missing "sixMonth", "monthly" or "lifetime"
                // key keeps that plan's previous id, and PurchaseDialogListener falls back to a
                // built-in id when none is stored.
                onBoardingMainActivity.prefs.edit().putString("six_month_premiumId", jSONObject2.getString("sixMonth")).apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                onBoardingMainActivity.prefs.edit().putString("monthly_premiumId", jSONObject2.getString("monthly")).apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                onBoardingMainActivity.prefs.edit().putString("lifeTime_premiumId", jSONObject2.getString("lifetime")).apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // This block is optional. When it is absent, getJSONObject throws, all three
                // introductory ids are skipped, and the later steps still run.
                JSONObject jSONObject3 = jSONObject.getJSONObject("premiumIdsIntroductory");
                try {
                    onBoardingMainActivity.prefs.edit().putString("six_month_premiumId_intro", jSONObject3.getString("sixMonth")).apply();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    onBoardingMainActivity.prefs.edit().putString("monthly_premiumId_intro", jSONObject3.getString("monthly")).apply();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    onBoardingMainActivity.prefs.edit().putString("lifeTime_premiumId_intro", jSONObject3.getString("lifetime")).apply();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Only JSONException is caught here; any other exception reaches the outer catch and
            // skips queryProducts.
            try {
                if (jSONObject.has("coursesSupported")) {
                    Log.d("premiumidVals", "coursesSupported " + jSONObject.getJSONArray("coursesSupported"));
                    // Stored as the array's JSON text, for example ["en","es"].
                    onBoardingMainActivity.prefs.edit().putString("courseLangs", jSONObject.getJSONArray("coursesSupported").toString()).apply();
                    // For a fixed list of four package names only, the whole reply is also kept as
                    // "appLanguages", with every occurrence of the text "coursesSupported"
                    // replaced by "languages".
                    if (onBoardingMainActivity.getPackageName().equals("academy.learn.piano") || onBoardingMainActivity.getPackageName().equals("learn.crafts.diy.arts") || onBoardingMainActivity.getPackageName().equals("meditate.sleep.relax.app") || onBoardingMainActivity.getPackageName().equals("animedrawing.tutorial.stepbystep")) {
                        String string7 = jSONObject.toString();
                        if (string7.contains("coursesSupported")) {
                            Log.d("premiumidVals", "langJsonArray: " + string7);
                            String string8 = string7.replace("coursesSupported", "languages");
                            onBoardingMainActivity.prefs.edit().putString("appLanguages", string8).apply();
                            // More than one entry sets multiplelanguages to true. A single entry
                            // leaves any earlier true in place, since nothing here sets the flag
                            // to false.
                            if (jSONObject.getJSONArray("coursesSupported").length() > 1) {
                                onBoardingMainActivity.prefs.edit().putBoolean("multiplelanguages", true).apply();
                            }
                            Log.d("premiumidVals", "6 multiplelanguages: " + onBoardingMainActivity.prefs.getBoolean("multiplelanguages", false));
                        }
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            // Runs last so the product query reads the ids stored above.
            onBoardingMainActivity.queryProducts();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /** A failed request changes nothing: the stored ids, or the built-in ones, stay. */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        Log.d("premiumidUrl", "failed: " + error);
    }
}

/*
 * Receives the result of a JSON request and routes it by kind. Kind 0 reads a remote configuration
 * object and copies an onboarding flag and six product ids into the owner's SharedPreferences. The
 * ids are regular and introductory versions for six-month, monthly and lifetime. Each write sits
 * in its own try, so one missing key does not stop the others. Any other kind passes the exception
 * and result unchanged to ResponseHandler, together with the owning UploadTask's callback and
 * future.
 */
package app.billing;

import app.upload.ResponseHandler;
import app.upload.UploadTask;

import android.util.Log;

import com.aravind.onetimepurchase.PremiumOneTime;
import com.google.gson.JsonObject;

public final class JsonResultCallback implements app.network.JsonCallback {
    public final int kind;
    public final Object owner;

    public JsonResultCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Exception exception, Object jsonElement) {
        switch (kind) {
            case 0: {
                JsonObject jsonObject = (JsonObject) jsonElement;
                // An error is only logged, so processing still goes on when a JSON object came
                // back with it. A null object skips all writes.
                if (exception != null) {
                    Log.d("appdataupdate", "error when updating json " + exception.getMessage());
                    Log.d("", "" + exception.getMessage());
                }
                if (jsonObject != null) {
                    Log.d("thedatsa", jsonObject.getAsJsonObject("premiumIdsIntroductory").get("sixMonth").getAsString());
                    try {
                        // Only the exact string 'true' sets onboardingskip, and any other value
                        // clears it. A missing key throws inside the try, so the stored flag is
                        // left as it was.
                        if (jsonObject.get("onboarding").getAsString().equals("true")) {
                            ((PremiumOneTime) owner).preferences.edit().putBoolean("onboardingskip", true).apply();
                        } else {
                            ((PremiumOneTime) owner).preferences.edit().putBoolean("onboardingskip", false).apply();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Each id is read from premiumIds by key and written with apply, which saves
                    // asynchronously. A missing object or key throws and leaves that preference
                    // unchanged.
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("six_month_premiumId", jsonObject.getAsJsonObject("premiumIds").get("sixMonth").getAsString()).apply();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("monthly_premiumId", jsonObject.getAsJsonObject("premiumIds").get("monthly").getAsString()).apply();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("lifeTime_premiumId", jsonObject.getAsJsonObject("premiumIds").get("lifetime").getAsString()).apply();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    // Introductory ids fall back to the regular ids when missing
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("six_month_premiumId_intro", jsonObject.getAsJsonObject("premiumIdsIntroductory").get("sixMonth").getAsString()).apply();
                    } catch (Exception e6) {
                        ((PremiumOneTime) owner).preferences.edit().putString("six_month_premiumId_intro", jsonObject.getAsJsonObject("premiumIds").get("sixMonth").getAsString()).apply();
                        // The fallback reads the regular id of the same period, e.g.
                        // six_month_premiumId_intro gets premiumIds.sixMonth; monthly and lifetime
                        // follow the same pattern below.
                        e6.printStackTrace();
                    }
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("monthly_premiumId_intro", jsonObject.getAsJsonObject("premiumIdsIntroductory").get("monthly").getAsString()).apply();
                    } catch (Exception e7) {
                        ((PremiumOneTime) owner).preferences.edit().putString("monthly_premiumId_intro", jsonObject.getAsJsonObject("premiumIds").get("monthly").getAsString()).apply();
                        e7.printStackTrace();
                    }
                    try {
                        ((PremiumOneTime) owner).preferences.edit().putString("lifeTime_premiumId_intro", jsonObject.getAsJsonObject("premiumIdsIntroductory").get("lifetime").getAsString()).apply();
                    } catch (Exception e8) {
                        ((PremiumOneTime) owner).preferences.edit().putString("lifeTime_premiumId_intro", jsonObject.getAsJsonObject("premiumIds").get("lifetime").getAsString()).apply();
                        e8.printStackTrace();
                    }
                }
                return;
            }
            default:
                // The owner must be an UploadTask here, and its callback and future are read at
                // delivery time.
                ResponseHandler.deliver(((UploadTask) owner).callback, ((UploadTask) owner).future, exception, jsonElement);
                return;
        }
    }
}

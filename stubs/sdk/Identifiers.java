/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: the attribution identifiers and the anonymous device id.
 */
package sdk;

import android.content.Context;

import java.util.UUID;

import attribution.Client;

public class Identifiers {
    /** The attribution ids; none without the Facebook app's attribution provider. */
    public static Client getAttributionIds(Context context) {
        // Always null, even where the Facebook SDK would still return the advertising id.
        return null;
    }

    public static synchronized String getDeviceId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}

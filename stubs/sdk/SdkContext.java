/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: FacebookSdk's application context.
 */
package sdk;

import android.content.Context;

public final class SdkContext {
    private SdkContext() {
    }

    /** Nothing initialises the SDK here, so it has no application context. */
    public static Context getApplicationContext() {
        // Null, where FacebookSdk throws when not yet initialised.
        return null;
    }
}

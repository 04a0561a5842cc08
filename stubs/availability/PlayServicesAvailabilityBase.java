/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base, not served), as
 * the merged library pieces name it: GoogleApiAvailabilityLight.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesAvailabilityBase {
    /** 0 when Google Play services is installed, else 1 (SERVICE_MISSING). */
    public int checkAvailability(Context context, int minApkVersion) {
        // This ignores minApkVersion; Play services can also return 2 (update required) or 3
        // (disabled).
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

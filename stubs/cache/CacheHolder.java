/*
 * Stand-in for Lottie's NetworkCache context holder (R8-renamed, not served).
 */
package cache;

import android.content.Context;

public class CacheHolder {
    public final Context context;

    public CacheHolder(Context context) {
        this.context = context;
    }
}

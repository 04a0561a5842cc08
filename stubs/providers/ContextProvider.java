/*
 * Stand-in for an R8-renamed class of ML Kit face detection (not served), as the merged
 * DelegateHolder names it: the context holder.
 */
package providers;

import android.content.Context;

public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}

// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// the constructor the tabs call (its result is unused there).
package app.premium;

import android.content.Context;

public final class AppInfo {
    public AppInfo(Context c) {
    }
}

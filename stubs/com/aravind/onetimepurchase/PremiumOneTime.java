/*
 * Stand-in for the developer's one-time-purchase library screen (com.aravind.onetimepurchase, not
 * in the repo, not served; no app screen uses it): the members the merged pieces read.
 */
package com.aravind.onetimepurchase;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class PremiumOneTime {
    public SharedPreferences preferences;
    public final Handler handler = new Handler(Looper.getMainLooper());
}

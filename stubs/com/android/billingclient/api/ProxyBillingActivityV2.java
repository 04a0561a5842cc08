/*
 * Stand-in for Play Billing's ProxyBillingActivityV2 (not served), only as far as the merged
 * app.hub.DelegateHolder and app.support.CallbackHolder use it: the activity and the two result
 * receivers (K, L) it hands billing's answer to.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * Empty here, so starting it launches no billing flow, unlike Play Billing's activity.
 */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver K;
    public ResultReceiver L;
}

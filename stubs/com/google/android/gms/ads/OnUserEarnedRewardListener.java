/*
 * Stand-in for AdMob (not served): told of the reward when a rewarded ad has been watched.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}

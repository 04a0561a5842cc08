/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged
 * DelegateHolder names it: ActivityResult (data, result code).
 */
package activityresult;

import android.content.Intent;

public class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}

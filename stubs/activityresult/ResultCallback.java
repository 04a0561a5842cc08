/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged
 * DelegateHolder names it: ActivityResultCallback.
 */
package activityresult;

public interface ResultCallback {
    void onResultReceived(Object result);
}

/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged
 * DelegateHolder names it: FragmentManager.LaunchedFragmentInfo (who asked, and with which request
 * code).
 */
package fragments;

public class PermissionRequest {
    public final String who;
    public final int requestCode;

    public PermissionRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

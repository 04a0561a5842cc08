/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged
 * DelegateHolder names it: FragmentManager.LaunchedFragmentInfo (who asked).
 */
package fragments;

public class PermissionRequest {
    public final String who;

    public PermissionRequest(String who) {
        this.who = who;
    }
}

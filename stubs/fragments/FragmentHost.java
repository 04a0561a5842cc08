/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged
 * DelegateHolder names it: the FragmentManager's pending permission requests and its fragment
 * store (router).
 */
package fragments;

import java.util.ArrayDeque;

public class FragmentHost {
    public final ArrayDeque<PermissionRequest> pendingRequests = new ArrayDeque<>();
    public actionmode.NavigationRouter router;
}

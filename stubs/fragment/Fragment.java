/*
 * Stand-in for an R8-renamed class of androidx.fragment, as the merged ResultHandler names it: a
 * fragment and the manager of its parent.
 */
package fragment;

public class Fragment {
    public FragmentManager parentFragmentManager;

    public FragmentManager getParentFragmentManager() {
        if (parentFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentFragmentManager;
    }
}

/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged library
 * pieces name it: FragmentManager; N() runs the pending transactions.
 */
package k0;

import java.util.ArrayList;
import java.util.List;

public class N_2 {
    public final List<Runnable> pendingActions = new ArrayList<>();

    public boolean N() {
        boolean ran = !pendingActions.isEmpty();
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
        return ran;
    }
}

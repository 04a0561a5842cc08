/*
 * Stand-in for an R8-renamed class of androidx.fragment, as the merged ResultHandler names it: a
 * fragment manager with its parent fragment, host and lifecycle-callback dispatcher.
 */
package fragment;

import android.content.Context;

public class FragmentManager {
    public Fragment parent;
    public final Host fragmentHost = new Host();
    public final LifecycleDispatcher lifecycleCallbacks = new LifecycleDispatcher();

    public static final class Host {
        public Context context;
    }

    /** Counts the lifecycle events it passes on; no callbacks are registered with it. */
    public static final class LifecycleDispatcher {
        public int dispatched;

        public void dispatchPause(boolean onlyRecursive) { dispatched++; }
        public void dispatchResume(boolean onlyRecursive) { dispatched++; }
        public void dispatchStart(boolean onlyRecursive) { dispatched++; }
        public void dispatchStop(boolean onlyRecursive) { dispatched++; }
        public void dispatchCreate(boolean onlyRecursive) { dispatched++; }
        public void dispatchDestroy(boolean onlyRecursive) { dispatched++; }
        public void dispatchSaveState(boolean onlyRecursive) { dispatched++; }
        public void dispatchLowMemory(boolean onlyRecursive) { dispatched++; }
        public void dispatchRestart(boolean onlyRecursive) { dispatched++; }
        public void dispatchActivityResult(boolean onlyRecursive) { dispatched++; }
        public void dispatchBackPress(boolean onlyRecursive) { dispatched++; }
        public void dispatchConfigChange(boolean onlyRecursive) { dispatched++; }
        public void dispatchUserLeave(boolean onlyRecursive) { dispatched++; }
        public void dispatchAttach(boolean onlyRecursive) { dispatched++; }
    }
}

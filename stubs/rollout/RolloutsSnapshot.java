/*
 * Stand-in for an R8-renamed class of firebase-config (Remote Config, not served), as the merged
 * ResultHandler names it: RolloutsState, the set of rollout assignments handed to subscribers.
 */
package rollout;

import java.util.Set;

public final class RolloutsSnapshot {
    public final Set rolloutAssignments;

    public RolloutsSnapshot(Set rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}

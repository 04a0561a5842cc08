/*
 * Stand-in for firebase-remoteconfig-interop's RolloutsState (remoteconfig.rollout, and
 * app.core.ResultHandler.parseRolloutsState builds one): the set of rollout assignments.
 */
package rollout;

import java.util.Set;

public final class RolloutsSnapshot {
    public final Set rolloutAssignments;

    public RolloutsSnapshot(Set rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}

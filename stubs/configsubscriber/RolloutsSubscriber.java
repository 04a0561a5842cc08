/*
 * Stand-in for firebase-remoteconfig-interop's RolloutsStateSubscriber (remoteconfig.rollout).
 */
package configsubscriber;

import rollout.RolloutsSnapshot;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(RolloutsSnapshot rolloutsState);
}

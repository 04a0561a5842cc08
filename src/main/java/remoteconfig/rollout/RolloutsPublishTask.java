/*
 * Delivers one rollouts snapshot to one subscriber when run, so that the delivery can be handed to
 * an executor. Both type branches make the same call, and the subscriber receives the snapshot
 * captured at construction.
 */
package remoteconfig.rollout;

import rollout.RolloutsSnapshot;

import configsubscriber.RolloutsSubscriber;

public final class RolloutsPublishTask
        implements Runnable {
    public final int type;
    public final RolloutsSubscriber subscriber;
    public final RolloutsSnapshot state;

    public RolloutsPublishTask(RolloutsSubscriber rolloutsSubscriber, RolloutsSnapshot rolloutsSnapshot, int n) {
        this.type = n;
        this.subscriber = rolloutsSubscriber;
        this.state = rolloutsSnapshot;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            }
            case 0:
        }
        this.subscriber.onRolloutsStateChanged(this.state);
    }
}

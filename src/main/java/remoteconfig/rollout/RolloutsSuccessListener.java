/*
 * Reacts to a completed task that yields the current rollouts state. It converts that state into a
 * snapshot with the registry's converter and queues delivery to one subscriber on the registry's
 * executor. The registry, task and subscriber are fixed at construction, so each listener serves a
 * single subscriber.
 */
package remoteconfig.rollout;

import configregistry.RolloutsRegistry;

import config.RolloutsState;

import rollout.RolloutsSnapshot;

import app.core.ResultHandler;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import configsubscriber.RolloutsSubscriber;

import config.ClientException;

public final class RolloutsSuccessListener
        implements OnSuccessListener {
    public final RolloutsRegistry registry;
    public final Task task;
    public final RolloutsSubscriber subscriber;

    public RolloutsSuccessListener(RolloutsRegistry rolloutsRegistry, Task task, RolloutsSubscriber rolloutsSubscriber) {
        registry = rolloutsRegistry;
        this.task = task;
        subscriber = rolloutsSubscriber;
    }

    @Override
    public final void onSuccess(Object object) {
        Task task = this.task;
        RolloutsSubscriber rolloutsSubscriber = subscriber;
        RolloutsRegistry r = registry;
        try {
            // The state is read from the stored task, not from the callback argument. A null
            // result publishes nothing.
            RolloutsState currentState = (RolloutsState) task.getResult();
            if (currentState != null) {
                // Conversion runs on the calling thread and delivery runs on the registry's
                // executor; a ClientException from either step is logged, and the listener stays
                // registered.
                RolloutsSnapshot snapshot = ((ResultHandler) r.converter).parseRolloutsState(currentState);
                ((Executor) r.executor).execute(new RolloutsPublishTask(rolloutsSubscriber, snapshot, 0));
            }
        } catch (ClientException exception) {
            Log.w(
                    "FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                    exception);
        }
    }
}

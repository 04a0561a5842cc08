/*
 * Stand-in for Remote Config's RolloutsStateSubscriptionsHandler as
 * remoteconfig.rollout.RolloutsSuccessListener reads it: the factory that turns the active configs
 * into a rollouts state (app.core.ResultHandler) and the executor that delivers it.
 */
package configregistry;

public final class RolloutsRegistry {
    public final Object converter;
    public final Object executor;

    public RolloutsRegistry(Object converter, Object executor) {
        this.converter = converter;
        this.executor = executor;
    }
}

/*
 * Stand-in for an R8-renamed class of firebase-config (Remote Config, not served), as the merged
 * ResultHandler names it: ConfigCacheClient, which keeps the last container.
 */
package config;

public class ConfigCache {
    public RolloutsState cached;

    /**
     * Never reads storage; ConfigCacheClient loads the saved file when nothing is cached.
     */
    public RolloutsState getBlocking() {
        return cached;
    }
}

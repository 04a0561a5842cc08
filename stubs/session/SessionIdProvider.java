/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces name it: the session id source (config, preferences,
 * logger, clock).
 */
package session;

import app.task.MeasurementLogger;
import app.task.MeasurementPrefs;

import time.WallClock;

public class SessionIdProvider {
    private final MeasurementPrefs prefs;
    private final MeasurementLogger logger;
    private final Config config = new Config();
    private final WallClock clock = new WallClock();

    public SessionIdProvider(MeasurementPrefs prefs, MeasurementLogger logger) {
        this.prefs = prefs;
        this.logger = logger;
    }

    public Config getConfig() {
        return config;
    }

    public MeasurementPrefs getPrefs() {
        return prefs;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public WallClock getClock() {
        return clock;
    }

    /** The measurement config: every feature flag is off unless set. */
    public static final class Config {
        public final java.util.Set<Object> enabled = new java.util.HashSet<>();

        public boolean isEnabled(String appId, Object flag) {
            return enabled.contains(flag);
        }
    }
}

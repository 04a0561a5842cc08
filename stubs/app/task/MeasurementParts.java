/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the engine,
 * frontend, service client, upload components and consent values that only MessageTask and
 * DefaultValueFactory use (package-private).
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzcv;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import session.SessionIdProvider;
import time.WallClock;

/** Supplies a flag's default value. */
interface ValueFactory {
    Object create();
}

/** The measurement flags. */
final class Flags {
    static final List allFlags = new ArrayList();
    static final Object sessionIdFeature = "measurement.sessionid.enable_client_session_id";
}

/** Base of the components: worker-thread and readiness checks, initialization, logger. */
class MeasurementComponent {
    final MeasurementLogger logger = new MeasurementLogger();
    boolean initialized;

    /**
     * The empty body here checks nothing, whereas the measurement engine's own worker-thread check
     * throws an IllegalStateException when it is called from any thread other than its worker.
     */
    void checkOnWorkerThread() {
    }

    void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    void initialize() {
        initialized = true;
    }

    MeasurementLogger getLogger() {
        return logger;
    }
}

/** The upload engine and its components. */
class MeasurementEngine extends MeasurementComponent {
    final MeasurementComponent scheduler = new MeasurementComponent();
    final ActionModeWrapper actionModeWrapper = new ActionModeWrapper();
    final WallClock clock = new WallClock();
    List<Runnable> pendingTasks;
    int pendingDepth;
    UploadReceiver uploadReceiver;
    UploadDatabase database;
    ConfigSource configSource = new ConfigSource();
    UploadPrefs prefs;
    UploadTracker tracker;
    UploadSessions sessions;
    UploadFilters filters;
    UploadNetwork network;
    int startedCount;
    int readyCount;
    boolean working;

    static void checkComponent(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    void beginPending() {
        pendingDepth++;
    }

    void endPending() {
        pendingDepth--;
    }

    MeasurementComponent getScheduler() {
        return scheduler;
    }

    ActionModeWrapper getActionModeWrapper() {
        return actionModeWrapper;
    }

    WallClock getClock() {
        return clock;
    }

    /** Runs the queued tasks once the engine is initialized. */
    void startWork() {
        working = true;
        if (pendingTasks != null) {
            List<Runnable> tasks = pendingTasks;
            pendingTasks = null;
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}

/** An engine component counted at start-up. */
class UploadComponent extends MeasurementComponent {
    final MeasurementEngine engine;

    UploadComponent(MeasurementEngine engine) {
        this.engine = engine;
        engine.startedCount++;
    }

    @Override
    void initialize() {
        super.initialize();
        engine.readyCount++;
    }
}

class UploadReceiver extends UploadComponent {
    UploadReceiver(MeasurementEngine engine) {
        super(engine);
        initialize();
    }
}

class UploadDatabase extends UploadComponent {
    boolean prepared;

    UploadDatabase(MeasurementEngine engine) {
        super(engine);
    }

    void prepare() {
        checkReady();
        prepared = true;
    }
}

class UploadPrefs extends UploadComponent {
    final LongPreference firstRunTime = new LongPreference();

    UploadPrefs(MeasurementEngine engine) {
        super(engine);
    }
}

class UploadTracker extends UploadComponent {
    UploadTracker(MeasurementEngine engine) {
        super(engine);
    }
}

class UploadSessions extends UploadComponent {
    UploadSessions(MeasurementEngine engine) {
        super(engine);
    }
}

class UploadFilters extends UploadComponent {
    UploadFilters(MeasurementEngine engine) {
        super(engine);
    }
}

class UploadNetwork extends UploadComponent {
    UploadNetwork(MeasurementEngine engine) {
        super(engine);
        initialize();
    }
}

class ActionModeWrapper {
    ConfigSource configSource;
}

class ConfigSource {
}

/** A long preference value. */
class LongPreference {
    private long value;

    long get() {
        return value;
    }

    void set(long value) {
        this.value = value;
    }
}

/** The app's measurement record (current app instance id). */
class AppRecord {
    String currentId;
    long generation;

    void refresh() {
        generation++;
    }
}

/** Base of the frontend: its app record. */
class FrontendBase extends MeasurementComponent {
    final AppRecord appRecord = new AppRecord();

    AppRecord getAppRecord() {
        return appRecord;
    }
}

/** The measurement frontend. */
class MeasurementFrontend extends FrontendBase {
    final MeasurementPrefs prefs;
    final SessionIdProvider sessionIdProvider;
    final ServiceClient serviceLink;
    Object host;
    p2_2 eventInterceptor;
    Boolean enabled;
    boolean triggerPending;
    int triggersRegistered;

    MeasurementFrontend(Context context, MeasurementRuntime runtime) {
        host = runtime;
        prefs = new MeasurementPrefs(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        sessionIdProvider = new SessionIdProvider(prefs, runtime.logger);
        serviceLink = new ServiceClient(context);
    }

    SessionIdProvider getSessionIdProvider() {
        return sessionIdProvider;
    }

    MeasurementPrefs getPrefs() {
        return prefs;
    }

    ServiceClient getServiceLink() {
        return serviceLink;
    }

    void setEnabledState(Boolean enabled, boolean persist) {
        this.enabled = enabled;
        if (persist) {
            prefs.getPreferences().edit().putString("measurement_enabled", String.valueOf(enabled)).apply();
        }
    }

    void registerNextTrigger() {
        triggersRegistered++;
    }
}

/** The runtime that owns the utilities and logger. */
class MeasurementRuntime {
    final MeasurementUtils utils = new MeasurementUtils();
    final MeasurementLogger logger = new MeasurementLogger();

    static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    static void checkUtilsInitialized(Object utils) {
        checkInitialized(utils);
    }

    static void checkLoggerInitialized(Object logger) {
        checkInitialized(logger);
    }
}

class MeasurementUtils {
    /** Hands a long result to a remote callback under the key "r". */
    void returnLong(zzcv callback, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            callback.zza(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning long value to wrapper", e);
        }
    }
}

enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}

/**
 * Consent settings: the source (a lower number takes precedence; 100 when none was stored) and
 * the encoded value, kept as "source:value".
 */
class ConsentSettings {
    final int source;
    final String encoded;
    final Set<ConsentType> denied = EnumSet.noneOf(ConsentType.class);

    ConsentSettings(int source, String encoded) {
        this.source = source;
        this.encoded = encoded;
    }

    static ConsentSettings parse(String encoded) {
        if (encoded == null || encoded.indexOf(':') < 1) {
            return new ConsentSettings(100, encoded);
        }
        try {
            return new ConsentSettings(Integer.parseInt(encoded.substring(0, encoded.indexOf(':'))), encoded);
        } catch (NumberFormatException e) {
            return new ConsentSettings(100, encoded);
        }
    }

    boolean isGranted(ConsentType type) {
        return !denied.contains(type);
    }
}

final class ConsentMode {
    static final ConsentMode defaultMode = new ConsentMode();
}

/** The connection to the on-device measurement service. */
class ServiceClient extends MeasurementComponent {
    final Context context;
    MeasurementServiceBinder service;
    long lastActiveMillis;
    boolean consentSent;

    ServiceClient(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    void markActive() {
        lastActiveMillis = System.currentTimeMillis();
    }

    void onDisconnected() {
        lastActiveMillis = 0;
    }

    void sendConsent(boolean fromCache) {
        consentSent = true;
    }
}

interface MeasurementServiceBinder {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}

class ScreenInfo {
    long screenId;
    String screenName;
    String screenClass;
}

class MeasurementConnection {
    ServiceClient client;
}

class TriggerUri {
    String uri;
}

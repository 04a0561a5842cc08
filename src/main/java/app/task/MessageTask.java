/*
 * Runs one small job chosen by an integer opcode, using the two stored objects as that job's
 * inputs. Each opcode casts receiver and payload to its own types, so a task built with a
 * mismatched pair fails with a ClassCastException only when run. The branches cover measurement
 * engine and frontend upkeep, consent and session-id handling, future and task completion, serial
 * execution, cleanup of queued references, socket and DNS callbacks, and pushing stored purchase
 * values into a WebView as JavaScript calls. The default branch reads those values from
 * preferences and posts follow-up tasks, including opcode 28, back onto the WebView.
 */
package app.task;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.firebase_auth_api.b_2;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import callbacks.BoundCallback;
import app.core.ServiceAdapter;
import channels.ChannelHandle;
import common.Checks;
import common.Delivery;
import dev.ai.generator.art.ui.onboarding_activity.BrowserData;
import dispatch.Dispatcher;
import dns.DnsRequest;
import executors.SerialRunner;
import holders.ChainNode;
import listeners.CloseListener;
import lookup.LookupHandle;
import mlkit.KitTaskException;
import pipeline.Element;
import pipeline.Sink;
import app.premium.WebViewScriptTask;
import refs.CleanupReference;
import session.SessionIdProvider;
import sockets.SocketSession;
import strings.DescriptionBuilder;
import time.WallClock;
import usage.RefCountedResource;
import web.WebViewBinding;

import java.lang.ref.ReferenceQueue;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several small tasks, selected by its opcode.
 */
public final class MessageTask implements Runnable {
    /**
     * Selects the branch of run(); any value without its own case, such as 29, falls through to
     * the default WebView injection branch.
     */
    public final int opcode;
    /**
     * First input of the selected branch; its type depends on the opcode, for example the engine
     * for 7 or the WebView for the default branch.
     */
    public final Object receiver;
    /**
     * Second input of the selected branch; like receiver, it is cast to a different type in each
     * case.
     */
    public final Object payload;

    /**
     * Fixes the opcode to 7, so running the task queues the runnable on the engine's pending list.
     */
    public MessageTask(MeasurementEngine engine, Runnable runnable) {
        this.opcode = 7;
        this.receiver = engine;
        this.payload = runnable;
    }

    /**
     * Takes payload first and opcode last; the stored fields are the same as with the other
     * general constructor, only the parameter order differs.
     */
    public MessageTask(Object payload, Object receiver, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }

    public MessageTask(int opcode, Object receiver, Object payload) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Each case returns or throws on its own, so no branch falls through into the next.
     */
    @Override
    public final void run() {
        switch (opcode) {
            // Adds the runnable to the engine's pending list between beginPending and endPending,
            // on the worker thread.
            case 7: {
                MeasurementEngine engine = (MeasurementEngine) receiver;
                engine.beginPending();
                engine.getScheduler().checkOnWorkerThread();
                // The list is created on first use, so the first queued runnable also allocates
                // it.
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add((Runnable) payload);
                engine.endPending();
                return;
            }
            // Stores a new id on the app record and refreshes the record only when a different id
            // replaces a non-null one.
            case 0: {
                FrontendBase frontend = (MeasurementFrontend) receiver;
                String id = (String) payload;
                AppRecord record = frontend.getAppRecord();
                String previousId = record.currentId;
                // Example: previous "a", new "b" gives true and a refresh; previous null gives
                // false, so the first id ever set triggers no refresh.
                boolean changed = previousId != null && !previousId.equals(id);
                record.currentId = id;
                if (changed) {
                    frontend.getAppRecord().refresh();
                    return;
                }
                return;
            }
            // Installs the event interceptor, refusing to replace one that is already set with a
            // different object.
            case 1: {
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) payload).a.frontend;
                MeasurementRuntime.checkInitialized(frontend);
                ServiceAdapter interceptor = (ServiceAdapter) receiver;
                frontend.checkOnWorkerThread();
                frontend.checkReady();
                // Setting null or setting the same interceptor again skips the check; a different
                // non-null one is allowed only while none is set, otherwise requireState fails.
                if (interceptor != null && interceptor != frontend.eventInterceptor) {
                    Checks.requireState("EventInterceptor already set.", frontend.eventInterceptor == null);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            // Looks up the current session id and hands it to the callback, or hands it null when
            // the id cannot be given.
            case 2: {
                MeasurementFrontend frontend = (MeasurementFrontend) receiver;
                zzcv callback = (zzcv) payload;
                SessionIdProvider provider = frontend.getSessionIdProvider();
                Long sessionId;
                // An id is returned only when the feature switch and the session-id flag are both
                // on, analytics storage consent is granted, the session has not expired and the
                // stored id is not 0.
                if (zzpo.zza() && provider.getConfig().isEnabled(null, Flags.sessionIdFeature)) {
                    if (!provider.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        provider.getLogger().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementPrefs prefs = provider.getPrefs();
                        ((WallClock) provider.getClock()).getClass();
                        // A stored value of 0 is treated as no session, so it yields null rather
                        // than 0.
                        if (!prefs.isSessionExpired(System.currentTimeMillis()) && provider.getPrefs().sessionId.get() != 0L) {
                            sessionId = provider.getPrefs().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    provider.getLogger().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A found id goes through the utils helper; every null path instead calls the
                // callback directly with null.
                if (sessionId != null) {
                    MeasurementUtils utils = ((MeasurementRuntime) frontend.host).utils;
                    MeasurementRuntime.checkUtilsInitialized(utils);
                    utils.returnLong(callback, sessionId);
                    return;
                } else {
                    try {
                        callback.zza(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = ((MeasurementRuntime) frontend.host).logger;
                        MeasurementRuntime.checkLoggerInitialized(logger);
                        logger.error.logValue("getSessionId failed with exception", e);
                    }
                    return;
                }
            }
            // The true argument is passed along with the boolean from the payload; its effect lies
            // in setEnabledState.
            case 3: {
                ((MeasurementFrontend) receiver).setEnabledState((Boolean) payload, true);
                return;
            }
            // Saves the proposed consent settings only when its source does not rank below the
            // stored one.
            case 4: {
                MeasurementFrontend frontend = (MeasurementFrontend) receiver;
                ConsentSettings proposed = (ConsentSettings) payload;
                MeasurementPrefs prefs = frontend.getPrefs();
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                // The stored value comes from the "dma_consent_settings" preference; parse
                // receives null when nothing has been saved yet.
                ConsentSettings stored = ConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                int proposedSource = proposed.source;
                int storedSource = stored.source;
                // Unused read; it still makes sure the consent mode class is initialized.
                ConsentMode defaultMode = ConsentMode.defaultMode;
                // A smaller source number wins: proposed 1 over stored 2 is saved, an equal source
                // 2 over 2 is also saved, while proposed 3 over stored 2 is only logged as lower
                // precedence.
                if (proposedSource <= storedSource) {
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.encoded);
                    editor.apply();
                    // After writing, the service link is told to send consent, with false as its
                    // argument.
                    frontend.getServiceLink().sendConsent(false);
                    return;
                } else {
                    frontend.getLogger().info.logValue("Lower precedence consent source ignored, proposed source", Integer.valueOf(proposed.source));
                    return;
                }
            }
            // Sends the current screen to the bound measurement service, logging an error instead
            // when no service is bound.
            case 5: {
                ServiceClient client = (ServiceClient) payload;
                MeasurementServiceBinder service = client.service;
                if (service == null) {
                    client.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) receiver;
                    // A null screen is reported as id 0 with null name and class, which stands for
                    // no current screen.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, client.getContext().getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, client.getContext().getPackageName());
                    }
                    ((ServiceClient) payload).markActive();
                    return;
                } catch (RemoteException e) {
                    ((ServiceClient) payload).getLogger().error.logValue("Failed to send current screen to the service", e);
                    return;
                }
            }
            // Handles a service disconnect: clears the bound service and notifies the client only
            // if one was set, so a repeated disconnect does nothing.
            case 6: {
                ServiceClient client = ((MeasurementConnection) payload).client;
                ComponentName name = (ComponentName) receiver;
                client.checkOnWorkerThread();
                if (client.service != null) {
                    client.service = null;
                    client.getLogger().trace.logValue("Disconnected from device MeasurementService", name);
                    client.checkOnWorkerThread();
                    client.onDisconnected();
                    return;
                }
                return;
            }
            // Builds the payload engine's upload components in a fixed order, initializing each
            // before storing it, then marks the engine initialized and starts the receiver
            // engine's work.
            case 8: {
                MeasurementEngine engine = (MeasurementEngine) payload;
                engine.getScheduler().checkOnWorkerThread();
                engine.uploadReceiver = new UploadReceiver(engine);
                UploadDatabase database = new UploadDatabase(engine);
                database.initialize();
                engine.database = database;
                ActionModeWrapper wrapper = engine.getActionModeWrapper();
                ConfigSource configSource = engine.configSource;
                // The config source must be present before it is handed to the action mode
                // wrapper; checkNotNull fails otherwise.
                Checks.checkNotNull(configSource);
                wrapper.configSource = configSource;
                UploadPrefs uploadPrefs = new UploadPrefs(engine);
                uploadPrefs.initialize();
                engine.prefs = uploadPrefs;
                UploadTracker tracker = new UploadTracker(engine);
                tracker.initialize();
                engine.tracker = tracker;
                UploadSessions sessions = new UploadSessions(engine);
                sessions.initialize();
                engine.sessions = sessions;
                UploadFilters filters = new UploadFilters(engine);
                filters.initialize();
                engine.filters = filters;
                engine.network = new UploadNetwork(engine);
                // Each component start and ready is counted; a mismatch is only logged and
                // initialization still completes.
                if (engine.startedCount != engine.readyCount) {
                    engine.getLogger().error.logValues(engine.startedCount, "Not all upload components initialized", Integer.valueOf(engine.readyCount));
                }
                engine.initialized = true;
                MeasurementEngine owner = (MeasurementEngine) receiver;
                owner.getScheduler().checkOnWorkerThread();
                UploadDatabase ownerDatabase = owner.database;
                MeasurementEngine.checkComponent(ownerDatabase);
                ownerDatabase.prepare();
                // The first run time is written only while it is still 0, so later runs keep the
                // earliest timestamp.
                if (owner.prefs.firstRunTime.get() == 0) {
                    LongPreference firstRunTime = owner.prefs.firstRunTime;
                    ((WallClock) owner.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                owner.startWork();
                return;
            }
            // Waits for the future and then tells the callback's owner that the pending trigger
            // finished, or reports the failure to the callback.
            case 9: {
                try {
                    Checks.awaitResult((Future) receiver);
                } catch (ExecutionException e) {
                    ((BoundCallback) payload).onFailure(e.getCause());
                    return;
                } catch (Error | RuntimeException e) {
                    ((BoundCallback) payload).onFailure(e);
                    return;
                }
                // On success the pending flag is cleared before the next trigger is registered and
                // the trigger uri is logged.
                BoundCallback callback = (BoundCallback) payload;
                ((MeasurementFrontend) callback.owner).checkOnWorkerThread();
                ((MeasurementFrontend) callback.owner).triggerPending = false;
                ((MeasurementFrontend) callback.owner).registerNextTrigger();
                ((MeasurementFrontend) callback.owner).getLogger().verbose.logValue("registerTriggerAsync ran. uri", ((TriggerUri) callback.target).uri);
                return;
            }
            case 10: {
                Iterator listeners = ((FirebaseAuth) receiver).c.iterator();
                if (!listeners.hasNext()) {
                    Iterator otherListeners = ((FirebaseAuth) receiver).b.iterator();
                    if (!otherListeners.hasNext()) {
                        return;
                    }
                    b_2.s(otherListeners.next());
                    throw null;
                }
                b_2.s(listeners.next());
                throw null;
            }
            // Hands the delivery to the dispatcher's static deliver method.
            case 11: {
                Dispatcher.deliver((Dispatcher) payload, (Delivery) receiver);
                return;
            }
            // Blocks on the reference queue and runs cleanup for each collected reference until
            // the tracked set becomes empty.
            case 12: {
                ReferenceQueue queue = (ReferenceQueue) receiver;
                Set set = (Set) payload;
                while (!set.isEmpty()) {
                    try {
                        CleanupReference reference = (CleanupReference) queue.remove();
                        // Cleanup runs only if the reference was still registered, so a reference
                        // already removed elsewhere is not cleaned twice.
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            reference.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            // Runs the callable and completes the task source with its result or exception.
            case 13: {
                Callable callable = (Callable) receiver;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                Object result;
                try {
                    result = callable.call();
                } catch (KitTaskException e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(new KitTaskException(13, "Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            }
            // Drops one reference to the shared resource and completes the task source with null.
            case 14: {
                RefCountedResource resource = (RefCountedResource) receiver;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                int decrementAndGet = ((AtomicInteger) resource.refCount).decrementAndGet();
                // The count must not go below 0; going from 1 to 0 releases the resource and
                // clears its active flag, while going from 2 to 1 only decrements.
                Checks.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    resource.release();
                    ((AtomicBoolean) resource.active).set(false);
                }
                zzrr.zza();
                taskCompletionSource.setResult(null);
                return;
            }
            // Runs the payload as the runner's single active job, then clears the running thread
            // and schedules the next job.
            case 15: {
                SerialRunner runner = (SerialRunner) receiver;
                // getAndSet must find null, so a second thread entering while one job runs fails
                // the state check.
                Checks.checkState(((AtomicReference) runner.runningThread).getAndSet(Thread.currentThread()) == null);
                try {
                    ((Runnable) payload).run();
                } catch (Throwable e) {
                    // On failure the runner is still reset and advanced before the original
                    // throwable is rethrown, with any reset failure attached as suppressed.
                    try {
                        ((AtomicReference) runner.runningThread).set(null);
                        runner.scheduleNext();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                ((AtomicReference) runner.runningThread).set(null);
                runner.scheduleNext();
                return;
            }
            // Passes the element to the sink.
            case 16: {
                ((Sink) payload).deliver((Element) receiver);
                return;
            }
            // Completes the DNS request successfully with the resolved addresses and no exception.
            case 17: {
                ((DnsRequest) ((LookupHandle) payload).request).complete(null, (InetAddress[]) receiver, null);
                return;
            }
            // Completes the DNS request with the exception and no addresses.
            case 18: {
                ((DnsRequest) ((LookupHandle) payload).request).complete((Exception) receiver, null, null);
                return;
            }
            // Reports the exception to the socket session.
            case 19: {
                ((SocketSession) receiver).onError((Exception) payload);
                return;
            }
            // Closes the channel and tells its close listener, if any, which exception ended it.
            case 20: {
                Exception failure = (Exception) receiver;
                try {
                    ((ChannelHandle) payload).channel.close();
                } catch (Exception e) {
                    // A failure from close replaces the exception given in receiver, so the
                    // listener sees only the latest error.
                    failure = e;
                }
                CloseListener listener = ((ChannelHandle) payload).closeListener;
                if (listener != null) {
                    listener.onClosed(failure);
                    return;
                }
                return;
            }
            case 21: {
                b_2.s(receiver);
                throw null;
            }
            // Receiver is an Android Message whose what code had no handler; the assertion error
            // carries that code.
            case 22: {
                throw new AssertionError("Unknown handler message received: " + ((Message) receiver).what);
            }
            // Wraps the exception from receiver in an unchecked RuntimeException.
            case 23: {
                throw new RuntimeException((Exception) receiver);
            }
            // Same as opcode 22 but for stats messages; the what code is appended directly after
            // the period with no space.
            case 24: {
                throw new AssertionError("Unhandled stats message." + ((Message) receiver).what);
            }
            // Calls setIAPValues in the page with the key 'lifetime' and the payload string as a
            // quoted argument.
            case 25: {
                ((WebView) ((BoundCallback) receiver).target).loadUrl("javascript:setIAPValues('lifetime','" + ((String) payload) + "')");
                return;
            }
            // Receiver is a string array: index 0 holds a price and a second value joined by
            // "b;b", and index 1 holds an optional period; each part is sent as its own
            // setIAPValues call.
            case 26: {
                try {
                    if (((String[]) receiver)[0] != null) {
                        // Example: "4.99b;b7" splits into "4.99" and "7", giving
                        // setIAPValues('monthly','4.99',7); a value without the separator sends
                        // nothing for the monthly key.
                        String[] parts = ((String[]) receiver)[0].split("b;b");
                        if (parts.length > 1) {
                            ((WebView) ((WebViewBinding) payload).view).loadUrl("javascript:setIAPValues('monthly','" + parts[0] + "'," + parts[1] + ")");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The length check lets a one-element array skip the period call; an empty
                    // array already threw in the first block and was printed there.
                    if (((String[]) receiver).length > 1 && ((String[]) receiver)[1] != null) {
                        ((WebView) ((WebViewBinding) payload).view).loadUrl("javascript:setIAPValues('monthly_period','" + ((String[]) receiver)[1] + "')");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Like opcode 26 but for the 'six month' key, and a value without the separator is
            // still sent with an empty trailing argument.
            case 27: {
                try {
                    if (((String[]) receiver)[0] != null) {
                        // Example: "9.99b;b3" sends setIAPValues('6month','9.99',3), while "9.99"
                        // alone sends setIAPValues('6month','9.99',) instead.
                        String[] parts = ((String[]) receiver)[0].split("b;b");
                        if (parts.length > 1) {
                            Log.d("newinjectis", "javascript:setIAPValues('6month','" + parts[0] + "'," + parts[1] + ")");
                            ((WebView) ((ServiceAdapter) payload).handle).loadUrl("javascript:setIAPValues('6month','" + parts[0] + "'," + parts[1] + ")");
                            return;
                        }
                        ((WebView) ((ServiceAdapter) payload).handle).loadUrl("javascript:setIAPValues('6month','" + ((String[]) receiver)[0] + "',)");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Receiver is the default-branch task that posted this one, so its own receiver is the
            // WebView to load into.
            case 28: {
                ((WebView) ((MessageTask) receiver).receiver).loadUrl("javascript:setIAPValues('lifetime','" + ((String) payload) + "')");
                return;
            }
            // Reads each stored purchase value from preferences and posts a task to the WebView
            // for each, with a separate try block per key so one failure does not stop the rest.
            default: {
                try {
                    String lifetime = ((BrowserData) payload).preferences.getString("lifetime", "");
                    Log.d("newinject", "javascript:setIAPValues('lifetime','" + lifetime + "')");
                    ((WebView) receiver).post(new MessageTask(28, this, lifetime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String monthly = ((BrowserData) payload).preferences.getString("monthly", "");
                    try {
                        if (!monthly.isEmpty()) {
                            String[] parts = monthly.split("b;b");
                            // With the "b;b" separator the second part becomes an unquoted second
                            // argument; without it, the whole string is quoted and followed by an
                            // empty argument.
                            String script = parts.length > 1 ? "javascript:setIAPValues('monthly','" + parts[0] + "'," + parts[1] + ")" : "javascript:setIAPValues('monthly','" + monthly + "',)";
                            Log.d("newinject", script);
                            ((WebView) receiver).post(new WebViewScriptTask((WebView) receiver, script, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String sixMonth = ((BrowserData) payload).preferences.getString("6month", "");
                    try {
                        if (!sixMonth.isEmpty()) {
                            String[] parts = sixMonth.split("b;b");
                            String script = parts.length > 1 ? "javascript:setIAPValues('6month','" + parts[0] + "'," + parts[1] + ")" : "javascript:setIAPValues('6month','" + sixMonth + "',)";
                            Log.d("newinject", script);
                            ((WebView) receiver).post(new WebViewScriptTask((WebView) receiver, script, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String monthlyPeriod = ((BrowserData) payload).preferences.getString("monthly_period", "");
                    // The raw period value is passed instead of a built script; the logged text
                    // shows the call it stands for.
                    if (!monthlyPeriod.isEmpty()) {
                        ((WebView) receiver).post(new WebViewScriptTask((WebView) receiver, monthlyPeriod, 2));
                        Log.d("newinject", "javascript:setIAPValues('monthly_period','" + monthlyPeriod + "')");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String sixMonthPeriod = ((BrowserData) payload).preferences.getString("6month_period", "");
                    if (!sixMonthPeriod.isEmpty()) {
                        ((WebView) receiver).post(new WebViewScriptTask((WebView) receiver, sixMonthPeriod, 3));
                        Log.d("newinject", "javascript:setIAPValues('6month_period','" + sixMonthPeriod + "')");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Unlike the keys above, the trial value is posted even when empty.
                    String sixMonthTrial = ((BrowserData) payload).preferences.getString("6month_trial", "");
                    ((WebView) receiver).post(new WebViewScriptTask((WebView) receiver, sixMonthTrial, 4));
                    Log.d("newinject", "javascript:setIAPValues('6month_trial','" + sixMonthTrial + "')");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Only opcode 9 gets a custom description; every other opcode uses Object's default.
     */
    @Override
    public final String toString() {
        if (this.opcode != 9) {
            return super.toString();
        }
        DescriptionBuilder builder = new DescriptionBuilder(MessageTask.class.getSimpleName());
        BoundCallback callback = (BoundCallback) this.payload;
        // The callback is appended as a new node at the builder's tail so it appears in the
        // generated description.
        ChainNode node = new ChainNode();
        builder.tail.next = node;
        builder.tail = node;
        node.value = callback;
        return builder.toString();
    }
}

/*
 * Implements several unrelated callback and builder roles in one class, and the constructor that
 * was called picks the role. Every constructor sets the int kind and fills the untyped target and
 * source fields, and each method casts those two fields to the types it expects. A method called
 * on an instance built for another role therefore fails with ClassCastException or
 * NullPointerException. The roles include a Play services availability cache, messaging and
 * crash-report task continuations, billing purchase handling, fragment lifecycle forwarding,
 * rollout metadata parsing, Room preference access, work-result completion and font result
 * posting. Only handleException and onPurchasesUpdated branch on kind.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.S_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.w_2;
import androidx.work.z_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import dev.ai.generator.art.R;

import app.hub.DelegateHolder;
import app.support.CallbackHolder;
import app.task.FavouritesQueryCallable;
import app.task.NetworkRequest;
import app.task.ResponseCallback;

import async.ErrorReporter;
import async.FailureHandler;
import async.ReporterHolder;
import async.Session;

import availability.PlayServicesAvailability;
import availability.PlayServicesAvailabilityBase;

import billing.BillingClient;
import billing.BillingResult;
import billing.ProductItem;
import billing.ProductParams;
import billing.PurchasesListener;

import config.ClientException;
import config.ConfigCache;
import config.RolloutsState;

import connection.Connection;
import connection.ConnectionListener;

import crash.ReportController;

import data.InsertionAdapter;
import data.QueryHelper;
import data.RoomDatabase;
import data.RoomSqlQuery;

import dispatch.IndexedRunnable;

import fonts.FontResult;
import fonts.SuccessRunnable;

import fragment.Fragment;
import fragment.FragmentManager;

import futures.SettableResult;

import logging.ClassLogger;

import messaging.InlineExecutor;
import messaging.ResponseContinuation;
import messaging.RpcClient;

import operation.ResultFactory;

import report.CustomAttribute;

import rollout.RolloutAssignmentBuilder;
import rollout.RolloutBase;
import rollout.RolloutsSnapshot;

import settings.AppSettings;
import settings.PendingRequest;

import ui.RelativePadding;

import util.Checks;

import view.InsetsListener;
import view.InsetsPaddingListener;
import view.WindowInsetsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements z_2, PurchasesListener, Continuation, ResponseCallback, InsetsListener, SuccessContinuation, FailureHandler {
    /**
     * Fixed per instance by the constructor. handleException treats 18 specially and
     * onPurchasesUpdated treats 7 specially, and every other value falls to their default
     * branches.
     */
    public final int kind;
    /**
     * Holds the main collaborator for the current role, such as a cache, database, connection,
     * listener list or product item, and is cast on every use.
     */
    public Object target;
    /**
     * Holds the second collaborator for the current role. Several constructors leave it null, and
     * setProductDetails can replace it after construction.
     */
    public Object source;

    /**
     * Sets up the availability-cache role used by resolveErrorCode. Target starts as an empty map
     * from minimum APK version to result code, and source is the shared availability checker.
     */
    public ResultHandler() {
        PlayServicesAvailability defaults = PlayServicesAvailability.INSTANCE;
        kind = 11;
        target = new SparseIntArray();
        source = defaults;
    }

    @Override
    public final Object then(Task task) {
        RpcClient helper = (RpcClient) target;
        Bundle extras = (Bundle) source;
        // Dereferences target so that a null client throws before the task is inspected.
        helper.getClass();
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = helper.send(extras).onSuccessTask(InlineExecutor.INSTANCE, ResponseContinuation.INSTANCE);
            }
        }
        return task;
    }

    /**
     * Kinds 8 and 16 leave both fields null. Kind 9 starts with an empty string and an empty list,
     * and kind 21 starts with a logger for this class and an empty HashMap. Every other kind
     * builds the S_2 and SettableResult pair and then calls enqueueWork. That call must come after
     * both assignments because enqueueWork casts both fields.
     */
    public ResultHandler(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 9) {
                if (kind != 16) {
                    if (kind != 21) {
                        target = new S_2();
                        source = new SettableResult();
                        enqueueWork(z_2.m);
                        return;
                    }
                    target = new ClassLogger(ResultHandler.class);
                    source = new HashMap<>();
                    return;
                }
                return;
            }
            target = "";
            source = new ArrayList<>();
            return;
        }
    }

    @Override
    public final Task then(Object settings) {
        Task task;
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = Tasks.forResult(null);
            return task;
        }

        ReportController.markReady((ReportController) ((ControllerHolder) ((FavouritesQueryCallable) source).holder).controller);
        ((ReportController) ((ControllerHolder) ((FavouritesQueryCallable) source).holder).controller).reportSender.sendReports(null, (Executor) target);
        ((ReportController) ((ControllerHolder) ((FavouritesQueryCallable) source).holder).controller).reportsSent.trySetResult(null);
        task = Tasks.forResult(null);
        return task;
    }

    /**
     * Takes target before source. The constructor below takes the same values with source first,
     * so swapping arguments between the two silently swaps the roles.
     */
    public ResultHandler(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Ignores its argument and leaves target and source null, so only methods that read neither
     * field can be used.
     */
    public ResultHandler(Object unused) {
        kind = 5;
    }

    public ResultHandler(Object source, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Sets up Room preference access. The database is stored as target, which getLongValue and
     * insertPreference cast to RoomDatabase. The insertion adapter built here, with this handler
     * and the database, is what insertPreference writes through.
     */
    public ResultHandler(WorkDatabase database) {
        kind = 0;
        target = database;
        source = new PreferenceInsertionAdapter(this, database, 1);
    }

    /**
     * getClass throws NullPointerException on a null view before anything is stored, and source is
     * left null.
     */
    public ResultHandler(TextView view) {
        kind = 1;
        view.getClass();
        target = view;
    }

    /**
     * Sets up lifecycle forwarding. Target is an initially empty copy-on-write listener list and
     * source is the FragmentManager whose parent fragment the dispatch methods read.
     */
    public ResultHandler(FragmentManager host) {
        kind = 3;
        target = new CopyOnWriteArrayList<>();
        source = host;
    }

    /**
     * Asks the resources which package defines a known string resource. If the lookup throws
     * Resources.NotFoundException, it falls back to the context's own package name.
     */
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(R.string.fido2_public_key_request_cannot_be_parsed);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * Returns 0 at once for APIs that do not need Play services. Otherwise a cached code for the
     * API's minimum version is returned as is. On a miss, a cached 0 for any larger version is
     * reused, and only when none exists does it ask the checker in source. For example, with the
     * cache holding {20:0}, a request for version 15 finds key 20 greater than 15 with value 0,
     * keeps res at 0, and stores 15→0 without calling the checker.
     */
    public final int resolveErrorCode(Context context, com.google.android.gms.common.api.g_2 api) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(api);
        boolean requiresGooglePlayServices = api.requiresGooglePlayServices();
        int res = 0;
        if (!requiresGooglePlayServices) {
            return 0;
        }
        int minApkVersion = api.getMinApkVersion();
        // A value of -1 means the version has no cache entry yet.
        int get = ((SparseIntArray) target).get(minApkVersion, -1);
        if (get == -1) {
            // A newer version already known to be available also satisfies this one
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) target).size()) {
                    // Scanning every key without a usable match marks that a real availability
                    // check is needed.
                    res = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) target).keyAt(index);
                // Only a larger version cached as 0 counts as proof. Larger versions cached with
                // any other code are skipped.
                if (keyAt > minApkVersion && ((SparseIntArray) target).get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (res == -1) {
                get = ((PlayServicesAvailabilityBase) source).checkAvailability(context, minApkVersion);
            } else {
                get = res;
            }
            ((SparseIntArray) target).put(minApkVersion, get);
            return get;
        }
        return get;
    }

    @Override
    public final void onResponse(String message, int code, Throwable error, byte[] body, Map map) {
        ((NetworkRequest) source).complete(true, code, error, body);
    }

    /**
     * Target must hold the product item. The offer token in source is checked only when the item
     * has subscription offer details, so one-time products build with a null source. Each check is
     * passed a message naming the missing value.
     */
    public final ProductParams buildProductDetailsParams() {
        zzaa.zzc((ProductItem) target, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((ProductItem) target).subscriptionOfferDetails != null) {
            zzaa.zzc((String) source, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new ProductParams(this);
    }

    /**
     * Appends the name of each missing field before failing. For example, with both key and value
     * null, str becomes " key value" and the message reads "Missing required properties: key
     * value". With both present, an attribute is built from target as key and source as value.
     */
    public final CustomAttribute buildKeyValue() {
        String str = "";
        if ((String) target == null) {
            str = str + " key";
        }
        if ((String) source == null) {
            str = str + " value";
        }
        if (str.isEmpty()) {
            return new CustomAttribute((String) target, (String) source);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Forwards the event to the parent fragment's manager callbacks first, always passing true
     * whatever none is. With an empty listener list, the method returns right after that step.
     */
    public final void dispatchPause(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchPause(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public final void handleException(Exception exception) {
        switch (kind) {
            case 18:
                if (exception != null) {
                    ((Connection) target).fail(exception);
                } else {
                    Connection owner = (Connection) target;
                    ConnectionListener listener = owner.transport.listener;
                    if (listener != null) {
                        listener.onReady(owner.state);
                    } else {
                        owner.finish(null);
                    }
                }
                return;
            default:
                if (exception != null) {
                    ((ErrorReporter) ((ReporterHolder) source).reporter).report(exception, (Session) target);
                } else {
                    // On success, it sends a request whose adapter delegates back to this handler.
                    // Only after that does it register a DelegateHolder (kind 27) on the session.
                    PendingRequest holder = new PendingRequest(6);
                    ServiceAdapter adapter = new ServiceAdapter();
                    adapter.delegate = this;
                    holder.callback = adapter;
                    ((Session) target).send(holder);
                    ((Session) target).addListener(new DelegateHolder(this, 27));
                }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        switch (kind) {
            case 7:
                try {
                    if (list.isEmpty() && billingResult.responseCode != -1) {
                        ((SharedPreferences) ((BillingClient) source).preferences).edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        // Only the first product id of each purchase is matched, by substring
                        // against the id string resource. In this branch every non-matching
                        // purchase writes false, including one that comes after a matching
                        // purchase in the list.
                        if (((String) purchase.getProducts().get(0)).contains(((Context) target).getString(R.string.six_month_iap_id))) {
                            ((BillingClient) source).handlePurchase(purchase, "sixmonth");
                        } else {
                            Log.d("nomoresubscirption", "sixmonth");
                            ((SharedPreferences) ((BillingClient) source).preferences).edit().putBoolean("sixMonthSubscribed", false).apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    if (list.isEmpty() && billingResult.responseCode != -1) {
                        ((SharedPreferences) ((BillingClient) source).preferences).edit().putBoolean("purchased", false).apply();
                    }
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        // Purchases whose first product does not match the one-year id are skipped
                        // without touching the flag.
                        if (((String) purchase.getProducts().get(0)).contains(((Context) target).getString(R.string.one_year_iap_id))) {
                            ((BillingClient) source).handlePurchase(purchase, "premiumIAP");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Follows the same parent-first forwarding as dispatchPause, passing true upward for the
     * resume event.
     */
    public final void dispatchResume(boolean none) {
        FragmentManager host = (FragmentManager) source;
        Context context = host.fragmentHost.context;
        Fragment fragment = host.parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchResume(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards start to the parent manager's callbacks before looking at this manager's own
     * listener list.
     */
    public final void dispatchStart(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchStart(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards stop upward in the same parent-first order, and returns normally when the listener
     * list is empty.
     */
    public final void dispatchStop(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchStop(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards create to the parent fragment's manager, if this manager has a parent fragment,
     * always with true.
     */
    public final void dispatchCreate(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchCreate(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards destroy upward in parent-first order, like the other dispatch methods.
     */
    public final void dispatchDestroy(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchDestroy(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards save-state to the parent manager's callbacks before looking at the local listener
     * list.
     */
    public final void dispatchSaveState(boolean none) {
        FragmentManager host = (FragmentManager) source;
        Context context = host.fragmentHost.context;
        Fragment fragment = host.parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchSaveState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards low-memory to the parent fragment's manager, skipping that step for a top-level
     * manager with no parent.
     */
    public final void dispatchLowMemory(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchLowMemory(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public final WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets) {
        InsetsPaddingListener listener = (InsetsPaddingListener) target;
        RelativePadding original = (RelativePadding) source;
        RelativePadding copy = new RelativePadding(0);
        copy.start = original.start;
        copy.top = original.top;
        copy.end = original.end;
        copy.bottom = original.bottom;
        return listener.onApplyInsets(view, insets, copy);
    }

    /**
     * Forwards restart to the parent manager's callbacks first, always with true.
     */
    public final void dispatchRestart(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchRestart(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards activity-result upward in the same parent-first order.
     */
    public final void dispatchActivityResult(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchActivityResult(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards back-press to the parent fragment's manager when there is one.
     */
    public final void dispatchBackPress(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchBackPress(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards configuration changes to the parent manager's callbacks before the local list.
     */
    public final void dispatchConfigChange(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchConfigChange(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards user-leave upward, always passing true.
     */
    public final void dispatchUserLeave(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchUserLeave(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Forwards attach to the parent fragment's manager first, then looks at the local listener
     * list.
     */
    public final void dispatchAttach(boolean none) {
        Fragment fragment = ((FragmentManager) source).parent;
        if (fragment != null) {
            fragment.getParentFragmentManager().lifecycleCallbacks.dispatchAttach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) target).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            if (none) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Builds one assignment per rollout entry, using the state's fetch time as the template
     * version. The parameter value is looked up in the target cache first, then in the source
     * cache, and falls back to the empty string. A JSONException from any required field aborts
     * the whole parse as ClientException. For example, affectedParameterKeys ["a","b"] logs a
     * warning and uses "a". If target's configs lack "a" and source's hold "x", the value is "x".
     */
    public final RolloutsSnapshot parseRolloutsState(RolloutsState state) throws ClientException {
        JSONArray rollouts = state.rolloutMetadata;
        long timestamp = state.fetchTime;
        HashSet set = new HashSet();
        int index = 0;
        while (index < rollouts.length()) {
            try {
                JSONObject jsonObject = rollouts.getJSONObject(index);
                String rolloutId = jsonObject.getString("rolloutId");
                JSONArray jsonArray = jsonObject.getJSONArray("affectedParameterKeys");
                if (jsonArray.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, jsonArray));
                }
                // A rollout with an empty key array gets the empty string as its key instead of
                // throwing.
                String parameterKey = jsonArray.optString(0, "");
                String parameterValue = null;
                // Both caches are read with getBlocking on every loop pass, so each entry sees
                // their current contents.
                RolloutsState targetState = ((ConfigCache) target).getBlocking();
                if (targetState != null) {
                    try {
                        parameterValue = targetState.configs.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                }
                if (parameterValue == null) {
                    RolloutsState sourceState = ((ConfigCache) source).getBlocking();
                    String fallback = null;
                    if (sourceState != null) {
                        try {
                            fallback = sourceState.configs.getString(parameterKey);
                        } catch (JSONException e) {
                        }
                    }
                    // Falls back to the empty string when neither cache is loaded or neither holds
                    // the key.
                    parameterValue = fallback != null ? fallback : "";
                }
                int version = RolloutBase.DEFAULT_VERSION;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = jsonObject.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = timestamp;
                builder.setBits |= 1;
                // The results are collected in a HashSet, so the snapshot has no list order.
                set.add(builder.build());
                index++;
            } catch (JSONException e) {
                throw new ClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsSnapshot(set);
    }

    /**
     * Binds the key as the single query argument and reads the first column of the first row. It
     * returns null when no row matches or the stored value is SQL NULL. The finally block closes
     * the cursor and releases the query on every path, including the early return.
     */
    public final Long getLongValue(String key) {
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((RoomDatabase) target).assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query((RoomDatabase) target, query);
        try {
            Long result;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = Long.valueOf(cursor.getLong(0));
                return result;
            }
            result = null;
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * setTransactionSuccessful is reached only if insert returns normally. When insert throws,
     * endTransaction in finally closes the transaction without it being marked successful.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) target).assertNotSuspendingTransaction();
        ((RoomDatabase) target).beginTransaction();
        try {
            ((InsertionAdapter) source).insert(preference);
            ((RoomDatabase) target).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) target).endTransaction();
        }
    }

    /**
     * The factory is always passed to the S_2 in target first. The SettableResult in source is
     * then completed for a y_2 or failed with the w_2's c value. Any other type leaves the result
     * pending.
     */
    public final void enqueueWork(ResultFactory factory) {
        ((S_2) target).g(factory);
        if (factory instanceof androidx.work.y_2) {
            ((SettableResult) source).complete((androidx.work.y_2) factory);
        } else if (factory instanceof w_2) {
            w_2 request = (w_2) factory;
            ((SettableResult) source).fail(request.c);
        }
    }

    /**
     * Both outcomes are posted to the Handler in source rather than called directly, so the
     * callback runs on that handler's thread. Status 0 posts the value, and any other status posts
     * the status code itself.
     */
    public final void onResult(FontResult result) {
        int code = result.status;
        if (code == 0) {
            CallbackHolder callback = (CallbackHolder) target;
            ((Handler) source).post(new SuccessRunnable(this, callback, result.value, 0));
        } else {
            CallbackHolder callback = (CallbackHolder) target;
            ((Handler) source).post(new IndexedRunnable(this, callback, code, 5));
        }
    }

    /**
     * Always replaces target. Source is replaced only when offer details exist and carry a
     * non-null token, so otherwise any earlier token is kept.
     */
    public final void setProductDetails(ProductItem item) {
        target = item;
        if (item.getOfferDetails() != null) {
            item.getOfferDetails().getClass();
            String offerToken = item.getOfferDetails().offerToken;
            if (offerToken != null) {
                source = offerToken;
            }
        }
    }

    // The proxy-connect socket and endpoint that DelegateHolder (kind 27) reads from this handler.
    public Object socket;
    /**
     * Like socket, no constructor or method in this class assigns it, so it stays null until set
     * from outside.
     */
    public Object endpoint;
}

/*
 * Holds one collaborator in target and picks its role from kind, so one class can serve as many
 * kinds of callback: reading notification values from a copied Bundle, keeping per-key event
 * sessions in a HashMap, writing downloaded streams into a cache directory, driving menu hover and
 * close events, delivering permission and billing results, logging profile-install results,
 * chaining a reCAPTCHA task, and turning incoming bytes into queued frames. Each method casts
 * target to the type its role needs without checking kind. A method called on an instance built
 * for another role therefore fails with a ClassCastException. The notification getters all resolve
 * keys through getRawParam. The session methods share the map under this object's lock.
 */
package app.hub;

import installer.ResultListener;

import fonts.CountProvider;

import items.ItemState;

import events.EventItem;
import events.EventBatch;
import events.EventStore;
import events.SessionStore;
import events.TokenAppPair;

import views.FragmentState;
import views.ViewFactory;

import checks.NullChecks;

import chunks.ChunkReader;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.billing.SkuCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.aravind.onetimepurchase.PremiumOneTime;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzrz;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzsa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzse;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import nullness.NullnessChecks;

import app.task.TaskSettings;
import app.task.TaskContext;
import app.task.TaskFactory;

import providers.ContextProvider;

import holders.PremiumHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;

import fragments.PermissionRequest;
import fragments.FragmentHost;

import actionmode.NavigationRouter;

import menu.MenuEntry;
import menu.MenuHoverAction;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.MenuViewCallback;
import menu.PopupHost;

import widgets.ActionListener;
import widgets.ItemHost;
import app.tasks.PostedAction;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import defaults.DefaultValue;

import delegate.ActionBarHost;

import analytics.AnalyticsLogger;
import analytics.AnalyticsSource;

import shield.CrashGuard;

import app.core.ResultHandler;

import endpoints.Endpoint;

import asynccallback.ChannelCallback;
import asynccallback.ChannelHandler;
import asynccallback.SocketWriter;

import asyncio.ConnectionState;
import asyncio.Frame;
import asyncio.FrameEntry;
import asyncio.FrameQueue;
import asyncio.FrameSink;
import asyncio.SocketHolder;

import crc.CrcStream;

import app.support.CallbackHolder;

import cache.CacheHolder;

import sdk.Identifiers;
import sdk.SdkContext;

import attribution.Client;

import connection.ConnectionOutcome;

import configerrors.ConfigException;

import connectivity.ConnectionListener;

import listeners.TaskListener;

import org.json.JSONArray;
import org.json.JSONException;

public class DelegateHolder implements MenuViewCallback, ActionListener, ItemHost, CountProvider, ResultCallback, ResultListener, SkuCallback, com.google.android.gms.common.internal.c_2, ConnectionListener, Continuation, TaskListener, ChannelHandler, FrameSink, ChannelCallback {

    // Selects which of the callback roles this instance plays.
    public int kind;
    /**
     * Set once by a constructor and never reassigned here; each method casts it to the type its
     * role expects.
     */
    public Object target;

    /**
     * Kind 13 starts with an empty HashMap, which the synchronized session methods use as their
     * store. Kind 7 gets a ViewFactory that refers back to this instance. Every other kind gets
     * the shared DefaultValue.INSTANCE.
     */
    public DelegateHolder(int kind) {
        this.kind = kind;
        if (kind != 13) {
            if (kind != 7) {
                this.target = DefaultValue.INSTANCE;
            } else {
                this.target = new ViewFactory(this);
            }
        } else {
            this.target = new HashMap();
        }
    }

    public DelegateHolder(Context context, int i) {
        super();
        this.kind = 18;
        // A config is built from the "optional-module-face" name, and the same config object
        // supplies both the wrapped module object and the value from zzb().
        zzrz moduleConfig = zzrz.zzd("optional-module-face").zzd();
        this.target = new PremiumHolder(new zzse(context, new ContextProvider(context), new zzsa(context, moduleConfig), moduleConfig.zzb()));
    }

    public DelegateHolder(Context context) {
        super();
        this.kind = 17;
        // The context is checked for null here, so getSettingsInstance can later cast and use it
        // directly.
        NullChecks.checkNotNull(context);
        this.target = context;
    }

    public DelegateHolder(TaskContext taskContext) {
        super();
        this.kind = 16;
        NullChecks.checkNotNull(taskContext);
        this.target = taskContext;
    }

    public DelegateHolder(RecaptchaAction recaptchaAction) {
        super();
        this.kind = 22;
        this.target = recaptchaAction;
    }

    public DelegateHolder(Bundle bundle) {
        super();
        this.kind = 24;
        // The Bundle is copied, so later changes to the caller's bundle do not change what
        // getRawParam and filterBundleKeys read.
        this.target = new Bundle(bundle);
    }

    public DelegateHolder(Field field) {
        super();
        this.kind = 21;
        this.target = field;
        // Access checks are turned off once here, so later reflective reads and writes through
        // this field also work on non-public fields.
        field.setAccessible(true);
    }

    /**
     * The int argument is ignored; this behaves exactly like the single-argument Field
     * constructor.
     */
    public DelegateHolder(Field field, int i) {
        this(field);
    }

    public DelegateHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Kind 19 is used for toggle-group callbacks; the group itself becomes target.
        this(materialButtonToggleGroup, 19);
    }

    public DelegateHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public DelegateHolder(SignInHubActivity signInHubActivity) {
        super();
        this.kind = 14;
        this.target = signInHubActivity;
    }

    /**
     * Only the exact string "1" counts, under either the short "gcm.n.e" key or its long
     * "gcm.notification.e" form. For example "gcm.notification.e"="1" gives true, while "true"
     * gives false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys without that prefix
     * come back unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public static String buildCacheFileName(String str, CacheFileType fileType, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append("lottie_cache_");
        sb.append(str.replaceAll("\\W+", ""));
        sb.append(z ? ".temp" + fileType.suffix : fileType.suffix);
        return sb.toString();
    }

    /**
     * The lock is the same one the other map methods use, but the returned key set is a live view
     * of the map rather than a snapshot.
     */
    public final synchronized Set getStateKeys() {
        Set setKeySet;
        setKeySet = ((HashMap) this.target).keySet();
        NullnessChecks.checkExpressionNotNull(setKeySet, "stateMap.keys");
        return setKeySet;
    }

    /**
     * A key is kept only if it starts with "google.c.a." or equals "from". The loop walks the
     * original bundle's keys and removes from the copy, so removal never disturbs the iterator.
     */
    public final Bundle filterBundleKeys() {
        boolean z;
        Bundle bundle = new Bundle((Bundle) this.target);
        Iterator<String> it = ((Bundle) this.target).keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next.startsWith("google.c.a.")) {
                z = true;
            } else {
                z = next.equals("from");
            }
            if (!z) {
                bundle.remove(next);
            }
        }
        return bundle;
    }

    /**
     * A plain file that has the directory's name is deleted first, so mkdirs can create a
     * directory in its place. The results of delete and mkdirs are not checked.
     */
    public final File getNetworkCacheDir() {
        CacheHolder cacheHolder = (CacheHolder) this.target;
        File file = new File(cacheHolder.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Returns false for every input, so no result is ever reported as handled by this instance.
     */
    public boolean handleResult(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * The data goes to the temporary-name variant of the cache file, because buildCacheFileName is
     * called with true. It is copied in 1024-byte reads until read returns -1. The nested finally
     * blocks close the output stream and then the input stream, on success and on an IOException.
     */
    public final File writeStreamToCache(String str, InputStream inputStream, CacheFileType fileType) throws IOException {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(str, fileType, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i != -1) {
                        fileOutputStream.write(bArr, 0, i);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public final TaskSettings getSettingsInstance() {
        // Requires the kind-17 Context target. The settings pass through TaskFactory.checkReady
        // before they are returned.
        TaskSettings settings = TaskFactory.getInstance((Context) this.target, null, null).settings;
        TaskFactory.checkReady(settings);
        return settings;
    }

    /**
     * A null batch is ignored. Events are added key by key to the session from getOrCreateSession,
     * and a key whose session cannot be created has its events dropped.
     */
    public final synchronized void dispatchEvents(EventBatch eventBatch) {
        if (eventBatch == null) {
            return;
        }
        // Stays null unless the entry set was read, which the check below relies on.
        Set<Map.Entry> mapEntrySet = null;
        if (!CrashGuard.isObjectCrashing(eventBatch)) {
            try {
                Set setEntrySet = eventBatch.eventsByKey.entrySet();
                NullnessChecks.checkExpressionNotNull(setEntrySet, "events.entries");
                mapEntrySet = setEntrySet;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(eventBatch, th);
            }
        }
        // A flagged batch, or one whose entries could not be read, is skipped.
        if (mapEntrySet == null) {
            return;
        }
        for (Map.Entry entry : mapEntrySet) {
            SessionStore orCreateSession = getOrCreateSession((TokenAppPair) entry.getKey());
            if (orCreateSession != null) {
                Iterator it = ((List) entry.getValue()).iterator();
                while (it.hasNext()) {
                    orCreateSession.addEvent((EventItem) it.next());
                }
            }
        }
    }

    @Override
    public final void onSkuSelected(String str) {
        PremiumOneTime premiumOneTime = (PremiumOneTime) this.target;
        premiumOneTime.preferences.edit().putString("6monthIntroprice", str).apply();
        ((PremiumOneTime) this.target).handler.post(new PostedAction(22, this, str));
    }

    @Override
    public final void onMenuClosed(MenuModel menuModel, boolean z) {
        ActionBarHost actionBarHost = (ActionBarHost) this.target;
        actionBarHost.handleMenuClosed(menuModel);
    }

    @Override
    public final void onResultReceived(Object obj) {
        int i = 0;
        // Kind 9 delivers permission results to a fragment; every other kind is treated as the
        // billing proxy's activity result.
        switch (this.kind) {
            case 9:
                // The map is split into parallel arrays, with true becoming 0 and false becoming
                // -1. For example {CAMERA=true, MIC=false} becomes ["CAMERA","MIC"] and [0,-1].
                // This relies on keySet and values iterating in the same order.
                Map map = (Map) obj;
                String[] strArr = (String[]) map.keySet().toArray(new String[0]);
                ArrayList arrayList = new ArrayList(map.values());
                int[] iArr = new int[arrayList.size()];
                while (i < arrayList.size()) {
                    iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
                    i++;
                }
                // pollFirst takes the oldest pending request; if none is pending, the result is
                // logged and dropped.
                PermissionRequest permissionRequest = (PermissionRequest) ((FragmentHost) this.target).pendingRequests.pollFirst();
                if (permissionRequest == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                NavigationRouter navigationRouter = ((FragmentHost) this.target).router;
                String who = permissionRequest.who;
                // The fragment is found again by its who string, because the request stores only
                // that string; if no fragment has it, the result is dropped.
                if (navigationRouter.findFragment(who) == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    return;
                }
                ((androidx.fragment.app.Fragment) navigationRouter.findFragment(who)).onRequestPermissionsResult(permissionRequest.requestCode, strArr, iArr);
                return;
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                ActivityOutcome activityResult = (ActivityOutcome) obj;
                Intent intent = activityResult.data;
                // The response code comes from the result intent. It and the intent's extras (null
                // when the intent is null) go to the receiver if one is set.
                int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.L;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int i2 = activityResult.resultCode;
                // Logs unless resultCode is -1 and the billing responseCode is 0; in either case
                // the activity is finished next.
                if (i2 != -1 || responseCode != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("External offer dialog finished with resultCode: ");
                    sb.append(i2);
                    sb.append(" and billing's responseCode: ");
                    sb.append(responseCode);
                    zzb.zzk("ProxyBillingActivityV2", sb.toString());
                }
                proxyBillingActivityV2.finish();
                return;
        }
    }

    @Override
    public final void onProxyFailure(Exception e) {
        // If the socket is closed and no error was given, an IOException is put in its place, so
        // the writer never sees a null error for a closed socket. When the socket is open, a null
        // e is passed on unchanged.
        if (!((SocketHolder) ((ResultHandler) this.target).socket).isOpen() && e == null) {
            e = new IOException("socket closed before proxy connect response");
        }
        ((SocketWriter) ((Endpoint) ((ResultHandler) this.target).endpoint).writer).complete(e, (SocketHolder) ((ResultHandler) this.target).socket);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsLogger) (AnalyticsSource) this.target).logEvent(bundle, "clx", "_ae");
    }

    @Override
    public final int getCount(Object obj) {
        return ((ItemState) obj).count;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((ItemState) obj).enabled;
    }

    @Override
    public final boolean openMenu(MenuModel menuModel) {
        Window.Callback callback = ((ActionBarHost) this.target).window.getCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menuModel);
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        ((com.google.android.gms.common.api.internal.q_2) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final void releaseResources() {
        // Release is called only when a callback is attached; otherwise this does nothing.
        if (((ConnectionState) this.target).callback != null) {
            ((ConnectionState) this.target).callback.release();
        }
    }

    /**
     * Returns null for every index.
     */
    public FragmentState createStateForIndex(int i) {
        return null;
    }

    @Override
    public final void removeMenuCallbacks(MenuModel menuModel, MenuItem menuItem) {
        ((PopupHost) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Returns null for every index.
     */
    public FragmentState createFragmentState(int i) {
        return null;
    }

    @Override
    public final void showMenuPanel(MenuModel menuModel, MenuItemModel menuItemModel) {
        PopupHost popupHost = (PopupHost) this.target;
        // All pending hover messages for any menu are cleared before the new one is scheduled, so
        // at most one hover action is pending afterwards.
        popupHost.handler.removeCallbacksAndMessages(null);
        int size = ((PopupHost) this.target).entries.size();
        // Linear search for the entry whose menu is this exact object, compared by reference; -1
        // means it is not shown, and the method returns.
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((MenuEntry) ((PopupHost) this.target).entries.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // The action gets the next entry, or null when the match is the last one. For example,
        // with 3 entries and a match at index 2, i2 is 3 and null is passed.
        int i2 = i + 1;
        MenuHoverAction hoverAction = new MenuHoverAction(this, i2 < ((PopupHost) this.target).entries.size() ? (MenuEntry) ((PopupHost) this.target).entries.get(i2) : null, menuItemModel, menuModel, 0);
        // The action runs 200 ms after now and uses menuModel as its token, so removeMenuCallbacks
        // for that menu can cancel it.
        long jUptimeMillis = SystemClock.uptimeMillis() + 200;
        ((PopupHost) this.target).handler.postAtTime(hoverAction, menuModel, jUptimeMillis);
    }

    /**
     * Only looks up; unlike getOrCreateSession, it returns null for an unknown key and creates
     * nothing.
     */
    public final synchronized SessionStore getSessionForKey(TokenAppPair accessTokenAppIdPair) {
        NullnessChecks.checkParameterNotNull(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (SessionStore) ((HashMap) this.target).get(accessTokenAppIdPair);
    }

    /**
     * "1" and any casing of "true" give true; a missing key gives null, which parseBoolean treats
     * as false.
     */
    public final boolean getBooleanParam(String str) {
        String rawParam = getRawParam(str);
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    @Override
    public final void onDataReceived(Object obj) {
        switch (this.kind) {
            case 26:
                FrameQueue frameQueue = (FrameQueue) this.target;
                frameQueue.frames.add((Frame) obj);
                break;
            default:
                byte[] bArr = (byte[]) obj;
                ChunkReader chunkReader = (ChunkReader) this.target;
                if (chunkReader.checksumEnabled) {
                    ((CrcStream) chunkReader.checksumSource).checksum.update(bArr, 0, 2);
                }
                // The mask makes the value unsigned: bytes {0x34,0x12} give 0x1234 (4660), and
                // {0xFF,0xFF} give 65535 instead of -1.
                int iN = 65535 & CrcStream.readShort(bArr, ByteOrder.LITTLE_ENDIAN);
                ((FrameQueue) ((ChunkReader) this.target).queue).entries.add(new FrameEntry(iN, new CallbackHolder(this, 24)));
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
        }
        Exception exception = task.getException();
        NullChecks.checkNotNull(exception);
        if (exception instanceof ConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(exception);
    }

    /**
     * Each session is counted while holding that session's lock inside this object's lock. A
     * session that CrashGuard flags, or whose size read throws, adds 0 to the total.
     */
    public final synchronized int getTotalEventCount() {
        int iB;
        Iterator it = ((HashMap) this.target).values().iterator();
        int i = 0;
        while (it.hasNext()) {
            SessionStore sessionStore = (SessionStore) it.next();
            synchronized (sessionStore) {
                iB = 0;
                if (!CrashGuard.isObjectCrashing(sessionStore)) {
                    try {
                        iB = sessionStore.events.size();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(sessionStore, th);
                    }
                }
            }
            i += iB;
        }
        return i;
    }

    /**
     * A missing or empty value gives null. "12" gives 12, while "1.5" logs a warning and gives
     * null.
     */
    public final Integer getIntParam(String str) {
        String rawParam = getRawParam(str);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(rawParam));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawParam + ") into an int");
            return null;
        }
    }

    /**
     * A missing or empty value gives null. A value that is not a valid JSON array logs a warning
     * and also gives null, so callers fall back to their defaults.
     */
    public final JSONArray getJsonArrayParam(String str) {
        String rawParam = getRawParam(str);
        if (TextUtils.isEmpty(rawParam)) {
            return null;
        }
        try {
            return new JSONArray(rawParam);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawParam + ", falling back to default");
            return null;
        }
    }

    /**
     * str is the package used to look up the resource. A direct value for key str2 wins. Otherwise
     * str2+"_loc_key" names a string resource, which is formatted with the array under
     * str2+"_loc_args" if that array is present.
     */
    public final String getLocalizedParam(Resources resources, String str, String str2) {
        String rawParam = getRawParam(str2);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String rawParam2 = getRawParam(str2 + "_loc_key");
        if (TextUtils.isEmpty(rawParam2)) {
            return null;
        }
        int identifier = resources.getIdentifier(rawParam2, "string", str);
        // getIdentifier returns 0 when no such string resource exists; that case and a format call
        // missing arguments both return null.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(str2 + "_loc_args");
        // Each JSON element becomes a String through optString. For example ["5"] makes the
        // resource format with "5" as its first argument.
        String[] strArr = jsonArrayParam == null ? null : new String[jsonArrayParam.length()];
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = jsonArrayParam.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * A new session is created only when attribution ids are available for the application
     * context. Otherwise null is returned and nothing is stored, so a later call will try again.
     */
    public final synchronized SessionStore getOrCreateSession(TokenAppPair key) {
        SessionStore sessionStore = (SessionStore) ((HashMap) this.target).get(key);
        if (sessionStore == null) {
            Context context = SdkContext.getApplicationContext();
            Client client = Identifiers.getAttributionIds(context);
            if (client != null) {
                Identifiers identifiers = EventStore.identifiers;
                sessionStore = new SessionStore(client, Identifiers.getDeviceId(context));
            }
        }
        if (sessionStore == null) {
            return null;
        }
        ((HashMap) this.target).put(key, sessionStore);
        return sessionStore;
    }

    /**
     * The exact key is tried first. Only when it is absent and starts with "gcm.n." is the long
     * "gcm.notification." form used, and only if the bundle has it. Otherwise the original key is
     * read, which gives null when it is missing.
     */
    public final String getRawParam(String str) {
        String strReplace;
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                strReplace = str;
            } else {
                strReplace = str.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.target).containsKey(strReplace)) {
                str = strReplace;
            }
        }
        return bundle.getString(str);
    }
}

/*
 * A multipurpose callback object: the int kind chooses which interface role it plays and what type
 * the delegate field holds, and each method casts delegate to the type its role expects.
 * Constructors set kind and delegate together, so only the methods that match the constructor used
 * will work; any other method fails its cast at runtime. Roles include a protobuf field writer
 * over an r_2 output, a consent-status map that converts to and from a compact string, forwarding
 * of analytics events and breadcrumbs, HTTP authentication challenge handling, window-inset
 * padding, navigation reselect handling and billing result relays.
 */
package app.support;

import C0.Y_2;

import C5.l_2;

import D3.o_2;

import com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener;

import H.n_2;

import P.B0_2;
import P.p0_2;
import P.q0_2;
import P.r0_2;

import Q7.k_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.datastore.preferences.protobuf.G_2;
import androidx.datastore.preferences.protobuf.l0_2;
import androidx.datastore.preferences.protobuf.r_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.aravind.onetimepurchase.PremiumOneTime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dev.ai.generator.art.ui.main.MainActivity;

import app.task.M1_2;
import app.task.W1_2;
import app.task.b2_2;
import app.task.l2_2;
import app.task.q3_2;
import app.task.s2_2;

import app.hub.DelegateHolder;

import app.billing.SkuCallback;

import app.digest.DigestWriter;

import app.hashing.DigestStream;

import app.navigation.ReselectListener;

import k0.A_2;
import k0.N_2;

import l.m_2;

import m.c0_2;
import m.m0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

import r4.q_2;

import r6.g_2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import app.data.DataCallback;
import app.data.ChunkBuffer;

import timber.log.Timber;

public class CallbackHolder implements m0_2, c0_2, f.b_2, SkuCallback,
        Continuation, p4.b_2, q4.a_2, A5.a_2, o_2, m_2, com.google.android.gms.common.internal.b_2, q3_2, DataCallback, F1.b_2 {
    // Selects the behaviour of this instance and the type held in delegate.
    public int kind;
    public Object delegate;

    /**
     * Builds the default delegate for a kind: an ArrayList for 8, an EnumMap keyed by l2_2 for 13,
     * a Hashtable for 25, a k_2 measured in minutes for 29 and nothing for 19. Any other kind gets
     * an object chosen by SDK level.
     */
    public CallbackHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 8:delegate = new ArrayList();break;
            case 13:delegate = new EnumMap<>(l2_2.class);break;
            // Kind 19 leaves delegate null, so every method that casts delegate would fail for it.
            case 19:break;
            case 25:{
                delegate = new Hashtable();
            }
            break;
            case 29:delegate = new k_2(P7.f_2.i, TimeUnit.MINUTES);break;
            default:
                // The newest level is tested first, because API 30 and above also passes the Q
                // (29) check and must still get r0_2; API 29 gets q0_2 and older levels get p0_2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    delegate = new r0_2();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    delegate = new q0_2();
                } else {
                    delegate = new p0_2();
                }
                break;
        }
    }

    /**
     * Wraps an existing delegate; the caller must pass the type that the methods for this kind
     * cast to.
     */
    public CallbackHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CallbackHolder(TimeUnit timeUnit) {
        this(new k_2(P7.f_2.i, timeUnit));
        kind = 29;
    }

    public CallbackHolder(Set set) {
        this.kind = 0;
        this.delegate = new HashMap();
        new HashMap();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.firebase_auth_api.b_2.s(iterator.next());
            throw null;
        }
    }

    /**
     * Starts from kind 13's empty EnumMap and then copies every entry in, so later edits to the
     * argument map do not reach this holder.
     */
    public CallbackHolder(EnumMap enumMap) {
        this(13);
        ((EnumMap) this.delegate).putAll(enumMap);
    }

    /**
     * Kind 29 with a caller-supplied k_2 instead of the one the int constructor builds.
     */
    public CallbackHolder(k_2 scheduledTask) {
        this.kind = 29;
        this.delegate = scheduledTask;
    }

    /**
     * Protobuf writer role: G_2.a checks the output argument, and the output's c field is then
     * pointed back at this holder, which writeGroup passes to the schema for nested fields.
     */
    public CallbackHolder(final r_2 output) {
        this.kind = 6;
        G_2.a(output, "output");
        this.delegate = output;
        output.c = this;
    }

    public CallbackHolder(G4.e_2 loggerArg) {
        this.kind = 26;
        // A null logger is replaced by one created for this class, so delegate is never null for
        // kind 26.
        this.delegate = loggerArg == null ? new G4.e_2(getClass()) : loggerArg;
    }

    /**
     * Kind 3 holds the n_2 client that then() hands the token to.
     */
    public CallbackHolder(n_2 recaptchaClient) {
        this.kind = 3;
        this.delegate = recaptchaClient;
    }

    /**
     * Parses a '1' marker followed by one status character per l2_2 value, in declaration order. A
     * string no longer than the number of values, or one not starting with '1', yields an empty
     * map; an empty string is caught by the length check before charAt(0) runs. With two types,
     * "1xy" maps the first type to the status whose code is 'x' and the second to 'y'. Unknown
     * characters become UNSET, and extra trailing characters are ignored.
     */
    public static CallbackHolder fromConsentString(String consentString) {
        EnumMap<l2_2, f3.j_2> consentMap = new EnumMap<>(l2_2.class);

        if (consentString.length() <= l2_2.values().length ||
                consentString.charAt(0) != '1') {
            return new CallbackHolder(13);
        }

        // Starts at 1 to skip the leading '1' marker.
        int i = 1;
        for (l2_2 consentType : l2_2.values()) {
            char statusChar = consentString.charAt(i++);
            f3.j_2 consentStatus = f3.j_2.UNSET;

            for (f3.j_2 status : f3.j_2.values()) {
                if (status.a == statusChar) {
                    consentStatus = status;
                    break;
                }
            }

            consentMap.put(consentType, consentStatus);
        }

        return new CallbackHolder(consentMap);
    }

    /**
     * For kind 13, writes the inverse of fromConsentString: '1' and then each type's status code
     * in l2_2 order, with UNSET for missing entries. The length is the number of values plus one,
     * so the result passes the parser's length check. Other kinds fall back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind){
            case 13:
                StringBuilder output = new StringBuilder();
                output.append('1');

                for (l2_2 consentType : l2_2.values()) {
                    f3.j_2 status = (f3.j_2) ((EnumMap) delegate).get(consentType);

                    if (status == null) {
                        status = f3.j_2.UNSET;
                    }

                    output.append(status.a);
                }

                return output.toString();

        }
        return super.toString();
    }

    /**
     * Produces {"name": eventName, "parameters": {...}} with one entry per bundle key; a
     * JSONException from put reaches the caller, which f() catches.
     */
    public static String eventToJson(Bundle parameterBundle, String eventName) throws JSONException {
        JSONObject parametersJson = new JSONObject();
        JSONObject eventJson = new JSONObject();

        for (String parameterName : parameterBundle.keySet()) {
            parametersJson.put(parameterName, parameterBundle.get(parameterName));
        }

        eventJson.put("name", eventName);
        eventJson.put("parameters", parametersJson);

        return eventJson.toString();
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((r_2) delegate).P(fieldNumber, value);
    }

    /**
     * The float goes out as its raw IEEE-754 bits through the same call as writeFixed32.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        ((r_2) delegate).N(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Nested groups recurse through output.c, which the r_2 constructor sets to this holder, so
     * the schema writes the inner fields back through these same methods.
     */
    public final void writeGroup(int fieldNumber, l0_2 schema, Object value) throws IOException {
        r_2 output = (r_2) delegate;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) value;
        // Start-group and end-group tags surround the group's fields.
        output.X(fieldNumber, 3);
        schema.d(output.c, message);
        output.X(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((r_2) delegate).R(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((r_2) delegate).a0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, l0_2 schema, Object value) throws IOException {
        ((r_2) delegate).T(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) value, schema);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((r_2) delegate).N(fieldNumber, value);
    }

    /**
     * Signed and unsigned fixed-width values share one call, since only the bit pattern is
     * written.
     */
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((r_2) delegate).P(fieldNumber, value);
    }

    /**
     * Example: -1 gives -1 xor -2 = 1, and 1 gives 0 xor 2 = 2, so small magnitudes stay small
     * before the unsigned varint write; the arithmetic >> fills every bit with the sign.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((r_2) delegate).Y(fieldNumber, value >> 31 ^ value << 1);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((r_2) delegate).a0(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((r_2) delegate).Y(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((r_2) delegate).a0(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((r_2) delegate).J(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.k_2 value) throws IOException {
        ((r_2) delegate).L(fieldNumber, value);
    }

    /**
     * The double goes out as its raw 64-bit pattern through the same call as writeFixed64.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((r_2) delegate).P(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((r_2) delegate).R(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((r_2) delegate).N(fieldNumber, value);
    }

    /**
     * Maps a numeric code to a consent status: 30 to INITIALIZATION, 0 and -20 to API, -10 to
     * MANIFEST and -30 to TCF. Any other code stores UNSET, replacing any earlier value for that
     * type.
     */
    public final void setConsentFromCode(l2_2 consentType, int errorCode) {
        f3.j_2 status = f3.j_2.UNSET;

        switch (errorCode) {
            case 30:
                status = f3.j_2.INITIALIZATION;
                break;
            case 0:
                status = f3.j_2.API;
                break;
            case -10:
                status = f3.j_2.MANIFEST;
                break;
            case -20:
                status = f3.j_2.API;
                break;
            case -30:
                status = f3.j_2.TCF;
                break;
        }

        ((EnumMap) delegate).put(consentType, status);
    }

    public final void putConsent(l2_2 consentType, f3.j_2 consent) {
        ((EnumMap) delegate).put(consentType, consent);
    }

    /**
     * Calls b2_2.d and then k() on the executor, and does nothing further when the b2_2's e()
     * returns true. Otherwise it builds a path-and-query string from the bundle; for example, a
     * null name with bundle {a:"1"} gives "auto?a=1". It stores that string together with the
     * current time in the M1_2 fields. An empty bundle leaves screenUri null, so nothing is
     * stored.
     */
    public final void recordScreenView(String screenName, Bundle bundle) {
        W1_2 measurementExecutor = ((b2_2) delegate).j;
        b2_2.d(measurementExecutor);
        measurementExecutor.k();
        if (!((b2_2) delegate).e()) {
            String screenUri = null;
            if (!bundle.isEmpty()) {
                if (screenName == null || screenName.isEmpty()) {
                    screenName = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(screenName);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                screenUri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(screenUri)) {
                M1_2 measurementSettings = ((b2_2) delegate).h;
                b2_2.c(measurementSettings);
                measurementSettings.y.j(screenUri);
                M1_2 measurementSettings2 = ((b2_2) delegate).h;
                b2_2.c(measurementSettings2);
                measurementSettings2.z.b(System.currentTimeMillis());
            }
        }
    }

    public final boolean isAvailable() {
        return true;
    }

    public final boolean isConnected() {
        return true;
    }

    /**
     * Only calls with an empty or null origin are accepted; the event is then logged on s2_2 under
     * origin "auto" with the current time.
     */
    @Override
    public final void a(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        s2_2 service = (s2_2) delegate;
        service.zzb();
        service.H("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Value comes before key here; a null key or value makes Hashtable.put throw
     * NullPointerException.
     */
    public final void putEntry(Object value, String key) {
        ((Hashtable) delegate).put(key, value);
    }



    /**
     * Kind 22 appends the array itself, not a copy, to the chunk list. Every other kind treats
     * delegate as a DelegateHolder whose target is a DigestWriter: the bytes are hashed only when
     * the writer is enabled, but finish() runs either way.
     */
    public final void processBytes(byte[] bArr) {
        switch (kind){
            case 22:
                ChunkBuffer chunkBuffer = ((ChunkBuffer) delegate);
                chunkBuffer.chunks.add(bArr);
                return ;
            default:final DigestWriter digestWriter = ((
                    DigestWriter) ((DelegateHolder) delegate).target);
                if (digestWriter.enabled) {
                    ((DigestStream) digestWriter.stream).digest.update(bArr, 0, bArr.length);
                }
                ((DigestWriter) ((DelegateHolder) delegate).target).finish();
                return ;
        }
    }

    /**
     * Any payload that is not a byte[] fails here with ClassCastException.
     */
    @Override
    public final void onDataReceived(Object data) {
       processBytes((byte[]) data);
    }
    /**
     * Kind 21 reports to the connector's listener, using an SSLException when e is null. Other
     * kinds pick the error from l_2's state: when field z is null, e is wrapped with the message
     * about headers; when e is null or A is true, e is passed on unchanged; otherwise e is wrapped
     * with the message about the response not completing.
     */
    @Override
    public final void e(Exception e) {

        switch (kind){
            case 21:
                {
                    if (e != null) {
                        ((A5.b_2) ((e5.a_2) delegate).b).b(e, null);
                    } else {
                        final e5.a_2 socketConnector = (e5.a_2) delegate;
                        ((A5.b_2) socketConnector.b).b(new SSLException("socket closed during handshake"), null);
                    }
                    return;
                }
            default:
                {
                    if (((l_2) delegate).z == null) {
                        ((l_2) delegate).l(new J2.n_2("connection closed before headers received.", e));
                    } else if (e == null || ((l_2) delegate).A) {
                        ((l_2) delegate).l(e);
                    } else {
                        ((l_2) delegate).l(new J2.n_2("connection closed before response completed.", e));
                    }
                    return;
                }
        }

    }
    /**
     * Does nothing until l() has stored a receiver. The event is prefixed with "$A$:" and queued
     * on the breadcrumb handler with its time offset from crashlyticsCore.d; for example, d=1000
     * and now=4500 gives 3500. A serialization failure is logged and the event dropped.
     */
    @Override
    public final void f(Bundle params, String eventName) {
        q_2 crashlyticsCore;
        String breadcrumbString;
        if (delegate != null) {
            try {
                breadcrumbString = "$A$:" + eventToJson(params, eventName);
                crashlyticsCore = ((r4.o_2) delegate).a;
                long millis =  System.currentTimeMillis() - crashlyticsCore.d;
                r4.n_2 breadcrumbHandler = crashlyticsCore.g;

                r4.k_2 breadcrumbEvent = new r4.k_2(breadcrumbHandler,millis, breadcrumbString);

                breadcrumbHandler.e.h(breadcrumbEvent);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }

    }

    /**
     * Stores the receiver that f() requires; the debug message is written only when DEBUG (3) is
     * loggable for the tag.
     */
    @Override
    public final void l(r4.o_2 receiver) {
        delegate = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * When a reselect listener is set and the tapped item is already selected, it navigates only
     * if the current destination differs, logs any exception, and returns true. Otherwise it
     * returns true only when a selection listener exists and its a() returns false for the item;
     * with no selection listener it returns false.
     */
    @Override
    public final boolean g(l.o_2 menu, MenuItem item) {
        OnItemReselectedListener reselectedListener = ((E3.k_2) delegate).f;
        if (reselectedListener != null && item.getItemId() == ((E3.k_2) delegate).getSelectedItemId()) {
            ReselectListener listener = (ReselectListener) ((E3.k_2) delegate).f;
            MainActivity activity = listener.activity;
            try {
                NavController navController = activity.navController;
                NavDestination destination = navController.getCurrentDestination();
                if (destination == null || destination.getId() != item.getItemId()) {
                    NavController controller = activity.navController;
                    NavigationUI.onNavDestinationSelected(item, controller);
                }
                item.getItemId();
            } catch (Exception e) {
                Timber.Forest.e(e);
            }
            return true;
        }
        E3.i_2 selectedListener = ((E3.k_2) delegate).e;
        return selectedListener != null && !selectedListener.a(item);
    }

    /**
     * Adds the inset values to the saved padding and applies them relative to layout direction;
     * the top padding is left alone. In LTR the left value goes to start and the right value to
     * end, and in RTL they swap, so with left 10, right 20 and zero padding an RTL view gets start
     * 20 and end 10.
     */
    @Override
    public final B0_2 h(View view, B0_2 insets, Y_2 initialState) {
        initialState.d += insets.a();

        final boolean isLtr = view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        final int systemBarInsetLeft = insets.b();
        final int systemBarInsetRight = insets.c();
        initialState.a += isLtr ? systemBarInsetLeft : systemBarInsetRight;
        initialState.c += isLtr ? systemBarInsetRight : systemBarInsetLeft;

        view.setPaddingRelative(
                initialState.a, initialState.b,
                initialState.c, initialState.d);

        return insets;
    }

    /**
     * Connection events are forwarded unchanged to the g_2 delegate.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) delegate).g();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) delegate).onConnectionSuspended(cause);
    }

    /**
     * Only logs the acknowledge result; no state changes.
     */
    @Override
    public final void i(F1.j_2 billingResult) {
        Log.d("itempurchased", billingResult+"");
        Log.d("onAcknowledge", billingResult.b+"");
    }

    @Override
    public void c(int value) {

    }

    @Override
    public void j(int value) {

    }

    @Override
    public void k(int value, float fraction) {

    }

    public final N_2 getManager() {
        return ((A_2) delegate).e;
    }

    public final void flush() {
        ((A_2) delegate).e.N();
    }



    /**
     * Saves the price under "6monthprice" through apply(), then posts a kind-21 PostedAction to
     * the handler, so the follow-up runs on that handler's thread.
     */
    @Override
    public final void onSkuSelected(String sku) {
        ((PremiumOneTime) delegate).preferences.edit().putString("6monthprice", sku).apply();
        ((PremiumOneTime) delegate).handler.post(new app.tasks.PostedAction(21,this,sku));
    }



    /**
     * On failure it logs and continues with the fixed token "NO_RECAPTCHA" instead of passing the
     * error on, so the chain still produces a result; checkNotNull requires a failed task to carry
     * an exception.
     */
    @Override
    public final Object then(Task task) {
        final n_2 recaptchaClient = ((n_2) delegate);
        if (!task.isSuccessful()) {
            Throwable error = task.getException();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(error);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + error.getMessage() + "\n\n Failing open with a fake token.");
            return recaptchaClient.n("NO_RECAPTCHA");
        }
        return recaptchaClient.n((String) task.getResult());
    }


    /**
     * Returns true when the request should be retried with credentials, and false when the
     * response carries no challenges. The state code from v.h_2.c decides the path. Codes 1 and 2
     * with no scheme, or a matching scheme whose f() is true, call strategy.a and set state 4. A
     * matching scheme not yet finished is updated and set to 3. Otherwise, options from strategy.d
     * are queued with state 2, and an empty list returns false. An S5.m_2 exception resets the
     * state and returns false.
     */
    public final boolean handleAuthChallenge(R5.j_2 host, final g_2 response, T5.a_2 authenticator, S5.g_2 authState, t6.a_2 context) {
        try {
            final k6.b_2 strategy = (k6.b_2) authenticator;
            final HashMap challenges = strategy.b(response);
            if (challenges.isEmpty()) {
                return false;
            }
            final S5.j_2 authScheme = authState.b;
            boolean checkScheme;
            switch (v.h_2.c(authState.a)) {
                case 0:
                    checkScheme = true;
                    break;
                case 1:
                case 2:
                    if (authScheme == null) {
                        strategy.a(host, context);
                        authState.a();
                        authState.b(4);
                        return false;
                    }
                    checkScheme = true;
                    break;
                case 3:
                    return false;
                case 4:
                    authState.a();
                    checkScheme = false;
                    break;
                default:
                    checkScheme = false;
                    break;
            }
            if (checkScheme && authScheme != null) {
                // Locale.ENGLISH keeps the lowercasing the same under locales such as Turkish,
                // where 'I' lowercases differently, so the lookup key matches.
                final R5.d_2 challenge = (R5.d_2) challenges.get(authScheme.g().toLowerCase(Locale.ENGLISH));
                if (challenge != null) {
                    authScheme.a(challenge);
                    if (authScheme.f()) {
                        strategy.a(host, context);
                        authState.a();
                        authState.b(4);
                        return false;
                    }
                    authState.b(3);
                    return true;
                }
                authState.a();
            }
            final LinkedList authOptions = strategy.d(challenges, host, response, context);
            if (authOptions.isEmpty()) {
                return false;
            }
            authState.b(2);
            M1.i_2.A(authOptions, "Queue of auth options");
            authState.d = authOptions;
            authState.b = null;
            authState.c = null;
            return true;
        }
        catch (S5.m_2 ex) {
            authState.a();
            return false;
        }
    }


    @Override
    public final void q(l.o_2 menu) {

    }
    /**
     * When response.t().b equals strategy.b, it calls strategy.a if the state is 5 and returns
     * true. Otherwise states 1 and 2 move to 5; a Basic or Digest scheme whose f() is true is
     * cached per host in the context's "http.auth.auth-cache", and the cache is created on first
     * use. State 4 is left unchanged, and any other state becomes 1. Every path after the first
     * check returns false.
     */
    public final boolean handlePreemptiveAuth(R5.j_2 targetHost, g_2 response, T5.a_2 authScope, S5.g_2 authState, t6.a_2 context) {
        k6.b_2 strategy = (k6.b_2) authScope;
        if (response.t().b == strategy.b) {
            if (authState.a == 5) {
                strategy.a(targetHost, context);
            }
            return true;
        }
        switch (v.h_2.c(authState.a)) {
            case 2:
            case 1:
                authState.b(5);
                S5.j_2 scheme = authState.b;
                M1.i_2.E(targetHost,"Host");
                M1.i_2.E(scheme,"Auth scheme");
                t6.e_2 attributes = W5.a_2.c(context);
                if (scheme.f()) {
                    String schemeName = scheme.g();
                    if (schemeName.equalsIgnoreCase("Basic") ||
                            schemeName.equalsIgnoreCase("Digest")) {
                        k6.c_2 authCache = (k6.c_2) attributes.b(k6.c_2.class, "http.auth.auth-cache");
                        if (authCache == null) {
                            authCache = new k6.c_2();
                            attributes.h(authCache, "http.auth.auth-cache");
                        }
                        authCache.a.put(authCache.a(targetHost), scheme);
                    }
                }
                break;
            case 4:
                break;
            default:
                authState.b(1);
                break;
        }
        return false;
    }




    /**
     * Reads the billing response code from the result intent and relays it, with the intent's
     * extras, to the activity's ResultReceiver when one is set. It logs whenever the result is not
     * RESULT_OK (-1) or the code is nonzero, and finishes the activity in every case.
     */
    @Override
    public final void d(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
        f.a_2 activityResult = (f.a_2) result;
        Intent intent = activityResult.b;
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = activity.K;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.a;
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }

        activity.finish();
    }
}

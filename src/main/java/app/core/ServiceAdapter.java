/*
 * A single final class that serves many unrelated callback interfaces through two untyped fields,
 * handle and delegate. The interfaces cover a proxy response reader, billing price and purchase
 * handlers, a Reed-Solomon encoder, a transport backend lookup, two dependency queries, EditText
 * helper calls, a resource string lookup and a task continuation. The constructor that ran decides
 * what the two fields hold, and each method casts them to the types it expects. Some methods fill
 * delegate lazily and reuse it: encode grows a cached generator list there, and getBackendFactory
 * caches its name map there on the first call. The billing callbacks write prices and a purchased
 * flag into SharedPreferences, and onPricesLoaded also posts the split prices to a WebView.
 */
package app.core;

import D0.B_2;
import D0.F_2;

import androidx.core.os.CancellationSignal;

import O4.z_2;

import com.google.android.gms.common.internal.Preconditions;

import Y0.e_2;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dev.ai.generator.art.ui.onboarding_activity.BrowserData;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import app.task.D1_2;
import app.task.b2_2;
import app.task.p2_2;
import app.task.MessageTask;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every method casts handle or delegate to the type it needs, so calling a method on an instance
 * whose constructor stored something else fails with a ClassCastException or NullPointerException.
 */
public final class ServiceAdapter
  implements L.b_2, F1.r_2, p2_2, Continuation, z5.u_2, F5.a_2, app.premium.PricesCallback, F1.q_2
{
  /**
   * Holds the primary object of the instance; its type depends on the constructor used, for
   * example a Resources, an EditText, a String[] slot or a CancellationSignal.
   */
  public Object handle;
  /**
   * Holds the partner object; encode and getBackendFactory also use it as a lazily filled cache (a
   * generator list and a backend map).
   */
  public Object delegate;

  public ServiceAdapter(int type)
  {
    // Any type other than 20 creates two fresh counters starting at zero; type 20 leaves handle
    // null and stores only a Class object in delegate.
    if (type != 20)
    {
      handle = new AtomicInteger();
      delegate = new AtomicInteger();
      return;
    }
    delegate = com.google.gson.e_2.class;
  }

  public ServiceAdapter(Context context, int type)
  {
    // For any type other than 10 the Context itself is kept in handle and delegate stays null.
    if (type != 10)
    {
      delegate = null;
      handle = context;
      return;
    }
    // With type 10 the Resources object and the package name of a fixed resource id are kept, so
    // getString can resolve names within that package.
    Preconditions.checkNotNull(context);
    Resources resources = context.getResources();
    handle = resources;
    delegate = resources.getResourcePackageName(2131951715);
  }

  public ServiceAdapter(Object value)
  {
    handle = value;
  }

  /**
   * The first argument goes to delegate and the second to handle, the reverse of the
   * three-argument constructor below.
   */
  public ServiceAdapter(Object paramObject, Object paramObject2)
  {
    delegate = paramObject;
    handle = paramObject2;
  }

  /**
   * The int only selects this overload; it is not stored.
   */
  public ServiceAdapter(Object first, Object second, int type)
  {
    handle = first;
    delegate = second;
  }

  public ServiceAdapter(IBinder binder)
    throws RemoteException
  {
    String descriptor = binder.getInterfaceDescriptor();
    // The reference comparison is a shortcut; the equals check covers equal strings that are
    // distinct objects, and both checks tolerate a null descriptor.
    if ((descriptor == "android.os.IMessenger") || ((descriptor != null) && (descriptor.equals("android.os.IMessenger"))))
    {
      handle = new Messenger(binder);
      delegate = null;
      return;
    }
    // Any descriptor other than the two known ones is logged and rejected. After a successful
    // construction exactly one of handle and delegate is non-null, which tells which kind of
    // binder was wrapped.
    if ((descriptor != "com.google.android.gms.iid.IMessengerCompat") && ((descriptor == null) || (!descriptor.equals("com.google.android.gms.iid.IMessengerCompat"))))
    {
      Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
      throw new RemoteException();
    }
    delegate = new J2.g_2(binder);
    handle = null;
  }

  public ServiceAdapter(s5.a_2 field)
  {
    handle = field;
    ArrayList generators = new ArrayList();
    delegate = generators;
    // Seeds the generator cache with the degree-zero polynomial {1}, so index k of the list always
    // holds the degree-k generator that encode builds on.
    generators.add(new s5.b_2(field, new int[] { 1 }));
  }

  /**
   * The helper built here is what getKeyListener, loadFromAttributes and onCreateInputConnection
   * delegate to.
   */
  public ServiceAdapter(EditText editText)
  {
    handle = editText;
    delegate = new h0.b_2(editText);
  }

  public ServiceAdapter(Animation animation)
  {
    handle = animation;
    delegate = null;
  }

  /**
   * Animation goes to handle and Animator to delegate, so instances from these two constructors
   * are told apart by which field is non-null.
   */
  public ServiceAdapter(Animator animator)
  {
    handle = null;
    delegate = animator;
  }

  // Quotes and escapes each name as a JSON string and keeps the encoded bytes next to the names.
  public static ServiceAdapter toJsonLiteral(String... names)
  {
    try
    {
      // One encoded entry per name, in the same order, so index i of the byte list matches
      // names[i].
      Z7.h_2[] encoded = new Z7.h_2[names.length];
      Z7.e_2 buffer = new Z7.e_2();
      for (int i = 0; i < names.length; i++)
      {
        String name = names[i];
        // The table is indexed by character code below 0x80. A null entry means the character is
        // copied as is; otherwise its escape string is written in its place.
        String[] replacements = C1.b_2.e;
        // 34 is the code of the double quote that opens the literal; the same value closes it
        // below.
        buffer.F0(34);
        int length = name.length();
        int last = 0;
        for (int j = 0; j < length; j++)
        {
          char c = name.charAt(j);
          String replacement;
          if (c < '\u0080')
          {
            replacement = replacements[c];
            if (replacement == null) {
              continue;
            }
          }
          else if (c == '\u2028')
          {
            replacement = "\\u2028";
          }
          else
          {
            if (c != '\u2029') {
              continue;
            }
            replacement = "\\u2029";
          }
          if (last < j) {
            buffer.K0(last, j, name);
          }
          buffer.L0(replacement);
          last = j + 1;
        }
        if (last < length) {
          buffer.K0(last, length, name);
        }
        buffer.F0(34);
        buffer.readByte();
        encoded[i] = buffer.l(buffer.b);
      }
      // The names are cloned so later writes to the caller's array do not change this adapter; the
      // int picks the constructor that puts the names in handle and the byte list in delegate.
      return new ServiceAdapter((String[])names.clone(), e7.j_2.J(encoded), 0);
    }
    catch (IOException e)
    {
      // An IOException is rethrown as an AssertionError, so callers face no checked exception.
      throw new AssertionError(e);
    }
  }

  // Reads the proxy's response lines: the first must be a 2xx status line, an empty line ends the headers.
  @Override
  public final void a(String line)
  {
    ((C5.f_2)((E2.l_2)((e_2)delegate).c).d).b.e(line);
    // A null handle means no status line has been seen yet. The first line is stored trimmed,
    // which sends every later line to the header branch.
    if ((String)handle == null)
    {
      String statusLine = line.trim();
      handle = statusLine;
      // Matches for example "HTTP/1.1 200 Connection established", while "HTTP/1.1 407 Proxy
      // Authentication Required" fails and is reported as an IOException carrying the stored line;
      // the dot after "1" matches any character.
      if (!statusLine.matches("HTTP/1.\\d 2\\d\\d .*"))
      {
        ((z5.l_2)((e_2)delegate).b).h(null);
        ((z5.l_2)((e_2)delegate).b).j(null);
        ((A5.b_2)((E2.l_2)((e_2)delegate).c).c)
                .b(new IOException("non 2xx status line: " + (String)handle), (z5.l_2)((e_2)delegate).b);
      }
    }
    else if (TextUtils.isEmpty(line.trim()))
    {
      ((z5.l_2)((e_2)delegate).b).h(null);
      ((z5.l_2)((e_2)delegate).b).j(null);
      // Reached only on a blank or whitespace-only line after the status line; header lines with
      // text are only passed to e at the top of the method.
      e_2 connection = (e_2)delegate;
      Object data = connection.c;
      ((C5.n_2)((E2.l_2)data).f)
              .o((z5.l_2)connection.b, (C5.f_2)((E2.l_2)data).d, (Uri)((E2.l_2)data).e, ((E2.l_2)data).a,
              (A5.b_2)((E2.l_2)data).c);
    }
  }

  @Override
  public final void onPricesLoaded(String priceData)
  {
    try
    {
      Log.d("newinjectis", "sixmonth from price: " + priceData);
      // split takes a regular expression, but "c;c" holds no special characters, so it splits on
      // that literal text: "a c;c b" gives ["a ", " b"], and text without the separator gives one
      // element.
      String[] prices = priceData.split("c;c");
      // The preference write has its own try, so a failure there still lets the prices be posted
      // to the WebView, which runs MessageTask on the view's UI thread.
      try
      {
        if (prices[0] != null)
        {
          ((BrowserData)delegate).preferences.edit().putString("6month", prices[0]).apply();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      ((WebView)handle).post(new MessageTask(this, prices, 27));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Stores the product's price and offer periods under the requested plan type.
  @Override
  public final void c(F1.j_2 result, ArrayList productDetailsList)
  {
    try
    {
      // A non-zero result.a stops here, leaving the String[] slot and the preferences untouched.
      if (result.a != 0) {
        return;
      }
      Iterator iterator = productDetailsList.iterator();
      while (iterator.hasNext())
      {
        F1.p_2 details = (F1.p_2)iterator.next();
        try
        {
          // delegate.b holds the plan name, compared after trimming. "lifetime" takes its price
          // from details.a(); every other plan takes it from the offer list.
          if ((String)((k.f_2)delegate).b != null && ((String)((k.f_2)delegate).b).trim().equals("lifetime"))
          {
            if (details.a() != null) {
              ((String[])handle)[0] = details.a().a;
            }
          }
          else
          {
            List offers = details.h;
            if (offers != null)
            {
              // With more than one offer the second one (index 1) is used, otherwise the first;
              // only the first entry of that offer's list is read.
              if (offers.size() > 1) {
                ((String[])handle)[0] = ((F1.n_2)((F1.o_2)offers.get(1)).b.a.get(0)).a;
              } else {
                ((String[])handle)[0] = ((F1.n_2)((F1.o_2)offers.get(0)).b.a.get(0)).a;
              }
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        // The lifetime value is written as an empty string when details.a() is null. Otherwise it
        // is the stored price, "||" and details.a().b, for example "P||Q".
        String lifetimePrice = "";
        if ((String)((k.f_2)delegate).b != null && ((String)((k.f_2)delegate).b).trim().equals("lifetime"))
        {
          if (details.a() != null) {
            lifetimePrice = ((String[])handle)[0] + "||" + details.a().b;
          }
          ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit().putString("lifetime", lifetimePrice).apply();
        }
        else if ((String)((k.f_2)delegate).b != null && ((String)((k.f_2)delegate).b).trim().equals("monthly"))
        {
          // Each preference write sits in its own try, so a missing offer entry skips that key but
          // not the keys after it.
          try
          {
            ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit().putString("monthly", ((String[])handle)[0]).apply();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          try
          {
            List offers = details.h;
            if (offers != null)
            {
              if (offers.size() > 1) {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("monthly_period", ((F1.n_2)((F1.o_2)offers.get(1)).b.a.get(0)).d).apply();
              } else {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("monthly_period", ((F1.n_2)((F1.o_2)offers.get(0)).b.a.get(0)).d).apply();
              }
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        else if ((String)((k.f_2)delegate).b != null && ((String)((k.f_2)delegate).b).trim().equals("6month"))
        {
          try
          {
            ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit().putString("6month", ((String[])handle)[0]).apply();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          List offers = details.h;
          if (offers != null)
          {
            // With two or more offers the period comes from offer 1 and the trial from offer 0;
            // with a single offer both keys get the same value from offer 0.
            if (offers.size() > 1)
            {
              try
              {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("6month_period", ((F1.n_2)((F1.o_2)offers.get(1)).b.a.get(0)).d).apply();
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              try
              {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("6month_trial", ((F1.n_2)((F1.o_2)offers.get(0)).b.a.get(0)).d).apply();
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
            }
            else
            {
              try
              {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("6month_period", ((F1.n_2)((F1.o_2)offers.get(0)).b.a.get(0)).d).apply();
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              try
              {
                ((OnBoardingMainActivity)((k.f_2)delegate).d).prefs.edit()
                        .putString("6month_trial", ((F1.n_2)((F1.o_2)offers.get(0)).b.a.get(0)).d).apply();
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
            }
          }
        }
        else
        {
          String price = ((String[])handle)[0];
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final B5.c_2 d(z5.t_2 request)
  {
    // The value from request.f() is taken before the request is handed on, so the callback chained
    // with p receives it together with this adapter.
    String host = request.f();
    B5.c_2 future = new M7.j_2(11).d(request);
    k0.e_2 callback = new k0.e_2(16, this, host);
    return ((B5.j_2)future).p(new z_2(callback, 25));
  }

  /**
   * Usable only on an adapter whose handle is a CancellationSignal.
   */
  @Override
  public final void e()
  {
    ((CancellationSignal)handle).cancel();
  }

  @Override
  public final void f(F1.j_2 result, List purchases)
  {
    try
    {
      // The purchased flag is cleared only when the list is empty and result.a is not -1; a
      // non-empty list never clears it here.
      if (purchases.isEmpty() && result.a != -1)
      {
        ((SharedPreferences)((billing.BillingClient)delegate).preferences).edit().putBoolean("purchased", false).apply();
      }
      for (Purchase purchase : (List<Purchase>)purchases)
      {
        // Only each purchase's first product id is checked, by substring match against a string
        // resource; matching purchases go to handlePurchase under "premiumIAP".
        if (((String)purchase.getProducts().get(0)).contains(((Context)handle).getString(2131951942)))
        {
          ((billing.BillingClient)delegate).handlePurchase(purchase, "premiumIAP");
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Reed-Solomon: replaces the last ecBytes entries of codewords with error-correction codewords.
  public final void encode(int[] codewords, int ecBytes)
  {
    // Zero EC bytes, or no room left for data bytes, are rejected before any work is done.
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    int dataCount = codewords.length - ecBytes;
    if (dataCount <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    // The cache is extended up to degree ecBytes. With only {1} cached and ecBytes 3, degrees 1, 2
    // and 3 are built in turn, each from the previous one, so get(ecBytes) below is in range.
    if (ecBytes >= ((List)delegate).size())
    {
      List generators = (List)delegate;
      s5.b_2 lastGenerator = (s5.b_2)generators.get(generators.size() - 1);
      for (int degree = ((List)delegate).size(); degree <= ecBytes; degree++)
      {
        // Each step multiplies the last generator by the two-term factor {1, field.a[degree - 1 +
        // field.f]}.
        int[] factor = new int[2];
        factor[0] = 1;
        s5.a_2 field = (s5.a_2)handle;
        int exponent = degree - 1 + field.f;
        factor[1] = field.a[exponent];
        if (factor[0] == 0)
        {
          int firstNonZero;
          for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
          if (firstNonZero == 2)
          {
            factor = new int[] { 0 };
          }
          else
          {
            int newLength = 2 - firstNonZero;
            int[] trimmed = new int[newLength];
            System.arraycopy(factor, firstNonZero, trimmed, 0, newLength);
            factor = trimmed;
          }
        }
        s5.a_2 generatorField = lastGenerator.a;
        if (!generatorField.equals(field)) {
          throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] lastCoefficients = lastGenerator.b;
        if (lastCoefficients[0] == 0 || factor[0] == 0)
        {
          lastGenerator = generatorField.c;
        }
        else
        {
          int lastLength = lastCoefficients.length;
          int factorLength = factor.length;
          int[] product = new int[lastLength + factorLength - 1];
          // Schoolbook product: coefficient i combined with coefficient j lands in slot i + j, and
          // contributions to a slot are summed with XOR.
          for (int i = 0; i < lastLength; i++)
          {
            int coefficient = lastCoefficients[i];
            for (int j = 0; j < factorLength; j++) {
              product[i + j] ^= generatorField.a(coefficient, factor[j]);
            }
          }
          lastGenerator = new s5.b_2(generatorField, product);
        }
        ((List)delegate).add(lastGenerator);
      }
    }
    s5.b_2 generator = (s5.b_2)((List)delegate).get(ecBytes);
    // Only the first dataCount entries are the message; the rest of codewords is overwritten at
    // the end.
    int[] info = new int[dataCount];
    System.arraycopy(codewords, 0, info, 0, dataCount);
    s5.a_2 field = (s5.a_2)handle;
    if (dataCount == 0) {
      throw new IllegalArgumentException();
    }
    // Leading zero coefficients are dropped: {0,0,5,7} becomes {5,7}, and an all-zero message
    // becomes {0}.
    if (dataCount > 1 && info[0] == 0)
    {
      int firstNonZero;
      for (firstNonZero = 1; firstNonZero < dataCount && info[firstNonZero] == 0; firstNonZero++) {}
      if (firstNonZero == dataCount)
      {
        info = new int[] { 0 };
      }
      else
      {
        int newLength = dataCount - firstNonZero;
        int[] trimmed = new int[newLength];
        System.arraycopy(info, firstNonZero, trimmed, 0, newLength);
        info = trimmed;
      }
    }
    if (ecBytes < 0) {
      throw new IllegalArgumentException();
    }
    int infoLength = info.length;
    // The ecBytes extra zero slots shift the message up by ecBytes places, so the remainder of the
    // division has at most ecBytes coefficients.
    int[] shifted = new int[infoLength + ecBytes];
    for (int i = 0; i < infoLength; i++) {
      shifted[i] = field.a(info[i], 1);
    }
    s5.b_2 remainder = new s5.b_2(field, shifted);
    if (!field.equals(generator.a)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    int[] generatorCoefficients = generator.b;
    if (generatorCoefficients[0] == 0) {
      throw new IllegalArgumentException("Divide by 0");
    }
    int generatorDegree = generator.b();
    int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
    if (leadingTerm == 0) {
      throw new ArithmeticException();
    }
    // The inverse of the generator's leading coefficient is derived once from field.b and field.a
    // and reused by every division step.
    int logValue = field.b[leadingTerm];
    int inverseExponent = field.d - logValue - 1;
    int inverse = field.a[inverseExponent];
    s5.b_2 quotient;
    s5.b_2 zero = quotient = field.c;
    s5.b_2 term;
    // Long division: each pass scales the generator to cancel the remainder's leading term and
    // subtracts it, until the remainder's degree drops below the generator's or the remainder
    // becomes zero.
    for (; remainder.b() >= generator.b(); remainder = remainder.a(term))
    {
      int[] remainderCoefficients = remainder.b;
      if (remainderCoefficients[0] == 0) {
        break;
      }
      int degreeDifference = remainder.b() - generator.b();
      int remainderDegree = remainder.b();
      int scale = field.a(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverse);
      if (degreeDifference < 0) {
        throw new IllegalArgumentException();
      }
      s5.a_2 generatorField = generator.a;
      if (scale == 0)
      {
        term = generatorField.c;
      }
      else
      {
        int generatorLength = generatorCoefficients.length;
        int[] product = new int[generatorLength + degreeDifference];
        for (int i = 0; i < generatorLength; i++) {
          product[i] = generatorField.a(generatorCoefficients[i], scale);
        }
        term = new s5.b_2(generatorField, product);
      }
      if (degreeDifference < 0) {
        throw new IllegalArgumentException();
      }
      s5.b_2 monomial;
      if (scale == 0)
      {
        monomial = zero;
      }
      else
      {
        degreeDifference++;
        int[] monomialCoefficients = new int[degreeDifference];
        monomialCoefficients[0] = scale;
        monomial = new s5.b_2(field, monomialCoefficients);
      }
      quotient = quotient.a(monomial);
    }
    // Only the remainder is kept; its coefficients are the EC codewords.
    int[] ecCoefficients = (new s5.b_2[] { quotient, remainder })[1].b;
    // A short remainder is padded with zeros in front. With ecBytes 4 and three coefficients,
    // codewords[dataCount] becomes 0 and the three follow from dataCount + 1.
    int zeroCount = ecBytes - ecCoefficients.length;
    for (int i = 0; i < zeroCount; i++) {
      codewords[dataCount + i] = 0;
    }
    System.arraycopy(ecCoefficients, 0, codewords, dataCount + zeroCount, ecCoefficients.length);
  }

  public final CctBackendFactory getBackendFactory(String name)
  {
    // The name map is built on the first call and cached in delegate, even when it is empty
    // because metadata could not be read, so later calls do not query the package manager again.
    if ((Map)delegate == null)
    {
      Context context = (Context)handle;
      BaseBundle metadata;
      try
      {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null)
        {
          Log.w("BackendRegistry", "Context has no PackageManager.");
          metadata = null;
        }
        else
        {
          // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be filled in.
          ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
          if (serviceInfo != null)
          {
            metadata = serviceInfo.metaData;
          }
          else
          {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            metadata = null;
          }
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        Log.w("BackendRegistry", "Application info not found.");
        metadata = null;
      }
      Map backends;
      if (metadata == null)
      {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
        backends = Collections.emptyMap();
      }
      else
      {
        HashMap backendClasses = new HashMap();
        for (String key : metadata.keySet())
        {
          Object value = metadata.get(key);
          // Keys of the form "backend:<class>" list backend names: "backend:a.B" with value "cct,
          // x" maps both "cct" and "x" to "a.B". substring(8) removes the eight-character prefix,
          // blank names are skipped, and a name listed under two keys keeps the last one seen.
          if ((value instanceof String) && (key.startsWith("backend:")))
          {
            String[] entries = ((String)value).split(",", -1);
            for (String entry : entries)
            {
              String backendName = entry.trim();
              if (!backendName.isEmpty()) {
                backendClasses.put(backendName, key.substring(8));
              }
            }
          }
        }
        backends = backendClasses;
      }
      delegate = backends;
    }
    // Unknown names and every reflection failure return null; failures are logged with the class
    // name.
    String className = (String)((Map)delegate).get(name);
    if (className == null) {
      return null;
    }
    try
    {
      return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
              .newInstance();
    }
    catch (ClassNotFoundException e)
    {
      Log.w("BackendRegistry", "Class " + className + " is not found.", e);
    }
    catch (IllegalAccessException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (InstantiationException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (NoSuchMethodException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    catch (InvocationTargetException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    return null;
  }

  public final ArrayList getDependentWorkIds(String prerequisiteId)
  {
    F_2 query = F_2.g(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
    if (prerequisiteId == null) {
      query.y(1);
    } else {
      query.n(1, prerequisiteId);
    }
    ((B_2)handle).b();
    Cursor cursor = V2.a_2.V((B_2)handle, query);
    ArrayList workIds;
    try
    {
      // Capacity is taken from the row count. NULL work_spec_id values are kept as null entries,
      // so the list length equals the row count.
      workIds = new ArrayList(cursor.getCount());
      while (cursor.moveToNext())
      {
        String workId;
        if (cursor.isNull(0)) {
          workId = null;
        } else {
          workId = cursor.getString(0);
        }
        workIds.add(workId);
      }
    }
    finally
    {
      // Runs even when reading throws, so the cursor is closed and query.h() is called on every
      // path.
      cursor.close();
      query.h();
    }
    return workIds;
  }

  public final KeyListener getKeyListener(KeyListener keyListener)
  {
    // Number listeners are returned unchanged; others go through the helper built in the EditText
    // constructor.
    if ((keyListener instanceof NumberKeyListener)) {
      return keyListener;
    }
    return ((J3.e_2)((h0.b_2)delegate).d).D(keyListener);
  }

  public final String getString(String name)
  {
    String packageName = (String)delegate;
    int identifier = ((Resources)handle).getIdentifier(name, "string", packageName);
    // getIdentifier returns 0 for an unknown name, which becomes null here instead of a
    // Resources.NotFoundException.
    if (identifier == 0) {
      return null;
    }
    return ((Resources)handle).getString(identifier);
  }

  public final boolean hasCompletedAllPrerequisites(String workSpecId)
  {
    // The query yields 1 when no prerequisite of the work spec is in a state other than 2, so a
    // spec with no dependency rows also counts as complete.
    F_2 query = F_2.g(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
    if (workSpecId == null) {
      query.y(1);
    } else {
      query.n(1, workSpecId);
    }
    ((B_2)handle).b();
    Cursor cursor = V2.a_2.V((B_2)handle, query);
    try
    {
      // An empty cursor gives false.
      return cursor.moveToFirst() && cursor.getInt(0) != 0;
    }
    finally
    {
      cursor.close();
      query.h();
    }
  }

  public final void m(String origin, String name, Bundle params, long timestamp)
  {
    try
    {
      ((zzda)handle).zza(origin, name, params, timestamp);
    }
    catch (RemoteException e)
    {
      // A RemoteException from the interceptor is not rethrown; it is only logged, and only when
      // delegate's a field is non-null.
      b2_2 measurement = ((AppMeasurementDynamiteService)delegate).a;
      if (measurement != null)
      {
        D1_2 logger = measurement.i;
        b2_2.d(logger);
        logger.j.d("Event interceptor threw exception", e);
      }
    }
  }

  public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
  {
    TypedArray array = ((EditText)handle).getContext().obtainStyledAttributes(attrs, h.a_2.i, defStyleAttr, 0);
    boolean enabled;
    try
    {
      // Attribute 14 defaults to true when absent. The value is read before recycle, which must
      // run in finally because the array cannot be used after it.
      enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
    }
    finally
    {
      array.recycle();
    }
    ((J3.e_2)((h0.b_2)delegate).d).T(enabled);
  }

  public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo)
  {
    h0.b_2 helper = (h0.b_2)delegate;
    InputConnection wrapped;
    // A null connection stays null instead of being wrapped.
    if (inputConnection == null) {
      wrapped = null;
    } else {
      wrapped = ((J3.e_2)helper.d).P(inputConnection, editorInfo);
    }
    return wrapped;
  }

  @Override
  public final Object then(Task task) throws Exception
  {
    // The task's own result is ignored; the Callable in handle supplies the continuation's value,
    // and anything it throws propagates to the Task.
    return ((Callable)handle).call();
  }

  /**
   * Leaves both fields null.
   */
  public ServiceAdapter() {}
}

/*
 * Stand-in for the call-adapter interface (Retrofit CallAdapter: a = adapt, f = responseType)
 * that app.onboarding.OnBoardingLifetimeHandler also implements; no app code uses that role.
 */
package b8;

import java.lang.reflect.Type;

public interface j_2 {
    Object a(C_2 call);

    Type f();
}

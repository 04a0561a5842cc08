/*
 * Stand-in for the HTTP call (Retrofit Call, enqueue = w) that the merged call-adapter role of
 * app.onboarding.OnBoardingLifetimeHandler adapts; no app code uses that role.
 */
package b8;

public interface C_2 {
    void w(Object callback);
}

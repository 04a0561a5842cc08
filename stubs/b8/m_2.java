/*
 * Stand-in for the future (Retrofit's CompletableFuture call adapter) that the merged call-adapter
 * role of app.onboarding.OnBoardingLifetimeHandler returns; no app code uses that role.
 */
package b8;

public class m_2 {
    public final C_2 call;

    public m_2(C_2 call) {
        this.call = call;
    }
}

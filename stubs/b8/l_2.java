/*
 * Stand-in for the call callback (Retrofit Callback) that the merged call-adapter role of
 * app.onboarding.OnBoardingLifetimeHandler enqueues; no app code uses that role.
 */
package b8;

public class l_2 {
    public final int kind;
    public final Object adapter;
    public final Object result;

    public l_2(int kind, Object adapter, Object result) {
        this.kind = kind;
        this.adapter = adapter;
        this.result = result;
    }
}

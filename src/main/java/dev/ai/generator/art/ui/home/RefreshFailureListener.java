/*
 * Reacts to a failed Play services task according to mode. Modes 0 and 1 log the exception and
 * resume a waiting cancellable continuation with it as a failure, so the suspended caller gets the
 * exception thrown. Other modes act only for one exception type. They pick the next retry delay
 * and post the target's refresh callback after that delay.
 */
package dev.ai.generator.art.ui.home;

import com.google.android.gms.tasks.OnFailureListener;

public final class RefreshFailureListener implements OnFailureListener {
    public final int mode;
    public final Object target;

    public RefreshFailureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 0:
                timber.log.Timber.Forest.e(e);
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure(e));
                break;
            case 1:
                timber.log.Timber.Forest.e(e);
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure(e));
                break;
            default:
                if (e instanceof a4.k_2) {
                    N2.a_2 logger = k4.h_2.e;
                    logger.e("Failure to refresh token; scheduling refresh after failure");
                    k4.h_2 refresher = ((k4.i_2) this.target).b;
                    // Back off by doubling the delay up to 960 seconds, otherwise start over at 30
                    int delaySeconds = (int) refresher.b;
                    if (delaySeconds == 30 || delaySeconds == 60 || delaySeconds == 120 || delaySeconds == 240 || delaySeconds == 480) {
                        // Traced: 30 becomes 60, 240 becomes 480 and 480 becomes 960. 960 stays at
                        // 960, and any other value, such as 0 or 45, resets to 30.
                        refresher.b = 2L * refresher.b;
                    } else if (delaySeconds == 960) {
                        refresher.b = 960L;
                    } else {
                        refresher.b = 30L;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The delay is taken as seconds. With 480 the stored refresh time is now plus
                    // 480000 ms, and postDelayed gets the same 480000 ms.
                    refresher.a = (refresher.b * 1000L) + currentTimeMillis;
                    logger.e(A0.d_2.n("Scheduling refresh for ", refresher.a));
                    refresher.c.postDelayed(refresher.d, refresher.b * 1000L);
                    break;
                }
                break;
        }
    }

}

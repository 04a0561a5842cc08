/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: CrashlyticsController, which sends cached reports once settings arrive.
 */
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class ReportController {
    public final ReportSender reportSender = new ReportSender();
    public final TaskCompletionSource<Void> reportsSent = new TaskCompletionSource<>();
    public boolean ready;

    public static void markReady(ReportController controller) {
        controller.ready = true;
    }

    /** Sends cached reports; the stand-in keeps none. */
    public static final class ReportSender {
        public int sends;

        public void sendReports(String sessionId, Executor executor) {
            sends++;
        }
    }
}

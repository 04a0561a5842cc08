/*
 * Stand-in for the async HTTP client's response handler (android-async-http style
 * AsyncHttpResponseHandler), see httpclient.Analytics: the body of a successful response reaches
 * onSuccess on the looper the handler names (the main looper when none), or on the network thread
 * in synchronous mode or when usePoolThread is set. Failures go to onFailure, which does nothing
 * unless overridden.
 */
package httpclient;

import android.os.Handler;
import android.os.Looper;

public abstract class ByteResponseHandler {
    protected Looper looper;
    protected boolean usePoolThread;
    private boolean synchronousMode;

    public void setSynchronousMode(boolean synchronous) {
        this.synchronousMode = synchronous;
    }

    public abstract void onSuccess(byte[] body);

    public void onFailure(Throwable error) {
    }

    final void deliverSuccess(byte[] body) {
        deliver(() -> onSuccess(body));
    }

    final void deliverFailure(Throwable error) {
        deliver(() -> onFailure(error));
    }

    private void deliver(Runnable runnable) {
        if (synchronousMode || usePoolThread) {
            runnable.run();
        } else {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(runnable);
        }
    }
}

/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: a connection being set up, with its transport's listener and
 * state.
 */
package connection;

public class Connection {
    public final Transport transport = new Transport();
    public Object state;
    public Exception failure;
    public Object result;
    public boolean finished;

    public void fail(Exception failure) {
        this.failure = failure;
        finished = true;
    }

    public void finish(Object result) {
        this.result = result;
        finished = true;
    }

    public static final class Transport {
        public ConnectionListener listener;
    }
}

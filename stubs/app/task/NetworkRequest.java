/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: an upload
 * request waiting for its network response.
 */
package app.task;

public class NetworkRequest {
    public boolean done;
    public int status;
    public Throwable error;
    public byte[] body;

    public void complete(boolean done, int status, Throwable error, byte[] body) {
        this.done = done;
        this.status = status;
        this.error = error;
        this.body = body;
    }
}

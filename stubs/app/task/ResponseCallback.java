/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the network
 * response callback.
 */
package app.task;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}

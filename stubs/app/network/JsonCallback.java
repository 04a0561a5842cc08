/*
 * Stand-in for Ion's FutureCallback under the name the library pieces use (app.billing
 * .JsonResultCallback): hears the result of a JSON request, or its error.
 */
package app.network;

public interface JsonCallback {
    void onResult(Exception exception, Object result);
}

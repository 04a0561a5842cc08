/*
 * Stand-in for com.google.mlkit.common.MlKitException (R8-renamed, not served): an error code with
 * its message and cause.
 */
package mlkit;

public class KitTaskException extends Exception {
    public final int code;

    public KitTaskException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}

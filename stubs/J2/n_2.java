/*
 * Stand-in for AndroidAsync's connection-failure exception (R8-renamed, not served).
 */
package J2;

public class n_2 extends Exception {
    public n_2(String message, Throwable cause) {
        super(message, cause);
    }
}

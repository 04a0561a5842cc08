/*
 * Stand-in for firebase-auth's reCAPTCHA config exception (R8-renamed, not served).
 */
package configerrors;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}

/*
 * Stand-in for an R8-renamed class of firebase-config (Remote Config, not served), as the merged
 * ResultHandler names it: FirebaseRemoteConfigClientException.
 */
package config;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

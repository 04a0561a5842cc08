/*
 * Stand-in for Firebase's network error (FirebaseNetworkException, R8-renamed, not served) as the
 * token refresher merged into ui/home/RefreshFailureListener (mode 2) tests for it.
 */
package a4;

/**
 * This extends Exception directly, unlike FirebaseNetworkException, which extends
 * FirebaseException.
 */
public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}

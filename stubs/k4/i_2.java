/*
 * Stand-in for the Firebase Auth component (R8-renamed, not served) that holds the token
 * refresher b, as ui/home/RefreshFailureListener (mode 2) reads it.
 */
package k4;

public final class i_2 {
    public final h_2 b;

    public i_2(h_2 refresher) {
        this.b = refresher;
    }
}

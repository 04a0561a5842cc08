/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the analytics event receiver (f).
 */
package p4;

import android.os.Bundle;

public interface b_2 {
    void f(Bundle params, String eventName);
}

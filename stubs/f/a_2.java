/*
 * Stand-in for an R8-renamed class of androidx.fragment / androidx.activity, as the merged library
 * pieces name it: ActivityResult (a result code, b data).
 */
package f;

import android.content.Intent;

public class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        a = resultCode;
        b = data;
    }
}

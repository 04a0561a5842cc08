/*
 * Stand-in for the R8-renamed reCAPTCHA call wrapper of firebase-auth (not served): n() wraps a
 * token into a finished task.
 */
package H;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class n_2 {
    public Task<String> n(String token) {
        return Tasks.forResult(token);
    }
}

/*
 * Stand-in for an R8-renamed class of the Apache HttpClient port (cz.msebera httpclient-android,
 * not served), as the merged CallbackHolder's HttpAuthenticator names it: AuthState (a state 1
 * unchallenged .. 5 success, a() reset, b scheme, b() set state, c credentials, d options).
 */
package S5;

import java.util.Queue;

public class g_2 {
    public int a = 1;
    public j_2 b;
    public Object c;
    public Queue d;

    public void a() {
        a = 1;
        d = null;
        b = null;
        c = null;
    }

    public void b(int state) {
        a = state;
    }
}

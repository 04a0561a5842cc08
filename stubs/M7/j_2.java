/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: the R8-merged step (kind 11) that starts a request's host lookup.
 */
package M7;

public class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    public B5.c_2 d(z5.t_2 request) {
        B5.j_2 future = new B5.j_2();
        future.complete(request.f());
        return future;
    }
}

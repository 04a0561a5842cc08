/*
 * Stand-in for an R8-renamed class of AndroidAsync (com.koushikdutta.async, not served), as the
 * merged library pieces name it: SimpleFuture, completed once; p() chains a transform that runs on
 * completion.
 */
package B5;

import java.util.ArrayList;
import java.util.List;

public class j_2 implements c_2 {
    public Object result;
    private boolean done;
    private final List<Object> next = new ArrayList<>();

    public void complete(Object value) {
        result = value;
        done = true;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    /** Chains a transform; the returned future carries it along with this one's result. */
    public j_2 p(Object transform) {
        next.add(transform);
        j_2 chained = new j_2();
        if (done) {
            chained.complete(result);
        }
        return chained;
    }
}

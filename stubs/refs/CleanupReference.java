/*
 * Stand-in for ML Kit's CloseGuard cleanup reference (mlkit common, not served): runs its cleanup
 * once the referent is collected, while it is still registered.
 */
package refs;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> registry;
    public final Runnable cleanup;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> registry, Runnable cleanup) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = cleanup;
        registry.add(this);
    }
}

/*
 * Stand-in for ML Kit's ModelResource (R8-renamed, not served): a resource with a reference count,
 * released when the count reaches zero.
 */
package usage;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RefCountedResource {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();

    public abstract void release();
}

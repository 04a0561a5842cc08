/*
 * A single shared Callable whose call reads ConfigHolder.shared and returns null, so running it
 * forces ConfigHolder to initialize.
 */
package app.support;

import com.google.android.gms.common.internal.n_2;

import java.util.concurrent.Callable;

public final class NoopCallable implements Callable {

    public static final NoopCallable INSTANCE = new NoopCallable();

    @Override
    public final Object call() {
        // Reading the field triggers ConfigHolder's static initialization.
        n_2 value = ConfigHolder.shared;
        return null;
    }
}

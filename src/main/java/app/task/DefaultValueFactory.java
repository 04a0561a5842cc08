package app.task;

import com.google.android.gms.internal.measurement.zzql;

import java.util.List;

public final class DefaultValueFactory implements ValueFactory {
    /**
     * A single shared instance; the factory holds no state of its own.
     */
    public static final DefaultValueFactory instance = new DefaultValueFactory();

    @Override
    public final Object create() {
        // Unused read; it still makes sure the flag class is initialized.
        List allFlags = Flags.allFlags;
        return zzql.zza();
    }
}

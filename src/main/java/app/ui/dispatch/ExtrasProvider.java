/*
 * Supplies an activity's default view-model creation extras through b(), reading them from the
 * owner on every call.
 */
package app.ui.dispatch;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The index never changes what b() supplies: every case, including default, returns the
 * owner's default creation extras. An index outside 0 to 7 therefore behaves exactly like any
 * other.
 */
public final class ExtrasProvider extends n7.j_2 implements m7.a_2 {
    public final int index;
    /**
     * Strong reference to the activity, so the provider keeps that activity reachable for as long
     * as the provider itself is reachable.
     */
    public final ComponentActivity owner;

    /**
     * Nothing is cached: each call asks the owner again, so a later call sees whatever extras the
     * owner reports at that time.
     */
    public final CreationExtras getCreationExtras() {
        switch (this.index) {
            case 0:
                return owner.getDefaultViewModelCreationExtras();
            case 1:
                return owner.getDefaultViewModelCreationExtras();
            case 2:
                return owner.getDefaultViewModelCreationExtras();
            case 3:
                return owner.getDefaultViewModelCreationExtras();
            case 4:
                return owner.getDefaultViewModelCreationExtras();
            case 5:
                return owner.getDefaultViewModelCreationExtras();
            case 6:
                return owner.getDefaultViewModelCreationExtras();
            case 7:
                return owner.getDefaultViewModelCreationExtras();
            default:
                return owner.getDefaultViewModelCreationExtras();

        }
    }

    public ExtrasProvider(ComponentActivity owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

}

package app.ui.dispatch;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * index is fixed at construction and decides in b() whether the owner's view-model factory or its
 * view-model store is supplied.
 */
public final class StoreProvider extends n7.j_2 implements m7.a_2 {
    public final int index;
    public final ComponentActivity owner;

    /**
     * This returns the owner's factory for every index, so the switch never changes the result.
     */
    public final ViewModelProvider.Factory getViewModelStore() {
        int index = this.index;
        ComponentActivity owner = this.owner;
        switch (index) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 2:
                return owner.getDefaultViewModelProviderFactory();
            case 4:
                return owner.getDefaultViewModelProviderFactory();
            case 6:
                return owner.getDefaultViewModelProviderFactory();
            case 8:
                return owner.getDefaultViewModelProviderFactory();
            case 10:
                return owner.getDefaultViewModelProviderFactory();
            case 12:
                return owner.getDefaultViewModelProviderFactory();
            case 14:
                return owner.getDefaultViewModelProviderFactory();
            default:
                return owner.getDefaultViewModelProviderFactory();
        }
    }

    public StoreProvider(ComponentActivity owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    // Even indices supply the factory, odd indices the store
    @Override
    public final Object b() {
        // Values above 16 or below 0 fall to default, so they supply the store even when they are
        // even. For example, index 18 returns the owner's store.
        switch (this.index) {
            case 0:
                return getViewModelStore();
            case 1:
                return get();
            case 2:
                return getViewModelStore();
            case 3:
                return get();
            case 4:
                return getViewModelStore();
            case 5:
                return get();
            case 6:
                return getViewModelStore();
            case 7:
                return get();
            case 8:
                return getViewModelStore();
            case 9:
                return get();
            case 10:
                return getViewModelStore();
            case 11:
                return get();
            case 12:
                return getViewModelStore();
            case 13:
                return get();
            case 14:
                return getViewModelStore();
            case 15:
                return get();
            case 16:
                return getViewModelStore();
            default:
                return get();
        }
    }

    /**
     * This returns the owner's store for every index, whatever case matches.
     */
    public final ViewModelStore get() {
        switch (this.index) {
            case 1:
                return owner.getViewModelStore();
            case 3:
                return owner.getViewModelStore();
            case 5:
                return owner.getViewModelStore();
            case 7:
                return owner.getViewModelStore();
            case 9:
                return owner.getViewModelStore();
            case 11:
                return owner.getViewModelStore();
            case 13:
                return owner.getViewModelStore();
            case 15:
                return owner.getViewModelStore();
            default:
                return owner.getViewModelStore();
        }
    }
}

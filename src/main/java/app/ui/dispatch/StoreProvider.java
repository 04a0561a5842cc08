package app.ui.dispatch;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import d.n_2;

/**
 * index is fixed at construction and decides in b() whether owner.e() or owner.g() is supplied.
 */
public final class StoreProvider extends n7.j_2 implements m7.a_2 {
    public final int index;
    public final n_2 owner;

    /**
     * This returns owner.e() for every index, so the switch never changes the result.
     */
    public final r0_2 getViewModelStore() {
        int index = this.index;
        n_2 owner = this.owner;
        switch (index) {
            case 0:
                return owner.e();
            case 2:
                return owner.e();
            case 4:
                return owner.e();
            case 6:
                return owner.e();
            case 8:
                return owner.e();
            case 10:
                return owner.e();
            case 12:
                return owner.e();
            case 14:
                return owner.e();
            default:
                return owner.e();
        }
    }

    public StoreProvider(n_2 owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    // Even indices supply e(), odd indices supply g()
    @Override
    public final Object b() {
        // Values above 16 or below 0 fall to default, so they supply g() even when they are even.
        // For example, index 18 returns owner.g().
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
     * This returns owner.g() for every index, whatever case matches.
     */
    public final u0_2 get() {
        switch (this.index) {
            case 1:
                return owner.g();
            case 3:
                return owner.g();
            case 5:
                return owner.g();
            case 7:
                return owner.g();
            case 9:
                return owner.g();
            case 11:
                return owner.g();
            case 13:
                return owner.g();
            case 15:
                return owner.g();
            default:
                return owner.g();
        }
    }
}

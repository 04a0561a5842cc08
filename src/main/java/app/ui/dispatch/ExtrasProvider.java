package app.ui.dispatch;

import d.n_2;

/**
 * The index never changes what b() supplies: every case, including default, calls owner.f(). An
 * index outside 0 to 7 therefore behaves exactly like any other.
 */
public final class ExtrasProvider extends n7.j_2 implements m7.a_2 {
    public final int index;
    public final n_2 owner;

    public final o0.b_2 getCreationExtras() {
        switch (this.index) {
            case 0:
                return owner.f();
            case 1:
                return owner.f();
            case 2:
                return owner.f();
            case 3:
                return owner.f();
            case 4:
                return owner.f();
            case 5:
                return owner.f();
            case 6:
                return owner.f();
            case 7:
                return owner.f();
            default:
                return owner.f();

        }
    }

    public ExtrasProvider(n_2 owner, int index) {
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

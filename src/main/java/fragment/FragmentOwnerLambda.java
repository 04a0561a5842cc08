/*
 * Stores the owner given at construction and returns that same object from every b() call; kind is
 * stored but not read here.
 */
package fragment;

/**
 * The owner producer of a fragment's view-model lazy: b() gives the fragment itself.
 */
public final class FragmentOwnerLambda extends n7.j_2 implements m7.a_2 {
    public final int kind;
    public final Object owner;

    public FragmentOwnerLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        return owner;
    }
}

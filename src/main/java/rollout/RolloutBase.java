package rollout;

public abstract class RolloutBase {
    public static final int DEFAULT_VERSION = 0;
    /** The registry that the static block fills, kept so that its registrations hold. */
    public static final C4.b_2 ENCODERS;

    static {
        // Runs once, when the class is initialized. The base class and the subclass are both
        // registered with the same encoder.
        C4.b_2 registry = new D4.d_2();
        V4.a_2 encoder = V4.a_2.a;
        registry.registerEncoder(RolloutBase.class, encoder);
        registry.registerEncoder(RolloutAssignment.class, encoder);
        ENCODERS = registry;
    }

    public RolloutBase() {
    }
}

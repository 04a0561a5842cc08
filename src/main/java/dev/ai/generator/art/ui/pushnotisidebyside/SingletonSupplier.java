package dev.ai.generator.art.ui.pushnotisidebyside;

/**
 * Supplier chosen by kind. Kind 0 returns g4.a_2.a(), and any other kind returns R4.b_2.e(). The
 * two constants cover both kinds.
 */
public final class SingletonSupplier extends n7.j_2 implements m7.a_2 {
    public static final SingletonSupplier ANALYTICS_SUPPLIER = new SingletonSupplier(0);
    public static final SingletonSupplier CONFIG_SUPPLIER = new SingletonSupplier(1);
    public final int kind;

    public SingletonSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return g4.a_2.a();
            default:
                return R4.b_2.e();
        }
    }
}

package dev.ai.generator.art.ui.home;

/**
 * Resumes a waiting continuation once a callback fires.
 */
public final class ListContinuationResumer extends n7.j_2 implements m7.l_2 {
    public final int mode;
    public final w7.k_2 continuation;

    public ListContinuationResumer(w7.l_2 continuation, int mode) {
        super(1);
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 1 forward the received value. Any other mode ignores it and resumes with the
        // unit value.
        switch (this.mode) {
            case 0:
                this.continuation.resumeWith(obj);
                return a7.z_2.a;
            case 1:
                this.continuation.resumeWith(obj);
                return a7.z_2.a;
            default:
                this.continuation.resumeWith(a7.z_2.a);
                return a7.z_2.a;
        }
    }

}

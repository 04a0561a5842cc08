/*
 * Resumes a suspended cancellable continuation from a one-argument callback. Modes 0 and 1 pass
 * the callback's argument through as the resume result, and any other mode ignores it and resumes
 * with Unit.
 */
package dev.ai.generator.art.ui.home;

public final class ListContinuationResumer extends n7.j_2 implements m7.l_2 {
    public final int mode;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ListContinuationResumer(kotlinx.coroutines.CancellableContinuationImpl continuation, int mode) {
        super(1);
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument goes to resumeWith as is, so it must be the value or Result that
                // the waiting code expects.
                this.continuation.resumeWith(obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.continuation.resumeWith(obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.continuation.resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

}

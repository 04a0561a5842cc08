package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Same as ShowToastCoroutine but with a different string resource. The body never suspends.
 */
public final class ShowSecondToastCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;

    public ShowSecondToastCoroutine(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    /** The form Kotlin calls: {@code ShowSecondToastCoroutine(fragment).execute()} runs the body at once. */
    public ShowSecondToastCoroutine(HomeFragment homeFragment) {
        this(homeFragment, null);
    }

    public final Object execute() {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowSecondToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSecondToastCoroutine showSecondToastCoroutine = (ShowSecondToastCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        showSecondToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        k0.y_2 fragment = this.fragment;
        // The duration argument 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.W(), fragment.t(2131951991), 0).show();
        return kotlin.Unit.INSTANCE;
    }

}

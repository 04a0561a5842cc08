package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Same as ShowToastCoroutine but with a different string resource. The body never suspends.
 */
public final class ShowSecondToastCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;

    public ShowSecondToastCoroutine(HomeFragment homeFragment, e7.g_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final e7.g_2 create(Object value, e7.g_2 continuation) {
        return new ShowSecondToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSecondToastCoroutine showSecondToastCoroutine = (ShowSecondToastCoroutine) create(scope, (e7.g_2) continuation);
        a7.z_2 unit = a7.z_2.a;
        showSecondToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        k0.y_2 fragment = this.fragment;
        // The duration argument 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.W(), fragment.t(2131951991), 0).show();
        return a7.z_2.a;
    }

}

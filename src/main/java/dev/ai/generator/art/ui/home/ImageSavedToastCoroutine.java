/*
 * Wraps a one-toast body in the suspend-block form that coroutines launch. execute runs this
 * object's body directly, with no coroutine, so its caller must already be on the main thread, as
 * SaveImageCoroutine's withContext(Dispatchers.Main) ensures. invoke instead builds a fresh copy
 * with create and runs that.
 */
package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Shows a short toast built from a string resource of the fragment. The body never suspends.
 */
public final class ImageSavedToastCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;

    public ImageSavedToastCoroutine(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    /** The form Kotlin calls: {@code ImageSavedToastCoroutine(fragment).execute()} runs the body at once. */
    public ImageSavedToastCoroutine(HomeFragment homeFragment) {
        this(homeFragment, null);
    }

    public final Object execute() {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ImageSavedToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call, so a launched body never shares this object's continuation.
        ImageSavedToastCoroutine imageSavedToastCoroutine = (ImageSavedToastCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        imageSavedToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure; execute passes Unit, so it never does.
        kotlin.ResultKt.throwOnFailure(result);
        k0.y_2 fragment = this.fragment;
        Toast.makeText(fragment.W(), fragment.t(2131951785), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

}

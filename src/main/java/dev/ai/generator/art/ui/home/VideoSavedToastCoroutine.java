/*
 * The video counterpart of the image toast body, reached from SaveVideoCoroutine under
 * withContext(Dispatchers.Main). execute calls invokeSuspend on this very object, while invoke
 * goes through create for a fresh copy bound to the given continuation. Either way, the body
 * returns Unit at once and never yields COROUTINE_SUSPENDED.
 */
package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Shows the video-saved toast, as ImageSavedToastCoroutine shows the image-saved one. The body
 * never suspends.
 */
public final class VideoSavedToastCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;

    public VideoSavedToastCoroutine(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    /** The form Kotlin calls: {@code VideoSavedToastCoroutine(fragment).execute()} runs the body at once. */
    public VideoSavedToastCoroutine(HomeFragment homeFragment) {
        this(homeFragment, null);
    }

    /**
     * A direct call with no continuation; there is nothing to resume, which works only because the
     * body never suspends.
     */
    public final Object execute() {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new VideoSavedToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoSavedToastCoroutine videoSavedToastCoroutine = (VideoSavedToastCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        videoSavedToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the toast, so a failure shows no toast.
        kotlin.ResultKt.throwOnFailure(result);
        k0.y_2 fragment = this.fragment;
        Toast.makeText(fragment.W(), fragment.t(2131951991), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

}

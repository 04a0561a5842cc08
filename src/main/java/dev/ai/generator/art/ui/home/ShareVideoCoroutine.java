/*
 * Starts the video share flow for a URL. invokeSuspend asks the fragment to ensure storage
 * permission and hands it a MediaSaveShareTask in mode 3, the mode that downloads, saves and
 * shares a video. create copies the fragment and URL into a new instance, and invoke runs it to
 * completion at once and returns Unit.
 */
package dev.ai.generator.art.ui.home;

public final class ShareVideoCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;
    public final String url;

    public ShareVideoCoroutine(HomeFragment homeFragment, String url, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShareVideoCoroutine(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShareVideoCoroutine shareVideoCoroutine = (ShareVideoCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        shareVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is thrown here, before the try, so it is not caught by the
        // logging below.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            HomeFragment homeFragment = this.fragment;
            HomeFragment.ensureStoragePermission(homeFragment, new MediaSaveShareTask(homeFragment, this.url, 3));
        } catch (Exception e) {
            // Exceptions from ensureStoragePermission, including any the task throws if it runs
            // inside that call, are only logged, and the coroutine still completes normally.
            timber.log.Timber.Forest.e(e);
        }
        return kotlin.Unit.INSTANCE;
    }

}

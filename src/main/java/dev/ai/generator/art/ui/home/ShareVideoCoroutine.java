package dev.ai.generator.art.ui.home;

/**
 * Starts the save-and-share flow for a video URL. The work runs in MediaSaveShareTask mode 3.
 */
public final class ShareVideoCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;
    public final String url;

    public ShareVideoCoroutine(HomeFragment homeFragment, String url, e7.g_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final e7.g_2 create(Object value, e7.g_2 continuation) {
        return new ShareVideoCoroutine(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShareVideoCoroutine shareVideoCoroutine = (ShareVideoCoroutine) create(scope, (e7.g_2) continuation);
        a7.z_2 unit = a7.z_2.a;
        shareVideoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        try {
            HomeFragment homeFragment = this.fragment;
            // The task is handed to ensureStoragePermission instead of being run here.
            HomeFragment.ensureStoragePermission(homeFragment, new MediaSaveShareTask(homeFragment, this.url, 3));
        } catch (Exception e) {
            d8.c_2.a.e(e);
        }
        return a7.z_2.a;
    }

}

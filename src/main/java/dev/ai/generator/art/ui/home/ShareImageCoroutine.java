package dev.ai.generator.art.ui.home;

/**
 * Starts the save-and-share flow for an image URL. The work runs in MediaSaveShareTask mode 2.
 */
public final class ShareImageCoroutine extends g7.i_2 implements m7.p_2 {
    public final HomeFragment fragment;
    public final String url;

    public ShareImageCoroutine(HomeFragment homeFragment, String url, e7.g_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final e7.g_2 create(Object value, e7.g_2 continuation) {
        return new ShareImageCoroutine(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShareImageCoroutine shareImageCoroutine = (ShareImageCoroutine) create(scope, (e7.g_2) continuation);
        a7.z_2 unit = a7.z_2.a;
        shareImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        try {
            HomeFragment homeFragment = this.fragment;
            // The task is handed to ensureStoragePermission instead of being run here.
            HomeFragment.ensureStoragePermission(homeFragment, new MediaSaveShareTask(homeFragment, this.url, 2));
        } catch (Exception e) {
            d8.c_2.a.e(e);
        }
        return a7.z_2.a;
    }

}

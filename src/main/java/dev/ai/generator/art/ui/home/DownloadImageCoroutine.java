package dev.ai.generator.art.ui.home;

import dev.ai.generator.art.data.model.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image in the response into app-private storage. The file name is then recorded
 * through the view model.
 */
public final class DownloadImageCoroutine extends g7.i_2 implements m7.p_2 {
    public final DownloadResponse response;
    public final HomeFragment fragment;

    public DownloadImageCoroutine(DownloadResponse downloadResponse, HomeFragment homeFragment, e7.g_2 continuation) {
        super(2, continuation);
        this.response = downloadResponse;
        this.fragment = homeFragment;
    }

    @Override
    public final e7.g_2 create(Object value, e7.g_2 continuation) {
        return new DownloadImageCoroutine(this.response, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadImageCoroutine downloadImageCoroutine = (DownloadImageCoroutine) create(scope, (e7.g_2) continuation);
        a7.z_2 unit = a7.z_2.a;
        downloadImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
            M1.i_2.N(result);
            DownloadResponse response = this.response;
            String imageUrl = response.url;
            // Local file name is the bucket path with slashes flattened to underscores
            String fileName = u7.k_2.z0(u7.k_2.K0(imageUrl == null ? "" : imageUrl, "r10_images_bucket/"), "/", "_");
            HomeFragment homeFragment = this.fragment;
            // A file that already has this name is overwritten.
            File file = new File(homeFragment.V().getFilesDir(), fileName);
            // A null url cannot be opened here. The resulting exception leaves the method
            // unwrapped.
            InputStream inputStream = new URL(response.url).openStream();
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    e7.j_2.m(inputStream);
                    e7.j_2.u(inputStream, outputStream);
                } catch (Throwable e) {
                    a7.B_2.r(outputStream, e);
                    throw e;
                }
                a7.B_2.r(outputStream, null);
            } catch (Throwable error) {
                a7.B_2.r(inputStream, error);
                throw error;
            }
            a7.B_2.r(inputStream, null);
            // The row is inserted only after both streams were handled without error. A failed
            // copy adds no row, though the file may already exist.
            homeFragment.getViewModel().insert(new database.FavouritesEntity(null, fileName));
            return a7.z_2.a;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape without a throws clause. The method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

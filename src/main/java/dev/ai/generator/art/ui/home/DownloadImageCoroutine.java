/*
 * Downloads the image at a response's URL into the app's files directory, then saves the chosen
 * file name through the fragment's view model as a new favourites entry. create builds a fresh
 * instance that holds the same response and fragment. invoke runs that instance's invokeSuspend
 * straight through without suspending. Any failure in the download, the file write or the insert
 * leaves invokeSuspend unchanged through rethrow.
 */
package dev.ai.generator.art.ui.home;

import dev.ai.generator.art.data.model.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class DownloadImageCoroutine extends g7.i_2 implements m7.p_2 {
    public final DownloadResponse response;
    public final HomeFragment fragment;

    public DownloadImageCoroutine(DownloadResponse downloadResponse, HomeFragment homeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.response = downloadResponse;
        this.fragment = homeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DownloadImageCoroutine(this.response, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; the new instance differs only in the continuation it
        // carries.
        DownloadImageCoroutine downloadImageCoroutine = (DownloadImageCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        downloadImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is thrown here, before any network work starts.
            kotlin.ResultKt.throwOnFailure(result);
            DownloadResponse response = this.response;
            String imageUrl = response.url;
            // Local file name is the bucket path with slashes flattened to underscores
            String fileName = kotlin.text.StringsKt.substringAfter(imageUrl == null ? "" : imageUrl, "r10_images_bucket/", imageUrl == null ? "" : imageUrl).replace("/", "_");
            HomeFragment homeFragment = this.fragment;
            // For a URL ending in r10_images_bucket/user/1.png the file is user_1.png. A URL
            // without that marker keeps its whole text, with each slash turned into an underscore.
            // A null url gives an empty name, and the URL constructor on the next line then throws
            // MalformedURLException.
            File file = new File(homeFragment.V().getFilesDir(), fileName);
            InputStream inputStream = new URL(response.url).openStream();
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(inputStream);
                    // Copies in 8192-byte chunks. On both paths the output stream closes before
                    // the input stream, and closeFinally attaches any close failure to the error
                    // already being thrown.
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable error) {
                kotlin.io.CloseableKt.closeFinally(inputStream, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            // The entry is inserted only after both streams have closed without error, so a
            // download that fails part way records nothing. The entity stores the file name, not
            // the URL.
            homeFragment.getViewModel().insert(new database.FavouritesEntity(null, fileName));
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Casting through a generic type parameter lets checked exceptions such as IOException escape
     * a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Writes a favourite's base64 image to shared storage and, in share mode, offers it to other apps.
 * b() calls saveImage, which decodes the payload after any "base64," marker and writes it to a
 * timestamp-named .jpg in the app's files directory. It then inserts a MediaStore image entry with
 * the same name and copies the file into it. Share mode then builds a FileProvider URI for the
 * private copy and opens a send chooser with a text line and the image stream. Both paths close
 * DialogHelper's dialog when they finish, and any throwable reaches the caller unchanged.
 */
package app.favourites;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import m7.a_2;
import n7.j_2;
import com.google.modernstorage.storage.AndroidFileSystem;
import com.google.modernstorage.storage.PathUtilsKt;

import okio.Path;

import app.gradient.DialogHelper;

public final class ImageSaveTask extends j_2 implements a_2 {
    /**
     * 0 saves only; any other value saves and then shares.
     */
    public final int mode;
    public final FavouritesActivity activity;
    /**
     * Either a data URI or bare base64 text; everything up to the first "base64," is dropped
     * before decoding.
     */
    public final String imageData;

    public ImageSaveTask(FavouritesActivity activity, String imageData, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.imageData = imageData;
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        // Both cases just call saveImage, which branches on mode itself.
        switch (mode) {
            case 0:
                saveImage();
                return unit;
            default:
                saveImage();
                return unit;
        }
    }

    // Mode 0 saves the image to the gallery; any other mode also shares it.
    public final void saveImage() {
        try {
            switch (mode) {
                case 0: {
                    int tab = FavouritesActivity.defaultTab;
                    FavouritesActivity favouritesActivity = this.activity;
                    File filesDir = favouritesActivity.getFilesDir();
                    Intrinsics.checkNotNull(filesDir);
                    File cacheDir = favouritesActivity.getCacheDir();
                    Intrinsics.checkNotNull(cacheDir);
                    AndroidFileSystem helper = new AndroidFileSystem(favouritesActivity);
                    StringBuilder sb = new StringBuilder();
                    Locale locale = Locale.US;
                    // Locale.US keeps the digits and separators of the name the same whatever the
                    // device locale; the millisecond field separates saves made within the same
                    // second.
                    sb.append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(Long.valueOf(System.currentTimeMillis())));
                    sb.append(".jpg");
                    String fileName = sb.toString();
                    // API 29 and later name the primary external volume; older versions use the
                    // generic external volume.
                    Uri externalContentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    // Only the display name is given to the new gallery entry.
                    contentValues.put("_display_name", fileName);
                    Uri insertedUri = favouritesActivity.getContentResolver().insert(externalContentUri, contentValues);
                    // insert yields null when no entry can be created; that null is carried on
                    // until the checkNotNull before the copy, by which point the private file is
                    // already written.
                    Path targetPath = insertedUri != null ? PathUtilsKt.toOkioPath(insertedUri) : null;
                    String separator = Path.DIRECTORY_SEPARATOR;
                    // Same file name as the gallery entry, placed in the app's private files
                    // directory.
                    File internalFile = new File(favouritesActivity.getFilesDir(), fileName);
                    Path internalUri = Path.get(internalFile);
                    byte[] bytes = Base64.decode(kotlin.text.StringsKt.substringAfter(this.imageData, "base64,", this.imageData), 0);
                    Intrinsics.checkNotNull(bytes);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    try {
                        FileOutputStream outputStream = new FileOutputStream(internalFile);
                        try {
                            // Copies in 8192-byte chunks; the nested closeFinally calls close the
                            // output stream and then the input stream, attaching any close failure
                            // to the original error.
                            ByteStreamsKt.copyTo(byteArrayInputStream, outputStream, 8192);
                        } catch (Throwable copyError) {
                            CloseableKt.closeFinally(outputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } catch (Throwable writeError) {
                        CloseableKt.closeFinally(byteArrayInputStream, writeError);
                        throw writeError;
                    }
                    CloseableKt.closeFinally(byteArrayInputStream, null);
                    // Throws when MediaStore refused the insert, so neither the copy nor the
                    // dialog dismiss happens.
                    Intrinsics.checkNotNull(targetPath);
                    // Copies the private file into the MediaStore entry, with the modernstorage
                    // file system treating the content URI as a path.
                    helper.copy(internalUri, targetPath);
                    // Reached only after a successful copy; after any earlier failure the dialog
                    // stays open.
                    DialogHelper.dismissDialog();
                    return;
                }
                default: {
                    int tab = FavouritesActivity.defaultTab;
                    FavouritesActivity favouritesActivity = this.activity;
                    File filesDir = favouritesActivity.getFilesDir();
                    Intrinsics.checkNotNull(filesDir);
                    File cacheDir = favouritesActivity.getCacheDir();
                    Intrinsics.checkNotNull(cacheDir);
                    AndroidFileSystem helper = new AndroidFileSystem(favouritesActivity);
                    StringBuilder sb = new StringBuilder();
                    Locale locale = Locale.US;
                    sb.append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(Long.valueOf(System.currentTimeMillis())));
                    sb.append(".jpg");
                    String fileName = sb.toString();
                    Uri externalContentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    Uri insertedUri = favouritesActivity.getContentResolver().insert(externalContentUri, contentValues);
                    Path targetPath = insertedUri != null ? PathUtilsKt.toOkioPath(insertedUri) : null;
                    String separator = Path.DIRECTORY_SEPARATOR;
                    File file = new File(favouritesActivity.getFilesDir(), fileName);
                    Path internalUri = Path.get(file);
                    byte[] bytes = Base64.decode(kotlin.text.StringsKt.substringAfter(this.imageData, "base64,", this.imageData), 0);
                    Intrinsics.checkNotNull(bytes);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(byteArrayInputStream, outputStream, 8192);
                        } catch (Throwable copyError) {
                            CloseableKt.closeFinally(outputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } catch (Throwable writeError) {
                        CloseableKt.closeFinally(byteArrayInputStream, writeError);
                        throw writeError;
                    }
                    CloseableKt.closeFinally(byteArrayInputStream, null);
                    Intrinsics.checkNotNull(targetPath);
                    helper.copy(internalUri, targetPath);
                    // The shared URI points at the private copy in the files directory, not at the
                    // gallery entry.
                    Uri shareUri = FileProvider.getUriForFile(favouritesActivity, "ai.art.generator.maker.provider", file);
                    // When the URI is null, sharing is skipped but the dialog is still closed.
                    if (shareUri != null) {
                        // The share text is a string resource formatted with the package name as
                        // its argument.
                        String shareText = favouritesActivity.getString(2131951730, "ai.art.generator.maker");
                        Intrinsics.checkNotNull(shareText);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        intent.setType(favouritesActivity.getContentResolver().getType(shareUri));
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the provider URI.
                        intent.addFlags(1);
                        favouritesActivity.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                    DialogHelper.dismissDialog();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Passes on the original throwable, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T makes the compiler treat the throw as unchecked, and the RuntimeException
        // return type lets callers write throw rethrow(...) so the branch still ends in a throw.
        throw (T) thrown;
    }
}

/*
 * Saves media from a URL into the device gallery and, in some modes, shares it, running as a
 * no-argument callback for the home fragment. Mode 0 saves an image and mode 1 saves a video. Mode
 * 2 saves an image and opens a share chooser, and mode 3 does the same for a video. Mode 4 and any
 * other value hand the URL to processInputText. Names come from the current time to the
 * millisecond, so two calls in the same millisecond produce the same name. Modes that download do
 * so on the calling thread and let failures leave performMediaAction.
 */
package dev.ai.generator.art.ui.home;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.modernstorage.storage.PathUtilsKt;

public final class MediaSaveShareTask extends n7.j_2 implements m7.a_2 {
    public final int mode;
    public final HomeFragment fragment;
    public final String url;

    public MediaSaveShareTask(HomeFragment homeFragment, String url, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final Object b() {
        // Every branch calls performMediaAction, which reads mode again to decide what to do.
        switch (this.mode) {
            case 0:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
            case 1:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
            case 2:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
            case 3:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
            case 4:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
            default:
                performMediaAction();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void performMediaAction() {
        Uri uri;
        okio.Path galleryPath;
        try {
            int mode = this.mode;
            HomeFragment homeFragment = this.fragment;
            switch (mode) {
                case 0: {
                    homeFragment.V();
                    // Locale.US keeps the formatted digits and separators the same whatever the
                    // device locale, so names always match the yyyy-MM-dd-HH-mm-ss-SSS pattern.
                    String newname = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 29 the file is written straight into the public Pictures
                    // directory, and a media scanner broadcast makes it visible to gallery apps.
                    // From API 29 on, the image goes through a MediaStore row instead.
                    if (sdkInt < 29) {
                        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File file = new File(directory, newname);
                        URL imageUrl = new URL(this.url);
                        InputStream inputStream = imageUrl.openStream();
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(inputStream);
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
                        // The broadcast is sent only after both streams have closed, so the
                        // scanner sees the complete file.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        homeFragment.V().sendBroadcast(intent);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", newname);
                        values.put("mime_type", "image/jpeg");
                        // Set before the insert so the row starts pending. Only the update after a
                        // completed copy clears it; if the copy throws, the row is deleted.
                        values.put("is_pending", Integer.valueOf(1));
                        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                        Uri itemUri = homeFragment.V().getContentResolver().insert(contentUri, values);
                        // If the insert returns null, nothing is downloaded and the method returns
                        // without error.
                        if (itemUri != null) {
                            OutputStream itemStream = homeFragment.V().getContentResolver().openOutputStream(itemUri);
                            try {
                                // The URL is opened inside the outer try, so a failure to connect
                                // also reaches the handler that deletes the pending row.
                                InputStream inputStream2 = new URL(this.url).openStream();
                                try {
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(inputStream2);
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(itemStream);
                                    kotlin.io.ByteStreamsKt.copyTo(inputStream2, itemStream, 8192);
                                } catch (Throwable e) {
                                    kotlin.io.CloseableKt.closeFinally(inputStream2, e);
                                    throw e;
                                }
                                kotlin.io.CloseableKt.closeFinally(inputStream2, null);
                            } catch (Throwable error) {
                                kotlin.io.CloseableKt.closeFinally(itemStream, error);
                                homeFragment.V().getContentResolver().delete(itemUri, null, null);
                                throw error;
                            }
                            kotlin.io.CloseableKt.closeFinally(itemStream, null);
                            // The item stays hidden from other apps until it is fully written
                            values.clear();
                            values.put("is_pending", Integer.valueOf(0));
                            homeFragment.V().getContentResolver().update(itemUri, values, null, null);
                        }
                    }
                    return;
                }
                case 1: {
                    homeFragment.V();
                    // fileSystem.copy later writes the cached file into the gallery row, addressed
                    // through the okio path that toOkioPath makes from the content URI.
                    okio.FileSystem fileSystem = new com.google.modernstorage.storage.AndroidFileSystem(homeFragment.W());
                    String videoName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // The video and image modes use the external_primary collection from API 29
                    // and the plain external collection below it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = MediaStore.Video.Media.getContentUri("external_primary");
                    } else {
                        uri = MediaStore.Video.Media.getContentUri("external");
                    }
                    ContentValues values2 = new ContentValues();
                    values2.put("_display_name", videoName);
                    values2.put("mime_type", "video/mp4");
                    // The row is created before the download starts, and no pending flag is set on
                    // it.
                    Uri galleryUri = homeFragment.V().getContentResolver().insert(uri, values2);
                    if (galleryUri != null) {
                        galleryPath = PathUtilsKt.toOkioPath(galleryUri);
                    } else {
                        galleryPath = null;
                    }
                    // The video is first downloaded to a file of the same name in the app's files
                    // directory and then copied into the gallery row. The cached file is left in
                    // place afterwards.
                    File cacheFile = new File(homeFragment.V().getFilesDir(), videoName);
                    String separator = okio.Path.DIRECTORY_SEPARATOR;
                    okio.Path cachePath = okio.Path.get(cacheFile);
                    InputStream videoStream = new URL(this.url).openStream();
                    try {
                        FileOutputStream cacheStream = new FileOutputStream(cacheFile);
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNull(videoStream);
                            kotlin.io.ByteStreamsKt.copyTo(videoStream, cacheStream, 8192);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(cacheStream, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(cacheStream, null);
                    } catch (Throwable error) {
                        kotlin.io.CloseableKt.closeFinally(videoStream, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(videoStream, null);
                    // If the insert returned null, this check throws NullPointerException after
                    // the download has already filled the cache file.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(galleryPath);
                    fileSystem.copy(cachePath, galleryPath);
                    return;
                }
                case 2: {
                    homeFragment.V();
                    okio.FileSystem fileSystem = new com.google.modernstorage.storage.AndroidFileSystem(homeFragment.W());
                    String imageName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = MediaStore.Images.Media.getContentUri("external_primary");
                    } else {
                        uri = MediaStore.Images.Media.getContentUri("external");
                    }
                    ContentValues values3 = new ContentValues();
                    values3.put("_display_name", imageName);
                    // Only the display name is given for this row; unlike the video modes, no MIME
                    // type is set.
                    Uri imageUri = homeFragment.V().getContentResolver().insert(uri, values3);
                    if (imageUri != null) {
                        galleryPath = PathUtilsKt.toOkioPath(imageUri);
                    } else {
                        galleryPath = null;
                    }
                    File imageFile = new File(homeFragment.V().getFilesDir(), imageName);
                    String separator = okio.Path.DIRECTORY_SEPARATOR;
                    okio.Path cachePath = okio.Path.get(imageFile);
                    // The image is decoded into a Bitmap and re-encoded as JPEG, as the .jpg name
                    // says.
                    Bitmap bitmap;
                    // try-with-resources closes the download stream as soon as decoding finishes,
                    // before anything is written to disk.
                    try (InputStream in = new URL(this.url).openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // A null bitmap from a failed decode: the gallery row goes, the dialog closes
                    // and nothing is shared.
                    if (bitmap == null) {
                        if (imageUri != null) {
                            homeFragment.V().getContentResolver().delete(imageUri, null, null);
                        }
                        app.gradient.DialogHelper.dismissDialog();
                        throw new java.io.IOException("Not an image: " + this.url);
                    }
                    FileOutputStream outputStream2 = new FileOutputStream(imageFile);
                    try {
                        // Quality 100 is the top of the 0 to 100 range that compress accepts.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream2);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(outputStream2, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream2, null);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(galleryPath);
                    // As in the video modes, a null gallery row makes the check above throw, here
                    // after the JPEG has been written to the files directory.
                    fileSystem.copy(cachePath, galleryPath);
                    // The share URI points at the private copy in the files directory, not at the
                    // gallery row. FileProvider throws IllegalArgumentException unless that
                    // authority is set up to expose the directory.
                    Uri imageUriForShare = FileProvider.getUriForFile(homeFragment.W(), "ai.art.generator.maker.provider", imageFile);
                    if (imageUriForShare != null) {
                        String shareText = homeFragment.u(2131951730, "ai.art.generator.maker");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(shareText);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent.putExtra("android.intent.extra.STREAM", imageUriForShare);
                        ContentResolver contentResolver = homeFragment.V().getContentResolver();
                        // The MIME type is asked of the provider for the file URI, so it follows
                        // the .jpg extension of the cached copy.
                        String mimeType = contentResolver.getType(imageUriForShare);
                        shareIntent.setType(mimeType);
                        shareIntent.addFlags(1);
                        homeFragment.b0(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                    // The dialog is closed whether or not a share URI was produced. When an
                    // earlier step throws, other than a failed decode, this method leaves the
                    // dialog open.
                    app.gradient.DialogHelper.dismissDialog();
                    return;
                }
                case 3: {
                    homeFragment.V();
                    okio.FileSystem fileSystem = new com.google.modernstorage.storage.AndroidFileSystem(homeFragment.W());
                    String videoName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // Same collection choice as in mode 1, written as a conditional expression.
                    Uri videoUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues values4 = new ContentValues();
                    values4.put("_display_name", videoName);
                    values4.put("mime_type", "video/mp4");
                    Uri insertedUri = homeFragment.V().getContentResolver().insert(videoUri, values4);
                    if (insertedUri != null) {
                        galleryPath = PathUtilsKt.toOkioPath(insertedUri);
                    } else {
                        galleryPath = null;
                    }
                    File cacheFile2 = new File(homeFragment.V().getFilesDir(), videoName);
                    String separator = okio.Path.DIRECTORY_SEPARATOR;
                    okio.Path cachePath = okio.Path.get(cacheFile2);
                    InputStream inputStream3 = new URL(this.url).openStream();
                    try {
                        FileOutputStream outputStream3 = new FileOutputStream(cacheFile2);
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNull(inputStream3);
                            kotlin.io.ByteStreamsKt.copyTo(inputStream3, outputStream3, 8192);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(outputStream3, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(outputStream3, null);
                    } catch (Throwable error) {
                        kotlin.io.CloseableKt.closeFinally(inputStream3, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream3, null);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(galleryPath);
                    fileSystem.copy(cachePath, galleryPath);
                    // The cached video file is shared, and its type is set directly to video/mp4
                    // instead of being asked of the provider.
                    Uri videoUri2 = FileProvider.getUriForFile(homeFragment.W(), "ai.art.generator.maker.provider", cacheFile2);
                    if (videoUri2 != null) {
                        String shareText = homeFragment.u(2131951730, "ai.art.generator.maker");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(shareText);
                        Intent shareIntent2 = new Intent();
                        shareIntent2.setAction("android.intent.action.SEND");
                        shareIntent2.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent2.putExtra("android.intent.extra.STREAM", videoUri2);
                        shareIntent2.setType("video/mp4");
                        shareIntent2.addFlags(1);
                        homeFragment.b0(Intent.createChooser(shareIntent2, "Share video via"));
                    }
                    app.gradient.DialogHelper.dismissDialog();
                    return;
                }
                case 4:
                    // A null URL is passed on as an empty string.
                    HomeFragment.processInputText(homeFragment, this.url != null ? this.url : "");
                    return;
                default:
                    HomeFragment.processInputText(homeFragment, this.url != null ? this.url : "");
                    return;
            }
        } catch (Throwable e) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

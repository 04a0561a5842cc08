/*
 * Runs one action on a remote media URL, chosen by kind, each time b() is invoked. Kind 0 saves a
 * JPEG to the shared pictures collection, 1 saves an MP4 video, 2 decodes the download as an
 * image, saves it and opens a share chooser, 3 saves and shares an MP4, and any other kind hands
 * the URL to HistoryFragment.openMedia. Downloads and disk writes happen synchronously on the
 * calling thread, and each saved file is named after the current time to the millisecond. Any
 * throwable, checked ones included, leaves saveMedia unwrapped through sneakyThrow.
 */
package app.history.actions;

import okio.Path;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import dev.ai.generator.art.ui.history.HistoryFragment;

import events.ShareEvents;
import events.ShareEventsCompanion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.modernstorage.storage.AndroidFileSystem;

import com.google.modernstorage.storage.PathUtilsKt;

public final class SaveMediaTask extends n7.j_2 implements m7.a_2 {
    /**
     * Fixed at construction, so one instance repeats the same action on every b() call.
     */
    public final int kind;
    public final HistoryFragment fragment;
    /**
     * Remote address for kinds 0 to 3, passed straight to new URL; only the open branches
     * substitute an empty string when it is null.
     */
    public final String url;

    public SaveMediaTask(HistoryFragment historyFragment, String str, int i) {
        super(0);
        this.kind = i;
        this.fragment = historyFragment;
        this.url = str;
    }

    /**
     * Kinds 0 to 3 must run while the fragment is attached, since they call requireActivity and
     * requireContext, which throw IllegalStateException otherwise.
     */
    public final void saveMedia() {
        try {
            switch (this.kind) {
                case 0: {
                    // Called first so a detached fragment fails here, before any file is named or
                    // any connection opened.
                    this.fragment.requireActivity();
                    // The name is the current time formatted to milliseconds plus .jpg; Locale.US
                    // keeps the digits ASCII whatever the device locale. Two saves in the same
                    // millisecond get the same name.
                    String str = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    // Before API 29 the image is written by path straight into the public Pictures
                    // directory, then announced to the media scanner so media apps list it.
                    if (Build.VERSION.SDK_INT < 29) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), str);
                        InputStream openStream = new URL(this.url).openStream();
                        try {
                            // The network stream is opened before the file is created, so a failed
                            // connection creates no file.
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                Intrinsics.checkNotNull(openStream);
                                ByteStreamsKt.copyTo(openStream, outputStream, 8192);
                            } catch (Throwable th) {
                                // closeFinally closes the stream and, if closing also throws, adds
                                // that as a suppressed exception to th, which is then rethrown.
                                CloseableKt.closeFinally(outputStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(outputStream, null);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(openStream, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(openStream, null);
                        // The broadcast carries the new file's URI so the scanner indexes that one
                        // file.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        this.fragment.requireActivity().sendBroadcast(intent);
                        return;
                    }
                    // From API 29 the image goes through MediaStore: the row is inserted with
                    // is_pending set to 1, which hides it from other apps until the bytes are
                    // written and the flag is cleared below.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", str);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("is_pending", 1);
                    // insert can return null; then nothing is downloaded and the branch returns
                    // without error.
                    Uri uriInsert = this.fragment.requireActivity().getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
                    if (uriInsert != null) {
                        // Opened before the network stream, so a failed URL open also reaches the
                        // handler that deletes the row.
                        OutputStream outputStream = this.fragment.requireActivity().getContentResolver().openOutputStream(uriInsert);
                        try {
                            InputStream openStream = new URL(this.url).openStream();
                            try {
                                Intrinsics.checkNotNull(openStream);
                                Intrinsics.checkNotNull(outputStream);
                                ByteStreamsKt.copyTo(openStream, outputStream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(openStream, null);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(outputStream, th2);
                            // A failed download leaves no pending, empty entry behind.
                            this.fragment.requireActivity().getContentResolver().delete(uriInsert, null, null);
                            throw th2;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                        // Clearing first limits the update to the single is_pending column, so
                        // display name and MIME type are not written again.
                        contentValues.clear();
                        contentValues.put("is_pending", 0);
                        this.fragment.requireActivity().getContentResolver().update(uriInsert, contentValues, null, null);
                    }
                    return;
                }
                case 1: {
                    this.fragment.requireActivity();
                    // Kinds 1 to 3 download into the app's private files directory first and then
                    // copy that file into a new MediaStore entry through AndroidFileSystem.copy;
                    // the private file is not removed here, and kinds 2 and 3 share it.
                    AndroidFileSystem storage = new AndroidFileSystem(this.fragment.requireContext());
                    String str = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // API 29 and up use the primary external volume; older releases use the
                    // generic external volume name.
                    Uri uriFromOutputType = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", str);
                    contentValues.put("mime_type", "video/mp4");
                    // No is_pending flag is set here, so the row exists before its content does.
                    Uri uriInsert = this.fragment.requireActivity().getContentResolver().insert(uriFromOutputType, contentValues);
                    Path targetMediaFile;
                    // A null insert leaves targetMediaFile null; the download still runs, and
                    // checkNotNull then throws NullPointerException before the copy.
                    if (uriInsert != null) {
                        targetMediaFile = PathUtilsKt.toOkioPath(uriInsert);
                    } else {
                        targetMediaFile = null;
                    }
                    // Same timestamp name as the MediaStore entry; FileOutputStream truncates, so
                    // a second save in the same millisecond overwrites this file.
                    File internalFile = new File(this.fragment.requireActivity().getFilesDir(), str);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path sourceMediaFile = Path.get(internalFile);
                    InputStream openStream = new URL(this.url).openStream();
                    try {
                        FileOutputStream outputStream = new FileOutputStream(internalFile);
                        try {
                            Intrinsics.checkNotNull(openStream);
                            ByteStreamsKt.copyTo(openStream, outputStream, 8192);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(openStream, th2);
                        throw th2;
                    }
                    CloseableKt.closeFinally(openStream, null);
                    Intrinsics.checkNotNull(targetMediaFile);
                    // Copies the private file's bytes into the content URI; the MediaStore row
                    // only gets content at this step.
                    storage.copy(sourceMediaFile, targetMediaFile);
                    return;
                }
                case 2: {
                    this.fragment.requireActivity();
                    AndroidFileSystem storage = new AndroidFileSystem(this.fragment.requireContext());
                    // Kind 2 differs from kind 1 by decoding the download into a Bitmap, writing a
                    // re-encoded JPEG, and then offering the private file to other apps.
                    String str = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    Uri uriFromOutputType = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Images.Media.getContentUri("external_primary")
                            : MediaStore.Images.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", str);
                    Uri uriInsert = this.fragment.requireActivity().getContentResolver().insert(uriFromOutputType, contentValues);
                    Path targetMediaFile;
                    if (uriInsert != null) {
                        targetMediaFile = PathUtilsKt.toOkioPath(uriInsert);
                    } else {
                        targetMediaFile = null;
                    }
                    File internalFile = new File(this.fragment.requireActivity().getFilesDir(), str);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path sourceMediaFile = Path.get(internalFile);
                    Bitmap bmp;
                    // try-with-resources closes the connection's stream once decodeStream returns
                    // or throws; decodeStream returns null rather than throwing for data it cannot
                    // decode.
                    try (InputStream in = new URL(this.url).openConnection().getInputStream()) {
                        bmp = BitmapFactory.decodeStream(in);
                    }
                    // A download that is no image is neither saved nor shared: its entry goes and
                    // the failure reaches the caller.
                    if (bmp == null) {
                        if (uriInsert != null) {
                            this.fragment.requireActivity().getContentResolver().delete(uriInsert, null, null);
                        }
                        throw new IOException("Not an image: " + this.url);
                    }
                    // The private file holds the re-encoded bitmap, not the downloaded bytes, so
                    // its size can differ from the source.
                    FileOutputStream outputStream = new FileOutputStream(internalFile);
                    try {
                        // JPEG, as the .jpg name says.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                    Intrinsics.checkNotNull(targetMediaFile);
                    storage.copy(sourceMediaFile, targetMediaFile);
                    // The share URI points at the private copy, not the MediaStore entry;
                    // getUriForFile throws IllegalArgumentException if no provider with this
                    // authority is declared or its paths do not cover getFilesDir.
                    Uri shareUri = FileProvider.getUriForFile(this.fragment.requireContext(), "ai.art.generator.maker.provider", internalFile);
                    if (shareUri != null) {
                        // getString fills the resource's format placeholder with the given string.
                        String shareText = this.fragment.getString(2131951730, "ai.art.generator.maker");
                        Intrinsics.checkNotNull(shareText);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The type is asked of the content resolver; for a FileProvider URI it is
                        // derived from the file extension, here .jpg.
                        intent.setType(this.fragment.requireActivity().getContentResolver().getType(shareUri));
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
                        // the private file through the URI.
                        intent.addFlags(1);
                        this.fragment.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                    // The event fires whenever the save and copy succeed, whether or not a chooser
                    // was shown or a target picked.
                    ShareEvents.Companion.getClass();
                    ShareEventsCompanion.onMediaShared();
                    return;
                }
                case 3: {
                    this.fragment.requireActivity();
                    AndroidFileSystem storage = new AndroidFileSystem(this.fragment.requireContext());
                    // Kind 3 repeats kind 1's download and copy, then shares the private MP4 the
                    // way kind 2 shares its image.
                    String str = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    Uri uriFromOutputType = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", str);
                    contentValues.put("mime_type", "video/mp4");
                    Uri uriInsert = this.fragment.requireActivity().getContentResolver().insert(uriFromOutputType, contentValues);
                    Path targetMediaFile;
                    if (uriInsert != null) {
                        targetMediaFile = PathUtilsKt.toOkioPath(uriInsert);
                    } else {
                        targetMediaFile = null;
                    }
                    File internalFile = new File(this.fragment.requireActivity().getFilesDir(), str);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path sourceMediaFile = Path.get(internalFile);
                    InputStream openStream = new URL(this.url).openStream();
                    try {
                        FileOutputStream outputStream = new FileOutputStream(internalFile);
                        try {
                            Intrinsics.checkNotNull(openStream);
                            ByteStreamsKt.copyTo(openStream, outputStream, 8192);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(openStream, th2);
                        throw th2;
                    }
                    CloseableKt.closeFinally(openStream, null);
                    Intrinsics.checkNotNull(targetMediaFile);
                    storage.copy(sourceMediaFile, targetMediaFile);
                    Uri shareUri = FileProvider.getUriForFile(this.fragment.requireContext(), "ai.art.generator.maker.provider", internalFile);
                    if (shareUri != null) {
                        String shareText = this.fragment.getString(2131951730, "ai.art.generator.maker");
                        Intrinsics.checkNotNull(shareText);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        // Unlike kind 2, the type is fixed rather than asked of the resolver.
                        intent.setType("video/mp4");
                        intent.addFlags(1);
                        this.fragment.startActivity(Intent.createChooser(intent, "Share video via"));
                    }
                    ShareEvents.Companion.getClass();
                    ShareEventsCompanion.onMediaShared();
                    return;
                }
                case 4:
                    // Kinds 4 and up download nothing; a null url is passed on as an empty string.
                    HistoryFragment.openMedia(this.fragment, this.url != null ? this.url : "");
                    return;
                default:
                    HistoryFragment.openMedia(this.fragment, this.url != null ? this.url : "");
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only tells Java this path ends. The
            // original exception, such as an IOException, reaches the caller unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object b() {
        // Every kind runs saveMedia and returns Unit. kind only matters inside saveMedia.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                saveMedia();
                return Unit.INSTANCE;
            default:
                saveMedia();
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is, with no
        // wrapper.
        throw (T) thrown;
    }
}

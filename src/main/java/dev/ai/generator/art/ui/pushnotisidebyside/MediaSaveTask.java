/*
 * Runs one media action for the activity, chosen by kind and driven by a single payload string.
 * Kinds 1 to 4 treat the payload as a URL. Each creates a MediaStore entry with a timestamped
 * name, downloads into a same-named file in the app's files directory, and copies that file into
 * the entry through AndroidFileSystem. Kinds 3 and 4 then offer the file through a share chooser
 * and dismiss the dialog through DialogHelper. Kinds 0, 5 and any other value forward the payload
 * to the activity. b() is the entry point, and failures leave it unchecked through sneakyThrow.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import com.google.modernstorage.storage.AndroidFileSystem;
import com.google.modernstorage.storage.PathUtilsKt;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import dev.ai.generator.art.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okio.FileSystem;
import okio.Path;

import app.gradient.DialogHelper;
import app.gradient.DialogHolder;

public final class MediaSaveTask extends n7.j_2 implements m7.a_2 {
    /**
     * Values 0 to 5 each have a branch in saveMedia. Any other value behaves exactly like 5.
     */
    public final int kind;
    public final PushNotiSideBySideActivity activity;
    /**
     * May be null only for kinds 0 and 5 and above, which replace null with an empty string. Kinds
     * 1 to 4 hand it to new URL, which throws on null.
     */
    public final String payload;

    public MediaSaveTask(PushNotiSideBySideActivity pushNotiSideBySideActivity, String payload, int kind) {
        super(0);
        this.kind = kind;
        this.activity = pushNotiSideBySideActivity;
        this.payload = payload;
    }

    public final void saveMedia() {
        try {
            int kind = this.kind;
            // Starts empty, so the forwarding kinds never pass null to the activity.
            String text = "";
            PushNotiSideBySideActivity pushNotiSideBySideActivity = this.activity;
            String payload = this.payload;
            switch (kind) {
                case 0:
                    if (payload != null) {
                        text = payload;
                    }
                    // Kind 0 calls the instance method applyPayload. Kind 5 and above call the
                    // static handlePayload with the activity as the first argument.
                    pushNotiSideBySideActivity.applyPayload(text);
                    return;
                case 1:
                    FileSystem fileSystem = new AndroidFileSystem(pushNotiSideBySideActivity);
                    // The pattern yields 23 characters, down to the millisecond, in Locale.US
                    // digits. Two saves within the same millisecond therefore produce the same
                    // name.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                    String fileName = timestamp.concat(".jpg");
                    // On API 29 and later the entry goes to the primary external volume, and on
                    // older versions to the external volume.
                    Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external");
                    ContentValues contentValues = new ContentValues();
                    // Image entries get only a display name. The video branches also set
                    // mime_type.
                    contentValues.put("_display_name", fileName);
                    // insert returns null when no entry can be created, and mediaPath then stays
                    // null.
                    Uri insertedUri = pushNotiSideBySideActivity.getContentResolver().insert(uri, contentValues);
                    Path mediaPath = null;
                    if (insertedUri != null) {
                        mediaPath = PathUtilsKt.toOkioPath(insertedUri);
                    }
                    // The same name is reused for the local file, which is the source of the copy
                    // into the media entry.
                    File file = new File(pushNotiSideBySideActivity.getFilesDir(), fileName);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path localPath = Path.get(file);
                    InputStream inputStream = new URL(payload).openStream();
                    // Each stream goes to closeFinally on both the success and the failure path, the
                    // output stream before the input stream. A failure is rethrown, so the copy
                    // into the media entry is skipped.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // copyTo reads in 8192-byte chunks until the end of the stream, so the
                            // whole response ends up in the file.
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(fileOutputStream, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(inputStream, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    // Runs only after both streams are closed, so the local file is complete
                    // before it is copied into the entry.
                    fileSystem.copy(localPath, mediaPath);
                    return;
                case 2:
                    FileSystem fileSystem2 = new AndroidFileSystem(pushNotiSideBySideActivity);
                    String timestamp2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                    // The video branches use the .mp4 suffix and declare video/mp4 alongside the
                    // display name.
                    String fileName2 = timestamp2.concat(".mp4");
                    Uri uri2 = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.getContentUri("external");
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("_display_name", fileName2);
                    contentValues2.put("mime_type", "video/mp4");
                    Uri insertedUri2 = pushNotiSideBySideActivity.getContentResolver().insert(uri2, contentValues2);
                    Path mediaPath2 = null;
                    if (insertedUri2 != null) {
                        mediaPath2 = PathUtilsKt.toOkioPath(insertedUri2);
                    }
                    File file2 = new File(pushNotiSideBySideActivity.getFilesDir(), fileName2);
                    String separator2 = Path.DIRECTORY_SEPARATOR;
                    Path localPath2 = Path.get(file2);
                    InputStream inputStream2 = new URL(payload).openStream();
                    try {
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                        try {
                            ByteStreamsKt.copyTo(inputStream2, fileOutputStream2, 8192);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(fileOutputStream2, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(fileOutputStream2, null);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(inputStream2, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(inputStream2, null);
                    // Kind 2 ends after the copy, with no share and no dialog dismissal, the same
                    // as kind 1.
                    fileSystem2.copy(localPath2, mediaPath2);
                    return;
                case 3:
                    FileSystem fileSystem3 = new AndroidFileSystem(pushNotiSideBySideActivity);
                    String timestamp3 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                    String fileName3 = timestamp3.concat(".jpg");
                    Uri uri3 = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external");
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("_display_name", fileName3);
                    Uri insertedUri3 = pushNotiSideBySideActivity.getContentResolver().insert(uri3, contentValues3);
                    Path mediaPath3 = null;
                    if (insertedUri3 != null) {
                        mediaPath3 = PathUtilsKt.toOkioPath(insertedUri3);
                    }
                    File file3 = new File(pushNotiSideBySideActivity.getFilesDir(), fileName3);
                    String separator3 = Path.DIRECTORY_SEPARATOR;
                    Path localPath3 = Path.get(file3);
                    // The download is decoded and re-encoded as JPEG, as the .jpg name says.
                    Bitmap bitmap;
                    // try-with-resources closes the connection's stream even when decoding throws.
                    try (InputStream in = new URL(payload).openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // If decoding fails the bitmap is null: the entry goes, the dialog closes and
                    // nothing is shared.
                    if (bitmap == null) {
                        if (insertedUri3 != null) {
                            pushNotiSideBySideActivity.getContentResolver().delete(insertedUri3, null, null);
                        }
                        DialogHelper.dismissDialog();
                        // This exception leaves through the outer catch and sneakyThrow, so the
                        // caller of b() receives the IOException itself.
                        throw new IOException("Not an image: " + payload);
                    }
                    FileOutputStream fileOutputStream3 = new FileOutputStream(file3);
                    try {
                        // Quality 100 is the top of the 0 to 100 JPEG scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(fileOutputStream3, error);
                        throw error;
                    }
                    // Closed with a null cause, so a failure on close surfaces as its own
                    // exception.
                    CloseableKt.closeFinally(fileOutputStream3, null);
                    fileSystem3.copy(localPath3, mediaPath3);
                    // getUriForFile needs this authority to match a FileProvider declared for the
                    // app whose paths cover the files directory; otherwise it throws
                    // IllegalArgumentException.
                    Uri shareUri = FileProvider.getUriForFile(pushNotiSideBySideActivity, "ai.art.generator.maker.provider", file3);
                    if (shareUri != null) {
                        String shareText = pushNotiSideBySideActivity.getString(R.string.share_content_text, "ai.art.generator.maker");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The type is asked from the resolver for the provider URI. For a .jpg
                        // file it resolves to image/jpeg.
                        intent.setType(pushNotiSideBySideActivity.getContentResolver().getType(shareUri));
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the provider URI.
                        intent.addFlags(1);
                        pushNotiSideBySideActivity.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                    DialogHolder.Companion.getClass();
                    // The dialog is dismissed after the chooser starts, or right after the copy
                    // when no share URI came back.
                    DialogHelper.dismissDialog();
                    return;
                case 4:
                    FileSystem fileSystem4 = new AndroidFileSystem(pushNotiSideBySideActivity);
                    String timestamp4 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                    String fileName4 = timestamp4.concat(".mp4");
                    Uri uri4 = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.getContentUri("external");
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("_display_name", fileName4);
                    contentValues4.put("mime_type", "video/mp4");
                    Uri insertedUri4 = pushNotiSideBySideActivity.getContentResolver().insert(uri4, contentValues4);
                    Path mediaPath4 = null;
                    if (insertedUri4 != null) {
                        mediaPath4 = PathUtilsKt.toOkioPath(insertedUri4);
                    }
                    File file4 = new File(pushNotiSideBySideActivity.getFilesDir(), fileName4);
                    String separator4 = Path.DIRECTORY_SEPARATOR;
                    Path localPath4 = Path.get(file4);
                    InputStream inputStream4 = new URL(payload).openStream();
                    try {
                        FileOutputStream fileOutputStream4 = new FileOutputStream(file4);
                        try {
                            ByteStreamsKt.copyTo(inputStream4, fileOutputStream4, 8192);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(fileOutputStream4, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(fileOutputStream4, null);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(inputStream4, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(inputStream4, null);
                    fileSystem4.copy(localPath4, mediaPath4);
                    Uri shareUri2 = FileProvider.getUriForFile(pushNotiSideBySideActivity, "ai.art.generator.maker.provider", file4);
                    if (shareUri2 != null) {
                        String shareText2 = pushNotiSideBySideActivity.getString(R.string.share_content_text, "ai.art.generator.maker");
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        intent2.putExtra("android.intent.extra.TEXT", shareText2);
                        intent2.putExtra("android.intent.extra.STREAM", shareUri2);
                        // Unlike kind 3, the type is fixed to video/mp4 and not asked from the
                        // resolver.
                        intent2.setType("video/mp4");
                        intent2.addFlags(1);
                        pushNotiSideBySideActivity.startActivity(Intent.createChooser(intent2, "Share video via"));
                    }
                    DialogHolder.Companion.getClass();
                    DialogHelper.dismissDialog();
                    return;
                case 5:
                    if (payload != null) {
                        text = payload;
                    }
                    // Kind 5 and the default branch are the same, so every kind above 4 behaves as
                    // 5.
                    PushNotiSideBySideActivity.handlePayload(pushNotiSideBySideActivity, text);
                    return;
                default:
                    if (payload != null) {
                        text = payload;
                    }
                    PushNotiSideBySideActivity.handlePayload(pushNotiSideBySideActivity, text);
                    return;
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchanged. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same call, and saveMedia then switches on kind itself. b()
        // returns Unit unless saveMedia throws.
        switch (this.kind) {
            case 0:
                saveMedia();
                return unit;
            case 1:
                saveMedia();
                return unit;
            case 2:
                saveMedia();
                return unit;
            case 3:
                saveMedia();
                return unit;
            case 4:
                saveMedia();
                return unit;
            case 5:
                saveMedia();
                return unit;
            default:
                saveMedia();
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them, since b() cannot declare any.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}

/*
 * Handles a list of picked images one at a time. Each is copied into app storage, rotated or
 * flipped by its EXIF orientation and scaled to 720 pixels wide. The result is written back as a
 * quality-85 JPEG and run through ML Kit labeling, and the loop waits for each labeling to finish.
 * Each finished bitmap is encoded by BitmapEncoder and appended to the caller's imageList. After
 * the loop, the whole list, including any entries it held beforehand, goes to the WebView in a
 * single call.
 */
package dev.ai.generator.art.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import timber.log.Timber
import com.google.android.gms.internal.mlkit_vision_common.zzlg
import com.google.android.gms.internal.mlkit_vision_common.zzli
import imaging.BitmapEncoder
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun HomeFragment.multiImageToWebViewCoroutine(
    uris: List<Uri>,
    imageList: ArrayList<String>,
) {
    // One labeler client is created and reused for every image in the list.
    val model = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS)

    for (uri in uris) {
        Timber.d("PhotoPicker: Processing image: $uri")
        // Each image has its own try block, so a failure on one is logged and the loop moves on to
        // the next. Images that succeed are still sent.
        try {
            // The name is the current local time followed by the display name, or the time alone
            // when there is no name.
            var extension: String = LocalDateTime.now().toString() + (DocumentFile.fromSingleUri(
                requireContext(),
                uri
            )?.name ?: "")
            val file = File(requireActivity().filesDir, extension)
            requireActivity().contentResolver.openInputStream(uri)?.buffered()?.use { inputStream ->
                FileOutputStream(file).use { out -> inputStream.copyTo(out) }
            }
            // Reopened because the copy consumed the first stream. With no EXIF data, orientation
            // is 1 and no transform is applied.
            val exifStream = requireActivity().contentResolver.openInputStream(uri)
            val exif = exifStream?.use {
                ExifInterface(it)
            }
            val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: 1

            val path = file.path
            var bitmap = BitmapFactory.decodeFile(path)
            // EXIF orientation values: 2 flip horizontal, 3 rotate 180, 4 flip vertical, 6 rotate 90, 8 rotate 270
            when (orientation) {
                6 -> bitmap = rotateBitmap(bitmap, 90f)
                3 -> bitmap = rotateBitmap(bitmap, 180f)
                8 -> bitmap = rotateBitmap(bitmap, 270f)
                2 -> bitmap =
                    flipBitmap(bitmap, flipHorizontally = true, flipVertically = false)

                4 -> bitmap =
                    flipBitmap(bitmap, flipHorizontally = false, flipVertically = true)
            }

            // Uses the same fixed width of 720. For example, a 3000×4000 portrait gives a ratio of
            // 0.75 and a 720×960 bitmap.
            val ratio = bitmap.width / bitmap.height.toFloat()
            val newWidth = 720
            val newHeight = (newWidth / ratio).roundToInt()
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
            // Replaces the stored copy with the scaled JPEG at quality 85.
            FileOutputStream(file).use { out ->
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
            }

            val start = SystemClock.elapsedRealtime()
            val image = InputImage.fromBitmap(scaledBitmap, 0)

            zzli.zza(
                zzlg.zzb("vision-common"),
                -1,
                1,
                start,
                scaledBitmap.height,
                scaledBitmap.width,
                scaledBitmap.allocationByteCount,
                0
            )
            val result = model.process(image)
            // Waits for labeling on this image. A labeling failure lands in the generic catch and
            // drops only this image. Cancelling the caller ends the wait and reaches the
            // rethrowing catch.
            suspendCancellableCoroutine<List<*>> { continuation ->
                result.addOnSuccessListener { labels ->
                    continuation.resume(labels)
                }.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
            }

            // Appends to the list the caller passed in, so the caller can read the encoded images
            // afterwards.
            imageList.add(BitmapEncoder.encode(scaledBitmap))
            Timber.d("Processed image: ${BitmapEncoder.encode(scaledBitmap)}")
        } catch (e: CancellationException) {
            // The caller was cancelled (Home closed): no image goes on, and nothing reaches the page.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // The list may already hold entries from the caller. If it is still empty after the loop,
    // nothing is sent.
    if (imageList.isNotEmpty()) {
        // Entries are quoted and joined into a JavaScript array literal, then passed to
        // window.recieveImages with no second argument. No result callback is registered.
        val jsonArrayString = imageList.joinToString(prefix = "[", postfix = "]") { "\"$it\"" }
        binding.webView?.evaluateJavascript("window.recieveImages($jsonArrayString)", null)
        Timber.d("Passed ${imageList.size} images to WebView: $jsonArrayString")
    }
}

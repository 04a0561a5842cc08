/*
 * Takes one picked image and copies it into app storage. It turns the image upright using its EXIF
 * orientation, scales it to 720 pixels wide and rewrites the copy. It then runs ML Kit image
 * labeling on the scaled bitmap and waits for it to finish. Finally it sends the bitmap to the
 * fragment's WebView as a one-element JSON array holding a JPEG data URL. As a suspend extension
 * on HomeFragment, it reads the fragment's context, activity and binding, so it needs the fragment
 * attached for its whole run.
 */
package dev.ai.generator.art.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import timber.log.Timber
import com.google.android.gms.internal.mlkit_vision_common.zzlg
import com.google.android.gms.internal.mlkit_vision_common.zzli
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun HomeFragment.imageToWebViewCoroutine(imageUri: Uri)
{
    val jsonArrray = ArrayList<String>()
    var model = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS)
    // The file name is the current local time followed by the document's display name, or the time
    // alone when the name is missing.
    var extension: String = LocalDateTime.now().toString() + (DocumentFile.fromSingleUri(requireContext(), imageUri)?.name ?: "")
    val file = File(requireActivity().filesDir, extension)
    requireActivity().contentResolver.openInputStream(imageUri)?.buffered()?.use { inputStream ->
        FileOutputStream(file).use { out -> inputStream.copyTo(out) }
    }
    // The source is opened a second time because the copy above used up the first stream. A
    // missing stream or missing EXIF data gives orientation 1, which none of the branches below
    // handle, so the bitmap is left as it is.
    val exifStream = requireActivity().contentResolver.openInputStream(imageUri)
    val exif = exifStream?.use {
        ExifInterface(
            it
        )
    }
    var orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: 1

    var uri = file.path
    // A file the platform cannot decode gives no bitmap: nothing reaches the page.
    var bitmap = BitmapFactory.decodeFile(uri) ?: return
    // EXIF orientation values: 2 flip horizontal, 3 rotate 180, 4 flip vertical, 6 rotate 90, 8 rotate 270
    when(orientation)
    {
        6 ->  bitmap = rotateBitmap(bitmap, 90f)
        3 ->  bitmap = rotateBitmap(bitmap, 180f)
        8 ->  bitmap = rotateBitmap(bitmap, 270f)
        2 -> bitmap = flipBitmap(bitmap, true,false)
        4 ->  bitmap = flipBitmap(bitmap, false,true)
    }


    // Height follows the aspect ratio at a fixed width of 720. For example, a 4000×3000 photo
    // gives a ratio of 1.333 and a 720×540 bitmap. Images narrower than 720 are scaled up.
    val ratio = bitmap.width / bitmap.height.toFloat()
    val newWidth = 720
    val newHeight = (newWidth / ratio).roundToInt()
    val sacledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    // The private copy is overwritten with the scaled bitmap at JPEG quality 100.
    FileOutputStream(file).use { out ->
        sacledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }

    val start = SystemClock.elapsedRealtime()
    val image = InputImage.fromBitmap(sacledBitmap, 0)

    zzli.zza(
        zzlg.zzb("vision-common"),
        -1,
        1,
        start,
        sacledBitmap.height,
        sacledBitmap.width,
        sacledBitmap.allocationByteCount,
        0
    )
    val result = model.process(image)
    // Suspends until labeling completes. A labeling failure is thrown from here and ends the
    // function before anything is sent to the page.
    suspendCancellableCoroutine<List<*>> { continuation ->
        result.addOnSuccessListener { labels ->
            continuation.resume(labels)
        }.addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
    }

    var b64 = ""
    // If encoding throws, the error is printed and b64 keeps its initial value, which is still
    // added to the list below.
    try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        sacledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        b64 = "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    jsonArrray.add(b64)

    if (jsonArrray.isNotEmpty()) {
        // Each entry is quoted and the list is bracketed, giving a JavaScript array literal such
        // as ["data:image/jpeg;base64,..."]. That literal is passed to recieveImages with a second
        // argument of 1.
        val jsonArrayString = jsonArrray.joinToString(prefix = "[", postfix = "]") { "\"$it\"" }
        Timber.d("recieveImages($jsonArrayString,1)")
        binding.webView?.loadUrl("javascript:recieveImages($jsonArrayString,1)")
        Timber.d("Passed ${jsonArrray.size} images to WebView: $jsonArrayString")
    }

}

/*
 * Compresses the bitmap to JPEG in memory and puts the Base64 text after the data URL header,
 * giving one string the page can use as an image source.
 */
package imaging

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * A picked photo as the page takes it: a JPEG data URL (quality 85, Base64 without line breaks so
 * that it fits in a quoted JavaScript string).
 */
object BitmapEncoder {
    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}

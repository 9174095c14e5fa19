package galtatec

import android.graphics.Bitmap
import java.io.File

/**
 * Writes page bitmaps to files (plain or encrypted, by the implementation).
 */
interface ImageFileIOProcessor {
    fun writeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File)
}

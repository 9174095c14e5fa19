package app.di.provider

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.display2.ExifRotation

internal class ExifMatrixReader(private val context: Context) {

    /**
     * Returns null when the content resolver gives no stream. The stream is closed here.
     */
    fun readOrientationMatrix(data: Uri): Matrix? =
        context.contentResolver.openInputStream(data)?.use {
            ExifRotation.exifToMatrix(ExifInterface(it))
        }

}

/*
 * Maps an error to a localized message. Import failures report a lack of space or name the file, a
 * missing camera permission gets its own warning, and anything else gets a generic message.
 */
package app.di.provider

import android.content.Context
import android.net.Uri
import app.util3.PathUtils
import com.belnonex.evmelix.domain.exception.NoFreeLocalSpaceException
import com.belnonex.evmelix.R
import com.belnonex.evmelix.gallero.exception.ImportPictureException
import com.belnonex.evmelix.gallero.exception.NoCameraPermissionException

internal class ImportErrorMessageProvider(private val context: Context) {

    fun getErrorMessage(error: Throwable): String = when (error) {
        is ImportPictureException -> buildImportErrorMessage(context, error)
        is NoCameraPermissionException -> context.getString(R.string.permission_camera_warn)
        else -> context.getString(R.string.import_picture_error)
    }

    private fun buildImportErrorMessage(context: Context, exception: ImportPictureException): String =
        if (exception.cause is NoFreeLocalSpaceException)
            context.getString(R.string.message_no_free_local_space)
        else buildPathMessage(context, exception.getPictureUri())

    private fun buildPathMessage(context: Context, uri: Uri) = context.getString(
        R.string.import_path_picture_error,
        Uri.decode(PathUtils.getFileName(uri.path))
    )

}

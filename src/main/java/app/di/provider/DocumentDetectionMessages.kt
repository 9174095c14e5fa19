/*
 * Maps document detection statuses to localized guidance strings read from the Context's
 * resources.
 */
package app.di.provider

import android.content.Context
import com.belnonex.evmelix.R
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus

class DocumentDetectionMessages(private val context: Context) {

    fun getStatusMessage(status: DocumentDetectionStatus): String? {
        // Six statuses get a message, looked up from resources on every call. Any other status
        // yields null, so callers must handle a missing message.
        return when(status) {
            DocumentDetectionStatus.OK                      -> context.getString(R.string.good)
            DocumentDetectionStatus.OK_BUT_TOO_SMALL        -> context.getString(R.string.closer)
            DocumentDetectionStatus.OK_BUT_BAD_ANGLES       -> context.getString(R.string.look_at_rectangulare)
            DocumentDetectionStatus.ERROR_NOTHING_DETECTED  -> context.getString(R.string.camera_no_document_detected)
            DocumentDetectionStatus.ERROR_TOO_NOISY         -> context.getString(R.string.camera_too_noisy)
            DocumentDetectionStatus.ERROR_TOO_DARK          -> context.getString(R.string.camera_too_dark)
            else -> null
        }
    }
}

/*
 * Lists the MediaStore external-content URIs for the media kinds whose upload is enabled in
 * preferences, with photos before videos. The input is ignored, and the list is empty when both
 * kinds are off.
 */
package app.media

import android.net.Uri
import android.provider.MediaStore
import app.functional.Transformer
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

internal class MediaUriProvider(
    private val preferenceSettingsManager: PreferenceSettingsManager,
) : Transformer<Unit, List<Uri>> {

    private fun mediaUris(): List<Uri> = buildList {
        if (preferenceSettingsManager.isPhotoUploadEnabled()) {
            add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        if (preferenceSettingsManager.isVideoUploadEnabled()) {
            add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
    }

    override fun execute(input: Unit): List<Uri> = mediaUris()

}

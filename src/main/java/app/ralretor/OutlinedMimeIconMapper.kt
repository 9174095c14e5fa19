/*
 * Maps a file category to the drawable resource id of its outline-style 24dp icon, matching the
 * filled, rounded and sharp mappers category for category so callers can swap icon styles by
 * swapping the converter.
 */
package app.ralretor

import app.model.FileCategory

class OutlinedMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // Exhaustive over every category without an else, so adding a category fails compilation
        // until it is mapped here.
        return when (mimeType) {
            FileCategory.IMAGE -> com.belnonex.evmelix.R.drawable.ic_image_white_24dp
            FileCategory.VIDEO -> com.belnonex.evmelix.R.drawable.ic_video_outline_24dp
            FileCategory.AUDIO -> com.belnonex.evmelix.R.drawable.ic_audio_outline_24dp
            FileCategory.DOCUMENT -> com.belnonex.evmelix.R.drawable.ic_document_outline_24dp
            FileCategory.ARCHIVE -> com.belnonex.evmelix.R.drawable.ic_compress_outline_24dp
            // Software and system categories both resolve to the installer outline icon.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> com.belnonex.evmelix.R.drawable.ic_installer_outline_24dp
            FileCategory.CODE -> com.belnonex.evmelix.R.drawable.ic_code_outline_24dp
            FileCategory.PDF -> com.belnonex.evmelix.R.drawable.ic_pdf_outline_24dp
            FileCategory.SPREADSHEET -> com.belnonex.evmelix.R.drawable.ic_spreadsheet_outline_24dp
            FileCategory.SLIDE -> com.belnonex.evmelix.R.drawable.ic_presentation_outline_24dp
            FileCategory.OTHER -> com.belnonex.evmelix.R.drawable.ic_file_outline_24dp
        }
    }
}

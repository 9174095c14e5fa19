/*
 * Maps a file category to the drawable resource id of its sharp-style 24dp icon, following the
 * same category-to-icon layout as the other converters in this package.
 */
package app.ralretor

import app.model.FileCategory

class SharpMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // No else branch, so any category added later must be given a sharp icon here before the
        // code compiles.
        return when (mimeType) {
            FileCategory.IMAGE -> com.belnonex.evmelix.R.drawable.ic_image_sharp_24dp
            FileCategory.VIDEO -> com.belnonex.evmelix.R.drawable.ic_video_sharp_24dp
            FileCategory.AUDIO -> com.belnonex.evmelix.R.drawable.ic_audio_sharp_24dp
            FileCategory.DOCUMENT -> com.belnonex.evmelix.R.drawable.ic_document_sharp_24dp
            FileCategory.ARCHIVE -> com.belnonex.evmelix.R.drawable.ic_compress_sharp_24dp
            // Software and system categories collapse to the one installer icon.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> com.belnonex.evmelix.R.drawable.ic_installer_sharp_24dp
            FileCategory.CODE -> com.belnonex.evmelix.R.drawable.ic_code_sharp_24dp
            FileCategory.PDF -> com.belnonex.evmelix.R.drawable.ic_pdf_sharp_24dp
            FileCategory.SPREADSHEET -> com.belnonex.evmelix.R.drawable.ic_spreadsheet_sharp_24dp
            FileCategory.SLIDE -> com.belnonex.evmelix.R.drawable.ic_presentation_sharp_24dp
            FileCategory.OTHER -> com.belnonex.evmelix.R.drawable.ic_file_sharp_24dp
        }
    }
}

/*
 * Maps a file category to the drawable resource id of its icon from the plain 24dp set; the
 * outlined, rounded and sharp mappers in this package return the same categories from their own
 * sets.
 */
package app.ralretor

import app.model.FileCategory

class FilledMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // With no else branch the compiler requires every category to be listed, so a new category
        // will not build until it gets an icon here.
        return when (mimeType) {
            FileCategory.IMAGE -> com.belnonex.evmelix.R.drawable.ic_image_24dp
            FileCategory.VIDEO -> com.belnonex.evmelix.R.drawable.ic_video_24dp
            FileCategory.AUDIO -> com.belnonex.evmelix.R.drawable.ic_audio_24dp
            FileCategory.DOCUMENT -> com.belnonex.evmelix.R.drawable.ic_document_24dp
            FileCategory.ARCHIVE -> com.belnonex.evmelix.R.drawable.ic_compress_24dp
            // Software and system files share the installer icon.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> com.belnonex.evmelix.R.drawable.ic_installer_24dp
            FileCategory.CODE -> com.belnonex.evmelix.R.drawable.ic_code_24dp
            FileCategory.PDF -> com.belnonex.evmelix.R.drawable.ic_pdf_24dp
            FileCategory.SPREADSHEET -> com.belnonex.evmelix.R.drawable.ic_spreadsheet_24dp
            FileCategory.SLIDE -> com.belnonex.evmelix.R.drawable.ic_presentation_24dp
            FileCategory.OTHER -> com.belnonex.evmelix.R.drawable.ic_file_24dp
        }
    }
}

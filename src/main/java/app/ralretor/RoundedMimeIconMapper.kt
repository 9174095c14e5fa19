/*
 * Maps a file category to the drawable resource id of its square 24dp icon; the categories and
 * their grouping match the other icon converters, so only the chosen drawable set differs.
 */
package app.ralretor

import app.model.FileCategory

class RoundedMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // Written as an expression with no else, so the compiler enforces that every category has
        // a branch.
        return when (mimeType) {
            FileCategory.IMAGE -> com.belnonex.evmelix.R.drawable.ic_image_square_24dp
            FileCategory.VIDEO -> com.belnonex.evmelix.R.drawable.ic_video_square_24dp
            FileCategory.AUDIO -> com.belnonex.evmelix.R.drawable.ic_audio_square_24dp
            FileCategory.DOCUMENT -> com.belnonex.evmelix.R.drawable.ic_document_square_24dp
            FileCategory.ARCHIVE -> com.belnonex.evmelix.R.drawable.ic_compress_square_24dp
            // Software and system are grouped into one branch and share the installer icon.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> com.belnonex.evmelix.R.drawable.ic_installer_square_24dp
            FileCategory.CODE -> com.belnonex.evmelix.R.drawable.ic_code_square_24dp
            FileCategory.PDF -> com.belnonex.evmelix.R.drawable.ic_pdf_square_24dp
            FileCategory.SPREADSHEET -> com.belnonex.evmelix.R.drawable.ic_spreadsheet_square_24dp
            FileCategory.SLIDE -> com.belnonex.evmelix.R.drawable.ic_presentation_square_24dp
            FileCategory.OTHER -> com.belnonex.evmelix.R.drawable.ic_file_square_24dp
        }
    }
}

package app.ralretor

import app.model.FileCategory

class RoundedMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // Exhaustive when over FileCategory, so any new category must get a square icon before
        // this compiles.
        return when (mimeType) {
            FileCategory.IMAGE -> app.presentation.R.drawable.ic_image_square_24dp
            FileCategory.VIDEO -> app.presentation.R.drawable.ic_video_square_24dp
            FileCategory.AUDIO -> app.presentation.R.drawable.ic_audio_square_24dp
            FileCategory.DOCUMENT -> app.presentation.R.drawable.ic_document_square_24dp
            FileCategory.ARCHIVE -> app.presentation.R.drawable.ic_compress_square_24dp
            // SOFTWARE and SYSTEM map to the same installer icon, as in the other styles.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> app.presentation.R.drawable.ic_installer_square_24dp
            FileCategory.CODE -> app.presentation.R.drawable.ic_code_square_24dp
            FileCategory.PDF -> app.presentation.R.drawable.ic_pdf_square_24dp
            FileCategory.SPREADSHEET -> app.presentation.R.drawable.ic_spreadsheet_square_24dp
            FileCategory.SLIDE -> app.presentation.R.drawable.ic_presentation_square_24dp
            FileCategory.OTHER -> app.presentation.R.drawable.ic_file_square_24dp
        }
    }
}

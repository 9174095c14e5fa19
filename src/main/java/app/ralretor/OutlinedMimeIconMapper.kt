package app.ralretor

import app.model.FileCategory

class OutlinedMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        return when (mimeType) {
            // Exhaustive when over FileCategory with no else, so a new category fails to compile
            // until it is given an outline icon here.
            FileCategory.IMAGE -> app.presentation.R.drawable.ic_image_white_24dp
            FileCategory.VIDEO -> app.presentation.R.drawable.ic_video_outline_24dp
            FileCategory.AUDIO -> app.presentation.R.drawable.ic_audio_outline_24dp
            FileCategory.DOCUMENT -> app.presentation.R.drawable.ic_document_outline_24dp
            FileCategory.ARCHIVE -> app.presentation.R.drawable.ic_compress_outline_24dp
            // SOFTWARE and SYSTEM deliberately share the installer icon.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> app.presentation.R.drawable.ic_installer_outline_24dp
            FileCategory.CODE -> app.presentation.R.drawable.ic_code_outline_24dp
            FileCategory.PDF -> app.presentation.R.drawable.ic_pdf_outline_24dp
            FileCategory.SPREADSHEET -> app.presentation.R.drawable.ic_spreadsheet_outline_24dp
            FileCategory.SLIDE -> app.presentation.R.drawable.ic_presentation_outline_24dp
            FileCategory.OTHER -> app.presentation.R.drawable.ic_file_outline_24dp
        }
    }
}

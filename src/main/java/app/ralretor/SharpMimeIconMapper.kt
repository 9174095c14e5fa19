package app.ralretor

import app.model.FileCategory

class SharpMimeIconMapper : Converter {
    override fun convert(mimeType: FileCategory): Int {
        // Exhaustive when with no else, so a new FileCategory breaks the build until a sharp icon
        // is added.
        return when (mimeType) {
            FileCategory.IMAGE -> app.presentation.R.drawable.ic_image_sharp_24dp
            FileCategory.VIDEO -> app.presentation.R.drawable.ic_video_sharp_24dp
            FileCategory.AUDIO -> app.presentation.R.drawable.ic_audio_sharp_24dp
            FileCategory.DOCUMENT -> app.presentation.R.drawable.ic_document_sharp_24dp
            FileCategory.ARCHIVE -> app.presentation.R.drawable.ic_compress_sharp_24dp
            // SOFTWARE and SYSTEM share the installer icon in this style as well.
            FileCategory.SOFTWARE, FileCategory.SYSTEM -> app.presentation.R.drawable.ic_installer_sharp_24dp
            FileCategory.CODE -> app.presentation.R.drawable.ic_code_sharp_24dp
            FileCategory.PDF -> app.presentation.R.drawable.ic_pdf_sharp_24dp
            FileCategory.SPREADSHEET -> app.presentation.R.drawable.ic_spreadsheet_sharp_24dp
            FileCategory.SLIDE -> app.presentation.R.drawable.ic_presentation_sharp_24dp
            FileCategory.OTHER -> app.presentation.R.drawable.ic_file_sharp_24dp
        }
    }
}

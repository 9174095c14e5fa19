/*
 * Classifies a file by asking FileProcessingManager in a fixed order and falls back to FILES when
 * no check matches; transform delegates to detectFileType.
 */
package app.di.factories

import app.crypto.FileProcessingManager
import app.media4.MediaComponent
import app.media4.MediaType2
import app.model.FileInfo2

class FileTypeResolver(private val fileProcessingManager: FileProcessingManager) : MediaComponent<FileInfo2, MediaType2> {

    /**
     * A file that passes several checks gets the first match: audio wins over video, and video
     * over image.
     */
    fun detectFileType(from: FileInfo2): MediaType2 = when {
        fileProcessingManager.isAudio(from) -> MediaType2.AUDIO
        fileProcessingManager.isVideo(from) -> MediaType2.VIDEO
        fileProcessingManager.isImage(from) -> MediaType2.IMAGE
        else -> MediaType2.FILES
    }

    override fun transform(input: FileInfo2) = detectFileType(input)
}

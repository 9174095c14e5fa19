package app.providers3

import app.model.FileInfo2

/**
 * Glide model for the picture embedded in a media file: the bytes are read from the file itself.
 */
data class ByteBufferModel(val fileInfo: FileInfo2)

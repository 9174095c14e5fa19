package app.files.model

import app.model.FileInfo2

/**
 * A page item that holds only the file info before the file itself is opened.
 */
class PreOpenPageItem(val fileInfo: FileInfo2) {

    // Equal only when the file infos are equal and their revisions match as well
    override fun equals(other: Any?): Boolean =
        other is PreOpenPageItem && fileInfo == other.fileInfo && fileInfo.revision == other.fileInfo.revision

    /**
     * Hashing on the file info alone stays consistent with equals, since equal items always have
     * equal file infos.
     */
    override fun hashCode(): Int = fileInfo.hashCode()

    override fun toString(): String = "PreOpenPageItem(fileInfo=$fileInfo)"
}

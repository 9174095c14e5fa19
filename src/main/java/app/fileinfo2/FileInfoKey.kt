package app.fileinfo2

import app.model.FileInfo2
import java.util.Objects

class FileInfoKey(val fileInfo: FileInfo2) {

    // Two keys match when the wrapped file infos agree on path and size.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps equality symmetric if a subclass of this key is ever
        // compared with a plain one.
        if (other !is FileInfoKey || this::class != other::class) return false
        return fileInfo.path() == other.fileInfo.path() && fileInfo.size() == other.fileInfo.size()
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so keys that are equal always land in
        // the same bucket.
        return Objects.hash(fileInfo.path(), fileInfo.size())
    }
}

package app.util

import app.model.FileInfo2
import app.util3.PathUtils
import settings.keys.CipherTransform

/**
 * Tells whether two file records stand for the same file.
 */
object FileMatcher {

    /**
     * Same file: the same entity id when both have one, else the same path once both paths have
     * passed through the given path transform.
     */
    @JvmStatic
    fun matches(source: FileInfo2, pathTransform: CipherTransform, file: FileInfo2): Boolean {
        if (source.id != null && file.id != null) {
            return source.id == file.id
        }
        return pathTransform.transform(source.path) == pathTransform.transform(file.path)
    }

    /**
     * The key a file's lock is held under: its parent folder path joined with its decoded name
     * (the name shown to the user).
     */
    @JvmStatic
    fun lockKeyOf(file: FileInfo2): String =
        PathUtils.withTrailingSeparator(PathUtils.getParentDirPath(file.path)) + file.displayName
}

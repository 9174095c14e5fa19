/*
 * Returns the normalized path of a request's first source file, or null when a regular request has
 * an empty source list.
 */
package app.list.items

import app.util3.PathUtils

fun CopyMoveRequest.getFirstSourcePath(): String? {
    return when (val request = this) {
        is CopyMoveRequest.RegularCopyMoveChunkRequest -> request.getSourceFiles().firstOrNull()
        is CopyMoveRequest.EncryptedCopyMoveChunkRequest -> request.sourceFile
    }?.let { sourceFile ->
        PathUtils.normalizePath(sourceFile.path)
    }
}

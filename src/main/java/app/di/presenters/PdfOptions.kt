package app.di.presenters

import app.path2.RelativePathResolver

/**
 * The target folder of a save as the save screen shows it: relative to the user's root.
 */
class PdfOptions(private val relativePathResolver: RelativePathResolver) {

    fun displayPath(remotePath: String): String = relativePathResolver.toRelativePath(remotePath)
}

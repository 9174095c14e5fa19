/*
 * Builds an Rx transformer that hides files whose path the configured predicate matches from each
 * emitted directory. Directories are always kept.
 */
package app.filepicker3

import app.filter7.ConfigProvider
import app.model.FileInfo2
import app.model.RemoteDir
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.functions.Function

class FilePickerDirectoryTransformerFactory(
    private val encryptedFilePathPredicate: ConfigProvider
) {

    /**
     * Each call makes a new transformer. An empty or failed upstream passes through without
     * mapping.
     */
    fun createTransformer(): MaybeTransformer<RemoteDir, RemoteDir> =
        MaybeTransformer<RemoteDir, RemoteDir> { upstream -> upstream.map(EncryptedFilterMapper()) }

    private inner class EncryptedFilterMapper : Function<RemoteDir, RemoteDir> {
        override fun apply(t: RemoteDir): RemoteDir = mapItem(t)
    }

    private fun mapItem(item: RemoteDir): RemoteDir = item.filter()
    /**
     * Only direct children are filtered, not the contents of nested directories. Each child is
     * cast to FileInfo2, so any other child type throws ClassCastException inside the stream.
     */
    private fun RemoteDir.filter(): RemoteDir = copy(children = children.filter { filterPredicate(it as FileInfo2) })
    /**
     * For example, a file whose path matches the predicate is dropped, but a directory at the same
     * path is kept.
     */
    private fun filterPredicate(fileInfo: FileInfo2): Boolean = when {
        fileInfo.isDirectory -> true
        else -> !encryptedFilePathPredicate.test(fileInfo.path)
    }
}

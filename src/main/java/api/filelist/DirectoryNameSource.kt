/*
 * Builds a composite list descriptor for one directory and its file names.
 */
package api.filelist

import app.descriptor2.CompositeListDescriptor
import app.descriptor2.FileListDescriptor
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Maybe
class DirectoryNameSource(
    private val dirInfo: FileInfo2,
    private val fileNames: List<String>
) : FileListDescriptorSource {
    /**
     * Emits at most one item, built from the directory's pid and the names as given; a null pid
     * completes empty, with no error.
     */
    override fun invoke(): Maybe<FileListDescriptor> {
        val pid = dirInfo.pid
        return when {
            pid != null -> Maybe.just(CompositeListDescriptor(pid, fileNames))
            else -> Maybe.empty()
        }
    }
}

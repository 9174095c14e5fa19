/*
 * Turns a list of file infos into a LinkListSource descriptor over their pids, delivered through a
 * Maybe.
 */
package api.filelist

import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FileNameListSource(
    private val fileInfoList: List<FileInfo2>
) : FileListDescriptorSource {

    /**
     * Entries with a null pid are dropped, so the descriptor may hold fewer names than inputs, or
     * none; an empty list still yields a descriptor rather than an empty Maybe.
     */
    override fun invoke(): Maybe<FileListDescriptor> =
        Single.just(fileInfoList.mapNotNull { fileInfo -> fileInfo.pid })
            .map(NameListWrapperMapper)
            .toMaybe()

    private object NameListWrapperMapper : Function<List<String>, FileListDescriptor> {
        override fun apply(item: List<String>): FileListDescriptor = wrap(item)
        fun wrap(nameList: List<String>) = LinkListSource(nameList)
    }
}

/*
 * Builds FileListSource instances that delete files through one shared ApiClientWrapper. Each
 * method pairs a path-based CopyDescriptor as the default list with a name-based alternate source,
 * and picks the response mapper by request shape: single-file requests use DeleteSingleMapper, and
 * multi-file requests use DeleteResultMapper.
 */
package filelist.source

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.delete.filesystem.ProgressListener
import app.descriptor2.CopyDescriptor
import filesystem.DeleteResultMapper
import filesystem.DeleteSingleMapper
import api.filelist.DirectoryNameSource
import api.filelist.FileNameListSource
import app.model.FileInfo2
import java.io.File

/**
 * provides [ProgressListener] instances
 */
class FileListFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun createFromFile(source: FileInfo2) : ProgressListener {
        return FileListSource(
            defaultFileListDescriptor = CopyDescriptor(listOf(source.path)),
            getAlternateFileListDescriptor = FileNameListSource(listOf(source)),
            apiClientWrapper = apiClientWrapper,
            responseTransformer = DeleteSingleMapper()
        )
    }

    fun createFromFileName(dirInfo: FileInfo2, fileName: String): ProgressListener {
        return FileListSource(
                defaultFileListDescriptor = CopyDescriptor(listOf(File(dirInfo.path, fileName).path)),
                getAlternateFileListDescriptor = DirectoryNameSource(dirInfo, listOf(fileName)),
                apiClientWrapper = apiClientWrapper,
                responseTransformer = DeleteSingleMapper()
        )
    }

    /**
     * Paths keep the order of the input list.
     */
    fun createFromFiles(source: List<FileInfo2>) : ProgressListener {
        return FileListSource(
            defaultFileListDescriptor = CopyDescriptor(source.map { it.path }),
            getAlternateFileListDescriptor = FileNameListSource(source),
            apiClientWrapper = apiClientWrapper,
            responseTransformer = DeleteResultMapper()
        )
    }
}

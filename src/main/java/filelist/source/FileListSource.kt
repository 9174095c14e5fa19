/*
 * Gives GatewayRouter FileDeleter gateways for one set of files: createDefaultGateway builds a
 * deleter from the default descriptor, and getErrorHandlerScheduler builds deleters from the
 * alternate descriptors. All of them share the same ApiClientWrapper and response transformer and
 * differ only in the file list they describe.
 */
package filelist.source

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.delete.filesystem.FileDeleter
import app.delete.filesystem.ProgressListener
import com.belnonex.evmelix.api.bll.filesystem.response.DeleteResponse
import session.Result
import app.descriptor2.FileListDescriptor
import gateway.GatewayRouter
import api.filelist.FileListDescriptorSource
import io.reactivex.rxjava3.core.Maybe

/**
 * described source of filelist, delegates action to proper filelist
 * @param defaultFileListDescriptor descriptor of the default list
 * @param getAlternateFileListDescriptor provider of alternate list descriptors
 */
class FileListSource(
    private val defaultFileListDescriptor: FileListDescriptor,
    private val getAlternateFileListDescriptor: FileListDescriptorSource,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<DeleteResponse, Result>
) : GatewayRouter<ProgressListener>(),
    ProgressListener {

    override fun createDefaultGateway(): ProgressListener {
        return createFileList(defaultFileListDescriptor)
    }

    override fun getErrorHandlerScheduler(): Maybe<ProgressListener> {
        // getAlternateFileListDescriptor is invoked as a function returning a Maybe, so an empty
        // Maybe yields no alternate gateway.
        return getAlternateFileListDescriptor().map { createFileList(it) }
    }

    /**
     * The second argument is true for every deleter built here.
     */
    private fun createFileList(descriptor: FileListDescriptor): ProgressListener = FileDeleter(
        descriptor,
        true,
        apiClientWrapper,
        responseTransformer
    )
}

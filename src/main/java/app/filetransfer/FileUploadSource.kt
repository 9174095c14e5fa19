/*
 * Builds a byte-array upload of fileName and data as a routed gateway. The default gateway targets
 * defaultDirDescriptor. getErrorHandlerScheduler asks the supplier for another directory and wraps
 * it in an upload with the same name, data, client and transformer. When the supplier's Maybe
 * completes empty, no alternate gateway is produced.
 */
package app.filetransfer

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.model.FileInfo2
import app.upload2.ByteArrayUpload
import app.upload2.FileSource
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe

class FileUploadSource(
    private val defaultDirDescriptor: Descriptor,
    private val getAlternateDirDescriptor: () -> Maybe<Descriptor>,
    private val fileName: String,
    private val data: ByteArray,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse?, FileInfo2?>,
) : GatewayRouter<FileSource>(), FileSource {
    override fun createDefaultGateway(): FileSource {
        return createWithDir(defaultDirDescriptor)
    }

    /**
     * The only varying input is the parent directory, so the default and alternate uploads differ
     * in target alone.
     */
    private fun createWithDir(parentDescriptor: Descriptor): FileSource {
        return ByteArrayUpload(
            parentDescriptor,
            fileName,
            data,
            apiClientWrapper,
            responseTransformer
        )
    }

    override fun getErrorHandlerScheduler(): Maybe<FileSource> {
        // The supplier is called on every invocation, so each request for an alternate gateway
        // gets a fresh Maybe.
        return getAlternateDirDescriptor().map { descriptor: Descriptor -> createWithDir(descriptor) }
    }

}

/*
 * Builds viewer callbacks that stream the range given by pageOffset and pageLimit of a remote
 * file, using the given fit mode. Both factory methods funnel into createPage. The first resolves
 * a descriptor asynchronously through FileSource, and the second falls back to a plain path
 * descriptor.
 */
package app.fileslist

import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.enums.FitMode
import app.model.FileInfo2
import app.stream.DownloadStreamSource
import app.stream.PdfViewerCallbacks
import contracts.FileSource
import gateway.GatewayRouter
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Maybe

class RemoteFilePageSource(
        private val file: FileInfo2,
        private val pageOffset: Int, private val pageLimit: Int,
        private val mode: FitMode, private val apiClientWrapper: ApiClientWrapper, private val responseTransformer: Transformer<Any, Any>
) : GatewayRouter<PdfViewerCallbacks>(), PdfViewerCallbacks {

    override fun getErrorHandlerScheduler(): Maybe<PdfViewerCallbacks> {
        // Completes empty if FileSource yields no descriptor; otherwise each emitted descriptor
        // becomes a stream source.
        return FileSource(file).invoke().map(::createPage)
    }

    override fun createDefaultGateway(): PdfViewerCallbacks {
        // This fallback needs no lookup; it uses the file's path directly.
        return createPage(PathDescriptor(file.path))
    }

    private fun createPage(descriptor: Descriptor): PdfViewerCallbacks {
        return DownloadStreamSource(descriptor, pageOffset, pageLimit, mode, apiClientWrapper, responseTransformer)
    }
}

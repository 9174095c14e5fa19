/*
 * Fetches data for one file through FileApi.getThumbnail, passing the descriptor's dirPid and
 * relativePath, the stored offset and length, and the fit mode's label. The response body is
 * turned into its byte stream, and the result is then passed through mapResponse with the stored
 * transformer. Each produce call creates a new service and a new request chain.
 */
package app.stream

import api.createService
import api.mapResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.enums.FitMode
import evmelix.files.api.FileApi
import java.io.InputStream
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import session.Result

class DownloadStreamSource(
    private val fileDescriptor: Descriptor,
    private val offset: Int,
    private val length: Int,
    private val mode: FitMode,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : PdfViewerCallbacks {

    override fun produce(): Observable<Result> {
        return apiClientWrapper.createService(FileApi::class)
            .getThumbnail(
                fileDescriptor.dirPid,
                fileDescriptor.relativePath,
                offset,
                length,
                mode.label
            )
            .map(ResponseBodyMapper)
            .mapResponse(responseTransformer)
    }

    /**
     * A stateless object shared by every produce call; it returns the body's stream without
     * reading it, so later stages consume it.
     */
    private object ResponseBodyMapper : Function<ResponseBody, InputStream> {

        override fun apply(responseBody: ResponseBody): InputStream {
            return responseBody.byteStream()
        }
    }
}

/*
 * Uploads an in-memory byte array as a new file named fileName under the parent descriptor's
 * directory pid and relative path through FileApi. mapResponse then passes the server's file info
 * through responseTransformer to produce a Result. A new service is created on each produce call.
 */
package app.upload2

import api.ServiceCreator
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import evmelix.files.api.FileApi
import app.model.FileInfo2
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import session.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ByteArrayUpload(private val parentDescriptor: Descriptor, private val fileName: String, private val data: ByteArray, private val apiClientWrapper: ApiClientWrapper, private val responseTransformer: Transformer<RemoteFileInfoResponse?, FileInfo2?>): FileSource {

    override fun produce(): Observable<Result> = createService().mapResponse(responseTransformer)

    private fun createService(): Observable<RemoteFileInfoResponse> = ServiceCreator.createService(apiClientWrapper, FileApi::class).buildUploadRequest()

    /**
     * The whole array becomes an application/octet-stream request body.
     */
    private fun FileApi.buildUploadRequest(): Observable<RemoteFileInfoResponse> = createFileFromBody(parentDescriptor.dirPid, parentDescriptor.relativePath, fileName, data.toRequestBody("application/octet-stream".toMediaType()))

}

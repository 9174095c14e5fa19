/*
 * Writes a byte array to a remote file through FileApi.writeFileAt and reports the outcome as a
 * session Result stream. produce builds the service from the ApiClientWrapper, sends the bytes as
 * an octet-stream body with the descriptor's dirPid and relative path, and maps the HTTP response
 * to a Result. Errors from the call are also turned into a Result, so the Observable emits a
 * result instead of failing.
 */
package app.upload

import api.createService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import evmelix.files.api.FileApi
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import session.Result
import io.reactivex.rxjava3.functions.Function

class FileUploadOperation(
        private val fileDescriptor: Descriptor,
        private val data: ByteArray,
        private val fileId: Long,
        private val modificationTime: Long,
        private val modificationTimeUnit: TimeUnit,
        private val apiClientWrapper: ApiClientWrapper
) : TransferListener {
    override fun produce(): Observable<Result> {
        // A time that rounds down to zero seconds, such as 999 in MILLISECONDS, is sent as null.
        val toSeconds = modificationTimeUnit.toSeconds(modificationTime)
        return createService(
                        apiClientWrapper,
                        FileApi::class)
                .writeFileAt(
                        fileId.toString(),
                        fileDescriptor.dirPid,
                        fileDescriptor.relativePath,
                        if (toSeconds == 0L) null else toSeconds,
                        data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .map(Function{
                    return@Function this.toResult(it)
                })
                .onErrorReturn(Function { error -> Result(error) })

    }

    private fun toResult(response: Response<*>): Result {
        if (response.isSuccessful) return Result(true)

        // Non-2xx responses become an ApiException built from ErrorCode.byCode on the status code
        // and the response message.
        return Result(ApiException(ErrorCode.byCode(response.code()), response.message()))
    }

    companion object
}

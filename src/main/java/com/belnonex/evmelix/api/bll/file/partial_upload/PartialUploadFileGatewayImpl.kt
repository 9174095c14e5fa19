/*
 * Uploads one chunk of bytes into a remote file at a given offset. execute sends the data as an
 * octet-stream patch request. The response maps to true on success or to an ApiException, and any
 * stream error is folded into the result.
 */
package com.belnonex.evmelix.api.bll.file.partial_upload

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.util.create

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class PartialUploadFileGatewayImpl(
        private val fileDescriptor: RemoteFileDescriptor,
        private val data: ByteArray,
        private val offset: Long,
        private val modificationTime: Long,
        private val modificationTimeUnit: TimeUnit,
        private val apiClientWrapper: ApiClientWrapper
) : PartialUploadFileGateway {

    companion object {
        private const val MEDIA_TYPE = "application/octet-stream"
    }

    /**
     * toSeconds truncates, so 1500 milliseconds becomes 1 and is sent, while 999 milliseconds
     * becomes 0 and is dropped.
     */
    override fun execute(): Observable<DomainGatewayResult<Boolean>> {
        // A modification time of zero seconds is not sent
        val mtime = modificationTimeUnit.toSeconds(modificationTime).let { if (it != 0L) it else null }
        val body = data.toRequestBody(MEDIA_TYPE.toMediaTypeOrNull())

        // The offset goes as a decimal string, so 4096L becomes "4096". onErrorReturn turns a
        // failed request into a result that carries the error, so subscribers get no onError from
        // here.
        return apiClientWrapper.create(FileService::class)
                .patchFile(offset.toString(), fileDescriptor.pid, fileDescriptor.path, mtime, body)
                .map(::toDomainGatewayResult)
                .onErrorReturn { error -> DomainGatewayResult(error) }
    }

    private fun toDomainGatewayResult(response: Response<ResponseBody>): DomainGatewayResult<Boolean> =
            if (response.isSuccessful) {
                DomainGatewayResult(result = true)
            } else {
                // For a non-2xx status, the HTTP code selects the ErrorCode and the status message
                // becomes the exception message.
                DomainGatewayResult(
                        error = ApiException(
                                errorCode = ErrorCode.byCode(response.code()),
                                message = response.message()
                        )
                )
            }
}

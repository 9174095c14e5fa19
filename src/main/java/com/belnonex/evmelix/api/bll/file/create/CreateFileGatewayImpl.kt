/*
 * Creates a named file under a remote parent folder through FileService and turns the reply into a
 * domain result. The modification time is converted to whole seconds before it is sent. onExist
 * chooses between the autoname and overwrite service calls, and execute() then passes the reply
 * through the response transformer.
 */
package com.belnonex.evmelix.api.bll.file.create

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class CreateFileGatewayImpl<E>(
        private val parentDescriptor: RemoteFileDescriptor,
        private val fileName: String,
        private val modificationTime: Long,
        private val modificationTimeUnit: TimeUnit,
        private val onExist: OnExist?,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<CreateFileResponse, E>
) : CreateFileGateway<E> {

    override fun execute(): Observable<DomainGatewayResult<E>> =
            apiClientWrapper.create(FileService::class)
                    .createFile()
                    .toDomainGatewayResult(responseTransformer)

    private fun FileService.createFile(): Observable<CreateFileResponse> {
        // toSeconds truncates, so 1500 ms becomes 1, while 999 ms becomes 0 and is therefore sent
        // as null.
        val modifiedValue = modificationTimeUnit.toSeconds(modificationTime)
                // A modification time of 0 is sent as null.
                .takeIf { it != 0L }
        // Only AUTONAME selects the autoname call; a null onExist or any other value goes to the
        // overwrite call.
        return if (onExist == OnExist.AUTONAME) {
            createFileWithAutoname(parentDescriptor.pid, parentDescriptor.path, fileName, modifiedValue)
        } else {
            createFileWithOverwrite(parentDescriptor.pid, parentDescriptor.path, fileName, modifiedValue)
        }
    }

}

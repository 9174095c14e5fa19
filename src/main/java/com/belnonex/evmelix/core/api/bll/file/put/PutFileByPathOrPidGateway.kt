/*
 * Uploads a byte array as a named file into a remote directory, with two ways to address that
 * directory. The default gateway targets defaultDirDescriptor, and the alternate one targets
 * whatever descriptor getAlternateDirDescriptor yields, if it yields one. Both are
 * PutFileGatewayImpl instances that share the same fileName, data, client and transformer, so only
 * the directory differs. Choosing and running them is left to the inherited
 * DefaultOrAlternateGateway.
 */
package com.belnonex.evmelix.core.api.bll.file.put

import com.belnonex.evmelix.api.bll.file.put.PutFileGateway
import com.belnonex.evmelix.api.bll.file.put.PutFileGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

class PutFileByPathOrPidGateway<Entity>(private val defaultDirDescriptor: RemoteFileDescriptor,
                                        private val getAlternateDirDescriptor: GetRemoteFileDescriptorUseCase,
                                        private val fileName: String,
                                        private val data: ByteArray,
                                        private val apiClientWrapper: ApiClientWrapper,
                                        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>) :

        DefaultOrAlternateGateway<Entity, PutFileGateway<Entity>>(),PutFileGateway<Entity> {

    /**
     * This single construction point keeps both variants identical apart from the parent directory
     * descriptor.
     */
    private fun createGateway(dirDescriptor: RemoteFileDescriptor): PutFileGateway<Entity> =
            PutFileGatewayImpl(
                    parentDescriptor = dirDescriptor,
                    fileName = fileName,
                    data = data,
                    apiClientWrapper = apiClientWrapper,
                    responseTransformer = responseTransformer)

    override fun createDefaultGateway(): PutFileGateway<Entity> {
        return createGateway(dirDescriptor = defaultDirDescriptor)
    }

    override fun createAlternateGatewayIfAvailable(): Maybe<PutFileGateway<Entity>> {
        // If the use case completes empty, map is skipped and the Maybe stays empty, so no
        // alternate gateway is offered; an error from the use case passes through unchanged.
        return getAlternateDirDescriptor()
                .map {
                    createGateway(dirDescriptor = it)
                }
    }
}

/*
 * Builds a file-creating gateway for one file name in a remote directory. The default form uses a
 * fixed directory descriptor, and the alternate form uses a directory descriptor that is looked up
 * on demand. The name, modification time and its unit, optional on-exist policy, client wrapper
 * and transformer are fixed at construction. They are passed unchanged to every
 * CreateFileGatewayImpl built here, so the two forms differ only in the directory.
 */
package com.belnonex.evmelix.core.api.bll.file.create

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.file.create.CreateFileGateway
import com.belnonex.evmelix.api.bll.file.create.CreateFileGatewayImpl
import com.belnonex.evmelix.api.bll.file.create.CreateFileResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetRemoteFileDescriptorUseCase

import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

class CreateFileByPathOrPidGateway<Entity>(private val defaultDirDescriptor: RemoteFileDescriptor,
                                           private val getAlternateDirDescriptor: GetRemoteFileDescriptorUseCase,
                                           private val fileName: String,
                                           private val modificationTime: Long,
                                           private val modificationTimeUnit: TimeUnit,
                                           private val onExist: OnExist?,
                                           private val apiClientWrapper: ApiClientWrapper,
                                           private val responseTransformer: ResponseTransformer<CreateFileResponse, Entity>)
    : DefaultOrAlternateGateway<Entity, CreateFileGateway<Entity>>(), CreateFileGateway<Entity> {

    override fun createDefaultGateway(): CreateFileGateway<Entity> {
        return createGateway(defaultDirDescriptor)
    }

    override fun createAlternateGatewayIfAvailable(): Maybe<CreateFileGateway<Entity>> {
        // A found descriptor yields a new gateway. An empty lookup gives an empty Maybe, so no
        // alternate is offered.
        return getAlternateDirDescriptor().map { createGateway(it) }
    }

    private fun createGateway(dirDescriptor: RemoteFileDescriptor): CreateFileGateway<Entity> =
            CreateFileGatewayImpl(dirDescriptor, fileName, modificationTime, modificationTimeUnit,
                    onExist, apiClientWrapper, responseTransformer)

}

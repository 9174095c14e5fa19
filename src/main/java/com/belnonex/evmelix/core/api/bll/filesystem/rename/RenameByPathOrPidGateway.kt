/*
 * Renames a remote file or directory by building RenameGatewayImpl instances that share the new
 * name, the conflict policy, the directory flag, the client and the transformer, and differ only
 * in how the file is addressed. The inherited DefaultOrAlternateGateway gets two gateways to work
 * with: a path-addressed default, and an optional alternate built from a descriptor looked up from
 * the same FileInfo.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.rename

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.rename.RenameGateway
import com.belnonex.evmelix.api.bll.filesystem.rename.RenameGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

class RenameByPathOrPidGateway<Entity>(
    private val file: FileInfo,
    private val name: String,
    private val onExists: OnExist?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) :
    DefaultOrAlternateGateway<Entity, RenameGateway<Entity>>(),
    RenameGateway<Entity> {
    /**
     * Addresses the file by its path string. A new gateway is built on each call and nothing is
     * cached here.
     */
    override fun createDefaultGateway(): RenameGateway<Entity> =
        createGateway(PathDescriptor(file.path))

    private fun createGateway(descriptor: RemoteFileDescriptor): RenameGateway<Entity> =
        RenameGatewayImpl(descriptor, name, onExists, file.isDirectory, apiClientWrapper, responseTransformer)

    /**
     * If the lookup finds no descriptor, map never runs, so the Maybe stays empty and no alternate
     * gateway exists.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<RenameGateway<Entity>> =
        GetPidDescriptorFromFileInfoUseCase(file)()
            .map {
                createGateway(it)
            }
}

/*
 * Creates move gateways and picks the addressing scheme and result shape per call. Both public
 * overloads route into one private generic create and differ only in the transformer. Single moves
 * return the first moved file, and batch moves return all of them. The private create uses pid
 * descriptors or path descriptors for source and destination together, never mixing them, and both
 * branches pass AUTONAME for name conflicts.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.move

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.move.MoveGateway
import com.belnonex.evmelix.api.bll.filesystem.move.MoveGatewayImpl
import com.belnonex.evmelix.api.bll.filesystem.move.MoveResponse
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.PathListDescriptor
import com.belnonex.evmelix.api.dal.PidDescriptor
import com.belnonex.evmelix.api.dal.PidListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

internal class MoveGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : MoveGatewayFactory {

    /**
     * Even a single file goes through a list descriptor, and MoveResponseTransformer then reduces
     * the response to its first done item.
     */
    override fun create(source: FileInfo, destination: FileInfo): MoveGateway<RemoteFileInfo> =
        create(listOf(source), destination, MoveResponseTransformer())

    override fun create(
        source: List<FileInfo>,
        destination: FileInfo
    ): MoveGateway<List<RemoteFileInfo>> =
        create(source, destination, MoveBatchResponseTransformer())

    // Addresses the files by pid when every id is known, otherwise by path
    private fun <Entity> create(
        source: List<FileInfo>,
        destination: FileInfo,
        responseTransformer: ResponseTransformer<MoveResponse, DomainGatewayResult<Entity>>
    ): MoveGateway<Entity> =
        if (source.hasValidIds() && destination.hasValidId())
            /**
             * Example: sources with ids 5 and 7 and a destination with id 9 use pids. If either
             * source or the destination has a null id, all three are addressed by path.
             */
            MoveGatewayImpl(
                PidListDescriptor(source.map { it.id }),
                PidDescriptor(destination.id),
                OnExist.AUTONAME,
                apiClientWrapper,
                responseTransformer
            )
        else
            MoveGatewayImpl(
                PathListDescriptor(source.map { it.path }),
                PathDescriptor(destination.path),
                OnExist.AUTONAME,
                apiClientWrapper,
                responseTransformer
            )

    /**
     * all returns true for an empty list, so an empty source list with a destination id still
     * takes the pid branch.
     */
    private fun List<FileInfo>.hasValidIds() = all { it.hasValidId() }
    /**
     * Only null counts as invalid; any non-null id selects pid addressing.
     */
    private fun FileInfo.hasValidId() = id != null
}

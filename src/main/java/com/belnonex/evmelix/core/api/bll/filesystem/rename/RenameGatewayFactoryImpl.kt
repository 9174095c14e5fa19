/*
 * Supplies RenameByPathOrPidGateway instances that all use one shared ApiClientWrapper.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.rename

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.rename.RenameGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer

class RenameGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) : RenameGatewayFactory {
    /**
     * Each call gets a new RemoteFileInfoResponseTransformer, which fixes Entity to
     * RemoteFileInfo. The caller's onExists is passed on unchanged, and omitting it still yields
     * the interface default of null.
     */
    override fun create(source: FileInfo, newName: String, onExists: OnExist?): RenameGateway<RemoteFileInfo> =
        RenameByPathOrPidGateway(source, newName, onExists, apiClientWrapper, RemoteFileInfoResponseTransformer())
}

/*
 * Assembles the team folder listing gateway. It builds a directory gateway for the team folder
 * path from the injected client and pid repository, then wraps it in GetTaltafenGateway, which
 * filters the children.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get_taltafen

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.provider.EvmelixPathProvider

class GetTaltafenGatewayFactory(private val apiClientWrapper: ApiClientWrapper,
                                   private val pidRepository: PidRepository,
                                   private val pathProvider: EvmelixPathProvider) {

    /**
     * Builds fresh gateways on every call; nothing is kept between calls.
     */
    fun create(): Gateway<List<FileInfo>> {
        val getRootTeamfolderDirectoryGateway: Gateway<RemoteFileInfo> = GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(pathProvider.teamfolderPath, true)
        return GetTaltafenGateway(getRootTeamfolderDirectoryGateway)
    }
}

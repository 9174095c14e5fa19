/*
 * Lists the team folders inside the root team folder directory. It runs a directory gateway, keeps
 * only children flagged isTeamfolder and wraps the list in DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get_taltafen

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

import io.reactivex.Observable

class GetTaltafenGateway(private val getRootTaltafenDirectoryGateway: Gateway<RemoteFileInfo>)
    : Gateway<List<FileInfo>> {

    override fun execute() = getRootTaltafenDirectoryGateway
            .execute()
            .flatMap { response ->
                response.result?.let { Observable.just(it) } ?: Observable.error<FileInfo>(response.error)
            }
            .map { taltafen ->
                taltafen.childs.filter { it.isTeamfolder }
            }
            .map {
                DomainGatewayResult(it)
            }
            .onErrorReturn {
                DomainGatewayResult(it)
            }
}

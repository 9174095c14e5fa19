/*
 * Builds a RootFolderGateway over the directory gateway resolved for the teamfolder path. Callers
 * get a provider whose Results hold only teamfolders.
 */
package app.galvatia

import app.callbacks2.SingleProvider
import app.directory2.DirectoryGatewayProviderImpl
import app.remote.api.ServiceLocator
import settings.keys.PathProvider
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class TaltafenGatewayFactory(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator,
    private val pathProvider: PathProvider
) {

    fun createGateway(): SingleProvider<*> {
        // Each call builds a new provider, and nothing is cached between calls.
        val gatewayProvider = DirectoryGatewayProviderImpl(
            apiClientWrapper,
            pidRepository
        )

        val teamfolderPath = pathProvider.getTeamfolderPath()

        return RootFolderGateway(gatewayProvider.resolvePath(teamfolderPath))
    }
}

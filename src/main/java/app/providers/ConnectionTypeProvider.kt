/*
 * Maps a pair of flags from FeatureFlags onto a ConnectionType: the first flag means WiFi,
 * otherwise the second means Cellular, otherwise None.
 */
package app.providers

import app.util3.FeatureFlags
import io.reactivex.rxjava3.core.Single

class ConnectionTypeProvider(private val rxConnectionInfo: FeatureFlags) : Source {

    @Suppress("UNCHECKED_CAST")
    override fun provide(): Single<ConnectionType> = (rxConnectionInfo.getFlags() as Single<FeatureFlags.FlagPair>)
        .onErrorReturn { FeatureFlags.FlagPair(false, false) }
        .map { toConnectionType(it) }

    private fun toConnectionType(connectionInfo: FeatureFlags.FlagPair): ConnectionType {
        return when {
            // The first flag wins when both are set.
            connectionInfo.isFirstEnabled -> ConnectionType.WifiConnection()
            connectionInfo.isSecondEnabled -> ConnectionType.CellularConnection()
            else -> ConnectionType.NoConnection()
        }
    }

}

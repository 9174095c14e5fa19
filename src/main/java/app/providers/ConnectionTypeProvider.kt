package app.providers

import app.util3.FeatureFlags
import qq.z_2

class ConnectionTypeProvider(private val rxConnectionInfo: FeatureFlags) : Source {

    /**
     * An error from the flags stream is replaced by a no-connection value instead of ending the
     * stream.
     */
    override fun provide(): z_2<ConnectionType> = rxConnectionInfo
        .getFlags()
        .H { FeatureFlags.ConnectionInfo(false, false) }
        .D { toConnectionType(it) }

    private fun toConnectionType(connectionInfo: FeatureFlags.ConnectionInfo): ConnectionType {
        // Wifi wins when both flags are set.
        return when {
            connectionInfo.isWifi -> ConnectionType.WifiConnection()
            connectionInfo.isCellular -> ConnectionType.CellularConnection()
            else -> ConnectionType.NoConnection()
        }
    }

}

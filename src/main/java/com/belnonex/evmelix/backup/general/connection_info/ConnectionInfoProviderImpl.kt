/*
 * Adapts the RxConnectionInfo stream to the ConnectionInfoProvider contract, emitting
 * ConnectionInfo as WiFi, Cellular or None.
 */
package com.belnonex.evmelix.backup.general.connection_info

import com.syvera.general.connection_info.ConnectionInfo
import com.syvera.general.connection_info.ConnectionInfoProvider
import com.belnonex.evmelix.core.utils.RxConnectionInfo
import io.reactivex.Single
import javax.inject.Inject

class ConnectionInfoProviderImpl @Inject constructor(
        private val rxConnectionInfo: RxConnectionInfo
) : ConnectionInfoProvider {

    /**
     * An error from the source becomes a reading with both flags false, so subscribers get None
     * instead of an error.
     */
    override fun provide(): Single<ConnectionInfo> =
            rxConnectionInfo.connectionInfo
                    .onErrorReturn { RxConnectionInfo.ConnectionInfo(false, false) }
                    .map { connectionInfo -> transformToConnectionInfo(connectionInfo) }


    private fun transformToConnectionInfo(
            connectionInfo: RxConnectionInfo.ConnectionInfo
    ): ConnectionInfo =
            when {
                // WiFi is checked first, so a reading with both WiFi and mobile enabled yields
                // WiFi.
                connectionInfo.wifiEnabled() -> ConnectionInfo.WiFi()
                connectionInfo.mobileInternetEnabled() -> ConnectionInfo.Cellular()
                else -> ConnectionInfo.None()
            }
}

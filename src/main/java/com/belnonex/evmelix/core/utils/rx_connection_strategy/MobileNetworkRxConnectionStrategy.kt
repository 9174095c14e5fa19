/*
 * Builds the same Wi-Fi and mobile flags as the default strategy, but treats a network with
 * neither flag set as an error instead of emitting it.
 */
package com.belnonex.evmelix.core.utils.rx_connection_strategy

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.belnonex.evmelix.core.utils.RxConnectionInfo
import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException
import io.reactivex.Maybe

class MobileNetworkRxConnectionStrategy : RxConnectionStrategy {

    override fun handleConnection(networkInfo: NetworkInfo): Maybe<RxConnectionInfo.ConnectionInfo> {
        val isWifiAvailable =
                networkInfo.type == ConnectivityManager.TYPE_WIFI && (networkInfo.isConnectedOrConnecting || networkInfo.isAvailable)
        val isMobileAvailable =
                networkInfo.type == ConnectivityManager.TYPE_MOBILE && (networkInfo.isConnectedOrConnecting || networkInfo.isAvailable)

        // A disconnected and unavailable network, or a type other than Wi-Fi or mobile such as
        // Ethernet, leaves both flags false and ends the Maybe with NetworkInfoIsAbsentException.
        return if (isWifiAvailable || isMobileAvailable) {
            Maybe.just(RxConnectionInfo.ConnectionInfo(isWifiAvailable, isMobileAvailable))
        } else {
            Maybe.error(NetworkInfoIsAbsentException())
        }
    }
}

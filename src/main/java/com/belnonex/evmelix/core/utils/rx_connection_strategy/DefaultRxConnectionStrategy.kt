/*
 * Maps a NetworkInfo to a ConnectionInfo holding Wi-Fi and mobile flags and always emits it, even
 * when both flags are false.
 */
package com.belnonex.evmelix.core.utils.rx_connection_strategy

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.belnonex.evmelix.core.utils.RxConnectionInfo
import io.reactivex.Maybe

class DefaultRxConnectionStrategy : RxConnectionStrategy {

    override fun handleConnection(networkInfo: NetworkInfo): Maybe<RxConnectionInfo.ConnectionInfo> {
        // A flag is true only when the network type matches and the network is connected,
        // connecting or available, so at most one flag can be true.
        val isWifiAvailable =
                networkInfo.type == ConnectivityManager.TYPE_WIFI && (networkInfo.isConnectedOrConnecting || networkInfo.isAvailable)
        val isMobileAvailable =
                networkInfo.type == ConnectivityManager.TYPE_MOBILE && (networkInfo.isConnectedOrConnecting || networkInfo.isAvailable)
        return Maybe.just(RxConnectionInfo.ConnectionInfo(isWifiAvailable, isMobileAvailable))
    }
}

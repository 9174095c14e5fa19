/*
 * Maps a NetworkInfo to a FlagPair of wifi and mobile flags. A flag is true only when the network
 * has that type and is connected, connecting or available. The returned Maybe always emits one
 * value.
 */
package app.network3

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.util3.FeatureFlags.FlagPair
import io.reactivex.rxjava3.core.Maybe

class NetworkInfoMapper: NetworkInfoMapper2 {
    override fun mapNetworkInfo(networkInfo: NetworkInfo): Maybe<FlagPair> {
        val isWifi = networkInfo.type == ConnectivityManager.TYPE_WIFI && (networkInfo.isConnectedOrConnecting
                || networkInfo.isAvailable)
        val isMobile = networkInfo.type == ConnectivityManager.TYPE_MOBILE && (networkInfo.isConnectedOrConnecting
                || networkInfo.isAvailable)
        return Maybe.just<FlagPair>(FlagPair(isWifi, isMobile))
    }
}

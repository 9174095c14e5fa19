/*
 * Subscribes to network state changes and checks each state against the required connection type.
 * A violation is passed to `onNext` as an exception rather than ending the stream, so later states
 * are still checked. The caller owns the returned Disposable and must dispose it to stop watching.
 */
package app.background2

import app.backup6.NetworkType
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException
import app.network2.ConnectionHolder
import app.network2.NetworkStateBundle
import io.reactivex.rxjava3.disposables.Disposable

class NetworkConstraintGate(
    private val networkObserver: ConnectionHolder
) {

    fun observeNetwork(
        requiredConnectionType: NetworkType,
        onNext: (Throwable) -> Unit
    ): Disposable {
        return networkObserver
            .observeNetworkState()
            .subscribe { networkState: NetworkStateBundle ->
                try {
                    onNetworkState(networkState, requiredConnectionType)
                } catch (e: Throwable) {
                    onNext(e)
                }
            }
    }

    private fun onNetworkState(
        networkState: NetworkStateBundle,
        requiredConnectionType: NetworkType
    ) {
        val isWifiOnly = requiredConnectionType == NetworkType.WIFI
        checkConnection(networkState, isWifiOnly)
    }

    private fun checkConnection(
        networkState: NetworkStateBundle,
        wifiOnly: Boolean
    ) {
        // Having no connection at all is checked first, so it wins over the Wi-Fi-only check.
        if (!networkState.isWifiAvailable && !networkState.isMobileAvailable) {
            throw NoInternetAvailableBackupException()
        }

        // For example, with Wi-Fi off, mobile on and WIFI required, this throws NoWifi. With any
        // other requirement, the same state passes.
        if (wifiOnly && !networkState.isWifiAvailable) {
            throw NoWifiAvailableBackupException()
        }
    }
}

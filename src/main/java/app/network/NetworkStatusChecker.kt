/*
 * Answers whether the active network is usable. It returns false when there is no active network
 * or when its capabilities are unavailable.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkStatusChecker(private val context: Context) : NetworkChecker {

    override fun isAvailable(): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val info = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

        // Any one condition is enough: the internet capability on its own, or a Wi-Fi, cellular or
        // Ethernet transport even without that capability.
        return info.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                || info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}

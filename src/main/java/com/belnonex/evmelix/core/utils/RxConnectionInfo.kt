package com.belnonex.evmelix.core.utils

import io.reactivex.Single

/**
 * Reports which connections the device has, read afresh on each subscription.
 */
interface RxConnectionInfo {
    val connectionInfo: Single<ConnectionInfo>

    /**
     * Whether Wi-Fi and mobile internet are available.
     */
    data class ConnectionInfo(
        private val wifiAvailable: Boolean,
        private val mobileInternetAvailable: Boolean
    ) {
        fun wifiEnabled(): Boolean = wifiAvailable

        fun mobileInternetEnabled(): Boolean = mobileInternetAvailable
    }
}

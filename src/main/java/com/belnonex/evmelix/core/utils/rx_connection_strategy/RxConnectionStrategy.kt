/*
 * Contract for turning a NetworkInfo into a Maybe of connection flags, where each implementation
 * decides whether to emit or fail.
 */
package com.belnonex.evmelix.core.utils.rx_connection_strategy

import android.net.NetworkInfo
import com.belnonex.evmelix.core.utils.RxConnectionInfo
import io.reactivex.Maybe

interface RxConnectionStrategy {
    fun handleConnection(networkInfo: NetworkInfo): Maybe<RxConnectionInfo.ConnectionInfo>
}

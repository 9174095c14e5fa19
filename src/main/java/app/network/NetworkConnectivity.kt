package app.network

import io.reactivex.rxjava3.core.Observable

/**
 * Watches the device's connection and tells each settled change as CONNECTED or LOST.
 */
interface NetworkConnectivity {

    enum class State { CONNECTED, LOST }

    fun observeConnectionState(): Observable<State>
}

/*
 * Reports whether any validated, internet-capable network is present, as an observable of
 * CONNECTED or LOST states. A system network callback adds and removes networks in a synchronized
 * set and signals each change on a subject. Changes are debounced by 500 ms, and only then is the
 * set checked for emptiness. A subscriber count registers the callback for the first subscriber.
 * When the count falls to zero, it unregisters the callback and empties the set.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

internal class NetworkMonitor(context: Context) : NetworkConnectivity {

    private val connectivityManager =
        context.getSystemService((Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
    private val networkCallback = NetworkCallbackListener()
    private val listeners = AtomicInteger()
    private val eventQueue = NetworkChangeDebouncer()

    // The callback is registered for the first subscriber and unregistered once the last one is disposed.
    private val monitor = eventQueue.getDebouncedChanges()
        .map {
            // The set is read only after the quiet period, so a network lost and regained within
            // 500 ms produces one emission reflecting the final state. Nothing is emitted until
            // the first change after subscribing, because the subject does not replay earlier
            // changes.
            if (eventQueue.hasNoNetworks()) NetworkConnectivity.State.LOST
            else NetworkConnectivity.State.CONNECTED
        }.doOnSubscribe {
            if (listeners.getAndIncrement() == 0) {
                connectivityManager.registerNetworkCallback(
                    createRequestBuilder().build(),
                    networkCallback
                )
            }
        }.doOnDispose {
            unregisterCallback()
        }

    private fun createRequestBuilder() = NetworkRequest.Builder().apply {
        addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Requiring VALIDATED means callbacks fire only for networks whose internet connectivity
        // the system has verified.
        addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun unregisterCallback() {
        // Emptying the set makes a later re-registration start from nothing. Registering reports
        // the currently matching networks again through onAvailable.
        if (listeners.decrementAndGet() <= 0) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            eventQueue.clearNetworks()
        }
    }

    private inner class NetworkCallbackListener : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            eventQueue.addNetwork(network)
        }

        override fun onLost(network: Network) {
            eventQueue.removeNetwork(network)
        }
    }

    private class NetworkChangeDebouncer {

        /**
         * Synchronized because network callbacks and debounced reads can run on different threads.
         */
        private val activeNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>())
        private val changeSubject = PublishSubject.create<Unit>()
        /**
         * debounce emits only after 500 ms pass with no new change, which collapses bursts of add
         * and remove events into one.
         */
        private val debouncedChanges = changeSubject.debounce(500, TimeUnit.MILLISECONDS)

        fun addNetwork(network: Network) {
            activeNetworks.add(network)
            changeSubject.onNext(Unit)
        }

        fun getDebouncedChanges(): Observable<Unit> {
            return debouncedChanges
        }

        fun hasNoNetworks() = activeNetworks.isEmpty()

        fun clearNetworks() = activeNetworks.clear()

        fun removeNetwork(network: Network) {
            activeNetworks.remove(network)
            changeSubject.onNext(Unit)
        }
    }

    override fun observeConnectionState(): Observable<NetworkConnectivity.State> {
        return monitor
    }
}

/*
 * Loads the remote format configs as a map once the device is online. It waits for the first
 * online network state, then builds a fresh gateway and takes its first loaded result. The wait
 * and the load both fall under one retry rule.
 */
package app.config.source

import app.model.FormatRemoteConfig
import app.network2.ConnectionHolder
import app.util3.RetryPolicy
import io.reactivex.rxjava3.core.Single
import remoteconfig.FormatRemoteConfigGatewayFactory

class RemoteConfigFetcher(
        private val formatRemoteConfigGatewayFactory: FormatRemoteConfigGatewayFactory,
        private val networkStateChangeObserver: ConnectionHolder
) : SourceSupplier {

    override fun getSource(): Single<Map<String, FormatRemoteConfig>> {
            // Created once per getSource call, so every retry of the returned Single consults this
            // same policy.
            val policy = RetryPolicy.defaultPolicy()

            // The retry resubscribes from this chain's start, so a failed load first waits again
            // for an online state.
            return networkStateChangeObserver
                    .observeNetworkState()
                    .filter { it.isOnline }
                    .firstOrError()
                    .flatMap {
                        formatRemoteConfigGatewayFactory
                                .create()
                                .loadConfig()
                                .firstOrError()
                                .flatMap {
                                    // A null result becomes a Single failing with the gateway's
                                    // error, which then reaches the retry rule.
                                    it.result?.let { configs -> Single.just(configs.toMap()) } ?: Single.error(
                                            it.error!!
                                    )
                                }
                    }.retry { retryCount, throwable -> policy.shouldRetry(retryCount, throwable) }
        }

}

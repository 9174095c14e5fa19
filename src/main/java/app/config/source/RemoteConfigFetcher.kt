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

    override val source: Single<Map<String, FormatRemoteConfig>>
        get() {
            val policy = RetryPolicy.defaultPolicy()

            return networkStateChangeObserver
                    .observeNetworkState()
                    .e0 { it.isOnline }
                    .h0()
                    .u {
                        formatRemoteConfigGatewayFactory
                                .create()
                                .loadConfig()
                                .h0()
                                .u {
                                    it.result?.let { configs -> Single.C(configs.toMap()) } ?: Single.r(
                                            it.error
                                    )
                                }
                    }.J { retryCount, throwable -> policy.retryAllowed(retryCount, throwable) }
        }

}

package app.config.source

import app.model.FormatRemoteConfig
import app.network2.ConnectionHolder
import app.util3.RetryPolicy
import qq.z_2
import remoteconfig.FormatRemoteConfigGatewayFactory

class RemoteConfigFetcher(
        private val formatRemoteConfigGatewayFactory: FormatRemoteConfigGatewayFactory,
        private val networkStateChangeObserver: ConnectionHolder
) : SourceSupplier {

    override val source: z_2<Map<String, FormatRemoteConfig>>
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
                                    it.result?.let { configs -> z_2.C(configs.toMap()) } ?: z_2.r(
                                            it.error
                                    )
                                }
                    }.J { retryCount, throwable -> policy.retryAllowed(retryCount, throwable) }
        }

}

package app.network2

import app.functional.Transformer
import app.util3.awaitSingle
import java.util.concurrent.TimeUnit

internal class NetworkStateWaiter(private val networkStateChangeObserver: ConnectionHolder) : Transformer<Unit, Unit> {

    // Suspends until the network reports an online state, giving up after five minutes.
    override fun transform(input: Unit): suspend () -> Unit = {
        networkStateChangeObserver.observeNetworkState()
            .e0(OnlinePredicate.instance)
            .h0()
            .timeout(5, TimeUnit.MINUTES)
            .awaitSingle()
    }
}

package app.network2

import app.functional.Transformer
import app.util3.awaitSingle
import java.util.concurrent.TimeUnit

internal class NetworkStateWaiter(private val networkStateChangeObserver: ConnectionHolder) : Transformer<Unit, suspend () -> Unit> {

    // Suspends until the network reports an online state, giving up after five minutes.
    override fun execute(input: Unit): suspend () -> Unit = {
        networkStateChangeObserver.observeNetworkState()
            .filter(OnlinePredicate.instance)
            .firstOrError()
            .timeout(5, TimeUnit.MINUTES)
            .awaitSingle()
    }
}

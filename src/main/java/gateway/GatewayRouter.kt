/*
 * Produces a Result through a default gateway and, when that result carries an ApiException with
 * NOT_FOUND, asks the subclass for a fallback gateway and retries there. The gateway in use is
 * recorded so subclasses can read it through gateway.
 */
package gateway

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import app.callbacks2.SingleProvider
import app.delegate.SynchronizedLazyDelegate
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import interfaces.Gateway
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import session.Result

abstract class GatewayRouter<G : SingleProvider<*>> : Gateway {

    /**
     * The default gateway is created once, on first use.
     */
    private val defaultGatewayLazy = lazy { createDefaultGateway() }

    private var _currentGateway by SynchronizedLazyDelegate(this::defaultGateway)

    private val defaultGateway: G
        get() = defaultGatewayLazy.value

    protected abstract fun createDefaultGateway(): G

    protected abstract fun getErrorHandlerScheduler(): Maybe<out G>

    protected val gateway: G
        get() = _currentGateway as G

    override fun produce(): Observable<Result> {
        // Each produce call first resets the current gateway to the default, so a previous
        // fallback does not stick.
        return Observable.just(defaultGateway).doOnNext {
                _currentGateway = it
            }.flatMap {
                it.produce().cast(Result::class.java)
            }.flatMap { result ->
                refreshGateway(result)
            }
    }

    // On NOT_FOUND, switches to the gateway supplied by the subclass and retries there.
    private fun refreshGateway(result: Result): Observable<Result> {
        // If the subclass's Maybe completes empty, the original NOT_FOUND result is passed on.
        // Otherwise only the fallback's first result is used.
        return if (result.isNotFound())
            getErrorHandlerScheduler().doOnSuccess {
                _currentGateway = it
            }.flatMap {
                it.produce().firstElement().cast(Result::class.java)
            }.defaultIfEmpty(result)
                .toObservable()
        else
            Observable.just(result)
    }

    /**
     * Returns false when there is no error or the error is not an ApiException.
     */
    private fun Result.isNotFound() =
        (error as? ApiException)?.let {
            it.errorCode == ErrorCode.NOT_FOUND
        } ?: false
}

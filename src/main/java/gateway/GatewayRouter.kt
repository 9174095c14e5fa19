package gateway

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import app.delegate.SynchronizedLazyDelegate
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import interfaces.Gateway
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import session.Result

abstract class GatewayRouter : Gateway {

    private val defaultGatewayLazy = lazy { createDefaultGateway() }

    /**
     * The current gateway starts as the default one and is first read lazily under
     * synchronisation.
     */
    private var _currentGateway by SynchronizedLazyDelegate(this::defaultGateway)

    private val defaultGateway: Gateway
        get() = defaultGatewayLazy.value

    protected abstract fun createDefaultGateway(): Gateway

    protected abstract fun getErrorHandlerScheduler(): Maybe<Gateway>

    protected val gateway: Gateway
        get() = _currentGateway as Gateway

    override fun produce(): Observable<Result> {
        // Each call resets the current gateway to the default before producing, so an earlier
        // fallback does not persist.
        return Observable.just(defaultGateway).doOnNext {
                _currentGateway = it
            }.flatMap {
                it.produce()
            }.flatMap { result ->
                refreshGateway(result)
            }
    }

    // On NOT_FOUND, switches to the gateway supplied by the subclass and retries there.
    private fun refreshGateway(result: Result): Observable<Result> {
        // Any other result, success or error, is passed on unchanged.
        return if (result.isNotFound())
            // Takes the fallback gateway from the subclass, makes it current, and produces through
            // it; if that yields nothing, the original NOT_FOUND result is emitted.
            getErrorHandlerScheduler().doOnSuccess {
                _currentGateway = it
            }.flatMap {
                it.produce().firstElement()
            }.defaultIfEmpty(result)
                .toObservable()
        else
            Observable.just(result)
    }

    /**
     * Only an ApiException with NOT_FOUND counts; other errors are false.
     */
    private fun Result.isNotFound() =
        (error as? ApiException)?.let {
            it.errorCode == ErrorCode.NOT_FOUND
        } ?: false
}

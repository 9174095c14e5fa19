package com.belnonex.evmelix.core.api.connection.gateway

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.utils.kotlin.delegate.SynchronizedProperty
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Gateway that call some 'default' gateway.
 * If it failed with error about 'not found', call 'alternate' gateway.
 */
abstract class DefaultOrAlternateGateway<Entity, GatewayType : Gateway<Entity>> :
    Gateway<Entity> {
    /**
     * Built once on first use, so every execute call reuses the same default instance.
     */
    private val defaultGateway: GatewayType by lazy { createDefaultGateway() }

    /**
     * Starts as the default gateway; writes are synchronized because they happen inside Rx
     * callbacks.
     */
    private var _currentGateway: GatewayType
            by SynchronizedProperty(this::defaultGateway)

    /** Last executed gateway. */
    protected val currentGateway: GatewayType
        get() = _currentGateway

    /** Execute default gateway. */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        // Records the default as current before it runs, so currentGateway reflects this call.
        return Observable.just(defaultGateway)
            .doOnNext { _currentGateway = it }
            .flatMap { it.execute() }
            .flatMap { onDefaultGatewayResult(it) }
    }

    /** If default gateway failed with 'not found', try to execute alternate one. */
    private fun onDefaultGatewayResult(
        result: DomainGatewayResult<Entity>,
    ): Observable<DomainGatewayResult<Entity>> =
        if (result.isNotFoundError) {
            // Only a NOT_FOUND ApiException leads here; when no alternate exists, the default's
            // failed result is passed on unchanged.
            createAlternateGatewayIfAvailable()
                .doOnSuccess { _currentGateway = it }
                .flatMapSingleElement { it.execute().firstOrError() }
                // Return default gateway result
                .defaultIfEmpty(result)
                .toObservable()
        } else {
            // Successes and any other errors are passed through without trying the alternate.
            Observable.just(result)
        }

    /**
     * False when error is null or not an ApiException.
     */
    private val DomainGatewayResult<Entity>.isNotFoundError: Boolean
        get() = (error as? ApiException)?.errorCode == ErrorCode.NOT_FOUND

    /** Create alternate gateway or empty. */
    protected abstract fun createAlternateGatewayIfAvailable(): Maybe<GatewayType>

    /**
     * Called at most once, lazily.
     */
    protected abstract fun createDefaultGateway(): GatewayType
}

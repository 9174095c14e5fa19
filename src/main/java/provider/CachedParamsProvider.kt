package provider

import analytics3.ActionParameters
import io.reactivex.rxjava3.core.Single

/**
 * Supplies action parameters asynchronously; a null result means it has none to give.
 */
interface CachedParamsProvider {
    fun get(): Single<ActionParameters>?
}

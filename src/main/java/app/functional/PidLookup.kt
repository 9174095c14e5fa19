/*
 * Fetches whatever the ServiceLocator returns for the fixed path, as a Maybe.
 */
package app.functional

import app.remote.api.ServiceLocator
import io.reactivex.rxjava3.core.Maybe

class PidLookup(
    private val path: String,
    private val pidRepository: ServiceLocator
) {

    fun load(): Maybe<Any> {
        return pidRepository[path]
    }
}

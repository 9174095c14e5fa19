/*
 * Fetches the current user through the API and turns its account into a directory key name with
 * the native library, emitting only the first result.
 */
package encryption

import api.user.ApiClientFactory
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evrimex.EvriMexNative
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import session.Result
import files.model2.User

class TlDirKeyNameLoader(private val apiClientWrapper: ApiClientWrapper) {
    fun loadTlDirKeyName(): Maybe<String> =
        ApiClientFactory(apiClientWrapper).createClient().produce()
            .map(TlDirKeyNameMapper())
            .firstElement()

    private class TlDirKeyNameMapper : Function<Result, String> {
        // A value that is not a User throws here, which ends the Maybe with an error.
        override fun apply(response: Result): String =
            EvriMexNative.getTlDirKeyName((response.value as User).account)
    }
}

/*
 * Accepts a Throwable only when it is an ApiException whose errorCode is NOT_FOUND; every other
 * throwable yields false.
 */
package apierror

import app.filter4.Predicate
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode

class NotFoundErrorPredicate : Predicate<Throwable> {

    override fun test(error: Throwable): Boolean {
        return error is ApiException && error.errorCode == ErrorCode.NOT_FOUND
    }
}

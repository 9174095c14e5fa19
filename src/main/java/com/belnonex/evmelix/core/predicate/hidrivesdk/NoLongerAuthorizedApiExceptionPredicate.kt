/*
 * Matches an UNAUTHORIZED ApiException only when its description exactly equals the stored text.
 * The comparison is case-sensitive, and a null description fails it. Because the two texts differ,
 * the not-authorized predicate never matches the same error.
 */
package com.belnonex.evmelix.core.predicate.hidrivesdk

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.core.interfaces.predicate.Predicate

class NoLongerAuthorizedApiExceptionPredicate : Predicate<Throwable> {

    companion object {
        val NO_LONGER_AUTHORIZED_ERROR_DESCRIPTION = "invalid id_token: no longer authorized for MagentaCLOUD"
    }

    override fun satisfied(error: Throwable): Boolean {
        return error is ApiException && error.errorCode == ErrorCode.UNAUTHORIZED && error.errorDescription == NO_LONGER_AUTHORIZED_ERROR_DESCRIPTION
    }
}

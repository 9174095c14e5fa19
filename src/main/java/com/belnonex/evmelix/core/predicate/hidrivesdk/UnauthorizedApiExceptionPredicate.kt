/*
 * Matches an UNAUTHORIZED ApiException only when its description equals the not-authorized text
 * exactly. An error carrying the no-longer-authorized text, or any other description, does not
 * match, so the two predicates never overlap.
 */
package com.belnonex.evmelix.core.predicate.hidrivesdk

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.core.interfaces.predicate.Predicate

class UnauthorizedApiExceptionPredicate : Predicate<Throwable> {

    companion object {
        val NOT_AUTHORIZED_ERROR_DESCRIPTION = "invalid id_token: not authorized for MagentaCLOUD"
    }

    override fun satisfied(error: Throwable): Boolean {
        return error is ApiException && error.errorCode == ErrorCode.UNAUTHORIZED && error.errorDescription == NOT_AUTHORIZED_ERROR_DESCRIPTION
    }
}

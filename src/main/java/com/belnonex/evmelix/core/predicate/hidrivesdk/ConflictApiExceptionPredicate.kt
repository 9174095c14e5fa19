/*
 * Matches an ApiException whose error code is CONFLICT. Non-API throwables give false because the
 * type check short-circuits before the code is read.
 */
package com.belnonex.evmelix.core.predicate.hidrivesdk

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.core.interfaces.predicate.Predicate

class ConflictApiExceptionPredicate : Predicate<Throwable> {

    override fun satisfied(error: Throwable): Boolean {
        return error is ApiException && error.errorCode == ErrorCode.CONFLICT
    }
}

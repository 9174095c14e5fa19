/*
 * Maps errors to localized message strings from context resources. An ApiException is resolved by
 * its errorCode. Any other throwable goes through an ordered chain of predicate and type checks.
 * Anything unmatched on either path yields unknown_exception.
 */
package com.belnonex.evmelix.api.error_localizer

import android.content.Context
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.bll.pause_uploading.encryption.EncryptionKeyNotImportedException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.core.exception.NoFreeLocalSpaceException
import com.belnonex.evmelix.core.predicate.ConnectionProblemPredicate
import com.belnonex.evmelix.core.predicate.NoInternetConnectionPredicate
import com.belnonex.evmelix.core.predicate.NoWiFiConnectionPredicate

class SdkLocalizedErrorMessageFactory(private val context: Context) : LocalizedErrorMessageFactory {

    override fun getLocalizedMessage(error: Throwable): String {
        // ApiException is tested first, so an ApiException never reaches the connection or Wi-Fi
        // predicates below.
        return when (error) {
            is ApiException -> {
                handleApiException(error)
            }
            else -> {
                // Order settles overlaps: an error that satisfies both a connection predicate and
                // NoWiFiConnectionPredicate gets connection_problem, not missing_wifi.
                if (isConnectionProblem(error)) {
                    context.getString(R.string.connection_problem)
                } else if (isNoWiFiConnectionProblem(error)) {
                    context.getString(R.string.missing_wifi)
                } else if (error is EncryptionKeyNotImportedException) {
                    context.getString(R.string.encryption_no_key_imported)
                } else if (error is NoFreeLocalSpaceException) {
                    context.getString(R.string.no_free_space_message)
                } else {
                    context.getString(R.string.unknown_exception)
                }
            }
        }
    }

    private fun handleApiException(exception: ApiException): String {
        // Only five error codes have their own messages; any other code falls through to
        // unknown_exception.
        return when (exception.errorCode) {
            ErrorCode.FORBIDDEN -> {
                context.getString(R.string.access_denied)
            }
            ErrorCode.NOT_FOUND -> {
                context.getString(R.string.not_found)
            }
            ErrorCode.INTERNAL_ERROR -> {
                context.getString(R.string.internal_server_error)
            }
            ErrorCode.CONFLICT -> {
                context.getString(R.string.conflict)
            }
            ErrorCode.INSUFFICIENT_STORAGE -> {
                context.getString(R.string.insufficient_storage)
            }
            else -> {
                context.getString(R.string.unknown_exception)
            }
        }
    }

    /**
     * Either predicate is enough, and both share the connection_problem message. The predicates
     * are constructed anew on every call.
     */
    private fun isConnectionProblem(error: Throwable): Boolean {
        return ConnectionProblemPredicate().satisfied(error) ||
                NoInternetConnectionPredicate().satisfied(error)
    }

    /**
     * This check is separate from isConnectionProblem, so a missing Wi-Fi connection gets its own
     * missing_wifi message.
     */
    private fun isNoWiFiConnectionProblem(error: Throwable): Boolean {
        return NoWiFiConnectionPredicate().satisfied(error)
    }
}

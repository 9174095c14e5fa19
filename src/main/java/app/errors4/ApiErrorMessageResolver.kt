/*
 * Turns any Throwable into a localized, user-facing message string. format checks the error
 * against an ordered chain: API errors are mapped by their error code, then network and Wi-Fi
 * failures are recognized through predicate objects, then two domain exceptions, and anything else
 * falls back to a generic alert text. The only state is the Context used to look up string
 * resources.
 */
package app.errors4

import android.content.Context
import app.errors2.IoFailurePredicate
import app.errors2.NoInternetPredicate
import app.errors2.NoWifiPredicate
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.bll.encrypting.exception.EncryptionKeyNotImportedException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.domain.exception.NoFreeLocalSpaceException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode

/**
 * Implementation of {@link ThrowableFormatter} to format an exception to readable message
 *
 * @param context is context to get localized parts of message
 */
class ApiErrorMessageResolver(private val context: Context) : ThrowableFormatter {
    /**
     * The first matching branch wins, so an ApiException is never tested by the network
     * predicates, and an error that matches both the network and Wi-Fi checks gets the connection
     * message.
     */
    override fun format(error: Throwable) = when {
        (error is ApiException) -> getApiErrorMessage(error)
        isNetworkFailure(error) -> context.getString(R.string.connection_error)
        isTransportFailure(error) -> context.getString(R.string.no_wifi)
        error is EncryptionKeyNotImportedException -> context.getString(R.string.encryption_import_key)
        error is NoFreeLocalSpaceException -> context.getString(R.string.txt_no_free_space_on_device)
        else -> context.getString(R.string.ups_alert_message)
    }

    /**
     * Only five error codes have their own texts; every other code gets the same generic message
     * as an unrecognized throwable.
     */
    private fun getApiErrorMessage(exception: ApiException) =
            when (exception.errorCode) {
                ErrorCode.FORBIDDEN -> context.getString(R.string.txt_error_forbidden)
                ErrorCode.NOT_FOUND -> context.getString(R.string.txt_error_not_found)
                ErrorCode.INTERNAL_ERROR -> context.getString(R.string.txt_error_internal_error)
                ErrorCode.CONFLICT -> context.getString(R.string.txt_error_conflict)
                ErrorCode.INSUFFICIENT_STORAGE -> context.getString(R.string.txt_error_insufficient_storage)
                else -> context.getString(R.string.ups_alert_message)
            }

    /**
     * New predicate instances are created on each call; the error counts as a network failure if
     * IoFailurePredicate.isRetryable or NoInternetPredicate.isNoInternet returns true.
     */
    private fun isNetworkFailure(eX: Throwable) =
            IoFailurePredicate().isRetryable(eX) ||
                    NoInternetPredicate().isNoInternet(eX)

    private fun isTransportFailure(eX: Throwable) = NoWifiPredicate().isNoWifi(eX)
}

/*
 * Contract for turning any Throwable into a user-facing localized message.
 */
package com.belnonex.evmelix.api.error_localizer

interface LocalizedErrorMessageFactory {
    fun getLocalizedMessage(error: Throwable): String
}

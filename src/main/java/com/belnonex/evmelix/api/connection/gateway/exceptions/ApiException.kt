/*
 * An IOException that carries an ErrorCode plus optional error and description strings, both
 * defaulting to empty.
 */
package com.belnonex.evmelix.api.connection.gateway.exceptions

import java.io.IOException

class ApiException @JvmOverloads constructor(
        val errorCode: ErrorCode,
        message: String?,
        private val error: String = "",
        val errorDescription: String = ""
) : IOException(message)

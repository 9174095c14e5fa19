/*
 * Bundles the user agent, an ApiClientWrapperBuilder logging level and a connection timeout into
 * one immutable value with data-class equality.
 */
package com.belnonex.evmelix.auth

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder

data class ApiClientWrapperParameters(
        val userAgent: String,
        val loggingLevel: ApiClientWrapperBuilder.LoggingLevel,
        val connectionTimeout: Long)

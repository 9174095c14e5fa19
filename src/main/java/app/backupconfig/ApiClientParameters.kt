/*
 * Groups a user agent, an ApiClientWrapperBuilder logging level and a connection timeout into one
 * value.
 */
package app.backupconfig

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder

data class ApiClientParameters(
    val userAgent: String,
    val loggingLevel: ApiClientWrapperBuilder.LoggingLevel,
    val connectionTimeout: Long
)

package app.backupconfig

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder as ApiClientOptions

/**
 * Settings handed to the API client: user agent, logging level and connection timeout.
 */
data class ApiClientParameters(
    val userAgent: String,
    val loggingLevel: ApiClientOptions.LoggingLevel,
    val connectionTimeout: Long
)

package app.defaultheaders

import app.headers.HeadersFactory

/**
 * Sends no headers beyond those of the data source itself.
 */
object DefaultHeadersFactory : HeadersFactory {
    override fun createHeaders(): Map<String, String> = emptyMap()
}

package app.headers

/**
 * The request headers sent with each media request.
 */
interface HeadersFactory {
    fun createHeaders(): Map<String, String>
}

/*
 * Holds a URL together with the headers that go with it.
 */
package app.websocket

data class Request(
    val url: String,
    val headers: List<Header>
)

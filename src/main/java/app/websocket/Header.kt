package app.websocket

/**
 * One header, name and value, sent when a socket is opened.
 */
data class Header(
    val name: String,
    val value: String
)

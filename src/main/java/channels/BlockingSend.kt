package channels

import kotlinx.coroutines.runBlocking

/**
 * Sends to a channel from code that is not a coroutine, blocking the calling thread until the
 * channel takes the element.
 */
object BlockingSend {

    @JvmStatic
    fun send(channel: SendChannel, element: Any?): Any? = runBlocking { channel.send(element) }
}

/*
 * Holds the parsed response shapes that ResponseParser builds: a sealed Response carrying the
 * response and event types, an EventResponse that adds nothing, and a SubresultResponse that also
 * holds an integer code.
 */
package com.belnonex.evmelix.synced_folder.protocol

object RenmeBexProtocol {

    //region Responses

    sealed class Response(
        val responseType: ResponseType,
        val eventType: EventType
    ) {

        class EventResponse(
            responseType: ResponseType,
            eventType: EventType
        ) : Response(responseType, eventType)

        class SubresultResponse(
            responseType: ResponseType,
            eventType: EventType,
            private val value: Int
        ) : Response(responseType, eventType)

    }

    //endregion

}

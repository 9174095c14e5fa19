/*
 * Turns a JSON response string into a Result of RenmeBexProtocol.Response. parse reads NAME and
 * the EVENT and CODE entries inside ARGS, treating absent keys as null. resolveResponse maps the
 * two strings to enums, and for a subresult parseSubresult converts the code to an Int. A missing
 * or unknown field gives a failure whose message holds the raw response text.
 */
package com.belnonex.evmelix.synced_folder.protocol

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ResponseParser {

    private fun createParseError(response: String): Throwable {
        return IllegalStateException("Can't parse response: $response")
    }

    private fun resolveResponse(
        responseTypeValue: String,
        eventTypeValue: String,
        code: String?,
        response: String
    ): Result<RenmeBexProtocol.Response> {
        val responseType = ResponseType.fromValue(responseTypeValue)
        val eventType = EventType.fromValue(eventTypeValue)

        // An unrecognised name or event string, such as "Event" in place of "event", gives a
        // failure and not an exception.
        return if (responseType == null || eventType == null) {
            Result.failure(createParseError(response))
        } else when (responseType) {
            ResponseType.SUBRESULT ->
                parseSubresult(responseType, eventType, code, response)
            ResponseType.EVENT -> Result.success(
                RenmeBexProtocol.Response.EventResponse(
                    responseType,
                    eventType
                )
            )
        }
    }

    //region Implementation

    private fun parseSubresult(
        responseType: ResponseType,
        eventType: EventType,
        code: String?,
        response: String
    ): Result<RenmeBexProtocol.Response> {
        return try {
            // A missing code is sent to the same catch as an unparsable one, so both give the same
            // failure.
            if (code == null) {
                throw NumberFormatException()
            }
            // For example "42" gives 42, while "4.2" or "abc" throws NumberFormatException and
            // becomes a failure.
            val codeValue = code.toInt()
            val subresultResponse = RenmeBexProtocol.Response.SubresultResponse(
                responseType,
                eventType,
                codeValue
            )
            Result.success(subresultResponse)
        } catch (e: NumberFormatException) {
            Result.failure(createParseError(response))
        }
    }

    //endregion

    fun parse(response: String): Result<RenmeBexProtocol.Response> {
        // Malformed JSON or a root that is not an object throws here instead of returning a
        // failure.
        val json = JsonParser.parseString(response).asJsonObject

        val responseType = if (json.has(MessageKey.NAME.value)) {
            json.get(MessageKey.NAME.value).asString
        } else {
            null
        }

        val args = if (json.has(MessageKey.ARGS.value)) {
            json.get(MessageKey.ARGS.value).asJsonObject
        } else {
            null
        }

        val eventType = if (args?.has(MessageKey.EVENT.value) == true) {
            args.get(MessageKey.EVENT.value).asString
        } else {
            null
        }

        // asString also reads a numeric JSON code, so 7 and "7" both reach parseSubresult as "7".
        val code = if (args?.has(MessageKey.CODE.value) == true) {
            args.get(MessageKey.CODE.value).asString
        } else {
            null
        }

        return if ((responseType != null) && (eventType != null)) {
            resolveResponse(responseType, eventType, code, response)
        } else {
            Result.failure(IllegalStateException(createParseError(response)))
        }
    }

}

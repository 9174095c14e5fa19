package com.belnonex.evmelix.api.connection.retrofit

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.google.gson.JsonParser
import okhttp3.Response

/**
 * Turns a failed response into an ApiException with its status code and message, and the error
 * and error_description of a JSON body when there is one. The body is read from a copy, so it
 * stays unconsumed.
 */
class ErrorResponseParser {

    fun parse(response: Response): ApiException {
        var error = ""
        var description = ""
        try {
            val body = response.peekBody(MAX_BODY_BYTES).string()
            if (body.isNotBlank()) {
                val json = JsonParser.parseString(body)
                if (json.isJsonObject) {
                    val obj = json.asJsonObject
                    error = obj.get("error")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                    description = obj.get("error_description")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                }
            }
        } catch (ignored: Exception) {
            // A body that is not JSON leaves error and description empty.
        }
        return ApiException(ErrorCode.byCode(response.code), response.message, error, description)
    }

    private companion object {
        const val MAX_BODY_BYTES = 64L * 1024L
    }
}

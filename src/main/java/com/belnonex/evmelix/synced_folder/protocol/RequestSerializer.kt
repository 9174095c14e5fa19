/*
 * Turns a RenmeBexRequest into compact JSON, with the request type string under the NAME key and a
 * nested ARGS object holding the event type string under EVENT.
 */
package com.belnonex.evmelix.synced_folder.protocol

import app.calvadex.RenmeBexRequest
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class RequestSerializer {

    fun serialize(request: RenmeBexRequest): String {
        val json = JsonObject()
        json.add(MessageKey.NAME.value, JsonPrimitive(request.requestType.value))
        json.add(
            MessageKey.ARGS.value,
            JsonObject().apply {
                add(MessageKey.EVENT.value, JsonPrimitive(request.eventType.value))
            }
        )

        return json.toString()
    }

}

/*
 * Maps the response names "subresult" and "event" to enum constants; fromValue returns null for
 * any other string, including case variants.
 */
package com.belnonex.evmelix.synced_folder.protocol

enum class ResponseType(val value: String) {

    //region Values

    SUBRESULT("subresult"),
    EVENT("event");

    companion object {

        fun fromValue(value: String): ResponseType? {
            values().forEach { type ->
                if (type.value == value) {
                    return type
                }
            }
            return null
        }

    }

    //endregion

}

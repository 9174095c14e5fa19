/*
 * Maps an event's wire string to its enum constant; fromValue scans every constant and returns
 * null for any string that matches none exactly.
 */
package com.belnonex.evmelix.synced_folder.protocol

enum class EventType(val value: String) {

    //region Values

    SYNCED_FOLDER("renmebex_changed");

    companion object {

        fun fromValue(value: String): EventType? {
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

/*
 * Pairs a request's action with the event type it concerns; both are fixed at construction.
 */
package app.calvadex

import com.belnonex.evmelix.synced_folder.protocol.EventType

class RenmeBexRequest(
        val requestType: RenmeBexAction,
        val eventType: EventType
)

/*
 * Lets through only parsed protocol responses that are events of the synced-folder type.
 */
package app.calvadex

import app.filter4.Predicate
import com.belnonex.evmelix.synced_folder.protocol.EventType
import com.belnonex.evmelix.synced_folder.protocol.ResponseType
import com.belnonex.evmelix.synced_folder.protocol.RenmeBexProtocol

class RenmeBexEventFilter : Predicate<RenmeBexProtocol.Response> {

    override fun test(value: RenmeBexProtocol.Response): Boolean {
        // Both checks must hold, so a non-event response carrying a synced-folder event type is
        // still rejected.
        return value.responseType == ResponseType.EVENT && value.eventType == EventType.SYNCED_FOLDER
    }

}

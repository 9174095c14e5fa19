/*
 * Produces the text of a subscribe request: it pairs the SUBSCRIBE action with the SYNCED_FOLDER
 * event type in a RenmeBexRequest and passes it to a new RequestSerializer.
 */
package app.calvadex;

import com.belnonex.evmelix.synced_folder.protocol.EventType;
import com.belnonex.evmelix.synced_folder.protocol.RequestSerializer;

public abstract class RenmeBexProtocol {
  public static final String buildSubscribeMessage() {
    RequestSerializer requestSerializer = new RequestSerializer();
    RenmeBexRequest renmeBexRequest =
        new RenmeBexRequest(RenmeBexAction.SUBSCRIBE, EventType.SYNCED_FOLDER);
    return requestSerializer.serialize(renmeBexRequest);
  }
}

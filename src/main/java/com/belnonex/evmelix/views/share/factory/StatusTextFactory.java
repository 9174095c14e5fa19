/*
 * Turns an entity into a status string for display, as ShareLinkStatusTextFactory does for share
 * links.
 */
package com.belnonex.evmelix.views.share.factory;

public interface StatusTextFactory<Entity> {

    String getStatus(Entity entity);

}

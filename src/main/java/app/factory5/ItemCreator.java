package app.factory5;

import app.providers2.CopyMoveNotifications;

/**
 * Creates CopyMoveNotifications; the flag says whether it comes from cache.
 */
public interface ItemCreator {

    CopyMoveNotifications create(boolean fromCache);

}

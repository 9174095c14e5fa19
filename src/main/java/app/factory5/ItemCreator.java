package app.factory5;

/**
 * Creates CopyMoveNotifications; the flag says whether it comes from cache.
 */
public interface ItemCreator {

    CopyMoveNotifications create(boolean fromCache);

}

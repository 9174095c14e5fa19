package app.factory5;

/**
 * Creates CopyMoveNotifications; the flag says whether they are for a copy (true) or a move.
 */
public interface ItemCreator {

    CopyMoveNotifications create(boolean fromCache);

}

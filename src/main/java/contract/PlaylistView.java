package contract;

import java.util.List;

/**
 * Shows the player's items and marks the current one.
 */
public interface PlaylistView {
    void setItems(List items);

    void setSelected(Object id);

    void clearSelection();
}

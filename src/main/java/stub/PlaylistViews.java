/*
 * Supplies one shared PlaylistView through empty(); its three methods do nothing, so item lists
 * and selections sent to it are dropped.
 */
package stub;

import contract.PlaylistView;

import java.util.List;

public final class PlaylistViews {
    private static final PlaylistView EMPTY = new PlaylistView() {
        @Override
        public void setItems(List items) {
        }

        @Override
        public void setSelected(Object id) {
        }

        @Override
        public void clearSelection() {
        }
    };

    private PlaylistViews() {
    }

    /**
     * Returns the same instance each time.
     */
    public static PlaylistView empty() {
        return EMPTY;
    }
}

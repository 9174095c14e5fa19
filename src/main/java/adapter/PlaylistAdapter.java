package adapter;

import labels.LabelProvider;

/**
 * Holds the labels the player's item list shows.
 */
public class PlaylistAdapter {
    private final LabelProvider labels;

    public PlaylistAdapter(LabelProvider labels) {
        this.labels = labels;
    }
}

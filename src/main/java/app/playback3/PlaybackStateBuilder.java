/*
 * Mutable copy of a PlaybackState used to derive a new one. toBuilder starts it from an existing
 * state, each setter changes one field and returns the builder for chaining, and build creates the
 * state. Lists are copied when taken in and again in build, so the source state, the caller's
 * lists and every state built earlier never share a list with later ones.
 */
package app.playback3;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

public class PlaybackStateBuilder {
    private List items;
    private List queue;
    private Optional target;
    private boolean shuffle;
    private boolean repeat;
    private Object tag;

    /**
     * Package-private, so a builder is obtained only through PlaybackState.toBuilder.
     */
    PlaybackStateBuilder(PlaybackState state) {
        this.items = new ArrayList<>(state.items);
        this.queue = new ArrayList<>(state.queue);
        this.target = state.getTarget();
        this.shuffle = state.shuffle;
        this.repeat = state.repeat;
        this.tag = state.tag;
    }

    public PlaybackState build() {
        return new PlaybackState(
                // prevent from accidental modifications
                new ArrayList<>(items),
                new ArrayList<>(queue),
                target,
                shuffle,
                repeat,
                tag);
    }

    /**
     * A null Optional is accepted here, but build then fails when the state constructor calls
     * orElse on it.
     */
    public PlaybackStateBuilder setTarget(Optional target) {
        this.target = target;
        return this;
    }

    public PlaybackStateBuilder setItems(List items) {
        this.items = new ArrayList<>(items);
        return this;
    }

    public PlaybackStateBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PlaybackStateBuilder setQueue(List queue) {
        this.queue = new ArrayList<>(queue);
        return this;
    }

    public PlaybackStateBuilder setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
        return this;
    }

    public PlaybackStateBuilder setRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }
}

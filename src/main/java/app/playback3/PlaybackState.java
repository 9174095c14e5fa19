/*
 * Snapshot of playback made of the item list, the queue, an optional target, shuffle and repeat
 * flags, and a tag. A state is changed by copying it into a PlaybackStateBuilder through toBuilder
 * and building a new state, which gets its own copies of the lists.
 */
package app.playback3;

import media.PlaybackTarget;

import com.annimon.stream.Optional;

import java.io.Serializable;
import java.util.List;

public class PlaybackState implements Serializable {

    public final List items;
    public final List queue;
    private final PlaybackTarget target;
    public final boolean shuffle;
    public final boolean repeat;
    public final Object tag;

    public PlaybackState(List items,
                         List queue,
                         Optional target,
                         boolean shuffle,
                         boolean repeat,
                         Object tag) {
        this.items = items;
        this.queue = queue;
        // target must be a non-null Optional; an empty one is stored as null, and getTarget wraps
        // it back into an Optional.
        this.target = (PlaybackTarget) target.orElse(null);
        this.shuffle = shuffle;
        this.repeat = repeat;
        this.tag = tag;
    }

    public PlaybackStateBuilder toBuilder() {
        return new PlaybackStateBuilder(this);
    }

    public PlaybackState copy() {
        return toBuilder().build();
    }

    public Optional getTarget() {
        return Optional.ofNullable(target);
    }
}

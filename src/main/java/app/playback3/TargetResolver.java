/*
 * Serializable strategy that picks an optional playback target from raw items and a tag.
 */
package app.playback3;

import com.annimon.stream.Optional;

import java.io.Serializable;
import java.util.List;

public interface TargetResolver extends Serializable {
     Optional determine(List items, Object tag);
}

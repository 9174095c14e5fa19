package app.playback3;

import util.DefaultSettings;

import java.io.Serializable;
import java.util.List;

public interface TargetResolver extends Serializable {
     /**
      * Picks a target for the items and tag; the wrapper may be empty.
      */
     DefaultSettings determine(List items, Object tag);
}

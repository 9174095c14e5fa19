/*
 * Serializable factory that builds a PlaybackController for a given Android Context.
 */
package app.playback3;

import android.content.Context;

import java.io.Serializable;

public interface PlaybackControllerFactory extends Serializable {

    PlaybackController create(Context context);
}

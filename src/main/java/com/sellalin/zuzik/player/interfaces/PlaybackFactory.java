/*
 * Serializable factory that builds a Playback from a context, a service flag, a mode and source
 * info.
 */
package com.sellalin.zuzik.player.interfaces;

import android.content.Context;

import java.io.Serializable;

public interface PlaybackFactory<SourceInfo, Mode> extends Serializable {

    Playback<SourceInfo> create(Context context, boolean service, Mode mode, SourceInfo info);

}

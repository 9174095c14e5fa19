package com.sellalin.zuzik.multipleplayer.interfaces;

import android.content.Context;

/**
 * Creates the multiple playback a player model drives.
 */
public interface MultiplePlaybackFactory<SourceInfo, Mode> {

    MultiplePlayback<SourceInfo, Mode> create(Context context);
}

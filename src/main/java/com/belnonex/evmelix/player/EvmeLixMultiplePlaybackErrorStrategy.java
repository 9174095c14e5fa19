/*
 * Tells the multiple player whether to move on after a playback error. It never does so for lost
 * audio focus. Otherwise it moves on only when there is more than one source and the failing one
 * is not the last.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackErrorStrategy;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.player.exception.AudioFocusLostException;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import java.util.List;

public class EvmeLixMultiplePlaybackErrorStrategy implements MultiplePlaybackErrorStrategy<FileInfo, PlayerMode.Mode> {
    @Override
    public boolean switchToNextSource(Throwable error, MultiplePlaybackState<FileInfo, PlayerMode.Mode> multiplePlaybackState) {
        if (error instanceof AudioFocusLostException) {
            return false;
        }

        final List<FileInfo> sourceInfos = multiplePlaybackState.currentSourceInfos;
        final boolean single = sourceInfos.size() == 1;
        // The position comes from indexOf, so FileInfo equality decides it. With three sources,
        // index 2 gives false and index 0 gives true. With no current state lastSource is false,
        // and an empty list makes -1 equal size-1, so it also gives false.
        final boolean lastSource = multiplePlaybackState.getCurrentPlaybackState()
                .map(playbackState -> sourceInfos.indexOf(playbackState.sourceInfo) == sourceInfos.size() - 1)
                .orElse(false);
        return !(single || lastSource);
    }
}

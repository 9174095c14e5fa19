/*
 * Builds ExoPlayer-backed Playback objects. The source URI, headers factory, user agent and cache
 * are fixed at construction. Each create call wraps them in a new ExoDefaultPlayerInitializer and
 * hands that to a new ExoPlayback.
 */
package com.belnonex.evmelix.player.playback_factory.exo;

import android.content.Context;

import com.sellalin.zuzik.exoplayer.playback.ExoPlayback;
import com.sellalin.zuzik.player.interfaces.HeadersFactory;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.player.playback_factory.exo.initializer.ExoDefaultPlayerInitializer;

public class ExoPlaybackFactory<SourceInfo, PlayerMode> implements PlaybackFactory<SourceInfo, PlayerMode> {
    private final String sourceUri;
    private final HeadersFactory headersFactory;
    private final String userAgent;
    private final Cache cache;

    public ExoPlaybackFactory(String sourceUri,
                              HeadersFactory headersFactory,
                              String userAgent,
                              Cache cache) {
        this.sourceUri = sourceUri;
        this.headersFactory = headersFactory;
        this.userAgent = userAgent;
        this.cache = cache;
    }

    @Override
    public Playback<SourceInfo> create(Context context, boolean playWhenReady, PlayerMode playerMode, SourceInfo sourceInfo) {
        // playerMode is ignored, so every playback from one factory reads the same source URI
        // through the same cache instance, whatever mode is requested.
        return new ExoPlayback<>(context, sourceInfo, playWhenReady, new ExoDefaultPlayerInitializer(sourceUri, headersFactory, userAgent, cache));
    }
}

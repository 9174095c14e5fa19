/*
 * Player slice: injects the player activity, its audio and video views and source fragments, its
 * control, sources and detail views, and the encrypted ExoPlayer data source factory, and it
 * exposes the ExoPlayer Cache.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.player.playback_factory.exo.datasource.factory.ExoEncryptedDataSourceFactory;
import com.belnonex.evmelix.views.player.fragment.AudioPlayerSourceFragment;
import com.belnonex.evmelix.views.player.fragment.VideoPlayerSourceFragment;
import com.belnonex.evmelix.views.player.view.AudioPlayerView;
import com.belnonex.evmelix.views.player.view.FileTextDetailView;
import com.belnonex.evmelix.views.player.view.PlayerControlView;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView;
import com.belnonex.evmelix.views.player.view.VideoPlayerView;

public interface PlayerComponent {

    void inject(PlayerActivity playerActivity);

    void inject(FileTextDetailView fileTextDetailView);

    void inject(PlayerSourcesView playerSourcesView);

    void inject(PlayerControlView playerControlView);

    void inject(VideoPlayerView videoPlayerView);

    void inject(AudioPlayerView audioPlayerView);

    void inject(VideoPlayerSourceFragment videoPlayerSourceFragment);

    void inject(AudioPlayerSourceFragment audioPlayerSourceFragment);

    void inject(ExoEncryptedDataSourceFactory exoEncryptedDataSourceFactory);

    /**
     * Returns the graph's ExoPlayer Cache binding; whether callers share one instance depends on
     * how that binding is scoped.
     */
    Cache exoPlayerCache();
}

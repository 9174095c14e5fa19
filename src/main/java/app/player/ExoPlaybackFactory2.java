/*
 * Creates ExoPlayback instances that read through a CacheDataSourceFactory. That factory is built
 * from the user agent, upstream factory, cache key and cache given at construction. Each
 * createPlayback call makes a new data source factory around the same Cache, so every playback
 * from one instance shares that cache and key.
 */
package app.player;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;

import com.dorrero.develop.exoplayer.playback.ExoPlayback;

import media.datasource.CacheDataSourceFactory;

import playback.Playback;
import playback.PlaybackFactory;
import playback.UpstreamFactory;

public class ExoPlaybackFactory2 implements PlaybackFactory {

    private final String userAgent;
    private final UpstreamFactory upstreamFactory;
    private final String cacheKey;
    private final Cache cache;

    public ExoPlaybackFactory2(String userAgent, UpstreamFactory mediaServeUrlFactory, String cacheKey, Cache cache) {
        this.userAgent = userAgent;
        this.upstreamFactory = mediaServeUrlFactory;
        this.cacheKey = cacheKey;
        this.cache = cache;
    }

    @Override
    public Playback createPlayback(Context context, boolean useSurfaceView, Object uri, Object nativeFilePath) {
        // nativeFilePath and the surface-view flag go to ExoPlayback directly, while all network
        // and cache settings travel inside the data source factory.
        return new ExoPlayback<>(
                context,
                nativeFilePath,
                useSurfaceView,
                new CacheDataSourceFactory(
                        userAgent,
                        upstreamFactory,
                        cacheKey,
                        cache
                )
        );
    }

}

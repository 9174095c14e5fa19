/*
 * Keeps the parent's URI-based player setup but puts a cache in front of its network reads.
 * getDataSourceFactory uses the parent's factory as the upstream of a CacheDataSource.Factory
 * backed by the supplied Cache. It then wraps that in a DefaultDataSourceFactory.
 */
package com.belnonex.evmelix.player.playback_factory.exo.initializer

import android.content.Context
import com.sellalin.zuzik.exoplayer.player_initializer.UriExoPlayerInitializer
import com.sellalin.zuzik.player.interfaces.HeadersFactory
import com.sellalin.zuzik.player.null_object.NullHeadersFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * headersFactory has a default but is followed by required parameters, so callers must use named
 * arguments to skip it.
 */
class ExoDefaultPlayerInitializer
    (private val uri: String,
        private val headersFactory: HeadersFactory = NullHeadersFactory.INSTANCE,
        private val userAgent: String,
        private val cache: Cache)
        : UriExoPlayerInitializer(uri, headersFactory, userAgent) {


    // Data missing from the cache is read through the parent's factory, which is built from the
    // headers and user agent given to the parent constructor.
    override fun getDataSourceFactory(context: Context): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(context,
            CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(super.getDataSourceFactory(context))
                .setCache(cache))
    }
}

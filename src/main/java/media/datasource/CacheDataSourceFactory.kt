/*
 * Builds a data source factory that reads through a cache. The parent's factory supplies upstream
 * data, and CacheDataSource stores and serves that data under keys from cacheKeyFactory.
 * DefaultDataSource wraps the result and handles local schemes such as file itself.
 */
package media.datasource

import app.player.BaseDataSourceFactory
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import app.headers.HeadersFactory
import app.defaultheaders.DefaultHeadersFactory

class CacheDataSourceFactory @JvmOverloads constructor(
    uri: String,
    headersFactory: HeadersFactory = DefaultHeadersFactory,
    userAgent: String,
    private val cache: Cache,
    private val cacheKeyFactory: CacheKeyFactory = CacheKeyFactory.DEFAULT,
) : BaseDataSourceFactory(uri, headersFactory, userAgent) {

    override fun createDataSourceFactory(context: Context) =
        CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(super.createDataSourceFactory(context))
            .setCache(cache)
            .setCacheKeyFactory(cacheKeyFactory)
            .let { DefaultDataSource.Factory(context, it) }
}

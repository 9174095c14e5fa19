package app.player

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import app.headers.HeadersFactory

/**
 * Builds the network data source a player reads [uri] from: HTTP with the given user agent and
 * the headers of [headersFactory]. Subclasses wrap it (for example in a cache).
 */
open class BaseDataSourceFactory(
    val uri: String,
    private val headersFactory: HeadersFactory,
    private val userAgent: String,
) {

    open fun createDataSourceFactory(context: Context): DataSource.Factory =
        DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(headersFactory.createHeaders())
}

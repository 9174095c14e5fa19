/*
 * Plays one URI string through ExoPlayer as a progressive media source. configure builds a data
 * source factory carrying the user agent and the HeadersFactory's headers, treats the string as
 * either a local file path or a URI to parse, sets the resulting source on the player and prepares
 * it. createMediaSourceFactory stands apart and returns a default factory that configure does not
 * use.
 */
package app.player2;

import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.sellalin.zuzik.exoplayer.player_initializer.predicate.LocalFileUriPredicate;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import com.sellalin.zuzik.player.interfaces.HeadersFactory;
import com.sellalin.zuzik.player.null_object.NullHeadersFactory;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.extractor.DefaultExtractorsFactory;

import java.io.File;

public abstract class UriPlaybackSource implements PlayerSourceBuilder {
    private final String uri;
    private final String userAgent;
    private final HeadersFactory headersFactory;

    public UriPlaybackSource(String uri, HeadersFactory headersFactory, String userAgent) {
        this.uri = uri;
        this.userAgent = userAgent;
        // A null HeadersFactory becomes NullHeadersFactory.INSTANCE, so createHeaders can later be
        // called without a null check.
        this.headersFactory = headersFactory == null ? NullHeadersFactory.INSTANCE : headersFactory;
    }

    @Override
    public MediaSource.Factory createMediaSourceFactory(Context context) {
        return new DefaultMediaSourceFactory(context);
    }

    @Override
    public void configure(Context context, ExoPlayer player) {
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(createHttpSourceFactory(context), new DefaultExtractorsFactory());
        // Strings the predicate accepts go through File, so a plain path becomes a file URI;
        // Uri.parse on a bare path would yield a URI without a scheme.
        if (new LocalFileUriPredicate().test(uri)) {
            // resetPosition false keeps the player's current position rather than resetting it to
            // the default.
            player.setMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(uri)))), false);
        } else {
            player.setMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.parse(uri))), false);
        }
        player.prepare();
    }

    protected androidx.media3.datasource.DataSource.Factory createHttpSourceFactory(Context context) {
        // Headers are fetched anew each time this runs, which is once per configure.
        HeadersDataSourceFactory sourceFactory =
                new HeadersDataSourceFactory(userAgent, headersFactory.createHeaders());
        // DefaultDataSource.Factory sends network URIs to the header-aware factory and handles
        // local schemes such as file and content itself.
        return new androidx.media3.datasource.DefaultDataSource.Factory(context, sourceFactory);
    }
}

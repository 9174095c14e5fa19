package app.player2;

import J0.t_2;

import Z0.C_2;

import app.files.LocalPathDetector;
import app.playback.ContextMediaSourceFactory;
import app.playback.MediaSourceFactory;
import app.playback.headers.HeadersProvider;
import app.playback.headers.defaults.DefaultHeadersProvider;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.h_2;

import f1.i_2;

import java.io.File;

public abstract class UriPlaybackSource implements PlayerSourceBuilder {
    private final String uri;
    private final String userAgent;
    private final HeadersProvider headersFactory;

    public UriPlaybackSource(String uri, HeadersProvider headersFactory, String userAgent) {
        this.uri = uri;
        this.userAgent = userAgent;
        // A null provider falls back to DefaultHeadersProvider.INSTANCE, so headersFactory is
        // never null.
        this.headersFactory = headersFactory == null ? DefaultHeadersProvider.INSTANCE : headersFactory;
    }

    @Override
    public MediaSourceFactory createMediaSourceFactory(Context context) {
        return new ContextMediaSourceFactory(context);
    }

    @Override
    public void configure(Context context, h_2 player) {
        C_2.b_2 factory = new C_2.b_2(createHttpSourceFactory(context), new i_2());
        // Local paths go through Uri.fromFile, because Uri.parse would not give a file URI for a
        // bare path.
        if (new LocalPathDetector().isLocalPath(uri)) {
            player.a(factory.b(t_2.a(Uri.fromFile(new File(uri)))), false);
        } else {
            player.a(factory.b(t_2.a(Uri.parse(uri))), false);
        }
        player.s();
    }

    /**
     * Headers are taken from the provider once per call, so each configure uses the headers
     * current at that moment.
     */
    protected androidx.media3.datasource.a_2.a_3 createHttpSourceFactory(Context context) {
        HeadersDataSourceFactory sourceFactory =
                new HeadersDataSourceFactory(userAgent, headersFactory.getHeaders());
        return new androidx.media3.datasource.b_2.a_2(context, sourceFactory);
    }
}

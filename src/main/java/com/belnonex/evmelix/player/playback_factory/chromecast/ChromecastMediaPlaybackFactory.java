/*
 * Builds Chromecast-backed Playback objects for the player framework. The constructor captures the
 * URI stream, title factory, media provider factory, preview-bitmap strategy and Chromecast model.
 * Each create call passes those same instances to a fresh ChromecastPlayback, together with that
 * call's context, source info and play-when-ready flag.
 */
package com.belnonex.evmelix.player.playback_factory.chromecast;

import android.content.Context;

import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackFactory;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.MediaProviderFactory;
import com.belnonex.evmelix.chromecast.PreviewBitmapDownloadStrategy;
import com.belnonex.evmelix.player.ChromecastPlayback;
import com.belnonex.evmelix.player.TitleFactory;

import io.reactivex.Observable;

public class ChromecastMediaPlaybackFactory<SourceInfo, PlayerMode> implements PlaybackFactory<SourceInfo, PlayerMode> {
    /**
     * Stored as the Observable itself, not as a resolved string, so every playback from this
     * factory gets the same stream of URIs.
     */
    private final Observable<String> uri;
    private final TitleFactory titleFactory;
    private final MediaProviderFactory mediaProviderFactory;
    private final PreviewBitmapDownloadStrategy previewBitmapDownloadStrategy;
    private final ChromecastModel chromecastModel;

    public ChromecastMediaPlaybackFactory(Observable<String> uri,
                                          TitleFactory titleFactory,
                                          MediaProviderFactory mediaProviderFactory,
                                          PreviewBitmapDownloadStrategy previewBitmapDownloadStrategy,
                                          ChromecastModel chromecastModel) {
        this.uri = uri;
        this.titleFactory = titleFactory;
        this.mediaProviderFactory = mediaProviderFactory;

        this.previewBitmapDownloadStrategy = previewBitmapDownloadStrategy;
        this.chromecastModel = chromecastModel;
    }

    @Override
    public Playback<SourceInfo> create(Context context, boolean playWhenReady, PlayerMode playerMode, SourceInfo sourceInfo) {
        // A new playback is built on each call. The playerMode argument is not used, so the result
        // does not depend on the requested mode.
        return new ChromecastPlayback<>(context, sourceInfo, uri, playWhenReady, titleFactory, mediaProviderFactory, previewBitmapDownloadStrategy, chromecastModel);
    }
}

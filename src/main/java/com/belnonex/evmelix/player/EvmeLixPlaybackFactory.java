/*
 * Builds the playback for one file, choosing by player mode and by whether the file is in the
 * local cache or has encrypted content. create sets up every candidate factory first: a
 * cached-file and a network ExoPlayer factory that share one header factory, user agent and
 * ExoPlayer cache, an encrypted-media factory, and a cast factory fed by an asynchronously
 * resolved URI. It then takes one path. In CHROMECAST mode the cast playback is wrapped in format
 * and network checks; in any other mode createFileInfoPlayback picks cached, encrypted or plain
 * network playback and wraps the remote ones in token-refresh and network checks. Both paths end
 * behind a delayed initialization of INITIALIZATION_DELAY_IN_MILLISECONDS, and every dependency is
 * looked up through the application component reached from the Context.
 */
package com.belnonex.evmelix.player;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.sellalin.zuzik.player.interfaces.HeadersFactory;
import com.sellalin.zuzik.player.interfaces.Playback;
import com.sellalin.zuzik.player.interfaces.PlaybackFactory;
import com.sellalin.zuzik.player.playback.DelayedInitializationPlayback;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.chromecast.AudioPreviewBitmapDownloadStrategy;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.MediaProviderFactory;
import com.belnonex.evmelix.chromecast.PreviewBitmapDownloadStrategy;
import com.belnonex.evmelix.chromecast.VideoPreviewBitmapDownloadStrategy;
import com.belnonex.evmelix.chromecast.provider.AudioProviderFactory;
import com.belnonex.evmelix.chromecast.provider.VideoProviderFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.util.Base64Util;
import com.belnonex.evmelix.core.utils.UrlUtils;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.player.playback_factory.chromecast.ChromecastMediaPlaybackFactory;
import com.belnonex.evmelix.player.playback_factory.exo.ExoEncryptedMediaPlaybackFactory;
import com.belnonex.evmelix.player.playback_factory.exo.ExoPlaybackFactory;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.belnonex.evmelix.core.manager.FileProcessingManager.isAudioStreamedContent;
import static com.belnonex.evmelix.core.manager.FileProcessingManager.isVideoStreamedContent;
import static com.belnonex.evmelix.core.utils.UrlUtils.normalizeSlashesInUrl;
import static com.belnonex.evmelix.dependency_injection.components.ApplicationComponent.from;
import static com.belnonex.evmelix.player.player_mode.PlayerMode.Mode.CHROMECAST;

public class EvmeLixPlaybackFactory implements PlaybackFactory<FileInfo, PlayerMode.Mode> {
    /**
     * Passed to each DelayedInitializationPlayback this class builds, on the cast path and the
     * local path alike.
     */
    private static final int INITIALIZATION_DELAY_IN_MILLISECONDS = 1000;
    /**
     * Computed once when the class loads and shared by both ExoPlayer factories built in each
     * create call.
     */
    private static final String USER_AGENT = getDefaultUserAgent();

    @NonNull
    private static String getDefaultUserAgent() {
        String defaultUserAgent = Build.VERSION.RELEASE;
        // With a release string of "13" the agent is the fixed prefix, a space and "13"; an empty
        // release string falls back to "4.3.1".
        return "Evmelix " + (defaultUserAgent.length() > 0 ? defaultUserAgent : "4.3.1");
    }

    /**
     * This getter and the ones below look the dependency up through from(context) on every call,
     * so this class keeps no reference to any of them between calls.
     */
    @NonNull
    @SuppressWarnings("TypeMayBeWeakened")
    private FileCacheManager getFileCacheManager(@NonNull Context context) {
        return from(context).fileCacheManager();
    }

    @NonNull
    private Cache getCache(@NonNull Context context) {
        return from(context).exoPlayerCache();
    }

    @NonNull
    private ChromecastModel getChromecastModel(@NonNull Context context) {
        return from(context).chromecastModel();
    }

    @NonNull
    private ApiClientWrapper getDefaultApiClientWrapper(@NonNull Context context) {
        return from(context).defaultApiClientWrapper();
    }

    @NonNull
    private IFileInfoDecorator getFileInfoDecorator(@NonNull Context context) {
        return from(context).fileInfoDecorator();
    }

    @NonNull
    private Availability getNetworkAvailability(@NonNull Context context) {
        return from(context).networkAvailability();
    }

    /**
     * Both URIs and all four factories are built before the mode is tested, so even in CHROMECAST
     * mode the cache is queried and the server URL is assembled. Outside CHROMECAST mode, content
     * must be streamed audio or video; anything else ends in a RuntimeException rather than a
     * playback.
     */
    @NonNull
    @SuppressWarnings("TypeMayBeWeakened")
    @Override
    public Playback<FileInfo> create(@NonNull Context context, boolean repeat, @NonNull PlayerMode.Mode mode, @NonNull FileInfo sourceInfo) {
        // Empty when the file is not cached; only the cached-file factory uses it, and
        // createFileInfoPlayback picks that factory only when the cache lookup finds a file.
        final String localFileUri = createLocalUri(context, sourceInfo);
        // One server URL serves both the encrypted factory and the plain network factory.
        final String networkUri = createNetworkUri(sourceInfo);
        // The cast factory receives this Observable, not a resolved string, so the URI lookup
        // through the API client completes later.
        final Observable<String> chromecastNetworkUri = new ChromecastNetworkUriFactory(getDefaultApiClientWrapper(context)).create(sourceInfo);

        // Shared by both ExoPlayer factories; because createHeaders reads the stored token each
        // time it runs, a token replaced after a RefreshTokenPlayback refresh is used by any later
        // call.
        final EvmelixHeadersFactory headersFactory = new EvmelixHeadersFactory();
        // Gets only the network URI; unlike the two ExoPlayer factories it receives no header
        // factory, user agent or cache.
        final ExoEncryptedMediaPlaybackFactory<PlayerMode.Mode> encryptedFilePlaybackFactory = new ExoEncryptedMediaPlaybackFactory<>(networkUri);
        final ExoPlaybackFactory<FileInfo, PlayerMode.Mode> cachedFilePlaybackFactory = new ExoPlaybackFactory<>(localFileUri, headersFactory, USER_AGENT, getCache(context));
        final ExoPlaybackFactory<FileInfo, PlayerMode.Mode> networkFilePlaybackFactory = new ExoPlaybackFactory<>(networkUri, headersFactory, USER_AGENT, getCache(context));

        // Its media provider and preview strategy are picked by content type and throw
        // RuntimeException for content that is neither streamed video nor audio, so such a file
        // fails here whatever the mode.
        final PlaybackFactory<FileInfo, PlayerMode.Mode> chromecastPlaybackFactory = new ChromecastMediaPlaybackFactory<>(
                chromecastNetworkUri,
                new ChromecastTitleFactory(context, sourceInfo),
                getMediaProviderFactory(sourceInfo),
                getPreviewBitmapDownloadStrategy(sourceInfo),
                getChromecastModel(context)
        );

        // The cast chain from outside in is delayed initialization, the network check, then the
        // unsupported-format check around the cast playback; this path has no token-refresh
        // wrapper.
        if (mode == CHROMECAST) {
            return new DelayedInitializationPlayback<>(
                    new InternetCheckPlayback<>
                            (
                                    new ChromecastUnsupportedFormatsPlayback(
                                            sourceInfo,
                                            chromecastPlaybackFactory.create(context, repeat, mode, sourceInfo)),
                                    getNetworkAvailability(context)
                            ),
                    INITIALIZATION_DELAY_IN_MILLISECONDS
            );
        } else if (isAudioStreamedContent(sourceInfo) || isVideoStreamedContent(sourceInfo)) {
            return createPlayback(context, repeat, mode, sourceInfo, cachedFilePlaybackFactory, networkFilePlaybackFactory, encryptedFilePlaybackFactory);
        } else {
            throw new RuntimeException("Unsupported file");
        }
    }

    /**
     * Video is tested before audio, so content matching both checks gets the video provider;
     * getPreviewBitmapDownloadStrategy uses the same order.
     */
    @NonNull
    private MediaProviderFactory getMediaProviderFactory(@NonNull FileInfo sourceInfo) {
        if (isVideoStreamedContent(sourceInfo)) {
            return new VideoProviderFactory();
        } else if (isAudioStreamedContent(sourceInfo)) {
            return new AudioProviderFactory();
        } else {
            throw new RuntimeException("Unknown type");
        }
    }

    @NonNull
    private PreviewBitmapDownloadStrategy getPreviewBitmapDownloadStrategy(@NonNull FileInfo sourceInfo) {
        if (isVideoStreamedContent(sourceInfo)) {
            return new VideoPreviewBitmapDownloadStrategy();
        } else if (isAudioStreamedContent(sourceInfo)) {
            return new AudioPreviewBitmapDownloadStrategy();
        } else {
            throw new RuntimeException("Unknown type");
        }
    }

    /**
     * Adds only the delayed-initialization wrapper; which source plays is decided in
     * createFileInfoPlayback.
     */
    @NonNull
    private Playback<FileInfo> createPlayback(@NonNull Context context, boolean repeat, @NonNull PlayerMode.Mode playMode,
                                              @NonNull FileInfo sourceInfo,
                                              @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> cachedFilePlaybackFactory,
                                              @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> networkFilePlaybackFactory,
                                              @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> encryptedFilePlaybackFactory) {
        return new DelayedInitializationPlayback<>(
                createFileInfoPlayback(context, repeat, playMode, sourceInfo,
                        cachedFilePlaybackFactory,
                        networkFilePlaybackFactory,
                        encryptedFilePlaybackFactory),
                INITIALIZATION_DELAY_IN_MILLISECONDS
        );
    }

    /**
     * The cache is checked first, so a cached copy plays locally even when its content is
     * encrypted, with no token refresh and no network check. Both remote kinds are wrapped alike:
     * RefreshTokenPlayback directly around the source and InternetCheckPlayback outside it, so an
     * offline play() stops before reaching the refresh layer.
     */
    @NonNull
    private Playback<FileInfo> createFileInfoPlayback(@NonNull Context context, boolean repeat, @NonNull PlayerMode.Mode playMode,
                                                      @NonNull FileInfo sourceInfo,
                                                      @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> cachedFilePlaybackFactory,
                                                      @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> networkFilePlaybackFactory,
                                                      @NonNull PlaybackFactory<FileInfo, PlayerMode.Mode> encryptedFilePlaybackFactory) {
        if (cached(context, sourceInfo)) {
            return cachedFilePlaybackFactory.create(context, repeat, playMode, sourceInfo);
        } else if (getFileInfoDecorator(context).isFileContentEncrypted(sourceInfo)) {
            return new InternetCheckPlayback<>
                    (
                            new RefreshTokenPlayback<>(
                                    encryptedFilePlaybackFactory.create(context, repeat, playMode, sourceInfo),
                                    EvmeLixGatewaySettings.getInstance().getTokenManager()
                            ),
                            getNetworkAvailability(context)
                    );
        } else {
            return new InternetCheckPlayback<>
                    (
                            new RefreshTokenPlayback<>(
                                    networkFilePlaybackFactory.create(context, repeat, playMode, sourceInfo),
                                    EvmeLixGatewaySettings.getInstance().getTokenManager()
                            ),
                            getNetworkAvailability(context)
                    );
        }
    }

    /**
     * A file counts as cached when getCachedFile returns non-null; the cache is queried again
     * here, apart from the lookup in createLocalUri.
     */
    private boolean cached(@NonNull Context context, @NonNull FileInfo sourceInfo) {
        return getFileCacheManager(context).getCachedFile(sourceInfo) != null;
    }

    @NonNull
    private String createNetworkUri(@NonNull FileInfo sourceInfo) {
        // The API URL is read from the gateway settings at call time, so a changed setting applies
        // to playbacks created afterwards; only the file path is query-encoded.
        return normalizeSlashesInUrl(EvmeLixGatewaySettings.getInstance().getEvmeLixApiUrl() + "/file?path=" + UrlUtils.encodeUrlQueryValue(sourceInfo.getPath()));
    }

    @NonNull
    @SuppressWarnings("TypeMayBeWeakened")
    private String createLocalUri(@NonNull Context context, @NonNull FileInfo sourceInfo) {
        final File cachedFile = getFileCacheManager(context).getCachedFile(sourceInfo);
        // Returns an empty string rather than null, so the ExoPlayer factory constructor always
        // receives a non-null URI.
        return cachedFile != null ? cachedFile.getAbsolutePath() : "";
    }

    /**
     * Supplies only an Authorization header, whose value is "Bearer " followed by the
     * Base64-encoded access token.
     */
    private final class EvmelixHeadersFactory implements HeadersFactory {
        @NonNull
        @Override
        public Map<String, String> createHeaders() {
            final Map<String, String> requestHeaders = new HashMap<>();
            requestHeaders.put("Authorization", "Bearer " + getAccessToken());
            return requestHeaders;
        }

        @NonNull
        private String getAccessToken() {
            // Reads the token repository on every call rather than caching the token.
            return Base64Util.encodeToString(EvmeLixGatewaySettings.getInstance().getTokenRepository().getToken().getAccessToken());
        }
    }
}

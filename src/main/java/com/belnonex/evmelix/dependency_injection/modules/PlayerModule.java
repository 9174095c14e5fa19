/*
 * Builds the media player's shared infrastructure as singletons: a disk cache for media with a
 * least-recently-used size limit, and a multiple-player model over FileInfo items. The cache lives
 * in a player subfolder under the cache path from the path provider. The player model reads repeat
 * and shuffle from preference-backed settings at construction, and wires playback creation, next
 * and previous source selection, error handling, notifications and volume control into one service
 * model.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.multipleplayer.default_multiple_playback.DefaultMultiplePlaybackFactory;
import com.sellalin.zuzik.multipleplayer.player_source_strategy.CyclicNextSourceInfoDetermineStrategy;
import com.sellalin.zuzik.multipleplayer.player_source_strategy.CyclicPreviousSourceInfoDetermineStrategy;
import com.sellalin.zuzik.multipleplayer.shuffle_strategy.DefaultShuffleStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlaybackSettings;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.multipleplayermvp.model.MultiplePlayerServiceModel;
import com.sellalin.zuzik.player.volume.VolumeController;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.belnonex.evmelix.chromecast.notification.AlwaysShowNotificationStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.player.EvmeLixMultiplePlaybackErrorStrategy;
import com.belnonex.evmelix.player.EvmeLixMultiplePlaybackSettings;
import com.belnonex.evmelix.player.EvmeLixPlaybackFactory;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.views.player.notification.EvmeLixMultiplePlayerNotificationFactory;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@Module
public class PlayerModule {

    /**
     * 300 * 1024 * 1024 = 314,572,800 bytes (300 MiB); the product fits in an int since it is far
     * below Integer.MAX_VALUE, 2,147,483,647. The evictor removes least-recently-used content once
     * the cache grows past this size.
     */
    private static final int PLAYER_CACHE_SIZE = 300 * 1024 * 1024;

    @Provides
    @Singleton
    Cache provideCache(EvmelixPathProvider evmelixPathProvider) {
        // ExoPlayer allows only one SimpleCache instance per folder at a time, so this binding has
        // to stay a singleton; a second instance over the same folder would fail.
        return new SimpleCache(
                new File(evmelixPathProvider.getCacheFolderPath(), evmelixPathProvider.getPlayerCacheFolderName()),
                new LeastRecentlyUsedCacheEvictor(PLAYER_CACHE_SIZE));
    }

    @Provides
    @Singleton
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> provideMultiplePlayerModel(Context context, PreferenceSettingsManager preferenceSettingsManager,
                                                                               ApplicationNameProvider applicationNameProvider) {
        // One settings object is shared by the service model and used to seed repeat-single and
        // shuffle, so both start from the stored preferences.
        MultiplePlaybackSettings settings = new EvmeLixMultiplePlaybackSettings(preferenceSettingsManager);
        // isRepeatSingle() and isShuffle() are read once here, so later preference changes are not
        // reflected in these constructor arguments. Two separate
        // CyclicNextSourceInfoDetermineStrategy instances fill the first and third strategy slots,
        // with the previous-source strategy between them, and the player starts in REGULAR mode.
        return new MultiplePlayerServiceModel<>(context, settings, new DefaultMultiplePlaybackFactory<>(new EvmeLixPlaybackFactory(), new CyclicNextSourceInfoDetermineStrategy<>(),
                new CyclicPreviousSourceInfoDetermineStrategy<>(), new CyclicNextSourceInfoDetermineStrategy<>(),
                new EvmeLixMultiplePlaybackErrorStrategy(), settings.isRepeatSingle(), settings.isShuffle(), new DefaultShuffleStrategy<>(), PlayerMode.Mode.REGULAR),
                4, new AlwaysShowNotificationStrategy(), new EvmeLixMultiplePlayerNotificationFactory(applicationNameProvider), new VolumeController(context));
    }

}

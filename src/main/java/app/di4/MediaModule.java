/*
 * Builds media playback pieces. It creates a notifier that drives a PlaylistManager configured
 * from playback settings, and a disk cache for media data bounded in size. Both methods construct
 * new objects on each call and keep no state.
 */
package app.di4;

import player.Notifier;
import player.PlaybackSettings;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.SimpleCache;

import app.cast.CastTarget;
import eviction.MaxSizeCacheEvictor;
import mediafilter.PassAllFilter;
import notifier.DefaultNotifier;
import ordering.PlaylistOrder;
import app.media.player.NextSourcePolicy;
import app.media.player.PlaybackModeSettings;
import app.media.player.PlayerFactory;
import app.media2.PlaybackNotifier;
import playlist.PlaylistManager;
import settings.keys.PathProvider;
import app.navigation2.NextSourceDeterminer;
import app.navigation2.PreviousSourceDeterminer;
import app.units.BinaryUnit;
import app.audio.AndroidVolumeController;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.io.File;

public class MediaModule {
  /**
   * 300 MiB in bytes is 300 × 1,048,576 = 314,572,800. That fits in an int, so the cast keeps the
   * value.
   */
  private static final int MAX_CACHE_SIZE_BYTES = (int)BinaryUnit.MiB.toBytes(300);

  Notifier createPlayer(Context context, PreferenceSettingsManager settingsManager, PlaybackNotifier listener) {
    // Repeat-single and shuffle are read once here while the PlaylistManager is built. Later
    // changes to these settings do not reach it through these constructor arguments.
    PlaybackSettings playbackSettings = new PlaybackModeSettings(settingsManager);
    PlaylistManager playlistManager = new PlaylistManager(new PlayerFactory(), new NextSourceDeterminer(), new PreviousSourceDeterminer(), new NextSourceDeterminer(),
        new NextSourcePolicy(), playbackSettings.isRepeatSingle(), playbackSettings.isShuffle(), new PlaylistOrder(),
        CastTarget.REGULAR);
    // The same playbackSettings object goes to both the PlaylistManager setup and the notifier.
    // The volume controller and filter are created per call.
    return new DefaultNotifier(context, playbackSettings, playlistManager, 4, new PassAllFilter(), listener,
        new AndroidVolumeController(context));
  }

  Cache createCache(PathProvider storage) {
    // The cache folder is getCacheName() under getCacheDir(), and its size is bounded by a
    // MaxSizeCacheEvictor with the 300 MiB limit.
    return new SimpleCache(new File(storage.getCacheDir(), storage.getCacheName()), new MaxSizeCacheEvictor(MAX_CACHE_SIZE_BYTES));
  }
}

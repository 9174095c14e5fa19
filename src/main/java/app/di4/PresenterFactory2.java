package app.di4;

import android.content.Context;

import app.media2.PlaybackNotifier;
import app.notifier.Notifier;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Factory for a Notifier that MediaModule.createPlayer builds from a context, a settings manager
 * and a playback notifier.
 */
public final class PresenterFactory2 implements Ap.e_2 {
  private final MediaModule module;

  private final Qr.a_2 contextProvider;

  private final Qr.a_2 settingsManagerProvider;

  private final Qr.a_2 playbackNotifierProvider;

  public PresenterFactory2(
      MediaModule module,
      Qr.a_2 contextProvider,
      Qr.a_2 settingsManagerProvider,
      Qr.a_2 playbackNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.playbackNotifierProvider = playbackNotifierProvider;
  }

  public static PresenterFactory2 create(
      MediaModule module,
      Qr.a_2 contextProvider,
      Qr.a_2 settingsManagerProvider,
      Qr.a_2 playbackNotifierProvider) {
    return new PresenterFactory2(
        module, contextProvider, settingsManagerProvider, playbackNotifierProvider);
  }

  /**
   * Static form used without a factory instance; the module's result goes through Ap.h_2.d before
   * the cast to Notifier.
   */
  public static Notifier providePresenter(
      MediaModule instance,
      Context context,
      PreferenceSettingsManager settingsManager,
      PlaybackNotifier playbackNotifier) {
    return (Notifier) Ap.h_2.d(
        instance.createPlayer(context, settingsManager, playbackNotifier));
  }

  @Override
  public Notifier get() {
    // Each get() reads all three providers again, so it sees their current values. Argument order
    // must match createPlayer.
    return providePresenter(
        module,
        (Context) contextProvider.get(),
        (PreferenceSettingsManager) settingsManagerProvider.get(),
        (PlaybackNotifier) playbackNotifierProvider.get());
  }
}

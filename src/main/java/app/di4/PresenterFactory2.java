/*
 * Dagger factory that supplies a Notifier built by MediaModule.createPlayer from a Context, the
 * PreferenceSettingsManager and a PlaybackNotifier. Each get() fetches all three inputs from their
 * providers in that order and passes them to the static providePresenter. Nothing is cached here,
 * so every call yields whatever the module builds for those inputs. A provider value of the wrong
 * type throws a ClassCastException at its cast, and a null module result throws a
 * NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.media2.PlaybackNotifier;
import app.notifier.Notifier;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory2 implements Factory {
  private final MediaModule module;

  /**
   * Each of the three providers feeds one createPlayer argument by position.
   */
  private final Provider contextProvider;

  private final Provider settingsManagerProvider;

  private final Provider playbackNotifierProvider;

  public PresenterFactory2(
      MediaModule module,
      Provider contextProvider,
      Provider settingsManagerProvider,
      Provider playbackNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.playbackNotifierProvider = playbackNotifierProvider;
  }

  public static PresenterFactory2 create(
      MediaModule module,
      Provider contextProvider,
      Provider settingsManagerProvider,
      Provider playbackNotifierProvider) {
    return new PresenterFactory2(
        module, contextProvider, settingsManagerProvider, playbackNotifierProvider);
  }

  /**
   * Static form used without a factory instance; the module's result goes through Preconditions.checkNotNullFromProvides before
   * the cast to Notifier.
   */
  public static Notifier providePresenter(
      MediaModule instance,
      Context context,
      PreferenceSettingsManager settingsManager,
      PlaybackNotifier playbackNotifier) {
    return (Notifier) Preconditions.checkNotNullFromProvides(
        instance.createPlayer(context, settingsManager, playbackNotifier));
  }

  @Override
  public Notifier get() {
    return providePresenter(
        module,
        (Context) contextProvider.get(),
        (PreferenceSettingsManager) settingsManagerProvider.get(),
        (PlaybackNotifier) playbackNotifierProvider.get());
  }
}

/*
 * Assembles a SelectionCallback from a SafeTaskRunner, a PreferenceSettingsManager and an
 * AnalyticsTracker through SettingsModule. The factory keeps one provider per input; get()
 * resolves all three, and the static method delegates to the module and null-checks the result.
 * SettingsModule's provideConsentListener, provideLifecycleCallbacks and
 * provideUploadSettingsTracker each take a SelectionCallback.
 */
package app.di4;

import analytics.AnalyticsTracker;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import ui.callback.SelectionCallback;

import task.runner.SafeTaskRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionCallbackFactory implements Factory<SelectionCallback> {
  private final SettingsModule module;

  private final Provider<SafeTaskRunner> argProvider;

  private final Provider<PreferenceSettingsManager> secondArgProvider;

  private final Provider<AnalyticsTracker> thirdArgProvider;

  public SelectionCallbackFactory(SettingsModule module, Provider<SafeTaskRunner> argProvider,
      Provider<PreferenceSettingsManager> secondArgProvider,
      Provider<AnalyticsTracker> thirdArgProvider) {
    this.module = module;
    this.argProvider = argProvider;
    this.secondArgProvider = secondArgProvider;
    this.thirdArgProvider = thirdArgProvider;
  }

  @Override
  public SelectionCallback get() {
    // Java evaluates these arguments left to right, so the runner is resolved first, then the
    // settings manager, then the tracker, matching the parameter order of
    // provideSelectionCallback; the three types differ, so swapping two would not compile.
    return provideSelectionCallback(module, argProvider.get(), secondArgProvider.get(), thirdArgProvider.get());
  }

  public static SelectionCallbackFactory create(SettingsModule module,
      Provider<SafeTaskRunner> argProvider, Provider<PreferenceSettingsManager> secondArgProvider,
      Provider<AnalyticsTracker> thirdArgProvider) {
    return new SelectionCallbackFactory(module, argProvider, secondArgProvider, thirdArgProvider);
  }

  public static SelectionCallback provideSelectionCallback(SettingsModule instance, SafeTaskRunner arg,
      PreferenceSettingsManager arg2, AnalyticsTracker arg3) {
    // The module wraps these three arguments in a DeferredActionDispatcher. The result passes
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectionCallback(arg, arg2, arg3));
  }
}

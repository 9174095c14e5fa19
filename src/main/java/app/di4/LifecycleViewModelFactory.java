/*
 * A Dagger Factory exposing a TimeRangeViewModel as a plain ViewModel. It takes the view model
 * from its provider and passes it through ViewModelModule.bindTimeRangeViewModel. A null result is
 * turned into a NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import app.timerange.TimeRangeViewModel;
import javax.inject.Provider;

public final class LifecycleViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<TimeRangeViewModel> provider;

  public LifecycleViewModelFactory(ViewModelModule module,
      Provider<TimeRangeViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    // The view model is pulled from the provider on each call. Creation and reuse are decided by
    // that provider, not here.
    return provideViewModel(module, provider.get());
  }

  public static LifecycleViewModelFactory create(ViewModelModule module,
      Provider<TimeRangeViewModel> provider) {
    return new LifecycleViewModelFactory(module, provider);
  }

  /**
   * The returned value is typed only as ViewModel. Callers that need TimeRangeViewModel members
   * must request that type directly.
   */
  public static ViewModel provideViewModel(ViewModelModule instance,
      TimeRangeViewModel viewModel) {
    return Preconditions.checkNotNull(instance.bindTimeRangeViewModel(viewModel));
  }
}

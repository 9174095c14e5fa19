package app.di4;

import app.listener3.ViewModelSource;

import app.di3.ViewModelFactory;

/**
 * Static helper only. It wraps a ViewModelFactory as a ViewModelSource.
 */
public abstract class ViewModelSourceBinder implements Ap.e_2<ViewModelSource> {
  public static ViewModelSource provideViewModelSource(ViewModelFactory arg) {
    // Built through ViewModelSourceModule.Companion, not through a module instance.
    return Ap.h_2.d(ViewModelSourceModule.Companion.createViewModelSource(arg));
  }
}

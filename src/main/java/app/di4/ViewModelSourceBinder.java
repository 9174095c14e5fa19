/*
 * Builds a ViewModelSource from a ViewModelFactory through ViewModelSourceModule's companion
 * method, with no module instance; a null result throws NullPointerException.
 */
package app.di4;

import app.listener3.ViewModelSource;

import app.di3.ViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelSourceBinder implements Factory<ViewModelSource> {
  public static ViewModelSource provideViewModelSource(ViewModelFactory arg) {
    return Preconditions.checkNotNullFromProvides(ViewModelSourceModule.Companion.createViewModelSource(arg));
  }
}

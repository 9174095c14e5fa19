/*
 * Supplies RenameMessageFormatter instances for dependency injection. Each get() call pulls the
 * string source, item formatter and selection checker from the three providers, casts them and
 * builds a fresh formatter, with no caching. The static create wraps the providers in a factory,
 * and createFormatter builds a formatter straight from ready values.
 */
package app.dialogs.messages;

import dagger.internal.Factory;

import files.FileItemFormatter;

import selection.SelectionChecker;

import javax.inject.Provider;

import ui.strings.StringSource;

public final class RenameMessageFormatterFactory implements Factory {
  private final Provider resourcesProvider;

  private final Provider namerProvider;

  private final Provider checkerProvider;

  public RenameMessageFormatterFactory(Provider resourcesProvider, Provider namerProvider,
      Provider checkerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.namerProvider = namerProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public RenameMessageFormatter get() {
    // Each cast throws ClassCastException if its provider returns an object of another type.
    return createFormatter((StringSource) resourcesProvider.get(), (FileItemFormatter) namerProvider.get(),
        (SelectionChecker) checkerProvider.get());
  }

  public static RenameMessageFormatterFactory create(Provider resourcesProvider,
      Provider namerProvider, Provider checkerProvider) {
    return new RenameMessageFormatterFactory(resourcesProvider, namerProvider, checkerProvider);
  }

  public static RenameMessageFormatter createFormatter(StringSource resources,
      FileItemFormatter itemNamer, SelectionChecker checker) {
    return new RenameMessageFormatter(resources, itemNamer, checker);
  }
}

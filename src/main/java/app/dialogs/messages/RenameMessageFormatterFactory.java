package app.dialogs.messages;

import factories.InstanceFactory;

import files.FileItemFormatter;

import selection.SelectionChecker;

import sources.InstanceSource;

import ui.strings.StringSource;

/**
 * Builds RenameMessageFormatter from three sources, resolving each one on every get call.
 */
public final class RenameMessageFormatterFactory implements InstanceFactory {
  private final InstanceSource resourcesProvider;

  private final InstanceSource namerProvider;

  private final InstanceSource checkerProvider;

  public RenameMessageFormatterFactory(InstanceSource resourcesProvider, InstanceSource namerProvider,
      InstanceSource checkerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.namerProvider = namerProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public RenameMessageFormatter get() {
    // Each source must yield the cast type, or ClassCastException is thrown.
    return createFormatter((StringSource) resourcesProvider.get(), (FileItemFormatter) namerProvider.get(),
        (SelectionChecker) checkerProvider.get());
  }

  public static RenameMessageFormatterFactory create(InstanceSource resourcesProvider,
      InstanceSource namerProvider, InstanceSource checkerProvider) {
    return new RenameMessageFormatterFactory(resourcesProvider, namerProvider, checkerProvider);
  }

  /**
   * Static form for building the formatter straight from its dependencies.
   */
  public static RenameMessageFormatter createFormatter(StringSource resources,
      FileItemFormatter itemNamer, SelectionChecker checker) {
    return new RenameMessageFormatter(resources, itemNamer, checker);
  }
}

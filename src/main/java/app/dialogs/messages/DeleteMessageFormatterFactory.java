package app.dialogs.messages;

import factories.InstanceFactory;

import files.FileItemFormatter;

import selection.SelectionChecker;

import sources.InstanceSource;

import ui.strings.StringSource;

/**
 * Builds DeleteMessageFormatter from three sources, resolving each one on every get call.
 */
public final class DeleteMessageFormatterFactory implements InstanceFactory {
  private final InstanceSource resourcesProvider;

  private final InstanceSource namerProvider;

  private final InstanceSource checkerProvider;

  public DeleteMessageFormatterFactory(InstanceSource resourcesProvider, InstanceSource namerProvider,
      InstanceSource checkerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.namerProvider = namerProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public DeleteMessageFormatter get() {
    // Each source must yield the cast type, or ClassCastException is thrown.
    return createFormatter((StringSource) resourcesProvider.get(), (FileItemFormatter) namerProvider.get(),
        (SelectionChecker) checkerProvider.get());
  }

  public static DeleteMessageFormatterFactory create(InstanceSource resourcesProvider,
      InstanceSource namerProvider, InstanceSource checkerProvider) {
    return new DeleteMessageFormatterFactory(resourcesProvider, namerProvider, checkerProvider);
  }

  /**
   * Static form for building the formatter straight from its dependencies.
   */
  public static DeleteMessageFormatter createFormatter(StringSource resources,
      FileItemFormatter itemNamer, SelectionChecker checker) {
    return new DeleteMessageFormatter(resources, itemNamer, checker);
  }
}

package analytics.toolbar;

import javax.inject.Provider;

import dagger.internal.Factory;


import app.actions2.ActionHandlerFactory;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Builds a new ToolbarTracker on each get(), reading all three providers at that moment.
 */
public final class ComponentFactory implements Factory {
  private final Provider repositoryProvider;

  private final Provider settingsProvider;

  private final Provider contextProvider;

  public ComponentFactory(Provider repositoryProvider, Provider settingsProvider, Provider contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static ComponentFactory create(Provider repositoryProvider, Provider settingsProvider, Provider contextProvider) {
    return new ComponentFactory(repositoryProvider, settingsProvider, contextProvider);
  }

  /**
   * The parameter names do not match their types: repository is a SelectionCallback and settings
   * is an ActionHandlerFactory.
   */
  public static ToolbarTracker newInstance(SelectionCallback repository, ActionHandlerFactory settings, Context context) {
    return new ToolbarTracker(repository, settings, context);
  }

  @Override
  public ToolbarTracker get() {
    // Each provider value is cast; a wrong type throws ClassCastException here.
    return newInstance((SelectionCallback)repositoryProvider.get(), (ActionHandlerFactory)settingsProvider.get(), (Context)contextProvider.get());
  }
}

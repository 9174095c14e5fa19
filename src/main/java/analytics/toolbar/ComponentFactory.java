package analytics.toolbar;

import Ap.e_2;

import app.actions2.ActionHandlerFactory;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Builds a new ToolbarTracker on each get(), reading all three providers at that moment.
 */
public final class ComponentFactory implements e_2 {
  private final Qr.a_2 repositoryProvider;

  private final Qr.a_2 settingsProvider;

  private final Qr.a_2 contextProvider;

  public ComponentFactory(Qr.a_2 repositoryProvider, Qr.a_2 settingsProvider, Qr.a_2 contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static ComponentFactory create(Qr.a_2 repositoryProvider, Qr.a_2 settingsProvider, Qr.a_2 contextProvider) {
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

/*
 * Dagger factory that builds a ToolbarTracker from a SelectionCallback, an ActionHandlerFactory
 * and a Context. The three providers are stored at construction, and each get call asks each one
 * for a value and passes the values to newInstance, so every call returns a new tracker.
 */
package analytics.toolbar;

import javax.inject.Provider;

import dagger.internal.Factory;


import app.actions2.ActionHandlerFactory;

import android.content.Context;

import ui.callback.SelectionCallback;

public final class ComponentFactory implements Factory {
  private final Provider eventTrackerProvider;

  private final Provider actionHandlerFactoryProvider;

  private final Provider contextProvider;

  public ComponentFactory(Provider eventTrackerProvider, Provider actionHandlerFactoryProvider, Provider contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.actionHandlerFactoryProvider = actionHandlerFactoryProvider;
    this.contextProvider = contextProvider;
  }

  public static ComponentFactory create(Provider eventTrackerProvider, Provider actionHandlerFactoryProvider, Provider contextProvider) {
    return new ComponentFactory(eventTrackerProvider, actionHandlerFactoryProvider, contextProvider);
  }

  /**
   * Builds the tracker from the event tracker (a SelectionCallback), the ActionHandlerFactory and
   * the Context.
   */
  public static ToolbarTracker newInstance(SelectionCallback eventTracker, ActionHandlerFactory actionHandlerFactory, Context context) {
    return new ToolbarTracker(eventTracker, actionHandlerFactory, context);
  }

  @Override
  public ToolbarTracker get() {
    // The providers are untyped, so each value is cast here; a provider that yields the wrong type
    // fails with ClassCastException.
    return newInstance((SelectionCallback)eventTrackerProvider.get(), (ActionHandlerFactory)actionHandlerFactoryProvider.get(), (Context)contextProvider.get());
  }
}

/*
 * Exposes an ActionSink as an ActionSinkFactory: the settings module's bind method returns the
 * same object, and the static method only adds a null check.
 */
package app.di4;

import actions.ActionSink;
import app.menu.actions.ActionSinkFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActionSinkFactoryBinder implements Factory<ActionSinkFactory> {
  public static ActionSinkFactory provideActionSinkFactory(SettingsModule instance, ActionSink arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindActionSinkFactory(arg));
  }
}

package app.di4;

import actions.ActionSink;
import app.menu.actions.ActionSinkFactory;

/**
 * Only a static binding helper. The class is abstract and has no get() body.
 */
public abstract class ActionSinkFactoryBinder implements Ap.e_2<ActionSinkFactory> {
  public static ActionSinkFactory provideActionSinkFactory(SettingsModule instance, ActionSink arg) {
    // Exposes the ActionSink itself as the ActionSinkFactory.
    return Ap.h_2.d(instance.bindActionSinkFactory(arg));
  }
}

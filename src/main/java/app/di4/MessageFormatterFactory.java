/*
 * Produces a MessageFormatter from a RenameMessageFormatter through
 * ComponentFactory.createMessageFormatter. The factory holds the ComponentFactory and a provider
 * for the rename formatter; get() resolves the rename formatter on each call and passes both to
 * the static method.
 */
package app.di4;

import app.dialogs.messages.MessageFormatter;
import app.dialogs.messages.RenameMessageFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageFormatterFactory implements Factory<MessageFormatter> {
  /**
   * A ComponentFactory fills the role a module plays in the other factories;
   * RecyclerControllerFactory and ContentSourceBinder use it the same way.
   */
  private final ComponentFactory module;

  private final Provider<RenameMessageFormatter> argProvider;

  public MessageFormatterFactory(ComponentFactory module,
      Provider<RenameMessageFormatter> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public MessageFormatter get() {
    return provideMessageFormatter(module, argProvider.get());
  }

  public static MessageFormatterFactory create(ComponentFactory module,
      Provider<RenameMessageFormatter> argProvider) {
    return new MessageFormatterFactory(module, argProvider);
  }

  public static MessageFormatter provideMessageFormatter(ComponentFactory instance,
      RenameMessageFormatter arg) {
    // The module may wrap the argument or return something built from it. The result passes
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createMessageFormatter(arg));
  }
}

package app.di4;

import app.dialogs.messages.MessageFormatter;
import app.dialogs.messages.RenameMessageFormatter;

/**
 * Builds a MessageFormatter from a RenameMessageFormatter through ComponentFactory.
 */
public final class MessageFormatterFactory implements Ap.e_2<MessageFormatter> {
  private final ComponentFactory module;

  private final Qr.a_2<RenameMessageFormatter> argProvider;

  public MessageFormatterFactory(ComponentFactory module,
      Qr.a_2<RenameMessageFormatter> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public MessageFormatter get() {
    // Fetches the rename formatter on each call. Nothing is reused across calls.
    return provideMessageFormatter(module, argProvider.get());
  }

  public static MessageFormatterFactory create(ComponentFactory module,
      Qr.a_2<RenameMessageFormatter> argProvider) {
    return new MessageFormatterFactory(module, argProvider);
  }

  public static MessageFormatter provideMessageFormatter(ComponentFactory instance,
      RenameMessageFormatter arg) {
    // The module may wrap the argument or return something built from it. The result passes
    // through Ap.h_2.d.
    return Ap.h_2.d(instance.createMessageFormatter(arg));
  }
}

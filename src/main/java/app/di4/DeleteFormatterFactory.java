package app.di4;

import app.dialogs.messages.DeleteMessageFormatter;
import app.dialogs.messages.MessageFormatter;

/**
 * Factory binding DeleteMessageFormatter as a MessageFormatter; it sits beside the move and rename
 * bindings of the same interface, so each must be told apart where it is injected.
 */
public final class DeleteFormatterFactory implements Ap.e_2<MessageFormatter> {
  private final ComponentFactory component;

  private final Qr.a_2<DeleteMessageFormatter> provider;

  public DeleteFormatterFactory(ComponentFactory component,
      Qr.a_2<DeleteMessageFormatter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DeleteFormatterFactory create(ComponentFactory component,
      Qr.a_2<DeleteMessageFormatter> provider) {
    return new DeleteFormatterFactory(component, provider);
  }

  public static MessageFormatter provideDeleteFormatter(ComponentFactory instance,
      DeleteMessageFormatter provider) {
    return Ap.h_2.d(instance.bindDeleteFormatter(provider));
  }

  @Override
  public MessageFormatter get() {
    return provideDeleteFormatter(component, provider.get());
  }
}

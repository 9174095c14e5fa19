package app.di4;

import app.dialogs.messages.MessageFormatter;
import app.dialogs.messages.MoveMessageFormatter;

/**
 * Factory binding MoveMessageFormatter as a MessageFormatter; delete and rename have matching
 * bindings, so consumers must tell them apart by qualifier or injection site.
 */
public final class MoveFormatterFactory implements Ap.e_2<MessageFormatter> {
  private final ComponentFactory component;

  private final Qr.a_2<MoveMessageFormatter> provider;

  public MoveFormatterFactory(ComponentFactory component,
      Qr.a_2<MoveMessageFormatter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static MoveFormatterFactory create(ComponentFactory component,
      Qr.a_2<MoveMessageFormatter> provider) {
    return new MoveFormatterFactory(component, provider);
  }

  public static MessageFormatter provideMoveFormatter(ComponentFactory instance,
      MoveMessageFormatter provider) {
    return Ap.h_2.d(instance.bindMoveFormatter(provider));
  }

  @Override
  public MessageFormatter get() {
    return provideMoveFormatter(component, provider.get());
  }
}

/*
 * Exposes a MoveMessageFormatter as a MessageFormatter through ComponentFactory.bindMoveFormatter,
 * which returns it unchanged.
 */
package app.di4;

import app.dialogs.messages.MessageFormatter;
import app.dialogs.messages.MoveMessageFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoveFormatterFactory implements Factory<MessageFormatter> {
  private final ComponentFactory component;

  /**
   * This is the source of the concrete formatter, which the bind call passes through untouched.
   */
  private final Provider<MoveMessageFormatter> provider;

  public MoveFormatterFactory(ComponentFactory component,
      Provider<MoveMessageFormatter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static MoveFormatterFactory create(ComponentFactory component,
      Provider<MoveMessageFormatter> provider) {
    return new MoveFormatterFactory(component, provider);
  }

  /**
   * Because the binder returns its argument, the null check effectively tests the provider's
   * formatter.
   */
  public static MessageFormatter provideMoveFormatter(ComponentFactory instance,
      MoveMessageFormatter provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindMoveFormatter(provider));
  }

  @Override
  public MessageFormatter get() {
    // The provider is asked again on every call, so no formatter is held by this factory.
    return provideMoveFormatter(component, provider.get());
  }
}

/*
 * Exposes a DeleteMessageFormatter as a MessageFormatter by passing it through
 * ComponentFactory.bindDeleteFormatter, which returns it unchanged.
 */
package app.di4;

import app.dialogs.messages.DeleteMessageFormatter;
import app.dialogs.messages.MessageFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteFormatterFactory implements Factory<MessageFormatter> {
  private final ComponentFactory component;

  /**
   * This is the source of the concrete formatter, and only the type it produces changes under the
   * bind call.
   */
  private final Provider<DeleteMessageFormatter> provider;

  public DeleteFormatterFactory(ComponentFactory component,
      Provider<DeleteMessageFormatter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DeleteFormatterFactory create(ComponentFactory component,
      Provider<DeleteMessageFormatter> provider) {
    return new DeleteFormatterFactory(component, provider);
  }

  /**
   * Because the binder returns its argument, the null check here in effect tests the formatter
   * that the provider gave.
   */
  public static MessageFormatter provideDeleteFormatter(ComponentFactory instance,
      DeleteMessageFormatter provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeleteFormatter(provider));
  }

  @Override
  public MessageFormatter get() {
    // The provider is asked again on every call, so the formatter is shared only if that provider
    // shares it.
    return provideDeleteFormatter(component, provider.get());
  }
}

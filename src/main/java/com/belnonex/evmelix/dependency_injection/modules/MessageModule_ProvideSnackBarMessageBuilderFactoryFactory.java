/*
 * Supplies the @SnackBarMessage factory by resolving a Logger and the toast factory and forwarding
 * both to MessageModule.provideSnackBarMessageBuilderFactory. get() resolves both providers and
 * calls the static helper, which null-checks the module's result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideSnackBarMessageBuilderFactoryFactory
    implements Factory<MessageBuilderFactory> {
  private final MessageModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider;

  public MessageModule_ProvideSnackBarMessageBuilderFactoryFactory(MessageModule module,
      Provider<Logger> loggerProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.toastMessageBuilderFactoryProvider = toastMessageBuilderFactoryProvider;
  }

  @Override
  public MessageBuilderFactory get() {
    // Logger is resolved before the toast factory. Both feed a snack bar factory that owns its own
    // duration transformer.
    return provideSnackBarMessageBuilderFactory(module, loggerProvider.get(), toastMessageBuilderFactoryProvider.get());
  }

  public static MessageModule_ProvideSnackBarMessageBuilderFactoryFactory create(
      MessageModule module, Provider<Logger> loggerProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider) {
    return new MessageModule_ProvideSnackBarMessageBuilderFactoryFactory(module, loggerProvider, toastMessageBuilderFactoryProvider);
  }

  public static MessageBuilderFactory provideSnackBarMessageBuilderFactory(MessageModule instance,
      Logger logger, MessageBuilderFactory toastMessageBuilderFactory) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSnackBarMessageBuilderFactory(logger, toastMessageBuilderFactory));
  }
}

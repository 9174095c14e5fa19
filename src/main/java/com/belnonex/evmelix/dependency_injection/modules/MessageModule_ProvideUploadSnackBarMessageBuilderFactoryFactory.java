/*
 * Supplies the @UploadMessage MessageBuilderFactory from four dependencies: Context, Logger, the
 * toast factory and ICustomFonts. Construction only stores the module and providers. Each get()
 * resolves all four providers in that order and passes them to the static helper. The helper
 * forwards them to MessageModule.provideUploadSnackBarMessageBuilderFactory and rejects a null
 * result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory
    implements Factory<MessageBuilderFactory> {
  private final MessageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider;

  /**
   * Font source passed through to UploadSnackBarMessageBuilderFactory. The plain snack bar factory
   * takes no such dependency.
   */
  private final Provider<ICustomFonts> customFontsProvider;

  public MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory(MessageModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.toastMessageBuilderFactoryProvider = toastMessageBuilderFactoryProvider;
    this.customFontsProvider = customFontsProvider;
  }

  @Override
  public MessageBuilderFactory get() {
    // All four providers are called on every invocation. For example, two get() calls trigger
    // eight provider calls and two module calls, unless scoping elsewhere caches the result.
    return provideUploadSnackBarMessageBuilderFactory(module, contextProvider.get(), loggerProvider.get(), toastMessageBuilderFactoryProvider.get(), customFontsProvider.get());
  }

  public static MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory create(
      MessageModule module, Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider) {
    // Stores the providers without calling them, so missing dependencies surface only when get()
    // runs.
    return new MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory(module, contextProvider, loggerProvider, toastMessageBuilderFactoryProvider, customFontsProvider);
  }

  public static MessageBuilderFactory provideUploadSnackBarMessageBuilderFactory(
      MessageModule instance, Context context, Logger logger,
      MessageBuilderFactory toastMessageBuilderFactory, ICustomFonts customFonts) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadSnackBarMessageBuilderFactory(context, logger, toastMessageBuilderFactory, customFonts));
  }
}

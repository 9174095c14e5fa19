/*
 * Supplies a LocalizedErrorMessageFactory by resolving a Context and passing it to
 * MessageModule.provideLocalizedErrorMessageFactory. Because that binding is unscoped, each get()
 * here yields a new SdkLocalizedErrorMessageFactory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideLocalizedErrorMessageFactoryFactory
    implements Factory<LocalizedErrorMessageFactory> {
  private final MessageModule module;

  private final Provider<Context> contextProvider;

  public MessageModule_ProvideLocalizedErrorMessageFactoryFactory(MessageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizedErrorMessageFactory get() {
    // The context provider is resolved on each call, so whatever Context it returns at that moment
    // is the one used.
    return provideLocalizedErrorMessageFactory(module, contextProvider.get());
  }

  public static MessageModule_ProvideLocalizedErrorMessageFactoryFactory create(
      MessageModule module, Provider<Context> contextProvider) {
    return new MessageModule_ProvideLocalizedErrorMessageFactoryFactory(module, contextProvider);
  }

  public static LocalizedErrorMessageFactory provideLocalizedErrorMessageFactory(
      MessageModule instance, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizedErrorMessageFactory(context));
  }
}

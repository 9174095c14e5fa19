/*
 * Wraps MessageModule.provideToastMessageBuilderFactory as a dependency-free Dagger Factory. It
 * stores only the module and calls it on each get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideToastMessageBuilderFactoryFactory
    implements Factory<MessageBuilderFactory> {
  private final MessageModule module;

  public MessageModule_ProvideToastMessageBuilderFactoryFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageBuilderFactory get() {
    return provideToastMessageBuilderFactory(module);
  }

  public static MessageModule_ProvideToastMessageBuilderFactoryFactory create(MessageModule module) {
    return new MessageModule_ProvideToastMessageBuilderFactoryFactory(module);
  }

  public static MessageBuilderFactory provideToastMessageBuilderFactory(MessageModule instance) {
    // The module creates a new ToastMessageBuilderFactory per call; @Singleton on the binding
    // limits that to one per component. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideToastMessageBuilderFactory());
  }
}

/*
 * Exposes MessageModule.provideBottomToastMessageMessageBuilderFactory through Dagger's Factory
 * interface. It needs no dependencies, so it holds only the module and calls it on every get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory
    implements Factory<MessageBuilderFactory> {
  private final MessageModule module;

  public MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageBuilderFactory get() {
    return provideBottomToastMessageMessageBuilderFactory(module);
  }

  public static MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory create(
      MessageModule module) {
    return new MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory(module);
  }

  public static MessageBuilderFactory provideBottomToastMessageMessageBuilderFactory(
      MessageModule instance) {
    // The module builds a new factory on each call; single-instance behavior comes from the
    // @Singleton scope on the binding. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomToastMessageMessageBuilderFactory());
  }
}

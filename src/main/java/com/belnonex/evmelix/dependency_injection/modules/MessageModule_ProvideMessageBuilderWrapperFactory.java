/*
 * Resolves a MessageBuilderWrapper by fetching a MessageBuilderWrapperImpl and passing it through
 * MessageModule.provideMessageBuilderWrapper, which returns the same object typed as the
 * interface. The factory adds only a null check, so the implementation's provider decides creation
 * and sharing.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageBuilderWrapperFactory
    implements Factory<MessageBuilderWrapper> {
  private final MessageModule module;

  private final Provider<MessageBuilderWrapperImpl> messageBuilderWrapperProvider;

  public MessageModule_ProvideMessageBuilderWrapperFactory(MessageModule module,
      Provider<MessageBuilderWrapperImpl> messageBuilderWrapperProvider) {
    this.module = module;
    this.messageBuilderWrapperProvider = messageBuilderWrapperProvider;
  }

  @Override
  public MessageBuilderWrapper get() {
    // Each get() asks the implementation provider again. Whether callers share one wrapper depends
    // entirely on that provider's scope.
    return provideMessageBuilderWrapper(module, messageBuilderWrapperProvider.get());
  }

  public static MessageModule_ProvideMessageBuilderWrapperFactory create(MessageModule module,
      Provider<MessageBuilderWrapperImpl> messageBuilderWrapperProvider) {
    return new MessageModule_ProvideMessageBuilderWrapperFactory(module, messageBuilderWrapperProvider);
  }

  public static MessageBuilderWrapper provideMessageBuilderWrapper(MessageModule instance,
      MessageBuilderWrapperImpl messageBuilderWrapper) {
    // The module returns its argument, so this throws only if the implementation provider yielded
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageBuilderWrapper(messageBuilderWrapper));
  }
}

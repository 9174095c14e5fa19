/*
 * Dagger factory for MessageBuilderWrapperImpl. get resolves the MessageBuilderFactory provider on
 * each call and builds a new wrapper with it. This class adds no qualifier of its own, so the
 * factory variant used depends entirely on the provider passed to create.
 */
package com.belnonex.evmelix.message;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageBuilderWrapperImpl_Factory implements Factory<MessageBuilderWrapperImpl> {
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public MessageBuilderWrapperImpl_Factory(Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  @Override
  public MessageBuilderWrapperImpl get() {
    return newInstance(messageBuilderFactoryProvider.get());
  }

  public static MessageBuilderWrapperImpl_Factory create(Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new MessageBuilderWrapperImpl_Factory(messageBuilderFactoryProvider);
  }

  public static MessageBuilderWrapperImpl newInstance(MessageBuilderFactory messageBuilderFactory) {
    return new MessageBuilderWrapperImpl(messageBuilderFactory);
  }
}

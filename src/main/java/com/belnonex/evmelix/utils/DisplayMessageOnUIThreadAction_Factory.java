/*
 * Constructs DisplayMessageOnUIThreadAction from two providers, one for the Context and one for
 * the MessageBuilderFactory. get() asks both providers afresh on every call and returns a new
 * action. create only wraps the providers, and newInstance builds the action from objects given
 * directly. The action's constructor is package-private, and this class, being in the same
 * package, can call it.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMessageOnUIThreadAction_Factory
    implements Factory<DisplayMessageOnUIThreadAction> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public DisplayMessageOnUIThreadAction_Factory(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  @Override
  public DisplayMessageOnUIThreadAction get() {
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get());
  }

  public static DisplayMessageOnUIThreadAction_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new DisplayMessageOnUIThreadAction_Factory(
        contextProvider, messageBuilderFactoryProvider);
  }

  public static DisplayMessageOnUIThreadAction newInstance(
      Context context, MessageBuilderFactory messageBuilderFactory) {
    return new DisplayMessageOnUIThreadAction(context, messageBuilderFactory);
  }
}

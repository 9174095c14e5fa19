/*
 * Dagger factory for InternetAvailableActionExecutor. It keeps Providers for the context and the
 * message builder factory, and each get() resolves both into a new executor that owns its own
 * network observer.
 */
package com.belnonex.evmelix.loading.camera_upload.util;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetAvailableActionExecutor_Factory implements Factory<InternetAvailableActionExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public InternetAvailableActionExecutor_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  /**
   * No instance is kept between calls, so two get() calls give two executors with separate
   * subscriptions.
   */
  @Override
  public InternetAvailableActionExecutor get() {
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get());
  }

  public static InternetAvailableActionExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new InternetAvailableActionExecutor_Factory(contextProvider, messageBuilderFactoryProvider);
  }

  public static InternetAvailableActionExecutor newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory) {
    return new InternetAvailableActionExecutor(context, messageBuilderFactory);
  }
}

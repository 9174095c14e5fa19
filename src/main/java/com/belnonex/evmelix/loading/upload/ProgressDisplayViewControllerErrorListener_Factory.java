/*
 * Dagger factory for the error listener: it holds one provider per constructor argument and builds
 * a new listener on each get. The static create wraps the providers. newInstance builds the
 * listener from ready values, which lets other code reach the package-private constructor through
 * it.
 */
package com.belnonex.evmelix.loading.upload;

import android.content.Context;

import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDisplayViewControllerErrorListener_Factory implements Factory<ProgressDisplayViewControllerErrorListener> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider;

  public ProgressDisplayViewControllerErrorListener_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.localizedErrorMessageFactoryProvider = localizedErrorMessageFactoryProvider;
  }

  @Override
  public ProgressDisplayViewControllerErrorListener get() {
    // Each call asks every provider for a value and returns a new listener. Nothing is cached
    // here, so any sharing depends on the providers' own scopes.
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get(), localizedErrorMessageFactoryProvider.get());
  }

  public static ProgressDisplayViewControllerErrorListener_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider) {
    return new ProgressDisplayViewControllerErrorListener_Factory(contextProvider, messageBuilderFactoryProvider, localizedErrorMessageFactoryProvider);
  }

  public static ProgressDisplayViewControllerErrorListener newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory,
      LocalizedErrorMessageFactory localizedErrorMessageFactory) {
    return new ProgressDisplayViewControllerErrorListener(context, messageBuilderFactory, localizedErrorMessageFactory);
  }
}

/*
 * Supplies UploadMessageManager by resolving the upload snack bar factory and passing it to
 * MessageModule.provideUploadMessageManager. get() resolves the provider on every call and routes
 * through the static helper, which rejects a null manager.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideUploadMessageManagerFactory
    implements Factory<UploadMessageManager> {
  private final MessageModule module;

  private final Provider<MessageBuilderFactory> uploadSnackBarMessageBuilderFactoryProvider;

  public MessageModule_ProvideUploadMessageManagerFactory(MessageModule module,
      Provider<MessageBuilderFactory> uploadSnackBarMessageBuilderFactoryProvider) {
    this.module = module;
    this.uploadSnackBarMessageBuilderFactoryProvider = uploadSnackBarMessageBuilderFactoryProvider;
  }

  @Override
  public UploadMessageManager get() {
    // Calls the module again on each get(). Only one manager exists per component when the
    // binding's @Singleton scope is honored by the caller.
    return provideUploadMessageManager(module, uploadSnackBarMessageBuilderFactoryProvider.get());
  }

  public static MessageModule_ProvideUploadMessageManagerFactory create(MessageModule module,
      Provider<MessageBuilderFactory> uploadSnackBarMessageBuilderFactoryProvider) {
    return new MessageModule_ProvideUploadMessageManagerFactory(module, uploadSnackBarMessageBuilderFactoryProvider);
  }

  public static UploadMessageManager provideUploadMessageManager(MessageModule instance,
      MessageBuilderFactory uploadSnackBarMessageBuilderFactory) {
    // Throws a NullPointerException instead of returning a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadMessageManager(uploadSnackBarMessageBuilderFactory));
  }
}

/*
 * Dagger factory that builds OnSaveFolders from providers of its three dependencies. get reads
 * each provider on every call and passes the values to newInstance, so each call builds a new
 * OnSaveFolders rather than reusing one. create only wraps the providers in a factory, and
 * newInstance calls the constructor directly with values the caller already holds.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnSaveFolders_Factory implements Factory<OnSaveFolders> {
  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<Context> contextProvider;

  public OnSaveFolders_Factory(Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Context> contextProvider) {
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnSaveFolders get() {
    // Providers are read in constructor order: repository, message builder factory, context.
    return newInstance(autoUploadRepositoryProvider.get(), messageBuilderFactoryProvider.get(), contextProvider.get());
  }

  public static OnSaveFolders_Factory create(
      Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Context> contextProvider) {
    return new OnSaveFolders_Factory(autoUploadRepositoryProvider, messageBuilderFactoryProvider, contextProvider);
  }

  public static OnSaveFolders newInstance(AutoUploadRepository autoUploadRepository,
      MessageBuilderFactory messageBuilderFactory, Context context) {
    return new OnSaveFolders(autoUploadRepository, messageBuilderFactory, context);
  }
}

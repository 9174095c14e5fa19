package com.belnonex.evmelix.bll.upload_factory;

import android.content.Context;

import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory that builds UploadFactoryImpl from five providers: the context, the remote file
 * override predicate, the files loading model, the temporary directory cleaner and the default
 * upload job factory.
 */
public final class UploadFactoryImpl_Factory implements Factory<UploadFactoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteFileOverridePredicate> remoteFileOverridePredicateProvider;

  /**
   * The loading model is typed to ProgressDisplayViewService, and this parameter must match the
   * one required by the UploadFactoryImpl constructor.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider;

  private final Provider<DefaultUploadJobFactory> defaultUploadJobFactoryProvider;

  public UploadFactoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<RemoteFileOverridePredicate> remoteFileOverridePredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider,
      Provider<DefaultUploadJobFactory> defaultUploadJobFactoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteFileOverridePredicateProvider = remoteFileOverridePredicateProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.tempDirectoryCleanerProvider = tempDirectoryCleanerProvider;
    this.defaultUploadJobFactoryProvider = defaultUploadJobFactoryProvider;
  }

  @Override
  public UploadFactoryImpl get() {
    return newInstance(
        contextProvider.get(),
        remoteFileOverridePredicateProvider.get(),
        filesLoadingModelProvider.get(),
        tempDirectoryCleanerProvider.get(),
        defaultUploadJobFactoryProvider.get());
  }

  /**
   * A static entry point for a component to wire the providers; it does the same as the
   * constructor and resolves nothing until get is called.
   */
  public static UploadFactoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<RemoteFileOverridePredicate> remoteFileOverridePredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider,
      Provider<DefaultUploadJobFactory> defaultUploadJobFactoryProvider) {
    return new UploadFactoryImpl_Factory(
        contextProvider,
        remoteFileOverridePredicateProvider,
        filesLoadingModelProvider,
        tempDirectoryCleanerProvider,
        defaultUploadJobFactoryProvider);
  }

  /**
   * Lets callers build the instance directly from dependencies they already hold; the argument
   * order follows the UploadFactoryImpl constructor.
   */
  public static UploadFactoryImpl newInstance(
      Context context,
      RemoteFileOverridePredicate remoteFileOverridePredicate,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
      TempDirectoryCleaner tempDirectoryCleaner,
      DefaultUploadJobFactory defaultUploadJobFactory) {
    return new UploadFactoryImpl(
        context,
        remoteFileOverridePredicate,
        filesLoadingModel,
        tempDirectoryCleaner,
        defaultUploadJobFactory);
  }
}

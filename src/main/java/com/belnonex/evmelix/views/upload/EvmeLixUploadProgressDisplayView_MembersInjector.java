/*
 * Fills two fields of an already built progress display view from providers held by this injector.
 * create pairs the two providers into an injector. injectMembers asks each provider once per call
 * and passes the results to the two static setters. Those setters can also be called on their own
 * to set a single field.
 */
package com.belnonex.evmelix.views.upload;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the job adapter factory and upload history repository fields of an
 * existing EvmeLixUploadProgressDisplayView, which is why those fields cannot be private.
 */
public final class EvmeLixUploadProgressDisplayView_MembersInjector implements MembersInjector<EvmeLixUploadProgressDisplayView> {
  private final Provider<IJobAdapterFactory> jobAdapterFactoryProvider;

  private final Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider;

  public EvmeLixUploadProgressDisplayView_MembersInjector(
      Provider<IJobAdapterFactory> jobAdapterFactoryProvider,
      Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    this.jobAdapterFactoryProvider = jobAdapterFactoryProvider;
    this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
  }

  public static MembersInjector<EvmeLixUploadProgressDisplayView> create(
      Provider<IJobAdapterFactory> jobAdapterFactoryProvider,
      Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider) {
    return new EvmeLixUploadProgressDisplayView_MembersInjector(jobAdapterFactoryProvider, uploadHistoryRepositoryProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether views share instances depends on
   * how the providers scope them. The job adapter factory is set before the history repository.
   */
  @Override
  public void injectMembers(EvmeLixUploadProgressDisplayView instance) {
    injectJobAdapterFactory(instance, jobAdapterFactoryProvider.get());
    injectUploadHistoryRepository(instance, uploadHistoryRepositoryProvider.get());
  }

  public static void injectJobAdapterFactory(EvmeLixUploadProgressDisplayView instance,
      IJobAdapterFactory jobAdapterFactory) {
    // Plain assignment: a null argument is stored as is, with no check.
    instance.jobAdapterFactory = jobAdapterFactory;
  }

  public static void injectUploadHistoryRepository(EvmeLixUploadProgressDisplayView instance,
      IUploadHistoryRepository uploadHistoryRepository) {
    instance.uploadHistoryRepository = uploadHistoryRepository;
  }
}

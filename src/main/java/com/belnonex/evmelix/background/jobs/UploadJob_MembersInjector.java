/*
 * Fills the dependency fields of an UploadJob from ten providers held by one injector. create (or
 * the constructor) only stores the providers; nothing is fetched until injectMembers runs.
 * injectMembers then calls get() on each provider once and hands the value to the matching static
 * inject method, which writes it straight into the job's field. The static inject methods can also
 * be called on their own to set a single field, for example in a test, without building an
 * injector.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.UploadScheduler;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for UploadJob, so it sets fields on an existing instance
 * rather than constructing one.
 */
public final class UploadJob_MembersInjector implements MembersInjector<UploadJob> {
  /**
   * Each field keeps a provider rather than a value, so a new injectMembers call asks the provider
   * again instead of reusing an earlier result.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<PausingUploaderFactory> pausingUploaderFactoryProvider;

  /**
   * Supplies the Scheduler that injectUploadScheduler stores; that method carries the
   * UploadScheduler qualifier.
   */
  private final Provider<Scheduler> uploadSchedulerProvider;

  /**
   * Supplies the Availability that injectNetworkAvailability stores; that method carries the
   * Network qualifier.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only assigns the ten providers and calls none of them, so building the injector creates no
   * dependency and cannot fail because of one.
   */
  public UploadJob_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<PausingUploaderFactory> pausingUploaderFactoryProvider,
      Provider<Scheduler> uploadSchedulerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider,
      Provider<Logger> loggerProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.pausingUploaderFactoryProvider = pausingUploaderFactoryProvider;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.encryptedDeleteGatewayFactoryProvider = encryptedDeleteGatewayFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector typed
   * as MembersInjector<UploadJob>.
   */
  public static MembersInjector<UploadJob> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<PausingUploaderFactory> pausingUploaderFactoryProvider,
      Provider<Scheduler> uploadSchedulerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider,
      Provider<Logger> loggerProvider) {
    return new UploadJob_MembersInjector(
        fileInfoDecoratorProvider, pausingUploaderFactoryProvider, uploadSchedulerProvider,
        networkAvailabilityProvider, cachedRemoteFileMgrProvider, encryptionUtilsProvider,
        remoteFileInfoRepositoryProvider, pidRepositoryProvider,
        encryptedDeleteGatewayFactoryProvider, loggerProvider);
  }

  /**
   * Pulls one value from each provider and writes it into instance, in the order of the calls
   * below; if a provider throws, the fields already written stay set and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(UploadJob instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectPausingUploaderFactory(instance, pausingUploaderFactoryProvider.get());
    injectUploadScheduler(instance, uploadSchedulerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectEncryptionUtils(instance, encryptionUtilsProvider.get());
    injectRemoteFileInfoRepository(instance, remoteFileInfoRepositoryProvider.get());
    injectPidRepository(instance, pidRepositoryProvider.get());
    injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so a null argument is stored as
   * it is and the field must be reachable from this package.
   */
  public static void injectFileInfoDecorator(UploadJob instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectPausingUploaderFactory(UploadJob instance,
      PausingUploaderFactory pausingUploaderFactory) {
    instance.pausingUploaderFactory = pausingUploaderFactory;
  }

  /**
   * The UploadScheduler qualifier marks which Scheduler binding this field takes, which matters
   * when more than one Scheduler is bound.
   */
  @UploadScheduler
  public static void injectUploadScheduler(UploadJob instance, Scheduler uploadScheduler) {
    instance.uploadScheduler = uploadScheduler;
  }

  /**
   * The Network qualifier picks the network Availability binding out of possibly several
   * Availability bindings.
   */
  @Network
  public static void injectNetworkAvailability(UploadJob instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  public static void injectCachedRemoteFileMgr(UploadJob instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectEncryptionUtils(UploadJob instance, EncryptionUtils encryptionUtils) {
    instance.encryptionUtils = encryptionUtils;
  }

  public static void injectRemoteFileInfoRepository(UploadJob instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    instance.remoteFileInfoRepository = remoteFileInfoRepository;
  }

  public static void injectPidRepository(UploadJob instance, PidRepository pidRepository) {
    instance.pidRepository = pidRepository;
  }

  public static void injectEncryptedDeleteGatewayFactory(UploadJob instance,
      EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory) {
    instance.encryptedDeleteGatewayFactory = encryptedDeleteGatewayFactory;
  }

  /**
   * The logger is the last field injectMembers writes.
   */
  public static void injectLogger(UploadJob instance, Logger logger) {
    instance.logger = logger;
  }
}

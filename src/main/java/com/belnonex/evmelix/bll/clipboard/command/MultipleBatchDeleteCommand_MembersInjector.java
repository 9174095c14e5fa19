/*
 * Fills the injected fields of MultipleBatchDeleteCommand from a set of providers. The
 * constructor, or the static create method, stores one provider per dependency. injectMembers then
 * hands each dependency to a static setter that assigns the matching field directly, so this class
 * must sit in the same package as the command. Eight dependencies are wrapped with
 * DoubleCheck.lazy: each is fetched from its provider on the first get(), and the same instance is
 * returned after that. The processing repository is fetched at once because its field is not Lazy.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can fill any number of commands.
 */
public final class MultipleBatchDeleteCommand_MembersInjector implements MembersInjector<MultipleBatchDeleteCommand> {
  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider;

  /**
   * The parameter order must match create and the positional call it makes.
   */
  public MultipleBatchDeleteCommand_MembersInjector(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider = encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.currentlyProcessingClipboardFilesRepositoryProvider = currentlyProcessingClipboardFilesRepositoryProvider;
  }

  /**
   * Static factory that passes the providers through unchanged and in the same order.
   */
  public static MembersInjector<MultipleBatchDeleteCommand> create(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    return new MultipleBatchDeleteCommand_MembersInjector(clipboardOperationMessageFactoryProvider, eventBusProvider, fileCacheManagerProvider, encryptionManagerProvider, encryptedRemoteFilePathPredicateProvider, favoritesControllerProvider, encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider, filesLoadingModelProvider, currentlyProcessingClipboardFilesRepositoryProvider);
  }

  @Override
  public void injectMembers(MultipleBatchDeleteCommand instance) {
    // Each call builds new Lazy wrappers, so two commands never share a cached value through the
    // wrappers, though a provider may still return a shared object.
    injectClipboardOperationMessageFactory(instance, DoubleCheck.lazy(clipboardOperationMessageFactoryProvider));
    injectEventBus(instance, DoubleCheck.lazy(eventBusProvider));
    injectFileCacheManager(instance, DoubleCheck.lazy(fileCacheManagerProvider));
    injectEncryptionManager(instance, DoubleCheck.lazy(encryptionManagerProvider));
    injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    injectFavoritesController(instance, DoubleCheck.lazy(favoritesControllerProvider));
    injectEncryptedFileInfoToKeysAndOverflowFileInfosTransformer(instance, DoubleCheck.lazy(encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider));
    injectFilesLoadingModel(instance, DoubleCheck.lazy(filesLoadingModelProvider));
    // get() runs here, so the repository is resolved during injection, inside the command's
    // constructor.
    injectCurrentlyProcessingClipboardFilesRepository(instance, currentlyProcessingClipboardFilesRepositoryProvider.get());
  }

  /**
   * Keeps the DeleteOperation qualifier of the target field.
   */
  @DeleteOperation
  public static void injectClipboardOperationMessageFactory(MultipleBatchDeleteCommand instance,
      Lazy<ClipboardOperationMessageFactory> clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  /**
   * Each setter is a plain field assignment and can also be called on its own to set one
   * dependency.
   */
  public static void injectEventBus(MultipleBatchDeleteCommand instance, Lazy<EventBus> eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileCacheManager(MultipleBatchDeleteCommand instance,
      Lazy<FileCacheManager> fileCacheManager) {
    instance.fileCacheManager = fileCacheManager;
  }

  public static void injectEncryptionManager(MultipleBatchDeleteCommand instance,
      Lazy<EncryptionManager> encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectEncryptedRemoteFilePathPredicate(MultipleBatchDeleteCommand instance,
      Lazy<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectFavoritesController(MultipleBatchDeleteCommand instance,
      Lazy<IFavoritesController> favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectEncryptedFileInfoToKeysAndOverflowFileInfosTransformer(
      MultipleBatchDeleteCommand instance,
      Lazy<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformer) {
    instance.encryptedFileInfoToKeysAndOverflowFileInfosTransformer = encryptedFileInfoToKeysAndOverflowFileInfosTransformer;
  }

  public static void injectFilesLoadingModel(MultipleBatchDeleteCommand instance,
      Lazy<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  /**
   * Takes the object itself rather than a Lazy, to match the field type.
   */
  public static void injectCurrentlyProcessingClipboardFilesRepository(
      MultipleBatchDeleteCommand instance,
      CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
    instance.currentlyProcessingClipboardFilesRepository = currentlyProcessingClipboardFilesRepository;
  }
}

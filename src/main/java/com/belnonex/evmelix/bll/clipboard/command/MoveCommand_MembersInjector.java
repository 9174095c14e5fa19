/*
 * Fills the injected fields of a MoveCommand from Dagger providers, including the files loading
 * model field of its base class. Providers are stored at construction and queried once per
 * injectMembers call. A provider that hands out new objects therefore gives each command its own
 * instances. The static inject methods each assign one field and can be called on their own.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.MoveOperation;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveCommand_MembersInjector implements MembersInjector<MoveCommand> {
  /**
   * Feeds the base class field, which is set through FileOperationCommand's injector rather than
   * through a method here.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;
  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;
  private final Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;
  private final Provider<IShareLinksManager> shareLinksManagerProvider;
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
  private final Provider<FavoritesController> favoritesControllerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores all nine providers without calling them, so nothing is requested until injectMembers
   * runs.
   */
  public MoveCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EventBus> eventBusProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.encryptedCopyMoveGatewayFactoryProvider = encryptedCopyMoveGatewayFactoryProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MoveCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EventBus> eventBusProvider) {
    return new MoveCommand_MembersInjector(
        filesLoadingModelProvider,
        clipboardOperationMessageFactoryProvider,
        cacheManagerProvider,
        remoteFileInfoRepositoryProvider,
        encryptedCopyMoveGatewayFactoryProvider,
        shareLinksManagerProvider,
        fileInfoDecoratorProvider,
        favoritesControllerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(MoveCommand instance) {
    // The base class field is set first, then the MoveCommand fields. Each get() call happens at
    // injection time, once per instance.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectRemoteFileInfoRepository(instance, remoteFileInfoRepositoryProvider.get());
    injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    // Each assignment is independent of the others and reads no field that an earlier one set.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The MoveOperation qualifier on this method mirrors the one on the field it assigns, marking
   * which message factory binding is meant.
   */
  @MoveOperation
  public static void injectClipboardOperationMessageFactory(MoveCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    // Direct assignment works because the field is package-private and this class sits in
    // MoveCommand's package.
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  /**
   * Each of these static setters writes one field and nothing else, so calling one leaves all
   * other fields as they were.
   */
  public static void injectCacheManager(MoveCommand instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectRemoteFileInfoRepository(MoveCommand instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    // This is the repository whose deleteRemoteFileInfo runs after a successful move.
    instance.remoteFileInfoRepository = remoteFileInfoRepository;
  }

  public static void injectEncryptedCopyMoveGatewayFactory(MoveCommand instance,
      EncryptedCopyMoveGatewayFactory encryptedCopyMoveGatewayFactory) {
    // This factory creates the gateway that carries out the move itself.
    instance.encryptedCopyMoveGatewayFactory = encryptedCopyMoveGatewayFactory;
  }

  public static void injectShareLinksManager(MoveCommand instance,
      IShareLinksManager shareLinksManager) {
    // Used only when the moved source has a share link.
    instance.shareLinksManager = shareLinksManager;
  }

  public static void injectFileInfoDecorator(MoveCommand instance,
      IFileInfoDecorator fileInfoDecorator) {
    // Supplies the display name used when renaming the file back during undo.
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectFavoritesController(MoveCommand instance,
      FavoritesController favoritesController) {
    // Receives the old path and the moved file after a successful move.
    instance.favoritesController = favoritesController;
  }

  public static void injectEventBus(MoveCommand instance, EventBus eventBus) {
    // Receives the FileMovedEvent pushed after each successful move.
    instance.eventBus = eventBus;
  }
}

/*
 * Fills the injected fields of a DeleteCommand from nine providers: one for the base command's
 * files-loading model and eight for the delete command's own dependencies. The constructor and
 * create both just store the providers. injectMembers pulls one instance from each and assigns it,
 * starting with the base-class field, through static per-field setters that can also be used on
 * their own. The eight own providers correspond one to one with the @Inject fields declared in
 * DeleteCommand.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:linelength")
public final class DeleteCommand_MembersInjector implements MembersInjector<DeleteCommand> {
  /**
   * Serves the base command's field, which is set through the base class's injector rather than by
   * a setter in this class.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * Supplies the timeout-qualified client that DeleteCommand passes to the delete gateway factory.
   */
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  /**
   * Supplies the cache manager DeleteCommand uses to drop the deleted file's cached copy when a
   * delete finishes.
   */
  private final Provider<FileCacheManager> fileCacheManagerProvider;

  /**
   * Supplies the controller DeleteCommand uses to remove the deleted path from favorites.
   */
  private final Provider<IFavoritesController> favoritesControllerProvider;

  /**
   * Supplies the decorator that produces the display name reported to the delete listener on
   * error.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;

  /**
   * Supplies the event bus that receives the FileDeletedEvent after a delete finishes.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers and never calls them here, so no dependency instance exists until
   * injectMembers runs.
   */
  public DeleteCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptedDeleteGatewayFactoryProvider = encryptedDeleteGatewayFactoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory taking the constructor's parameters in the same order; it returns the injector
   * the constructor builds.
   */
  public static MembersInjector<DeleteCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new DeleteCommand_MembersInjector(filesLoadingModelProvider, clipboardOperationMessageFactoryProvider, encryptionManagerProvider, apiClientWrapperProvider, fileCacheManagerProvider, favoritesControllerProvider, fileInfoDecoratorProvider, encryptedDeleteGatewayFactoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DeleteCommand instance) {
    // Sets the base-class field first, then the eight own fields. Each get() runs once per call,
    // so whether instances are shared depends on how each provider is bound.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectFileCacheManager(instance, fileCacheManagerProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The qualifier mirrors the field's, so the delete-operation message factory is supplied, and
   * its success and fail messages are the ones DeleteCommand sends.
   */
  @DeleteOperation
  public static void injectClipboardOperationMessageFactory(DeleteCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  public static void injectEncryptionManager(DeleteCommand instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  /**
   * Mirrors the field's qualifier, so the timeout-qualified client is the one handed to the delete
   * gateway factory.
   */
  @DefaultWithTimeout
  public static void injectApiClientWrapper(DeleteCommand instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectFileCacheManager(DeleteCommand instance,
      FileCacheManager fileCacheManager) {
    instance.fileCacheManager = fileCacheManager;
  }

  public static void injectFavoritesController(DeleteCommand instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectFileInfoDecorator(DeleteCommand instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectEncryptedDeleteGatewayFactory(DeleteCommand instance,
      EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory) {
    instance.encryptedDeleteGatewayFactory = encryptedDeleteGatewayFactory;
  }

  /**
   * Like the other setters, it writes a package-private field directly, so it can only be used
   * from this package.
   */
  public static void injectEventBus(DeleteCommand instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}

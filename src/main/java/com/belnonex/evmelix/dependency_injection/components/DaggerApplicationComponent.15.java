package com.belnonex.evmelix.dependency_injection.components;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.command.CopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.CopyCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadProviderFactoryFactory;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity_MembersInjector;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView_MembersInjector;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView_MembersInjector;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView_MembersInjector;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity_MembersInjector;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesViewModel;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesViewModel_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component holding one Provider per binding; each inject* method fills an already
 * constructed instance's fields, and returns that same instance so callers can chain or assign it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final UploadModule uploadModule;
  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;
  private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;
  private Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;
  private Provider<ClipboardOperationMessageFactory> provideDeleteClipboardOperationMessageFactoryProvider;
  private Provider<EncryptionManager> encryptionManagerProvider;
  private Provider<FileCacheManager> provideFileCacheManagerProvider;
  private Provider<FavoritesController> favoritesControllerProvider;
  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
  private Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;
  private Provider<EventBus> provideEventBusProvider;
  private Provider<CacheManager> provideCacheManagerProvider;
  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;
  private Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider;
  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;
  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
  private Provider<ICustomFonts> provideICustomFontsProvider;
  private Provider<Logger> provideLoggerProvider;
  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;
  private Provider<CurrentlyProcessingClipboardFilesRepository> provideCurrentlyProcessingClipboardFilesRepositoryProvider;
  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;
  private Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider;
  private Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;
  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
  private Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;
  private Provider<IFavoritesController> provideFavoritesControllerProvider;
  private Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider;
  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;
  private Provider<LoginActivityFactory> provideLoginActivityFactoryProvider;
  private Provider<RxConnectionInfo> provideRxConnectionInfoProvider;
  private Provider<Migration> provideMigrationProvider;
  private Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;

  private CopyCommand injectCopyCommand(CopyCommand instance) {
    // The base FileOperationCommand field is set before the CopyCommand fields, matching the
    // superclass-first order used in every command injector here.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // The message factory comes from a component method rather than a stored Provider, so a fresh
    // call is made per injection; copy, delete and move each use their own factory method.
    CopyCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, copyOperationClipboardOperationMessageFactory());
    // Copy and delete use the timeout-configured API client wrapper, while rename below uses the
    // default one; swapping them changes which network timeout applies to that operation.
    CopyCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultWithTimeoutApiClientWrapperProvider.get());
    CopyCommand_MembersInjector.injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    CopyCommand_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    return instance;
  }

  private DeleteCommand injectDeleteCommand(DeleteCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    DeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, deleteOperationClipboardOperationMessageFactory());
    DeleteCommand_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    DeleteCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultWithTimeoutApiClientWrapperProvider.get());
    DeleteCommand_MembersInjector.injectFileCacheManager(instance, provideFileCacheManagerProvider.get());
    // Delete receives the IFavoritesController binding, while move below receives the concrete
    // FavoritesController from a separate Provider; the two may be different instances unless both
    // bindings resolve to the same scoped object.
    DeleteCommand_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    DeleteCommand_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    DeleteCommand_MembersInjector.injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
    DeleteCommand_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private MoveCommand injectMoveCommand(MoveCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    MoveCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, moveOperationClipboardOperationMessageFactory());
    MoveCommand_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    MoveCommand_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
    MoveCommand_MembersInjector.injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    // Share links manager is built by a component method on each injection, not taken from a
    // stored Provider.
    MoveCommand_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    MoveCommand_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    // Concrete FavoritesController here, not the IFavoritesController interface binding used by
    // delete and the favorites view model.
    MoveCommand_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    MoveCommand_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private MultipleBatchDeleteCommand injectMultipleBatchDeleteCommand(
      MultipleBatchDeleteCommand instance) {
    // These fields get DoubleCheck.lazy wrappers rather than values, so nothing behind them is
    // built until the command first calls get(); each Lazy then caches its first result for that
    // command, and a later change to the Provider field does not reach it.
    MultipleBatchDeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, DoubleCheck.lazy(provideDeleteClipboardOperationMessageFactoryProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEventBus(instance, DoubleCheck.lazy(provideEventBusProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectFileCacheManager(instance, DoubleCheck.lazy(provideFileCacheManagerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptionManager(instance, DoubleCheck.lazy(encryptionManagerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectFavoritesController(instance, DoubleCheck.lazy(provideFavoritesControllerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptedFileInfoToKeysAndOverflowFileInfosTransformer(instance, DoubleCheck.lazy(encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider));
    // The files loading model comes from the same Provider the single-file commands call get() on
    // directly, so batch delete and those commands only see one shared model if that Provider is
    // scoped.
    MultipleBatchDeleteCommand_MembersInjector.injectFilesLoadingModel(instance, DoubleCheck.lazy(provideFilesLoadingModelProvider));
    // Unlike the lazy fields above, this repository is resolved now, so the command receives a
    // concrete instance at injection time; the other multiple delete and move commands are handed
    // the repository from the same Provider.
    MultipleBatchDeleteCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private MultipleCopyCommand injectMultipleCopyCommand(MultipleCopyCommand instance) {
    // Multiple copy only gets its message factory; it holds no repository of currently processing
    // files, unlike multiple delete and move.
    MultipleCopyCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, copyOperationClipboardOperationMessageFactory());
    return instance;
  }

  private MultipleDeleteCommand injectMultipleDeleteCommand(MultipleDeleteCommand instance) {
    MultipleDeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, deleteOperationClipboardOperationMessageFactory());
    // Multiple delete and multiple move both take the currently processing clipboard files
    // repository, so whether they see the same set of in-flight files depends on that Provider's
    // scope.
    MultipleDeleteCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private MultipleMoveCommand injectMultipleMoveCommand(MultipleMoveCommand instance) {
    MultipleMoveCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, moveOperationClipboardOperationMessageFactory());
    MultipleMoveCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private RenameCommand injectRenameCommand(RenameCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // Rename takes the default API client wrapper, not the timeout variant used by copy and
    // delete.
    RenameCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    RenameCommand_MembersInjector.injectEncryptedRenameGatewayFactory(instance, encryptedRenameGatewayFactoryProvider.get());
    RenameCommand_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    RenameCommand_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
    // The database scheduler is passed as a single Scheduler instance; rename's repository work
    // runs on whatever that Provider yields.
    RenameCommand_MembersInjector.injectDatabaseScheduler(instance, provideFilesDatabaseSchedulerProvider.get());
    return instance;
  }

  private EncryptionKeyActivity injectEncryptionKeyActivity(EncryptionKeyActivity instance) {
    // The ForceLogoutSupportActivity fields, then BaseSpyableActivity's tracker, are set before
    // the subclass fields; the same three-step prefix repeats in every activity injector here.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    EncryptionKeyActivity_MembersInjector.injectPresenter(instance, presenter());
    // The snack bar and toast factories are both MessageBuilderFactory, told apart only by which
    // Provider supplies them; passing one for the other still compiles.
    EncryptionKeyActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    EncryptionKeyActivity_MembersInjector.injectToastMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    // The import and imported subcomponents are taken from Providers, so the activity holds a
    // component object it can use to inject its child views.
    EncryptionKeyActivity_MembersInjector.injectEncryptionKeyImportComponent(instance, encryptionKeyImportComponentProvider.get());
    EncryptionKeyActivity_MembersInjector.injectEncryptionKeyImportedComponent(instance, encryptionKeyImportedComponentProvider.get());
    return instance;
  }

  private EncryptionKeyImportView injectEncryptionKeyImportView(
      EncryptionKeyImportView instance) {
    EncryptionKeyImportView_MembersInjector.injectUserRoleTextMapper(instance, userRoleTextMapper());
    // model3() and model4() are distinct component methods supplying the import view's and
    // imported view's models respectively.
    EncryptionKeyImportView_MembersInjector.injectModel(instance, model3());
    EncryptionKeyImportView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    EncryptionKeyImportView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private EncryptionKeyImportedView injectEncryptionKeyImportedView(
      EncryptionKeyImportedView instance) {
    EncryptionKeyImportedView_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    EncryptionKeyImportedView_MembersInjector.injectModel(instance, model4());
    // The same remote target operations params repository binding is handed to this view and to
    // EvmelixReceiverActivity, so state put there by one is visible to the other only if that
    // Provider is scoped.
    EncryptionKeyImportedView_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    return instance;
  }

  private EncryptionInfoView injectEncryptionInfoView(EncryptionInfoView instance) {
    EncryptionInfoView_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    return instance;
  }

  private QRScannerActivity injectQRScannerActivity(QRScannerActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    // This activity uses the toast factory for messages, not the snack bar factory.
    QRScannerActivity_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    QRScannerActivity_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    QRScannerActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    QRScannerActivity_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  private PagedFavoriteFilesView injectPagedFavoriteFilesView(
      PagedFavoriteFilesView instance) {
    PagedFavoriteFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
    PagedFavoriteFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    PagedFavoriteFilesView_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    // The refresh listener is created by a component method per injection, so each view gets its
    // own listener.
    PagedFavoriteFilesView_MembersInjector.injectRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }

  private PagedFavoriteFilesViewModel injectPagedFavoriteFilesViewModel(
      PagedFavoriteFilesViewModel instance) {
    // The favorites file info repository is built per injection by a component method rather than
    // taken from a stored Provider.
    PagedFavoriteFilesViewModel_MembersInjector.injectFavoriteFileInfoRepository(instance, favoritesFileInfoRepository());
    PagedFavoriteFilesViewModel_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    // The quick tour cleaner is likewise created by a component method per view model instance.
    PagedFavoriteFilesViewModel_MembersInjector.injectQtCleaner(instance, quickTourCleaner());
    return instance;
  }

  private EvmelixReceiverActivity injectEvmelixReceiverActivity(EvmelixReceiverActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    EvmelixReceiverActivity_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    // The upload provider factory is produced by calling the module's factory method directly with
    // the stored UploadModule, so a new one is made on every injection rather than read from a
    // Provider.
    EvmelixReceiverActivity_MembersInjector.injectUploadProviderFactory(instance, UploadModule_ProvideUploadProviderFactoryFactory.provideUploadProviderFactory(uploadModule));
    EvmelixReceiverActivity_MembersInjector.injectUpload(instance, upload());
    EvmelixReceiverActivity_MembersInjector.injectLoginActivityFactory(instance, provideLoginActivityFactoryProvider.get());
    EvmelixReceiverActivity_MembersInjector.injectRxConnectionInfo(instance, provideRxConnectionInfoProvider.get());
    // Both the general migration and the encryption key migration are injected; the activity
    // decides when to run them.
    EvmelixReceiverActivity_MembersInjector.injectMigration(instance, provideMigrationProvider.get());
    EvmelixReceiverActivity_MembersInjector.injectEncryptionKeyMigration(instance, encryptionKeyMigrationProvider.get());
    EvmelixReceiverActivity_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    EvmelixReceiverActivity_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
    EvmelixReceiverActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }
}

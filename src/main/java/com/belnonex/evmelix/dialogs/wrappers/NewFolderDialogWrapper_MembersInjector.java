/*
 * Implements Dagger's MembersInjector for NewFolderDialogWrapper by filling its thirteen @Inject
 * fields from matching javax.inject Providers. The providers are passed in once, through the
 * constructor or the static create factory, and are kept in final fields. Each injectMembers call
 * asks every provider for a value and writes it into the instance through one static inject method
 * per field. These methods assign package-private fields directly, so they only work from the same
 * package and only while those fields stay non-private.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.permission.Teamfolder;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFolderDialogWrapper_MembersInjector implements MembersInjector<NewFolderDialogWrapper> {

  /**
   * One provider per injected field of NewFolderDialogWrapper, named after that field; whether
   * get() returns a shared or a new object depends on the provider that is passed in.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<Predicate<String>> teamfolderFilePredicateProvider;

  /**
   * Supplies the wrapper's pathProvider field; unlike the other fields here, its name has no
   * Provider suffix.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<RxAvailability> encryptionAvailabilityProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  /**
   * Only stores the providers; nothing is asked for until injectMembers runs, so the providers may
   * still be unresolved at construction time.
   */
  public NewFolderDialogWrapper_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<Predicate<String>> teamfolderFilePredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<RxAvailability> encryptionAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.customFontsProvider = customFontsProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.trackerProvider = trackerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.teamfolderFilePredicateProvider = teamfolderFilePredicateProvider;
    this.pathProvider = pathProvider;
    this.encryptionAvailabilityProvider = encryptionAvailabilityProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.encryptedCreateDirectoryGatewayFactoryProvider = encryptedCreateDirectoryGatewayFactoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and just forwards them,
   * so the two argument lists must stay in step.
   */
  public static MembersInjector<NewFolderDialogWrapper> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<Predicate<String>> teamfolderFilePredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<RxAvailability> encryptionAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new NewFolderDialogWrapper_MembersInjector(messageBuilderFactoryProvider, customFontsProvider, fileInfoDecoratorProvider, encryptionManagerProvider, cachedRemoteFileMgrProvider, trackerProvider, apiClientWrapperProvider, teamfolderFilePredicateProvider, pathProvider, encryptionAvailabilityProvider, encryptedRemoteFilePathPredicateProvider, encryptedCreateDirectoryGatewayFactoryProvider, tryCatchExceptionHandlerProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting twice asks each provider again;
   * a null instance fails at the first assignment with a NullPointerException.
   */
  @Override
  public void injectMembers(NewFolderDialogWrapper instance) {
    // Fields are set one by one in declaration order; the assignments do not depend on each other,
    // so the order has no effect on the result.
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectCustomFonts(instance, customFontsProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectTeamfolderFilePredicate(instance, teamfolderFilePredicateProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectEncryptionAvailability(instance, encryptionAvailabilityProvider.get());
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectEncryptedCreateDirectoryGatewayFactory(instance, encryptedCreateDirectoryGatewayFactoryProvider.get());
    // After this last assignment every injected field of the wrapper is set, so code that runs
    // after injection, such as building the dialog, can use them.
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  @ToastMessage
  public static void injectMessageBuilderFactory(NewFolderDialogWrapper instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Public and static so a single field can be set without running the full injectMembers pass.
   */
  public static void injectCustomFonts(NewFolderDialogWrapper instance,
      ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectFileInfoDecorator(NewFolderDialogWrapper instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectEncryptionManager(NewFolderDialogWrapper instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  public static void injectCachedRemoteFileMgr(NewFolderDialogWrapper instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectTracker(NewFolderDialogWrapper instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  @Default
  public static void injectApiClientWrapper(NewFolderDialogWrapper instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  @Teamfolder
  public static void injectTeamfolderFilePredicate(NewFolderDialogWrapper instance,
      Predicate<String> teamfolderFilePredicate) {
    instance.teamfolderFilePredicate = teamfolderFilePredicate;
  }

  public static void injectPathProvider(NewFolderDialogWrapper instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  @Encryption
  public static void injectEncryptionAvailability(NewFolderDialogWrapper instance,
      RxAvailability encryptionAvailability) {
    instance.encryptionAvailability = encryptionAvailability;
  }

  public static void injectEncryptedRemoteFilePathPredicate(NewFolderDialogWrapper instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  /**
   * Sets the factory that createFolder uses to build the create-directory request.
   */
  public static void injectEncryptedCreateDirectoryGatewayFactory(NewFolderDialogWrapper instance,
      EncryptedCreateDirectoryGatewayFactory encryptedCreateDirectoryGatewayFactory) {
    instance.encryptedCreateDirectoryGatewayFactory = encryptedCreateDirectoryGatewayFactory;
  }

  public static void injectTryCatchExceptionHandler(NewFolderDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    // Sets the handler that createDialog passes to StylizedDialog.newBuilder.
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}

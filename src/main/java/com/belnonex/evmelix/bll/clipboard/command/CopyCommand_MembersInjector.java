/*
 * Fills the injected fields of a CopyCommand from five providers: one for the base command's
 * files-loading model and four for the copy command's own dependencies. The constructor and create
 * only store the providers; nothing is fetched until injectMembers runs. injectMembers then pulls
 * one instance from each provider and assigns it, starting with the base-class field. Each static
 * inject method sets a single field and can also be called on its own.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.CopyOperation;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:linelength")
public final class CopyCommand_MembersInjector implements MembersInjector<CopyCommand> {
  /**
   * Supplies the files-loading model field declared on the base command. This injector sets it
   * through the base class's own injector.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;

  /**
   * Unlike the other fields it has no Provider suffix in its name, but it still holds a provider,
   * here of the path provider.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  public CopyCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider,
      Provider<EvmelixPathProvider> pathProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.encryptedCopyMoveGatewayFactoryProvider = encryptedCopyMoveGatewayFactoryProvider;
    this.pathProvider = pathProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; it only calls
   * the constructor.
   */
  public static MembersInjector<CopyCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider,
      Provider<EvmelixPathProvider> pathProvider) {
    return new CopyCommand_MembersInjector(filesLoadingModelProvider, clipboardOperationMessageFactoryProvider, apiClientWrapperProvider, encryptedCopyMoveGatewayFactoryProvider, pathProvider);
  }

  @Override
  public void injectMembers(CopyCommand instance) {
    // Sets the base-class field first, then this class's fields. Each provider's get() is called
    // once per injectMembers call, so whether an instance is new or shared depends on how each
    // provider is bound.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    injectPathProvider(instance, pathProvider.get());
  }

  /**
   * The qualifier matches the one on the field, so the copy-operation variant of the message
   * factory is the one supplied here.
   */
  @CopyOperation
  public static void injectClipboardOperationMessageFactory(CopyCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  /**
   * Matches the field's qualifier, so the API client set here is the timeout-qualified binding
   * that the quota query in CopyCommand uses.
   */
  @DefaultWithTimeout
  public static void injectApiClientWrapper(CopyCommand instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectEncryptedCopyMoveGatewayFactory(CopyCommand instance,
      EncryptedCopyMoveGatewayFactory encryptedCopyMoveGatewayFactory) {
    instance.encryptedCopyMoveGatewayFactory = encryptedCopyMoveGatewayFactory;
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the same
   * package as CopyCommand.
   */
  public static void injectPathProvider(CopyCommand instance, EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }
}

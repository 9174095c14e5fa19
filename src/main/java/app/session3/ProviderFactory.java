/*
 * Dagger factory that builds an UploadControllerFactory from five injected providers. The
 * constructor and create only store the providers, so nothing is resolved until get runs. On each
 * get call, every provider is read once and its value is cast to the matching parameter type. The
 * values are then passed by position through the static createBackupStore helper.
 */
package app.session3;

import dagger.internal.Factory;
import app.files.ui.UriResolver;
import app.injection.EngineFactory;
import app.injection.OverwritePreparer;
import app.injection.UploadStarter;
import app.service2.ServiceRequester;

public final class ProviderFactory implements Factory {
    /**
     * What each provider must supply is set by position, not by field name: in get the five values
     * are cast, in order, to ServiceRequester, OverwritePreparer, EngineFactory, UploadStarter and
     * UriResolver.
     */
    private final javax.inject.Provider filesLoadingModelProvider;
    private final javax.inject.Provider uriToUploadFileDataConverterProvider;
    private final javax.inject.Provider uploadWithOverwriteDialogFactoryProvider;
    private final javax.inject.Provider uploadStarterProvider;
    private final javax.inject.Provider uploadProviderFactoryProvider;

    public ProviderFactory(javax.inject.Provider filesLoadingModelProvider, javax.inject.Provider uriToUploadFileDataConverterProvider, javax.inject.Provider uploadWithOverwriteDialogFactoryProvider, javax.inject.Provider uploadStarterProvider, javax.inject.Provider uploadProviderFactoryProvider) {
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.uriToUploadFileDataConverterProvider = uriToUploadFileDataConverterProvider;
        this.uploadWithOverwriteDialogFactoryProvider = uploadWithOverwriteDialogFactoryProvider;
        this.uploadStarterProvider = uploadStarterProvider;
        this.uploadProviderFactoryProvider = uploadProviderFactoryProvider;
    }

    public static ProviderFactory create(javax.inject.Provider filesLoadingModelProvider, javax.inject.Provider uriToUploadFileDataConverterProvider, javax.inject.Provider uploadWithOverwriteDialogFactoryProvider, javax.inject.Provider uploadStarterProvider, javax.inject.Provider uploadProviderFactoryProvider) {
        return new ProviderFactory(filesLoadingModelProvider, uriToUploadFileDataConverterProvider, uploadWithOverwriteDialogFactoryProvider, uploadStarterProvider, uploadProviderFactoryProvider);
    }

    /**
     * Needs no factory instance, so it can build an UploadControllerFactory directly from values
     * that are already resolved.
     */
    public static UploadControllerFactory createBackupStore(ServiceRequester filesLoadingModel, OverwritePreparer uriToUploadFileDataConverter, EngineFactory uploadWithOverwriteDialogFactory, UploadStarter uploadStarter, UriResolver uploadProviderFactory) {
        return new UploadControllerFactory(filesLoadingModel, uriToUploadFileDataConverter, uploadWithOverwriteDialogFactory, uploadStarter, uploadProviderFactory);
    }

    @Override
    public UploadControllerFactory get() {
        // Arguments are evaluated left to right, so the providers are read in field order and a
        // wrong type fails with ClassCastException before construction; every call returns a new
        // UploadControllerFactory.
        return createBackupStore((ServiceRequester) this.filesLoadingModelProvider.get(), (OverwritePreparer) this.uriToUploadFileDataConverterProvider.get(), (EngineFactory) this.uploadWithOverwriteDialogFactoryProvider.get(), (UploadStarter) this.uploadStarterProvider.get(), (UriResolver) this.uploadProviderFactoryProvider.get());
    }
}

/*
 * Fills the seven injected fields of a CameraUploadWithFoldersCreationJob from Dagger providers.
 * The constructor, or the static create method that only calls it, stores one Provider per
 * dependency. injectMembers then pulls a value from each provider with get() and hands it to the
 * matching static inject method, which writes it straight into the job's field. The static inject
 * methods can also be called on their own to set a single field. Because another class assigns
 * these fields directly, the job's fields cannot be private.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.dependency_injection.qualifiers.CameraUpload;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can serve many job instances and asks its
 * providers again for each one. Whether a provider returns a new object or a shared one depends on
 * its binding.
 */
public final class CameraUploadWithFoldersCreationJob_MembersInjector
        implements MembersInjector<CameraUploadWithFoldersCreationJob> {
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;

    private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

    private final Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider;

    private final Provider<InternalServerErrorsHandler> internalServerErrorsHandlerProvider;

    private final Provider<InsufficientStorageHandler> insufficientStorageHandlerProvider;

    private final Provider<HttpClientErrorsHandler> httpClientErrorsHandlerProvider;

    private final Provider<DefaultUploadFolderDeletedErrorHandler> defaultUploadFolderDeletedErrorHandlerProvider;

    /**
     * Only stores the providers and calls no get() here, so building the injector creates none of
     * the dependencies.
     */
    public CameraUploadWithFoldersCreationJob_MembersInjector(
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
            Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
            Provider<InternalServerErrorsHandler> internalServerErrorsHandlerProvider,
            Provider<InsufficientStorageHandler> insufficientStorageHandlerProvider,
            Provider<HttpClientErrorsHandler> httpClientErrorsHandlerProvider,
            Provider<DefaultUploadFolderDeletedErrorHandler> defaultUploadFolderDeletedErrorHandlerProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
        this.uploadDirectoryCreatorFactoryProvider = uploadDirectoryCreatorFactoryProvider;
        this.internalServerErrorsHandlerProvider = internalServerErrorsHandlerProvider;
        this.insufficientStorageHandlerProvider = insufficientStorageHandlerProvider;
        this.httpClientErrorsHandlerProvider = httpClientErrorsHandlerProvider;
        this.defaultUploadFolderDeletedErrorHandlerProvider =
                defaultUploadFolderDeletedErrorHandlerProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor, and
     * returning the result typed as the MembersInjector interface.
     */
    public static MembersInjector<CameraUploadWithFoldersCreationJob> create(
            Provider<ApiClientWrapper> apiClientWrapperProvider,
            Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
            Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider,
            Provider<InternalServerErrorsHandler> internalServerErrorsHandlerProvider,
            Provider<InsufficientStorageHandler> insufficientStorageHandlerProvider,
            Provider<HttpClientErrorsHandler> httpClientErrorsHandlerProvider,
            Provider<DefaultUploadFolderDeletedErrorHandler> defaultUploadFolderDeletedErrorHandlerProvider) {
        return new CameraUploadWithFoldersCreationJob_MembersInjector(apiClientWrapperProvider,
                backgroundJobFactoryProvider, uploadDirectoryCreatorFactoryProvider,
                internalServerErrorsHandlerProvider, insufficientStorageHandlerProvider,
                httpClientErrorsHandlerProvider, defaultUploadFolderDeletedErrorHandlerProvider);
    }

    /**
     * Each of the seven providers is queried once per call, in field order. The assignments are
     * independent of each other, so the order only decides when each provider's get() runs. A null
     * instance fails with a NullPointerException at the first field write, after the first
     * provider has already been asked for a value.
     */
    @Override
    public void injectMembers(CameraUploadWithFoldersCreationJob instance) {
        injectApiClientWrapper(instance, apiClientWrapperProvider.get());
        injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
        injectUploadDirectoryCreatorFactory(instance, uploadDirectoryCreatorFactoryProvider.get());
        injectInternalServerErrorsHandler(instance, internalServerErrorsHandlerProvider.get());
        injectInsufficientStorageHandler(instance, insufficientStorageHandlerProvider.get());
        injectHttpClientErrorsHandler(instance, httpClientErrorsHandlerProvider.get());
        injectDefaultUploadFolderDeletedErrorHandler(instance,
                defaultUploadFolderDeletedErrorHandlerProvider.get());
    }

    /**
     * Carries the CameraUpload qualifier, which marks which ApiClientWrapper binding this field
     * takes; none of the other six inject methods has a qualifier.
     */
    @CameraUpload
    public static void injectApiClientWrapper(CameraUploadWithFoldersCreationJob instance,
                                              ApiClientWrapper apiClientWrapper) {
        instance.apiClientWrapper = apiClientWrapper;
    }

    /**
     * Each static inject method is a plain field write with no null check, so passing null leaves
     * that field null on the job.
     */
    public static void injectBackgroundJobFactory(CameraUploadWithFoldersCreationJob instance,
                                                  BackgroundJobFactory backgroundJobFactory) {
        instance.backgroundJobFactory = backgroundJobFactory;
    }

    public static void injectUploadDirectoryCreatorFactory(
            CameraUploadWithFoldersCreationJob instance,
            UploadDirectoryCreator.Factory uploadDirectoryCreatorFactory) {
        instance.uploadDirectoryCreatorFactory = uploadDirectoryCreatorFactory;
    }

    public static void injectInternalServerErrorsHandler(
            CameraUploadWithFoldersCreationJob instance,
            InternalServerErrorsHandler internalServerErrorsHandler) {
        instance.internalServerErrorsHandler = internalServerErrorsHandler;
    }

    public static void injectInsufficientStorageHandler(
            CameraUploadWithFoldersCreationJob instance,
            InsufficientStorageHandler insufficientStorageHandler) {
        instance.insufficientStorageHandler = insufficientStorageHandler;
    }

    public static void injectHttpClientErrorsHandler(
            CameraUploadWithFoldersCreationJob instance,
            HttpClientErrorsHandler httpClientErrorsHandler) {
        instance.httpClientErrorsHandler = httpClientErrorsHandler;
    }

    /**
     * This is the last of the seven writes. A new dependency on the job needs its own field,
     * provider, constructor and create parameter, injectMembers line and inject method here.
     */
    public static void injectDefaultUploadFolderDeletedErrorHandler(
            CameraUploadWithFoldersCreationJob instance,
            DefaultUploadFolderDeletedErrorHandler defaultUploadFolderDeletedErrorHandler) {
        instance.defaultUploadFolderDeletedErrorHandler = defaultUploadFolderDeletedErrorHandler;
    }
}

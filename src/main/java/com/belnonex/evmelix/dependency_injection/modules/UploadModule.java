/*
 * Declares the Dagger bindings for uploading: Upload objects and their factories, the
 * upload-history and auto-upload repositories, the files-loading model and intent factory, and two
 * qualified RxJava schedulers. @Singleton methods give one instance per component, so both thread
 * pools and the database-backed repositories are shared. Unannotated methods run again for each
 * injection. Several methods only return their argument, binding a concrete class to the interface
 * that consumers ask for.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactoryImpl;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.UploadJobFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository;
import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.annotation.UploadHistoryDatabase;
import com.belnonex.evmelix.dependency_injection.qualifiers.UploadScheduler;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepositoryImpl;
import com.belnonex.evmelix.loading.auto_upload.InMemoryAutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepositoryImpl;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingServiceIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingServiceModel;
import com.belnonex.evmelix.views.uploadstatus.JobAdapterFactory;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

@dagger.Module
public class UploadModule {

    /**
     * Unscoped, so each injection point gets whatever uploadFactory.create() returns on that call.
     */
    @Provides
    Upload provideUpload(UploadFactory uploadFactory) {
        return uploadFactory.create();
    }

    @Singleton
    @UploadHistoryDatabase
    @Provides
    Scheduler provideUploadHistoryDatabaseScheduler() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    /**
     * Needs the intent factory bound just below. Dagger resolves it from the bindings, whatever
     * order the methods are declared in.
     */
    @Singleton
    @Provides
    FilesLoadingModel<ProgressDisplayViewService> provideFilesLoadingModel(Context context, FilesLoadingIntentFactory loadingIntentFactory) {
        return new FilesLoadingServiceModel<>(context, loadingIntentFactory);
    }

    /**
     * Fixes ProgressDisplayViewService as the class the intents name, matching the type parameter
     * of the files-loading model above.
     */
    @Singleton
    @Provides
    FilesLoadingIntentFactory provideFilesLoadingIntentFactory(Context context) {
        return new FilesLoadingServiceIntentFactory(context, ProgressDisplayViewService.class);
    }

    /**
     * Unscoped, so each injection builds a fresh EntityProviderFactory.
     */
    @Provides
    UploadProviderFactory provideUploadProviderFactory() {
        return new EntityProviderFactory();
    }

    /**
     * Backs upload work with a scheduled pool of ten core threads, so up to ten tasks can run at
     * once. The qualifier is required because a second Scheduler is bound in this module.
     */
    @Singleton
    @UploadScheduler
    @Provides
    Scheduler provideUploadSchedulerScheduler() {
        return Schedulers.from(Executors.newScheduledThreadPool(10));
    }

    /**
     * The DAO implementation is built here directly from the injected database. As a singleton,
     * one repository and one DAO serve every consumer in the component.
     */
    @Singleton
    @Provides
    CameraUploadHistoryRepository provideCameraUploadHistoryRepository(EvmelixDatabase db) {
        // The v14 database gives the rewritten DAOs; the readable Room DAOs run on the same tables.
        return new CameraUploadHistoryRepositoryImpl(new com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDao_Impl(db));
    }

    /**
     * Pairs the database-backed folders DAO with an in-memory repository. Because the method is a
     * singleton, that in-memory state lasts as long as the component and is shared by every
     * consumer.
     */
    @Singleton
    @Provides
    AutoUploadRepository provideAutoUploadRepository(EvmelixDatabase db) {
        return new AutoUploadRepositoryImpl(new com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFoldersDao_Impl(db), new InMemoryAutoUploadRepository());
    }

    /**
     * This method and the pass-through methods after it bind a concrete class to its interface.
     * Dagger must be able to build the concrete class itself, and these methods add no scope.
     */
    @Provides
    IJobAdapterFactory provideIJobAdapterFactory(JobAdapterFactory jobAdapterFactory) {
        return jobAdapterFactory;
    }

    @Provides
    IUploadHistoryRepository provideIUploadHistoryRepository(UploadHistoryRepository uploadHistoryRepository) {
        return uploadHistoryRepository;
    }

    @Provides
    PausingUploaderFactory providePausingUploaderFactory(PausingUploaderFactoryImpl impl) {
        return impl;
    }

    @Provides
    UploadFactory provideUploadFactory(UploadFactoryImpl impl) {
        return impl;
    }

    @Provides
    UploadJobFactory provideUploadJobFactory(DefaultUploadJobFactory factory) {
        return factory;
    }
}

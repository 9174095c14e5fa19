/*
 * Builds CameraUploadMoveModel objects for Dagger. The factory holds one Provider for each
 * constructor dependency. On each get() it asks every provider for a value and passes the seven
 * results to newInstance. create wraps a set of providers in a new factory. newInstance is the
 * plain constructor call that both paths share, so it can also be used directly when the
 * dependencies are already at hand. The factory keeps no state besides the providers, so each
 * get() goes through the providers again; whether that yields new dependency objects or shared
 * ones depends on how each provider is bound.
 */
package com.belnonex.evmelix.loading.camera_upload.move;

import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.encryption.camera_upload.FoldersAreCompatiblePredicate;
import com.belnonex.evmelix.encryption.camera_upload.PlainPathToPathWithoutUserFolderConverterDecorator;
import com.belnonex.evmelix.encryption.camera_upload.RemoteDirPathToDirNameConverter;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.camera_upload.structure.CameraUploadFoldersStructureMover;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadMoveModel_Factory implements Factory<CameraUploadMoveModel> {
    /**
     * There is one Provider per CameraUploadMoveModel constructor parameter; the fields are final
     * and set once in the constructor, so a factory stays bound to the providers it was built
     * with.
     */
    private final Provider<RemoteDirPathToDirNameConverter> remoteDirPathToDirNameConverterProvider;
    private final Provider<RxAvailability> encryptionFeatureAvailabilityProvider;
    private final Provider<FoldersAreCompatiblePredicate> foldersAreCompatiblePredicateProvider;
    private final Provider<CameraUploadFoldersStructureMover> cameraUploadFoldersStructureMoverProvider;
    private final Provider<PlainPathToPathWithoutUserFolderConverterDecorator> plainPathToPathWithoutUserFolderConverterDecoratorProvider;
    private final Provider<MobileLocalImagesUploader> localImagesUploaderProvider;
    private final Provider<UploadPathsProvider> uploadPathsProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependencies.
     */
    public CameraUploadMoveModel_Factory(
            Provider<RemoteDirPathToDirNameConverter> remoteDirPathToDirNameConverterProvider,
            Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
            Provider<FoldersAreCompatiblePredicate> foldersAreCompatiblePredicateProvider,
            Provider<CameraUploadFoldersStructureMover> cameraUploadFoldersStructureMoverProvider,
            Provider<PlainPathToPathWithoutUserFolderConverterDecorator> plainPathToPathWithoutUserFolderConverterDecoratorProvider,
            Provider<MobileLocalImagesUploader> localImagesUploaderProvider,
            Provider<UploadPathsProvider> uploadPathsProvider) {
        this.remoteDirPathToDirNameConverterProvider = remoteDirPathToDirNameConverterProvider;
        this.encryptionFeatureAvailabilityProvider = encryptionFeatureAvailabilityProvider;
        this.foldersAreCompatiblePredicateProvider = foldersAreCompatiblePredicateProvider;
        this.cameraUploadFoldersStructureMoverProvider = cameraUploadFoldersStructureMoverProvider;
        this.plainPathToPathWithoutUserFolderConverterDecoratorProvider = plainPathToPathWithoutUserFolderConverterDecoratorProvider;
        this.localImagesUploaderProvider = localImagesUploaderProvider;
        this.uploadPathsProvider = uploadPathsProvider;
    }

    /**
     * Resolves the providers in declaration order and hands the values to newInstance; if a
     * provider throws, construction stops and the exception reaches the caller of get().
     */
    @Override
    public CameraUploadMoveModel get() {
        // Each get() call yields a fresh CameraUploadMoveModel, because newInstance always invokes
        // new.
        return newInstance(remoteDirPathToDirNameConverterProvider.get(),
                encryptionFeatureAvailabilityProvider.get(),
                foldersAreCompatiblePredicateProvider.get(),
                cameraUploadFoldersStructureMoverProvider.get(),
                plainPathToPathWithoutUserFolderConverterDecoratorProvider.get(),
                localImagesUploaderProvider.get(),
                uploadPathsProvider.get());
    }

    /**
     * Only wraps the given providers; nothing is resolved until get() is called, so the providers
     * themselves may be lazy.
     */
    public static CameraUploadMoveModel_Factory create(
            Provider<RemoteDirPathToDirNameConverter> remoteDirPathToDirNameConverterProvider,
            Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
            Provider<FoldersAreCompatiblePredicate> foldersAreCompatiblePredicateProvider,
            Provider<CameraUploadFoldersStructureMover> cameraUploadFoldersStructureMoverProvider,
            Provider<PlainPathToPathWithoutUserFolderConverterDecorator> plainPathToPathWithoutUserFolderConverterDecoratorProvider,
            Provider<MobileLocalImagesUploader> localImagesUploaderProvider,
            Provider<UploadPathsProvider> uploadPathsProvider) {
        return new CameraUploadMoveModel_Factory(remoteDirPathToDirNameConverterProvider,
                encryptionFeatureAvailabilityProvider,
                foldersAreCompatiblePredicateProvider,
                cameraUploadFoldersStructureMoverProvider,
                plainPathToPathWithoutUserFolderConverterDecoratorProvider,
                localImagesUploaderProvider,
                uploadPathsProvider);
    }

    /**
     * Passes the arguments positionally to CameraUploadMoveModel's constructor, so adding or
     * reordering a parameter there needs the same change here, in get(), in create() and in the
     * constructor of this factory.
     */
    public static CameraUploadMoveModel newInstance(
            RemoteDirPathToDirNameConverter remoteDirPathToDirNameConverter,
            RxAvailability encryptionFeatureAvailability,
            FoldersAreCompatiblePredicate foldersAreCompatiblePredicate,
            CameraUploadFoldersStructureMover cameraUploadFoldersStructureMover,
            PlainPathToPathWithoutUserFolderConverterDecorator plainPathToPathWithoutUserFolderConverterDecorator,
            MobileLocalImagesUploader localImagesUploader,
            UploadPathsProvider uploadPathsProvider) {
        return new CameraUploadMoveModel(remoteDirPathToDirNameConverter,
                encryptionFeatureAvailability,
                foldersAreCompatiblePredicate,
                cameraUploadFoldersStructureMover,
                plainPathToPathWithoutUserFolderConverterDecorator,
                localImagesUploader,
                uploadPathsProvider);
    }
}

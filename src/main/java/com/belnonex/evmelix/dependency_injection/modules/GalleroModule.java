/*
 * Builds the Dagger object graph for the Gallero feature, starting from a GalleroSDKProvider
 * created from the Context. License loading and availability, the initializer, the repository
 * facade and the camera, crop and OCR modules all use that provider. One BitmapFileRepository is
 * also exposed as BitmapRepository and FileRepository, and the facade pairs it with the
 * PictureRepository. The camera, gallery, crop and image-save components all work through that
 * facade. GalleroController sits on top and gathers the OCR, image-save and repository components
 * with the upload and messaging collaborators. Five methods are unscoped and run again on every
 * request; the rest are @Singleton and shared.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;
import android.content.Context;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.GalleroSDKProviderImpl;
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent;
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponentImpl;
import com.belnonex.evmelix.gallero.camera.GalleroCameraModuleImpl;
import com.belnonex.evmelix.gallero.crop.GalleroCropComponent;
import com.belnonex.evmelix.gallero.crop.GalleroCropComponentImpl;
import com.belnonex.evmelix.gallero.crop.GalleroCropModuleImpl;
import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProvider;
import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProviderImpl;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroFeatureAvailability;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicenseAvailability;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponentImpl;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryModuleImpl;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSavingComponentImpl;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSavingModuleImpl;
import com.belnonex.evmelix.gallero.initializer.GalleroInitializer;
import com.belnonex.evmelix.gallero.initializer.GalleroInitializerImpl;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoaderImpl;
import com.belnonex.evmelix.gallero.license_loader.license_gateway.GalleroLicenseGatewayFactoryImpl;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponentImpl;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrModuleImpl;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponentImpl;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryModuleImpl;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProviderImpl;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceSettingManager;
import com.dorrero.develop.scanbotlibrary.GalleroFileProvider;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.GalleroTempFilesCleaner;
import com.dorrero.develop.scanbotlibrary.logger.StubLoggerProvider;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.FileRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroPictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;
import com.dorrero.develop.scanbotlibrary.util.bitmap.BitmapSaver;
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;
import com.dorrero.develop.scanbotlibrary.util.bitmap.ImageFormat;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GalleroModule {

    /**
     * Not scoped, so each injection site gets its own GalleroFeatureAvailability instance.
     */
    @Provides @Gallero
    Availability provideGalleroFeatureAvailability() {
        // Has no dependencies. The @Gallero qualifier keeps this binding apart from the
        // @GalleroLicense one below, because both are of type Availability.
        return new GalleroFeatureAvailability();
    }

    @Provides @GalleroLicense @Singleton
    Availability provideGalleroLicenseAvailability(GalleroSDKProvider galleroSDKProvider) {
        return new GalleroLicenseAvailability(galleroSDKProvider);
    }

    /**
     * Built once from the injected Context. The license availability, initializer, facade, camera,
     * crop and OCR bindings all receive this same instance.
     */
    @Provides @Singleton
    GalleroSDKProvider provideGalleroSDKProvider(Context applicationContext){
        return new GalleroSDKProviderImpl(applicationContext);
    }

    /**
     * Unscoped, so each injection builds a new GalleroInitializerImpl with its own
     * StubLoggerProvider. The license loader and SDK provider passed in are the shared singletons.
     */
    @Provides
    GalleroInitializer provideGalleroInitializer(Application application,
                                                 GalleroLicenseLoader licenseLoader,
                                                 GalleroSDKProvider galleroSDKProvider){
        // The string literal passed here is the same one given to GalleroLicenseLoaderImpl in
        // provideGalleroLicenseLoader.
        return new GalleroInitializerImpl(application,
                new StubLoggerProvider(),
                licenseLoader,
                galleroSDKProvider,
                "GALLERO_LICENSE_KEY_PLACEHOLDER");
    }

    /**
     * Scoped, so every GalleroInitializerImpl built above shares this one loader, along with the
     * network-state observer and logger it holds.
     */
    @Provides @Singleton
    GalleroLicenseLoader provideGalleroLicenseLoader(Context applicationContext,
                                                     @GalleroLicense ApiClientWrapper apiClient,
                                                     NetworkStateChangeObserver stateChangeObserver,
                                                     SecureEncryptor encryptor,
                                                     Logger logger){
        // The gateway factory takes the @GalleroLicense-qualified ApiClientWrapper, not the
        // default one. The settings manager gets the SecureEncryptor passed in here.
        return new GalleroLicenseLoaderImpl(new GalleroLicenseGatewayFactoryImpl(apiClient),
                stateChangeObserver,
                new SessionIndependentPreferenceSettingManager(applicationContext,
                        encryptor),
                logger,
                "GALLERO_LICENSE_KEY_PLACEHOLDER");
    }

    @Provides
    @Singleton
    GalleroTempFilesCleaner provideGalleroTempFilesCleaner(Context applicationContext,
                                                           FileRemover fileRemover) {
        return new GalleroTempFilesCleaner(new GalleroFileProvider(applicationContext),
                fileRemover);
    }

    /**
     * The parameter is named context rather than applicationContext, but Dagger resolves it by
     * type to the same Context binding the other methods use.
     */
    @Provides
    @Singleton
    FileRemover provideFileRemover(Context context) {
        return new FileRemover(context);
    }

    /**
     * Scoped, so the facade and the gallery module both receive this one GalleroPictureRepository.
     */
    @Provides
    @Singleton
    PictureRepository providePictureRepository() {
        return new GalleroPictureRepository();
    }

    @Provides
    @Singleton
    BitmapFileRepository provideBitmapFileRepository(Context context,
                                                     FileRemover fileRemover) {
        // Caps both width and height at MAX_IMAGE_SIZE (1080). This saver gets neither quality nor
        // format, unlike the one in provideGalleroImageSaveComponent.
        BitmapSaver bitmapSaver = new BitmapSaver(context, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
        // Uses the singleton FileRemover. This one repository is also what the BitmapRepository,
        // FileRepository and OCR bindings hand out.
        return new BitmapFileRepository(bitmapSaver, fileRemover);
    }

    /**
     * Takes the concrete BitmapFileRepository, so this component shares the scoped instance with
     * the facade and the OCR module.
     */
    @Provides
    @Singleton
    GalleroRepositoryComponent provideGalleroRepositoryComponent(BitmapFileRepository fileRepository) {
        // Builds its own GalleroPictureRepository here instead of taking the @Singleton
        // PictureRepository binding. The facade and gallery therefore hold a different picture
        // repository instance than this component.
        return new GalleroRepositoryComponentImpl(new GalleroRepositoryModuleImpl(
                new com.dorrero.develop.scanbotlibrary.repository.GalleroPictureRepository(),
                fileRepository));
    }

    /**
     * Unscoped, but it returns the scoped BitmapFileRepository unchanged. An injected
     * BitmapRepository is therefore the same object as the BitmapFileRepository, and no second
     * instance is built.
     */
    @Provides
    BitmapRepository provideBitmapRepository(BitmapFileRepository bitmapFileRepository) {
        return bitmapFileRepository;
    }

    /**
     * Same aliasing as provideBitmapRepository, so FileRepository, BitmapRepository and
     * BitmapFileRepository injections all yield the one scoped object.
     */
    @Provides
    FileRepository provideFileRepository(BitmapFileRepository bitmapFileRepository) {
        return bitmapFileRepository;
    }

    /**
     * bitmapRepository arrives through the alias above and so is the scoped BitmapFileRepository.
     * pictureRepository is the scoped GalleroPictureRepository. The camera, gallery, crop and
     * image-save components all use this single facade.
     */
    @Provides
    @Singleton
    GalleroRepositoryFacade provideGalleroRepositoryFacade(GalleroSDKProvider galleroSDKProvider,
                                                           BitmapRepository bitmapRepository,
                                                           PictureRepository pictureRepository) {
        return new GalleroRepositoryFacade(galleroSDKProvider, bitmapRepository, pictureRepository);
    }

    /**
     * The camera module gets the shared SDK provider and facade and is wrapped in its component
     * implementation.
     */
    @Provides
    @Singleton
    GalleroCameraComponent provideGalleroCameraComponent(GalleroSDKProvider galleroSDKProvider,
                                                         GalleroRepositoryFacade galleroRepositoryFacade) {
        return new GalleroCameraComponentImpl(
                new GalleroCameraModuleImpl(galleroSDKProvider, galleroRepositoryFacade));
    }

    /**
     * Passes the scoped PictureRepository directly, as well as the facade that already holds it,
     * so the gallery module reaches the same picture repository both ways.
     */
    @Provides
    @Singleton
    GalleroGalleryComponent provideGalleroGalleryComponent(PictureRepository pictureRepository,
                                                           GalleroRepositoryFacade galleroRepositoryFacade) {
        return new GalleroGalleryComponentImpl(
                new GalleroGalleryModuleImpl(pictureRepository, galleroRepositoryFacade));
    }

    /**
     * The OCR module takes BitmapFileRepository directly rather than going through the facade. The
     * diamond lets Java infer the module's type argument from the constructor arguments.
     */
    @Provides
    @Singleton
    GalleroOcrComponent provideGalleroOcrComponent(GalleroSDKProvider galleroSDKProvider,
                                                   BitmapFileRepository galleroRepository,
                                                   UploadFactory uploadFactory) {
        return new GalleroOcrComponentImpl(
                new GalleroOcrModuleImpl<>(galleroSDKProvider, galleroRepository),
                uploadFactory);
    }

    @Provides
    @Singleton
    GalleroImageSaveComponent provideGalleroImageSaveComponent(Context context,
                                                               GalleroRepositoryFacade galleroRepositoryFacade,
                                                               UploadFactory uploadFactory) {
        // A second BitmapSaver, used only by the image-saving module. It passes BITMAP_QUALITY
        // (70) and ImageFormat.JPEG together with the 1080 by 1080 cap, and it is never handed to
        // BitmapFileRepository.
        BitmapSaver bitmapSaver = new BitmapSaver(context, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE, BITMAP_QUALITY, ImageFormat.JPEG);
        // UploadFactory goes to the component, not the module; the module itself receives only the
        // saver and the facade.
        GalleroImageSavingComponentImpl imageSavingComponent =
                new GalleroImageSavingComponentImpl(new GalleroImageSavingModuleImpl(bitmapSaver, galleroRepositoryFacade), uploadFactory);
        return imageSavingComponent;
    }

    /**
     * Same wiring as the camera component: the shared SDK provider and facade, wrapped in a module
     * and then a component.
     */
    @Provides
    @Singleton
    GalleroCropComponent provideGalleroCropComponent(GalleroSDKProvider galleroSDKProvider,
                                                     GalleroRepositoryFacade galleroRepositoryFacade) {
        return new GalleroCropComponentImpl(new GalleroCropModuleImpl(galleroSDKProvider, galleroRepositoryFacade));
    }

    /**
     * Unscoped, so each injection creates a new DocumentNameProviderImpl from the Context.
     */
    @Provides
    DocumentNameProvider provideDocumentNameProvider(Context context) {
        return new DocumentNameProviderImpl(context);
    }


    /**
     * One GalleroUploadTargetProviderImpl per component, with no dependencies; the controller
     * receives this instance.
     */
    @Provides @Singleton
    GalleroUploadTargetProvider provideGalleroUploadTargetProvider(){
        return new GalleroUploadTargetProviderImpl();
    }

    @Provides
    @Singleton
    GalleroController provideGalleroController(GalleroOcrComponent galleroOcrComponent,
                                               GalleroImageSaveComponent galleroImageSaveComponent,
                                               GalleroRepositoryComponent galleroRepositoryComponent,
                                               @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                                               GalleroUploadTargetProvider uploadTargetProvider, Repository<RemoteTargetOperationsParams> remoteFoldersRepository,
                                               UploadFactory uploadFactory) {
        return new GalleroController(galleroOcrComponent, galleroImageSaveComponent, galleroRepositoryComponent, messageBuilderFactory, uploadTargetProvider, remoteFoldersRepository, uploadFactory);
    }


    /**
     * Passed only to the BitmapSaver in provideGalleroImageSaveComponent.
     */
    private static final int BITMAP_QUALITY = 70;
    /**
     * Width and height cap shared by both BitmapSaver instances. The methods above can read it
     * even though it is declared after them, because it is a static field.
     */
    private static final int MAX_IMAGE_SIZE = 1080;
}

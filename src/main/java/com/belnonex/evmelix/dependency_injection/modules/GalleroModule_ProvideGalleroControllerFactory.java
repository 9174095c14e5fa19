/*
 * Turns seven Providers into a GalleroController each time get() is called. It pulls one value
 * from every Provider and hands them, with the stored GalleroModule, to the module's
 * provideGalleroController. The static create method mirrors the constructor. The static
 * provideGalleroController makes the same call for callers that already hold plain values. The
 * module's result passes through Dagger's null check, so a null from the module becomes a
 * NullPointerException rather than a null controller.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GalleroController from the seven dependencies
 * GalleroModule.provideGalleroController takes. The class itself holds no instance, so caching or
 * scoping is left to whatever wraps this factory.
 */
public final class GalleroModule_ProvideGalleroControllerFactory implements Factory<GalleroController> {
    /**
     * Module whose provideGalleroController does the real construction. It is not null-checked
     * here, so a null module only fails at the first get().
     */
    private final GalleroModule module;
    private final Provider<GalleroOcrComponent> galleroOcrComponentProvider;
    private final Provider<GalleroImageSaveComponent> galleroImageSaveComponentProvider;
    private final Provider<GalleroRepositoryComponent> galleroRepositoryComponentProvider;
    private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;
    private final Provider<GalleroUploadTargetProvider> galleroUploadTargetProvider;
    /**
     * Typed with the generic Repository of RemoteTargetOperationsParams, so only a binding with
     * that exact type argument can fill it.
     */
    private final Provider<Repository<RemoteTargetOperationsParams>> paramsRepositoryProvider;
    private final Provider<UploadFactory> uploadFactoryProvider;

    /**
     * Stores the Providers without calling them, so nothing is built until get(). create forwards
     * its arguments in this same order.
     */
    public GalleroModule_ProvideGalleroControllerFactory(final GalleroModule module, final Provider<GalleroOcrComponent> galleroOcrComponentProvider, final Provider<GalleroImageSaveComponent> galleroImageSaveComponentProvider, final Provider<GalleroRepositoryComponent> galleroRepositoryComponentProvider, final Provider<MessageBuilderFactory> messageBuilderFactoryProvider, final Provider<GalleroUploadTargetProvider> galleroUploadTargetProvider, final Provider<Repository<RemoteTargetOperationsParams>> paramsRepositoryProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        this.module = module;
        this.galleroOcrComponentProvider = galleroOcrComponentProvider;
        this.galleroImageSaveComponentProvider = galleroImageSaveComponentProvider;
        this.galleroRepositoryComponentProvider = galleroRepositoryComponentProvider;
        this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
        this.galleroUploadTargetProvider = galleroUploadTargetProvider;
        this.paramsRepositoryProvider = paramsRepositoryProvider;
        this.uploadFactoryProvider = uploadFactoryProvider;
    }

    @Override
    public GalleroController get() {
        // Java evaluates the arguments left to right, so the OCR component is resolved first and
        // the upload factory last. If any Provider throws, the later ones are never asked and no
        // controller is made. Each call asks every Provider again, so whether the parts are shared
        // or fresh depends on those Providers.
        return provideGalleroController(module, galleroOcrComponentProvider.get(), galleroImageSaveComponentProvider.get(), galleroRepositoryComponentProvider.get(), messageBuilderFactoryProvider.get(), galleroUploadTargetProvider.get(), paramsRepositoryProvider.get(), uploadFactoryProvider.get());
    }

    /**
     * Static counterpart of the constructor that adds no checks.
     */
    public static GalleroModule_ProvideGalleroControllerFactory create(final GalleroModule module, final Provider<GalleroOcrComponent> galleroOcrComponentProvider, final Provider<GalleroImageSaveComponent> galleroImageSaveComponentProvider, final Provider<GalleroRepositoryComponent> galleroRepositoryComponentProvider, final Provider<MessageBuilderFactory> messageBuilderFactoryProvider, final Provider<GalleroUploadTargetProvider> galleroUploadTargetProvider, final Provider<Repository<RemoteTargetOperationsParams>> paramsRepositoryProvider, final Provider<UploadFactory> uploadFactoryProvider) {
        return new GalleroModule_ProvideGalleroControllerFactory(module, galleroOcrComponentProvider, galleroImageSaveComponentProvider, galleroRepositoryComponentProvider, messageBuilderFactoryProvider, galleroUploadTargetProvider, paramsRepositoryProvider, uploadFactoryProvider);
    }

    /**
     * Wraps the module call in checkNotNullFromProvides, which returns a non-null value unchanged
     * and throws a NullPointerException otherwise.
     */
    public static GalleroController provideGalleroController(final GalleroModule instance, final GalleroOcrComponent galleroOcrComponent, final GalleroImageSaveComponent galleroImageSaveComponent, final GalleroRepositoryComponent galleroRepositoryComponent, final MessageBuilderFactory messageBuilderFactory, final GalleroUploadTargetProvider galleroUploadTargetProvider, final Repository<RemoteTargetOperationsParams> paramsRepository, final UploadFactory uploadFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroController(galleroOcrComponent, galleroImageSaveComponent, galleroRepositoryComponent, messageBuilderFactory, galleroUploadTargetProvider, paramsRepository, uploadFactory));
    }
}

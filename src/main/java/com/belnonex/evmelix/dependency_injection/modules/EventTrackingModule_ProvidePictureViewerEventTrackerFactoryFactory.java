/*
 * Supplies a PictureViewerEventTrackerFactory by resolving a PictureViewerEventTrackerFactoryImpl
 * and passing it to EventTrackingModule.providePictureViewerEventTrackerFactory. Consumers get the
 * result under the interface type, so they never depend on the implementation class directly.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory implements Factory<PictureViewerEventTrackerFactory> {
    private final Provider<PictureViewerEventTrackerFactoryImpl> factoryImplProvider;
    private final EventTrackingModule module;

    public EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory(EventTrackingModule module, Provider<PictureViewerEventTrackerFactoryImpl> factoryImplProvider) {
        this.module = module;
        this.factoryImplProvider = factoryImplProvider;
    }

    @Override
    public PictureViewerEventTrackerFactory get() {
        // Each call resolves the implementation from its provider and calls the module again; no
        // caching happens in this class.
        return providePictureViewerEventTrackerFactory(this.module, this.factoryImplProvider.get());
    }

    public static EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory create(EventTrackingModule module, Provider<PictureViewerEventTrackerFactoryImpl> factoryImplProvider) {
        return new EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory(module, factoryImplProvider);
    }

    public static PictureViewerEventTrackerFactory providePictureViewerEventTrackerFactory(EventTrackingModule instance, PictureViewerEventTrackerFactoryImpl factoryImpl) {
        // A null result from the module method makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePictureViewerEventTrackerFactory(factoryImpl));
    }
}

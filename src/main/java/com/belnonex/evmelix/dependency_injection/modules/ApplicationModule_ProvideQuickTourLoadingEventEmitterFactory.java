/*
 * Produces a QuickTourLoadingEventEmitter by obtaining a QuickTourLoadingEventBus from its
 * provider and passing it to ApplicationModule. The bus is requested only when get runs, not when
 * the factory is built through create or the constructor.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory implements Factory<QuickTourLoadingEventEmitter> {
    private final ApplicationModule module;

    private final Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider;

    public ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory(ApplicationModule module, Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider) {
        this.module = module;
        this.quickTourLoadingEventBusProvider = quickTourLoadingEventBusProvider;
    }

    @Override
    public QuickTourLoadingEventEmitter get() {
        // The bus provider is queried on every call. The emitter shares a bus with a subscriber
        // only if that provider hands back the same instance each time.
        return provideQuickTourLoadingEventEmitter(module, quickTourLoadingEventBusProvider.get());
    }

    public static ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory create(ApplicationModule module, Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider) {
        return new ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory(module, quickTourLoadingEventBusProvider);
    }

    public static QuickTourLoadingEventEmitter provideQuickTourLoadingEventEmitter(ApplicationModule instance, QuickTourLoadingEventBus quickTourLoadingEventBus) {
        // A null from the module method is turned into a NullPointerException here rather than
        // being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideQuickTourLoadingEventEmitter(quickTourLoadingEventBus));
    }
}

/*
 * Mirrors the emitter factory on the receiving side. When get is called it resolves a
 * QuickTourLoadingEventBus from its provider and passes it to ApplicationModule to build a
 * QuickTourLoadingEventSubscriber. Construction only stores the module and the provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory implements Factory<QuickTourLoadingEventSubscriber> {
    private final ApplicationModule module;

    private final Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider;

    public ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory(ApplicationModule module, Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider) {
        this.module = module;
        this.quickTourLoadingEventBusProvider = quickTourLoadingEventBusProvider;
    }

    @Override
    public QuickTourLoadingEventSubscriber get() {
        // The bus is looked up at this point on every call, so whatever instance the provider
        // returns now is the one passed to the module.
        return provideQuickTourLoadingEventSubscriber(module, quickTourLoadingEventBusProvider.get());
    }

    public static ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory create(ApplicationModule module, Provider<QuickTourLoadingEventBus> quickTourLoadingEventBusProvider) {
        return new ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory(module, quickTourLoadingEventBusProvider);
    }

    public static QuickTourLoadingEventSubscriber provideQuickTourLoadingEventSubscriber(ApplicationModule instance, QuickTourLoadingEventBus quickTourLoadingEventBus) {
        // Null results from the module are rejected with a NullPointerException instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideQuickTourLoadingEventSubscriber(quickTourLoadingEventBus));
    }
}

/*
 * Supplies a QuickTourLoadingEventBus by asking ApplicationModule for one with no inputs. The
 * emitter and subscriber factories in this package each take a provider of this bus type as their
 * only dependency.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideQuickTourLoadingEventBusFactory implements Factory<QuickTourLoadingEventBus> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideQuickTourLoadingEventBusFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public QuickTourLoadingEventBus get() {
        // Delegates to the static helper, so each get call asks the module again instead of
        // reusing an earlier bus.
        return provideQuickTourLoadingEventBus(module);
    }

    public static ApplicationModule_ProvideQuickTourLoadingEventBusFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideQuickTourLoadingEventBusFactory(module);
    }

    public static QuickTourLoadingEventBus provideQuickTourLoadingEventBus(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuickTourLoadingEventBus());
    }
}

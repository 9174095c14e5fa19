/*
 * Supplies the EventBus by calling UtilsModule.provideEventBus, which makes a new EventBusImpl on
 * each call. The @Singleton scope on that method, not this factory, is what keeps every injection
 * on one bus.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideEventBusFactory implements Factory<EventBus> {
    private final UtilsModule module;

    public UtilsModule_ProvideEventBusFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        return provideEventBus(module);
    }

    public static UtilsModule_ProvideEventBusFactory create(UtilsModule module) {
        return new UtilsModule_ProvideEventBusFactory(module);
    }

    public static EventBus provideEventBus(UtilsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
    }
}

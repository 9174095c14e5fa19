/*
 * Adapts ViewModule.provideEntityViewDecorator into a Factory with no inputs. The module marks the
 * binding @Singleton, but this factory creates a new NullEntityViewDecorator on each get().
 * Keeping a single instance relies on the component caching what this factory returns.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideEntityViewDecoratorFactory implements Factory<EntityViewDecorator> {
    private final ViewModule module;


    public ViewModule_ProvideEntityViewDecoratorFactory(ViewModule module) {
        this.module = module;
    }


    @Override
    public EntityViewDecorator get() {
        EntityViewDecorator result = provideEntityViewDecorator(module);
        return result;
    }

    public static ViewModule_ProvideEntityViewDecoratorFactory create(ViewModule module) {
        return new ViewModule_ProvideEntityViewDecoratorFactory(module);
    }

    public static EntityViewDecorator provideEntityViewDecorator(ViewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEntityViewDecorator());
    }
}

/*
 * Wraps ViewModule.provideBreadcrumbsViewStyleProvider as a Factory. The module binding is
 * unscoped and this factory caches nothing, so each get() yields a new
 * BreadcrumbsViewStyleProviderImpl.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBreadcrumbsViewStyleProviderFactory implements Factory<BreadcrumbsViewStyleProvider> {
    private final ViewModule module;


    public ViewModule_ProvideBreadcrumbsViewStyleProviderFactory(ViewModule module) {
        this.module = module;
    }


    @Override
    public BreadcrumbsViewStyleProvider get() {
        BreadcrumbsViewStyleProvider result = provideBreadcrumbsViewStyleProvider(module);
        return result;
    }

    public static ViewModule_ProvideBreadcrumbsViewStyleProviderFactory create(ViewModule module) {
        return new ViewModule_ProvideBreadcrumbsViewStyleProviderFactory(module);
    }

    /**
     * The not-null check throws if the module method ever returns null.
     */
    public static BreadcrumbsViewStyleProvider provideBreadcrumbsViewStyleProvider(ViewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBreadcrumbsViewStyleProvider());
    }
}

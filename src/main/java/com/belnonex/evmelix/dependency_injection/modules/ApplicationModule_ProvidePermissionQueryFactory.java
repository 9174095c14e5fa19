/*
 * Supplies a PermissionQuery straight from ApplicationModule with no injected inputs; each get()
 * call delegates to the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.dexter.PermissionQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePermissionQueryFactory implements Factory<PermissionQuery> {

    /**
     * The only state; every value comes from this module.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvidePermissionQueryFactory(final ApplicationModule aModule) {
        module = aModule;
    }

    @Override
    public PermissionQuery get() {
        return providePermissionQuery(module);
    }

    public static ApplicationModule_ProvidePermissionQueryFactory create(final ApplicationModule aModule) {
        return new ApplicationModule_ProvidePermissionQueryFactory(aModule);
    }

    public static PermissionQuery providePermissionQuery(final ApplicationModule aModule) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never returns null.
        return Preconditions.checkNotNullFromProvides(aModule.providePermissionQuery());
    }
}

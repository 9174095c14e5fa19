/*
 * Supplies a RemoteFileInfoCacheMerger straight from ApplicationModule, which needs no other
 * dependencies. get simply forwards to the static helper, which checks that the module did not
 * return null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory implements Factory<RemoteFileInfoCacheMerger> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RemoteFileInfoCacheMerger get() {
        return provideRemoteFileInfoCacheMerger(module);
    }

    public static ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory create(ApplicationModule module) {
        // create is equivalent to calling the constructor: it only stores the module reference and
        // builds nothing yet.
        return new ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory(module);
    }

    public static RemoteFileInfoCacheMerger provideRemoteFileInfoCacheMerger(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteFileInfoCacheMerger());
    }
}

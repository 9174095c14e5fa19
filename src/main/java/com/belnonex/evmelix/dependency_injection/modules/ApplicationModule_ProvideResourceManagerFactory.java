/*
 * Obtains a ResourceManager from ApplicationModule with no inputs. get delegates to the static
 * helper, which raises a NullPointerException instead of returning null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideResourceManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ResourceManager get() {
        // No result is cached here, so repeated get calls ask the module each time.
        return provideResourceManager(module);
    }

    public static ApplicationModule_ProvideResourceManagerFactory create(ApplicationModule module) {
        // Only stores the module.
        return new ApplicationModule_ProvideResourceManagerFactory(module);
    }

    public static ResourceManager provideResourceManager(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideResourceManager());
    }
}

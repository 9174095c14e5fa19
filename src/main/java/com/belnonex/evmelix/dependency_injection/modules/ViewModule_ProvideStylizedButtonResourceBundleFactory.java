/*
 * Exposes ViewModule.provideStylizedButtonResourceBundle as a Factory with no inputs. get() and
 * outside callers both go through the static method, which calls the module and throws if it
 * returns null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideStylizedButtonResourceBundleFactory implements Factory<StylizedButtonResourceBundle> {
    private final ViewModule module;


    public ViewModule_ProvideStylizedButtonResourceBundleFactory(ViewModule module) {
        this.module = module;
    }


    @Override
    public StylizedButtonResourceBundle get() {
        // The binding is unscoped, so each call returns a new EvmelixStylizedButtonBundle.
        StylizedButtonResourceBundle result = provideStylizedButtonResourceBundle(module);
        return result;
    }

    public static ViewModule_ProvideStylizedButtonResourceBundleFactory create(ViewModule module) {
        return new ViewModule_ProvideStylizedButtonResourceBundleFactory(module);
    }

    public static StylizedButtonResourceBundle provideStylizedButtonResourceBundle(ViewModule instance) {
        // Callers that already hold a ViewModule can call this without creating the factory.
        return Preconditions.checkNotNullFromProvides(instance.provideStylizedButtonResourceBundle());
    }
}

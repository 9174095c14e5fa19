/*
 * Wires a path transformation: get() fetches an EvmelixPathProvider and passes it to
 * ApplicationModule.provideLocalToRemoteFilePathTransformation, whose non-null result is returned.
 * The static method lets the same value be built directly from a module and a provider, without a
 * factory instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a String-to-String Transformation built from EvmelixPathProvider. Its binding key
 * includes both type arguments, so other Transformation bindings with different generics are
 * unrelated.
 */
public final class ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory implements Factory<Transformation<String, String>> {

    private final ApplicationModule module;

    /**
     * Typed to the concrete EvmelixPathProvider rather than the PathProvider interface, so it
     * needs a binding of that exact class.
     */
    private final Provider<EvmelixPathProvider> evmelixPathProvider;

    public ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory(final ApplicationModule aModule,
                                                                               final Provider<EvmelixPathProvider> aEvmelixPathProvider) {
        module = aModule;
        evmelixPathProvider = aEvmelixPathProvider;
    }

    @Override
    public Transformation<String, String> get() {
        // The transformation is requested from the module on every call; this class keeps no
        // reference to an earlier result.
        return provideLocalToRemoteFilePathTransformation(module, evmelixPathProvider.get());
    }

    public static ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory create(final ApplicationModule aModule,
                                                                                            final Provider<EvmelixPathProvider> aEvmelixPathProvider) {
        return new ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory(aModule, aEvmelixPathProvider);
    }

    public static Transformation<String, String> provideLocalToRemoteFilePathTransformation(final ApplicationModule aModule,
                                                                                            final EvmelixPathProvider aEvmelixPathProvider) {
        // A null from the module raises NullPointerException, so callers can apply the
        // transformation without a null check.
        return Preconditions.checkNotNullFromProvides(aModule.provideLocalToRemoteFilePathTransformation(aEvmelixPathProvider));
    }
}

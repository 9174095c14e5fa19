/*
 * Supplies a Transformation<String, String> by resolving a
 * RemoteToLocalFilePathTransformationProvider and passing it to ApplicationModule, which returns
 * the transformation to use. The factory is typed on the generic interface, so anything obtained
 * through it is typed only as Transformation<String, String>, not as the concrete provider class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory implements Factory<Transformation<String, String>> {
    private final ApplicationModule module;

    /**
     * Holds a provider of the transformation provider, not the transformation itself; the module
     * turns one into the other.
     */
    private final Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider;

    public ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory(ApplicationModule module, Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider) {
        this.module = module;
        this.remoteToLocalFilePathTransformationProvider = remoteToLocalFilePathTransformationProvider;
    }

    @Override
    public Transformation<String, String> get() {
        // The transformation provider is resolved on each call, so every get may yield a
        // Transformation built from a different provider instance.
        return provideRemoteToLocalFilePathTransformation(module, remoteToLocalFilePathTransformationProvider.get());
    }

    public static ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory create(ApplicationModule module, Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider) {
        return new ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory(module, remoteToLocalFilePathTransformationProvider);
    }

    public static Transformation<String, String> provideRemoteToLocalFilePathTransformation(ApplicationModule instance, RemoteToLocalFilePathTransformationProvider transformationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteToLocalFilePathTransformation(transformationProvider));
    }
}

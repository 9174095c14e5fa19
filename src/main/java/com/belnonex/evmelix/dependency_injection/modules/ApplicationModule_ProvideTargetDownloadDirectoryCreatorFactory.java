/*
 * Resolves an EvmelixPathProvider when get is called and passes it to ApplicationModule, whose
 * returned creator is checked for null before being handed out. The DocumentFile type argument is
 * part of the binding key, so this factory serves only requests for a
 * TargetDownloadDirectoryCreator of DocumentFile.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TargetDownloadDirectoryCreator typed on DocumentFile, built from the
 * EvmelixPathProvider.
 */
public final class ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory implements Factory<TargetDownloadDirectoryCreator<DocumentFile>> {
    private final ApplicationModule module;

    private final Provider<EvmelixPathProvider> evmelixPathProvider;

    public ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory(ApplicationModule module, Provider<EvmelixPathProvider> evmelixPathProvider) {
        this.module = module;
        this.evmelixPathProvider = evmelixPathProvider;
    }

    @Override
    public TargetDownloadDirectoryCreator<DocumentFile> get() {
        // The path provider is fetched on every call, and the factory holds no creator between
        // calls.
        return provideTargetDownloadDirectoryCreator(module, evmelixPathProvider.get());
    }

    public static ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory create(ApplicationModule module, Provider<EvmelixPathProvider> evmelixPathProvider) {
        return new ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory(module, evmelixPathProvider);
    }

    public static TargetDownloadDirectoryCreator<DocumentFile> provideTargetDownloadDirectoryCreator(ApplicationModule instance, EvmelixPathProvider evmelixPathProvider) {
        // A null from the module method raises a NullPointerException rather than escaping as a
        // null creator.
        return Preconditions.checkNotNullFromProvides(instance.provideTargetDownloadDirectoryCreator(evmelixPathProvider));
    }
}

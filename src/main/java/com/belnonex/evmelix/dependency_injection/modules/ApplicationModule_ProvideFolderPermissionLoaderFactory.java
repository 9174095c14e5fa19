/*
 * Exposes a FolderPermissionLoaderImpl under the FolderPermissionLoader interface. get() takes the
 * implementation from its provider, and ApplicationModule.provideFolderPermissionLoader turns it
 * into the interface-typed value, which must not be null. Consumers depending on
 * FolderPermissionLoader thus never name the implementation class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFolderPermissionLoaderFactory implements Factory<FolderPermissionLoader> {

    private final ApplicationModule module;

    /**
     * Yields the concrete FolderPermissionLoaderImpl, not the interface.
     */
    private final Provider<FolderPermissionLoaderImpl> folderPermissionLoaderProvider;

    public ApplicationModule_ProvideFolderPermissionLoaderFactory(final ApplicationModule aModule,
                                                                  final Provider<FolderPermissionLoaderImpl> aFolderPermissionLoaderProvider) {
        module = aModule;
        folderPermissionLoaderProvider = aFolderPermissionLoaderProvider;
    }

    @Override
    public FolderPermissionLoader get() {
        // The implementation is fetched on every call, so this factory adds no caching of its own.
        return provideFolderPermissionLoader(module, folderPermissionLoaderProvider.get());
    }

    public static ApplicationModule_ProvideFolderPermissionLoaderFactory create(final ApplicationModule aModule,
                                                                                final Provider<FolderPermissionLoaderImpl> aFolderPermissionLoaderProvider) {
        return new ApplicationModule_ProvideFolderPermissionLoaderFactory(aModule, aFolderPermissionLoaderProvider);
    }

    public static FolderPermissionLoader provideFolderPermissionLoader(final ApplicationModule aModule,
                                                                       final FolderPermissionLoaderImpl aFolderPermissionLoader) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(aModule.provideFolderPermissionLoader(aFolderPermissionLoader));
    }
}

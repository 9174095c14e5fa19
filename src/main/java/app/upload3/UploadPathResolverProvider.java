/*
 * Dagger factory for UploadPathResolver. get resolves six of the seven injected providers at call
 * time and builds a new resolver. The RemoteStorage provider is passed on unresolved, so the
 * resolver fetches storage only when getAccountFolderPath runs. create takes providers, while
 * createPathResolver takes values that have already been resolved.
 */
package app.upload3;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.domain.repository.FileRepository;
import app.files.ui.UriResolver;
import app.locale.AccountInfo;
import app.storage3.RemoteStorage;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import settings.keys.PathProvider;

import ui.strings.StringSource;

public final class UploadPathResolverProvider
        implements Factory<UploadPathResolver> {
    /**
     * One provider per resolver dependency. folderProvider supplies the FileRepository that the
     * resolver reads as storageRoots to list source folders.
     */
    private final Provider<PathProvider> pathConfigProvider;
    private final Provider<RemoteStorage> remoteStoreProvider;
    private final Provider<AccountInfo> accountInfoProvider;
    private final Provider<StringSource> resourcesProvider;
    private final Provider<app.domain.repository.FileRepository> folderProvider;
    private final Provider<PreferenceSettingsManager> settingsProvider;
    private final Provider<UriResolver> mimeResolverProvider;

    /**
     * The parameter order differs from the field declaration order. Each value is stored by name,
     * so only this parameter order matters to callers such as create.
     */
    public UploadPathResolverProvider(Provider<PathProvider> pathConfigProvider,
                                      Provider<AccountInfo> accountInfoProvider,
                                      Provider<RemoteStorage> remoteStoreProvider,
                                      Provider<app.domain.repository.FileRepository> folderProvider,
                                      Provider<StringSource> resourcesProvider,
                                      Provider<PreferenceSettingsManager> settingsProvider,
                                      Provider<UriResolver> mimeResolverProvider) {
        this.pathConfigProvider = pathConfigProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.folderProvider = folderProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.mimeResolverProvider = mimeResolverProvider;
    }

    /**
     * Forwards its arguments in the constructor's order.
     */
    public static UploadPathResolverProvider create(Provider<PathProvider> pathConfigProvider,
                                                    Provider<AccountInfo> accountInfoProvider,
                                                    Provider<RemoteStorage> remoteStoreProvider,
                                                    Provider<app.domain.repository.FileRepository> folderProvider,
                                                    Provider<StringSource> resourcesProvider,
                                                    Provider<PreferenceSettingsManager> settingsProvider,
                                                    Provider<UriResolver> mimeResolverProvider) {
        return new UploadPathResolverProvider(
                pathConfigProvider,
                accountInfoProvider,
                remoteStoreProvider,
                folderProvider,
                resourcesProvider,
                settingsProvider,
                mimeResolverProvider);
    }

    /**
     * The argument order matches UploadPathResolver's package-private constructor. RemoteStorage
     * is the one dependency that stays a Provider.
     */
    public static UploadPathResolver createPathResolver(PathProvider pathConfigProvider,
                                       AccountInfo accountInfoProvider,
                                       Provider<RemoteStorage> remoteStoreProvider,
                                       app.domain.repository.FileRepository folderProvider,
                                       StringSource resourcesProvider,
                                       PreferenceSettingsManager settingsProvider,
                                       UriResolver mimeResolverProvider) {
        return new UploadPathResolver(
                pathConfigProvider,
                accountInfoProvider,
                remoteStoreProvider,
                folderProvider,
                resourcesProvider,
                settingsProvider,
                mimeResolverProvider);
    }

    @Override
    public UploadPathResolver get() {
        // Every get builds a new resolver. The values resolved here stay fixed for that resolver's
        // lifetime, while RemoteStorage is fetched again on each getAccountFolderPath call.
        return createPathResolver(
                pathConfigProvider.get(),
                accountInfoProvider.get(),
                remoteStoreProvider,
                folderProvider.get(),
                resourcesProvider.get(),
                settingsProvider.get(),
                mimeResolverProvider.get());
    }
}

/*
 * Dagger factory that builds a new SearchInteractor on each get from six providers. They are read
 * in order and cast to PathProvider, ServiceLocator, ApiClientWrapper, LibraryRepository,
 * SyncedFoldersRefresher and FileSorter. The static create takes those six values directly, so
 * callers that hold the dependencies can skip the providers.
 */
package app.loader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.remote.api.ServiceLocator;
import app.provider2.SyncedFoldersRefresher;
import app.sorting.FileSorter;
import files.sharing.LibraryRepository;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import settings.keys.PathProvider;

public final class ComponentProvider implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;

    /**
     * Provider order matters: the first through sixth must yield the types that get casts them to,
     * or get throws ClassCastException.
     */
    public ComponentProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    public static ComponentProvider of(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider) {
        return new ComponentProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }

    public static SearchInteractor create(PathProvider pathProvider, ServiceLocator serviceLocator, ApiClientWrapper apiClientWrapper, LibraryRepository libraryRepository, SyncedFoldersRefresher syncedFoldersRefresher, FileSorter fileSorter) {
        return new SearchInteractor(pathProvider, serviceLocator, apiClientWrapper, libraryRepository, syncedFoldersRefresher, fileSorter);
    }

    @Override
    public SearchInteractor get() {
        // Each get calls every provider again, so whether dependencies are new or shared depends
        // on how each provider is scoped.
        return create((PathProvider) this.firstProvider.get(), (ServiceLocator) this.secondProvider.get(), (ApiClientWrapper) this.thirdProvider.get(), (LibraryRepository) this.fourthProvider.get(), (SyncedFoldersRefresher) this.fifthProvider.get(), (FileSorter) this.sixthProvider.get());
    }
}

package app.media4;

import app.remote.api.RemoteFileService;
import app.sorting.FileSorter;

/**
 * Provider that builds the favorites neighbors use case.
 */
public final class PresenterProvider implements Ap.e_2 {
    private final Qr.a_2 firstDependency;
    private final Qr.a_2 secondDependency;
    private final Qr.a_2 thirdDependency;

    public PresenterProvider(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static PresenterProvider create(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        return new PresenterProvider(firstDependency, secondDependency, thirdDependency);
    }

    public static FavoritesNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, RemoteFileService remoteFileService) {
        return new FavoritesNeighborsUseCase(fileSorter, mediaScope, remoteFileService);
    }

    @Override
    public FavoritesNeighborsUseCase get() {
        // Each get resolves fresh dependencies; casts fail if providers are wired in another
        // order.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (RemoteFileService) thirdDependency.get());
    }
}

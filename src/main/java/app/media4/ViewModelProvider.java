package app.media4;

import app.sorting.FileSorter;
import files.sharing.LibrarySnapshotSource;

/**
 * Provider that builds the shares neighbors use case.
 */
public final class ViewModelProvider implements Ap.e_2 {
    private final Qr.a_2 firstDependency;
    private final Qr.a_2 secondDependency;
    private final Qr.a_2 thirdDependency;

    public ViewModelProvider(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static ViewModelProvider create(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        return new ViewModelProvider(firstDependency, secondDependency, thirdDependency);
    }

    public static SharesNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, LibrarySnapshotSource librarySnapshotSource) {
        return new SharesNeighborsUseCase(fileSorter, mediaScope, librarySnapshotSource);
    }

    @Override
    public SharesNeighborsUseCase get() {
        // Order is sorter, scope, snapshot source; a mismatch fails at the cast.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (LibrarySnapshotSource) thirdDependency.get());
    }
}

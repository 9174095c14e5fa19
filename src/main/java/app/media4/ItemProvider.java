package app.media4;

import app.remote.api.ItemStore;
import app.sorting.FileSorter;

/**
 * Provider that builds the search neighbors use case.
 */
public final class ItemProvider implements Ap.e_2 {
    private final Qr.a_2 firstDependency;
    private final Qr.a_2 secondDependency;
    private final Qr.a_2 thirdDependency;

    public ItemProvider(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static ItemProvider create(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency) {
        return new ItemProvider(firstDependency, secondDependency, thirdDependency);
    }

    public static SearchNeighborsUseCase newInstance(FileSorter fileSorter, MediaScope mediaScope, ItemStore itemStore) {
        return new SearchNeighborsUseCase(fileSorter, mediaScope, itemStore);
    }

    @Override
    public SearchNeighborsUseCase get() {
        // Order is sorter, scope, store; a mismatch fails at the cast.
        return newInstance((FileSorter) firstDependency.get(), (MediaScope) secondDependency.get(), (ItemStore) thirdDependency.get());
    }
}

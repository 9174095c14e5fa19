package app.media4;

/**
 * Provider that builds a neighbors use case selector from four dependency providers.
 */
public final class ComponentProvider implements Ap.e_2 {
    private final Qr.a_2 firstDependency;
    private final Qr.a_2 fourthDependency;
    private final Qr.a_2 secondDependency;
    private final Qr.a_2 thirdDependency;

    public ComponentProvider(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency, Qr.a_2 fourthDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    public static ComponentProvider create(Qr.a_2 firstDependency, Qr.a_2 secondDependency, Qr.a_2 thirdDependency, Qr.a_2 fourthDependency) {
        return new ComponentProvider(firstDependency, secondDependency, thirdDependency, fourthDependency);
    }

    /**
     * Providers are passed unresolved, so the selector resolves each one itself.
     */
    public static NeighborsUseCaseSelector newInstance(Qr.a_2 favoritesNeighborsProvider, Qr.a_2 folderNeighborsProvider, Qr.a_2 searchNeighborsProvider, Qr.a_2 sharesNeighborsProvider) {
        return new NeighborsUseCaseSelector(favoritesNeighborsProvider, folderNeighborsProvider, searchNeighborsProvider, sharesNeighborsProvider);
    }

    @Override
    public NeighborsUseCaseSelector get() {
        // Order matters: favorites, folder, search then shares, matching the constructor.
        return newInstance(firstDependency, secondDependency, thirdDependency, fourthDependency);
    }
}

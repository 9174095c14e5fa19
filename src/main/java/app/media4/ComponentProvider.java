/*
 * Dagger factory that builds a new NeighborsUseCaseSelector on each get() call. It passes its four
 * providers through unresolved, so the selector gets the providers themselves and not their
 * values.
 */
package app.media4;

public final class ComponentProvider implements dagger.internal.Factory {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * constructor order decides which provider goes where.
     */
    private final javax.inject.Provider firstDependency;
    private final javax.inject.Provider fourthDependency;
    private final javax.inject.Provider secondDependency;
    private final javax.inject.Provider thirdDependency;

    public ComponentProvider(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, javax.inject.Provider fourthDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    public static ComponentProvider create(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, javax.inject.Provider fourthDependency) {
        return new ComponentProvider(firstDependency, secondDependency, thirdDependency, fourthDependency);
    }

    public static NeighborsUseCaseSelector newInstance(javax.inject.Provider favoritesNeighborsProvider, javax.inject.Provider folderNeighborsProvider, javax.inject.Provider searchNeighborsProvider, javax.inject.Provider sharesNeighborsProvider) {
        return new NeighborsUseCaseSelector(favoritesNeighborsProvider, folderNeighborsProvider, searchNeighborsProvider, sharesNeighborsProvider);
    }

    @Override
    public NeighborsUseCaseSelector get() {
        // The first through fourth providers map in order to the favorites, folder, search and
        // shares parameters, so create must receive them in that order or the selector gets the
        // wrong sources.
        return newInstance(firstDependency, secondDependency, thirdDependency, fourthDependency);
    }
}

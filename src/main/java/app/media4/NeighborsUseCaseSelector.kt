/*
 * Picks the NeighborsUseCase for a browse section. Each section maps to its own Provider, and
 * get() is called only in the chosen branch, so no other source is requested.
 */
package app.media4

import javax.inject.Provider
import app.functional.Transformer
import app.model.BrowseSection

class NeighborsUseCaseSelector(
    private val favoritesResolveNeighborsFactoryProvider: Provider<NeighborsUseCase>,
    private val folderResolveNeighborsFactoryProvider: Provider<NeighborsUseCase>,
    private val searchResolveNeighborsFactoryProvider: Provider<NeighborsUseCase>,
    private val sharesResolveNeighborsFactoryProvider: Provider<NeighborsUseCase>
) : Transformer<BrowseSection, NeighborsUseCase> {
    override fun execute(input: BrowseSection): NeighborsUseCase {
        // Because this when has no else branch, any added BrowseSection value needs its own branch
        // here before the code compiles.
        return when (input) {
            BrowseSection.FAVORITES -> favoritesResolveNeighborsFactoryProvider.get()
            BrowseSection.FOLDER -> folderResolveNeighborsFactoryProvider.get()
            BrowseSection.SEARCH -> searchResolveNeighborsFactoryProvider.get()
            BrowseSection.SHARES -> sharesResolveNeighborsFactoryProvider.get()
        }
    }
}

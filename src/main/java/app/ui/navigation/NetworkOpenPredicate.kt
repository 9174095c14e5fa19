package app.ui.navigation

import app.filter4.Predicate
import app.model.BrowseSection
import app.model.OpenFileConfig
import availability.NetworkAvailability

/**
 * Determine if the file can be opened based on the network availability
 */
class NetworkOpenPredicate(
    private val networkAvailability: NetworkAvailability
) : Predicate<OpenFileConfig> {

    override fun test(value: OpenFileConfig): Boolean = isOpenAllowed(value)

    /**
     * Favorites open even offline; every other section needs the network to be available.
     */
    fun isOpenAllowed(value: OpenFileConfig): Boolean =
        when (value.sourceMode) {
            BrowseSection.FAVORITES -> true
            else -> networkAvailability.isAvailable()
        }
}

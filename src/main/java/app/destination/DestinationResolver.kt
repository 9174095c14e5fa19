package app.destination

import app.model.FileInfo2

/**
 * Finds where a downloaded file goes inside the chosen destination.
 */
interface DestinationResolver<T> {
    fun resolve(destination: T, forFile: FileInfo2): T
}

/*
 * Strips the local storage path and separator from the front of a document ID.
 */
package app.documentprovider

import app.lifecycle2.Transformer
import settings.keys.PathProvider

class DocumentIdPathStripper(private val pathProvider: PathProvider) : Transformer<String, String> {

    /**
     * The cut is made after the first match of the prefix; an ID without the prefix comes back
     * whole.
     */
    override fun transform(from: String) =
        from.substringAfter(pathProvider.localStoragePath() + PathProvider.SEPARATOR)

}

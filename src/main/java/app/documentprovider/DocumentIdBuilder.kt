/*
 * Expands a document ID into a local path by prefixing the local storage path and separator. An ID
 * that the predicate finds already under the integration path is returned unchanged, so the prefix
 * is never added twice.
 */
package app.documentprovider

import app.lifecycle2.Transformer
import app.storage.predicates.IntegrationPathPredicate
import settings.keys.PathProvider

class DocumentIdBuilder(
    private val pathProvider: PathProvider,
    private val localStorageDocIdPredicate: IntegrationPathPredicate
) : Transformer<String, String> {

    override fun transform(from: String) = if (!localStorageDocIdPredicate.isUnderIntegrationPath(from)) {
        pathProvider.localStoragePath() + PathProvider.SEPARATOR + from
    } else {
        from
    }

}

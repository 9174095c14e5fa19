/*
 * Accepts a document id only when the wrapped IntegrationPathPredicate finds it under the file
 * manager integration path.
 */
package app.storage.predicates

import app.filter4.Predicate

class DocIdPredicate(private val localStorageDocIdPredicate: IntegrationPathPredicate) :
    Predicate<String> {
    override fun test(docId: String): Boolean {
        return matchesDocId(docId)
    }

    fun matchesDocId(value: String): Boolean {
        return localStorageDocIdPredicate.isUnderIntegrationPath(value)
    }
}

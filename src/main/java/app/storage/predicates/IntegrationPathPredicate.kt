/*
 * Accepts a string only when it starts with the integration path, which is read from PathProvider
 * on every call rather than cached.
 */
package app.storage.predicates

import app.filter4.Predicate
import settings.keys.PathProvider

class IntegrationPathPredicate(private val pathProvider: PathProvider) :
    Predicate<String> {
    override fun test(docId: String): Boolean {
        return isUnderIntegrationPath(docId)
    }

    fun isUnderIntegrationPath(value: String): Boolean {
        val integrationPath: String = pathProvider.getFileManagerIntegrationPath()
        return value.startsWith(integrationPath)
    }
}

/*
 * Accepts a name that is not blank and contains none of the characters / \ : * ? " < > |.
 */
package app.storage.predicates

import app.filter4.Predicate

class ValidFileNamePredicate : Predicate<String> {
    override fun test(displayName: String): Boolean {
        return isValidFileName(displayName)
    }

    fun isValidFileName(value: String) =
        Regex("^[^/\\\\:*?\"<>|]*$").matches(value) && !value.isBlank()
}

/*
 * Accepts a ShareLink whose downloadUri is non-empty. test needs its argument to be a ShareLink.
 */
package app.validation

import app.filter4.Predicate
import app.model.ShareLink

class NameNotEmptyPredicate : Predicate<Any?> {
    override fun test(value: Any?): Boolean = isNameNotEmpty(value as ShareLink)

    fun isNameNotEmpty(value: ShareLink): Boolean = value.downloadUri.isNotEmpty()
}

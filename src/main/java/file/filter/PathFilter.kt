package file.filter

import app.filter4.Predicate
import docprovider.OpenDocumentRegistry

/**
 * Predicate accepting paths that [OpenDocumentRegistry] reports as open.
 */
class PathFilter : Predicate<Any> {

    /**
     * The argument must be a String, otherwise the cast throws.
     */
    override fun test(arg: Any): Boolean = accepts(arg as String)

    fun accepts(value: String): Boolean =
        OpenDocumentRegistry.isOpen(value)

}

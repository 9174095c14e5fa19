/*
 * Accepts an extension string when SupportedFormats reports it supported; non-String input fails
 * the cast.
 */
package app.filter2

import app.filter4.Predicate
import app.formats.SupportedFormats

class SupportedExtensionFilter : Predicate<Any?> {

    override fun test(t: Any?) = isSupportedExtension(t as String)

    fun isSupportedExtension(extension: String) =
        SupportedFormats.isSupportedFormat(extension)
}

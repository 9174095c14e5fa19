/*
 * Turns a raw list of strings into NavigationItemSelectedListener items. Each string passes
 * through the Converter's normalizeString, blank results are dropped, and the rest are wrapped in
 * their original order.
 */
package api.normalize

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.NavigationItemSelectedListener

class ResponseNormalizer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<Any, Any> {

    /**
     * Input must be a List of String, and anything that is not a list fails the cast.
     */
    override fun transform(input: Any): Any = normalizeResponse(input as List<String>)

    fun normalizeResponse(response: List<String>): List<NavigationItemSelectedListener> =
        response.map(normalizationStrategy::normalizeString)
            .filterNot { it.isBlank() }
            .map(::NavigationItemSelectedListener)

}

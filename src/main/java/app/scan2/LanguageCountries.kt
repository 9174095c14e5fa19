/*
 * Builds the set of supported BlobKind values: DEU and ENG always, plus one more when the first
 * locale of the current configuration has the language es, fr, pt, nl or tr. Every getter
 * recomputes on each access, so a changed locale shows up on the next read.
 */
package app.scan2

import android.content.Context
import app.model4.BlobKind
import java.util.Locale

class LanguageCountries(private val context: Context) {

    val supportedCountries: Set<BlobKind> get() {

        val countries = mutableSetOf<BlobKind>()

        countries.add(BlobKind.DEU)

        // english
        countries.add(BlobKind.ENG)

        languageCountry?.let { countries.add(it) }

        return countries
    }

    /**
     * Any other language code maps to null, which leaves the set with only its two fixed entries.
     */
    private val languageCountry: BlobKind? get() = when(languageCode) {
        "es" -> BlobKind.SPA
        "fr" -> BlobKind.FRA
        "pt" -> BlobKind.POR
        "nl" -> BlobKind.NLD
        "tr" -> BlobKind.TUR
        else -> null
    }

    private val languageCode: String get() = locale.language

    private val locale: Locale get() {
        val configuration = context.resources.configuration
        return configuration.locales[0]
    }

}

package text.collation

import android.icu.text.Collator
import android.icu.util.ULocale
import app.ordering.SortKeyEncoder

/**
 * Orders strings by the collation rules of the given locale, and also encodes them as collation
 * keys.
 */
class LocaleCollator(localeId: String) : SortKeyEncoder, Comparator<String> {

    /**
     * Lazy so the ICU collator is built on first use, not at construction.
     */
    private val collatorLazy = lazy { createCollator(localeId) }
    private val collator: Collator get() = collatorLazy.value

    /**
     * Keys from this same collator compare bytewise in the same order as compare().
     */
    override fun encode(source: String): ByteArray {
        return collator.getCollationKey(source).toByteArray()
    }

    override fun compare(o1: String, o2: String): Int {
        return compareStrings(o1, o2)
    }

    fun compareStrings(string1: String, string2: String): Int {
        return collator.compare(string1, string2)
    }

    companion object {

        /** Frozen, as an ICU collator is safe to share between threads only then: listings are saved on several at once. */
        private fun createCollator(localeId: String): Collator {
            return Collator.getInstance(ULocale(localeId)).freeze()
        }
    }
}

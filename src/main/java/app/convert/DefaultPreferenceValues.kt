/*
 * Implements Converter by replacing each null input with a default set in the constructor, or with
 * an empty list for lists. normalizeString also URL-decodes its input as UTF-8, and trimString
 * only swaps null for the default.
 */
package app.convert

import java.net.URLDecoder

class DefaultPreferenceValues(
    private val defaultString: String = "",
    private val defaultInt: Int = 0,
    private val defaultLong: Long = 0L,
    private val defaultDouble: Double = 0.0,
    private val defaultBoolean: Boolean = false
) : Converter {

    override fun normalizeString(str: String?): String {
        return str?.normalize() ?: defaultString
    }

    /**
     * Returns null instead of throwing when the text is not valid URL encoding, so normalizeString
     * falls back to defaultString; "a%20b+c" decodes to "a b c".
     */
    private fun String.normalize(): String? {
        return runCatching { URLDecoder.decode(this, "utf-8") }.getOrNull()
    }

    override fun trimString(string: String?): String {
        return string ?: defaultString
    }

    override fun convertInteger(int: Int?): Int {
        return int ?: defaultInt
    }

    override fun convertLong(long: Long?): Long {
        return long ?: defaultLong
    }

    override fun convertDouble(double: Double?): Double {
        return double ?: defaultDouble
    }

    override fun <T> convertList(list: List<T>?): List<T> {
        return list ?: listOf()
    }

    override fun convertBoolean(boolean: Boolean?): Boolean {
        return boolean ?: defaultBoolean
    }
}

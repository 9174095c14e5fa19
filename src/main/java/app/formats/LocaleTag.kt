package app.formats

/**
 * The languages the office editor page is asked to show (its lang parameter).
 */
enum class LocaleTag(private val tag: String) {
    ENGLISH("en");

    fun tag(): String = tag
}

/*
 * Builds a WOPI-style URL from a server URI and a file id, and adds a lang parameter picked from
 * the device locales among the supported LocaleTag values.
 */
package app.gardaro

import app.formats.LocaleTag
import metrics.LocaleResolver
import java.net.URLEncoder

class GardaroUrlBuilder constructor(
    private val gardaroConfig: ResourceStrings,
    private val deviceLocalesInfo: LocaleResolver
) {

    private fun resolveLocaleTag(): String {
        val supportedLocales = LocaleTag.values().map { localeTag -> localeTag.tag() }.toTypedArray()
        // If the resolver finds no match among the supported tags, the English tag is used.
        return deviceLocalesInfo.resolve(supportedLocales)?.toLanguageTag()
            ?: LocaleTag.ENGLISH.tag()
    }

    fun buildWopiUrl(serverUri: String, fileId: String): String {
        val localeTag = resolveLocaleTag()
        return "$serverUri" +
                "WOPISrc=" +
                URLEncoder.encode(gardaroConfig.getCloseLabel(), "UTF-8") +
                fileId + "&lang=" + localeTag
    }
}

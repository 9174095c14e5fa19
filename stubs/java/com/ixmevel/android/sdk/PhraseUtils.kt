// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk

import android.text.Html
import java.security.MessageDigest
import java.util.Locale

/**
 * The resource id that means "no resource" (what TypedArray.getResourceId returns when the
 * attribute is not a reference).
 */
internal const val ANDROID_NO_ID: Int = 0

/**
 * Lower-case hex SHA-512 of the UTF-8 bytes of text.
 */
internal fun sha512(text: String): String =
    MessageDigest.getInstance("SHA-512")
        .digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/**
 * The API names locales with a hyphen (en-US), while Locale.toString() gives en_US.
 */
internal fun normalizeLocaleStringForApi(locale: String): String = locale.replace('_', '-')

/**
 * Reads a locale code written either way (en-US or en_US).
 */
internal fun localeFromString(code: String): Locale = Locale.forLanguageTag(normalizeLocaleStringForApi(code))

/**
 * The text with its HTML markup (such as <b>) applied, as translated strings may carry it.
 */
internal fun String.fromHtml(): CharSequence = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

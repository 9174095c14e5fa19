// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk.repo

/**
 * One set of translations: strings by key, plurals by key then quantity name (zero, one, two, few,
 * many, other), and string arrays by key.
 */
data class PhraseData(
    val strings: Map<String, Any?> = emptyMap(),
    val plurals: Map<String, Any?> = emptyMap(),
    val arrays: Map<String, Any?> = emptyMap(),
)

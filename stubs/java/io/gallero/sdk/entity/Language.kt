// Stand-in for the scanner SDK's io.gallero.sdk.entity.Language (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.entity

/** The text-recognition languages, by their three-letter ISO 639-2 code. */
enum class Language(val isoCode: String) {
    ENG("eng"),
    DEU("deu"),
    SPA("spa"),
    FRA("fra"),
    NLD("nld"),
    POR("por"),
    TUR("tur");
}

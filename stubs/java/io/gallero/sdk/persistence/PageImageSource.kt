// Stand-in for the scanner SDK's io.gallero.sdk.persistence.PageImageSource (the SDK is not in the
// build): where a stored page image came from. The app names no source, so every page is UNDEFINED.
package io.gallero.sdk.persistence

enum class PageImageSource {
    UNDEFINED;

    fun toJson(): String = name
}

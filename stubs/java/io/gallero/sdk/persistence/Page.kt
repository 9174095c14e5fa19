// Stand-in for the scanner SDK's io.gallero.sdk.persistence.Page (the SDK is not in the build): a
// scanned page, known by its id in the page storage.
package io.gallero.sdk.persistence

data class Page(val pageId: String)

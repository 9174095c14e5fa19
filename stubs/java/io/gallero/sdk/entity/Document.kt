// Stand-in for the scanner SDK's io.gallero.sdk.entity.Document (the SDK is not in the build): a
// document of scanned pages, by its id and name.
package io.gallero.sdk.entity

data class Document(val id: String, val name: String)

// Stand-in for the scanner SDK's io.gallero.sdk.entity.Blob (the SDK is not in the build): a data
// file of the SDK, by its name under the blobs folder and where it is fetched from.
package io.gallero.sdk.entity

data class Blob(val name: String, val url: String? = null)

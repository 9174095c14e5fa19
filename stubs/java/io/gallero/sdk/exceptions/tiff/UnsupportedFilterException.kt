// Stand-in for the scanner SDK's io.gallero.sdk.exceptions.tiff.UnsupportedFilterException (the SDK
// is not in the build): thrown when TIFF parameters name a filter that is not a binarization filter.
package io.gallero.sdk.exceptions.tiff

class UnsupportedFilterException(message: String) : IllegalArgumentException(message)

// Stand-in for the scanner SDK's io.gallero.sdk.process.FilterOperation (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.process

/** Applies one colour filter to the image. */
class FilterOperation(val filterType: ImageFilterType) : Operation()

// Stand-in for the scanner SDK's io.gallero.sdk.process.Operation (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.process

/** One step of an image-processing pipeline run by [ImageProcessor]. */
abstract class Operation

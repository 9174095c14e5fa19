// Stand-in for the scanner SDK's io.gallero.sdk.process.RotateOperation (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.process

/** Rotates the image clockwise by [degrees]. */
class RotateOperation(val degrees: Int) : Operation()

// Stand-in for the scanner SDK's io.gallero.sdk.persistence.BarcodeFileStorage (the SDK is not in the
// build). The app calls none of its members.
package io.gallero.sdk.persistence

open class BarcodeFileStorage

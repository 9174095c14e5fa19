// Stand-in for the scanner SDK's io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm (the SDK's
// barcode engine is not in the build): the check digit schemes an MSI Plessey code may carry.
package io.gallero.sdk.barcode.entity

enum class MSIPlesseyChecksumAlgorithm {
    Mod10
}

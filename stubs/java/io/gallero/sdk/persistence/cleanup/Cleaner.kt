// Stand-in for the scanner SDK's io.gallero.sdk.persistence.cleanup.Cleaner (the SDK is not in the
// build): removes the pages the SDK keeps on disk.
package io.gallero.sdk.persistence.cleanup

import io.gallero.sdk.persistence.SolteNix

class Cleaner(private val solteNix: SolteNix) {

    /** Deletes every stored page; true when nothing is left. */
    fun cleanUpStorage(): Boolean = solteNix.pagesDirectory.deleteRecursively()
}

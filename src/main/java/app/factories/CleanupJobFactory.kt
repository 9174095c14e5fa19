package app.factories

/**
 * Drops the pending file-picker upload jobs.
 */
interface CleanupJobFactory {
    fun cleanUp()
}

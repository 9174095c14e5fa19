/*
 * Holds one immutable progress snapshot: total, loaded, failed and ready-to-load counts, total and
 * loaded sizes as Long, a pause flag and untyped job types.
 */
package app.jobs

data class JobProgressBundle(val total: Int,
                             val loaded: Int,
                             val failed: Int,
                             val readyToLoad: Int,
                             val totalSize: Long,
                             val loadedSize: Long,
                             val isPaused: Boolean,
                             val jobTypes: List<Any>)

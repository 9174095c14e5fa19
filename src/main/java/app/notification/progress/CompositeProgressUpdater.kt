/*
 * Fans each progress call out to every wrapped listener in list order, so several updaters can be
 * driven through one Listener. With an empty list every call does nothing, and an exception from
 * one updater stops the calls to those after it.
 */
package app.notification.progress

import app.jobs.JobProgressBundle

class CompositeProgressUpdater(
    private val updaters: List<Listener>
) : Listener {

    override suspend fun fetch() =
        updaters.forEach {
            it.fetch()
        }

    override suspend fun fetchWith(bundle: JobProgressBundle) =
        updaters.forEach {
            it.fetchWith(bundle)
        }

    override fun setRange(from: Long, to: Long) =
        updaters.forEach {
            it.setRange(from, to)
        }

    override suspend fun fetchAll() =
        updaters.forEach {
            it.fetchAll()
        }

    override suspend fun fetchFlag(mustRun: Boolean) =
        updaters.forEach {
            it.fetchFlag(mustRun)
        }

    override suspend fun fetchWithSource(bundle: JobProgressBundle) =
        updaters.forEach {
            it.fetchWithSource(bundle)
        }
}

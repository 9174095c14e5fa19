/*
 * Returns the string ids of sessions that the tracker holds for a file and that also appear in the
 * given list, then registers the current session with the tracker.
 */
package app.pellavan

import app.dormerel.GardaroFile
import app.dormerel.GardaroSession
import app.di8.GardaroSessionTracker
import app.functional.ValueProducer

class SessionIdCollector(
    private val file: GardaroFile,
    private val sessions: List<GardaroSession>,
    private val sessionStorage: GardaroSessionTracker
) : ValueProducer<List<String>> {
    override fun produce(): List<String> {
        val remoteSessionsIds = sessionStorage.getSessionIdsForFile(file)
        val localSessions = sessions

        // Matching uses GardaroSession equality; the set keeps the tracker's order and drops
        // duplicates.
        val commonSessions = remoteSessionsIds.intersect(localSessions.toSet())
        sessionStorage.removeClosedSessions(commonSessions)
        val sessionIds = commonSessions.map { it.sessionId.toString() }

        val currentSession = sessions.firstOrNull { it.isCurrentSession }
        currentSession?.let { sessionStorage.addSession(it, file) }

        return sessionIds
    }
}

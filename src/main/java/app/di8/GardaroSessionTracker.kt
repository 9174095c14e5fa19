/*
 * Keeps an unsynchronized list that pairs each GardaroSession with its GardaroFile, storing every
 * session as a copy with isCurrentSession set to false. Looking up the sessions for a file first
 * prunes stale entries, and removeClosedSessions removes the entries whose session is in the given
 * set.
 */
package app.di8

import app.dormerel.GardaroFile
import app.dormerel.GardaroSession
import app.dormerel.GardaroSessionFile

class GardaroSessionTracker {
    private val sessions = ArrayList<GardaroSessionFile>()

    fun addSession(session: GardaroSession, file: GardaroFile) {
        sessions.add(GardaroSessionFile(session.copy(isCurrentSession = false), file))
    }

    private fun removeExpiredSessions() {
        // sessions not accessed within the last five minutes are dropped
        val expiredSessions = sessions.filter { it.accessedTime + 300000 < System.currentTimeMillis() }
        sessions.removeAll(expiredSessions)
    }

    fun getSessionIdsForFile(gardaroFile: GardaroFile): List<GardaroSession> {
        removeExpiredSessions()
        return sessions
                .filter { it.file == gardaroFile }
                .map { it.session }
    }

    fun removeClosedSessions(closedSessions: Set<GardaroSession>) {
        sessions.removeAll { sessionFile -> isSessionClosed(closedSessions, sessionFile) }
    }

    private fun isSessionClosed(closedSessions: Set<GardaroSession>, sessionFile: GardaroSessionFile): Boolean {
        return closedSessions.contains(sessionFile.session)
    }
}

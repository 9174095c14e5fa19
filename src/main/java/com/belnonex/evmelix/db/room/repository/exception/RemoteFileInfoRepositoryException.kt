package com.belnonex.evmelix.db.room.repository.exception

/**
 * Base class for errors of the remote file info repository.
 */
open class RemoteFileInfoRepositoryException : Throwable()

/*
 * Repository error for when a parent directory tree cannot be created.
 */
package com.belnonex.evmelix.db.room.repository.exception

class CanNotCreateParentDirectoryTreeException : RemoteFileInfoRepositoryException()

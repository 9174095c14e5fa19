/*
 * Carries the stale path and the refreshed FileInfo; the default message quotes both the old and
 * the new path.
 */
package com.belnonex.evmelix.core.exception

import com.belnonex.evmelix.core.api.dal.FileInfo

class FilePathHasBeenChangedException
@JvmOverloads constructor(val oldPath: String,
            val updatedFileInfo: FileInfo,
            message: String = "File path '$oldPath' has been changed to '${updatedFileInfo.path}'"
) : Exception(message)

package com.belnonex.evmelix.domain.exception

import app.model.FileInfo2

/**
 * A folder was found under another path than the one asked for: carries the path asked for and
 * the folder's file info at its new place (the rewritten screens' form, on FileInfo2).
 */
class FilePathHasBeenChangedException(
    val oldPath: String,
    val updatedFileInfo: FileInfo2,
) : Exception("File path '$oldPath' has been changed to '${updatedFileInfo.path}'")

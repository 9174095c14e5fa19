package com.belnonex.evmelix.api.bll.file.create

/**
 * All fields are nullable, so an entry missing any value still parses; existing field comments
 * describe meanings, while units for mtime and ctime are not stated here.
 */
data class CreateFileResponse(
        val name: String?, //Name of the file
        val path: String?, //Path to the file
        val id: String?, //Unique identifier of the file
        val parent_id: String?, //Unique identifier of the parent
        val mtime: Long?, //Time of the last modification
        val ctime: Long?, //Time of creation
        val type: String?, //Type of the entry
        val readable: Boolean?, //True if you have read permissions
        val writable: Boolean?, //True if you have write permissions
        val teamfolder: Boolean?,
        val size: Long?, //Size of the file in bytes
)

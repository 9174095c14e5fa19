/*
 * Lists file names inside one directory, identified by its pid.
 */
package app.descriptor2

internal data class CompositeListDescriptor(val dirPid: String, val fileNames: List<String>) :
    FileListDescriptor

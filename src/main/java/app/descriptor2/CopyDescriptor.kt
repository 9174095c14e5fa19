package app.descriptor2

/**
 * Names files by their remote paths.
 */
data class CopyDescriptor(val paths: List<String>) : FileListDescriptor

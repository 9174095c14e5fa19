package app.descriptor2

/**
 * Names files by their pids.
 */
data class LinkListSource(val pids: List<String>) : FileListDescriptor

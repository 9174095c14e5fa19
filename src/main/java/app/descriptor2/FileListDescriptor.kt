package app.descriptor2

/**
 * Names several remote files: by their paths, by their pids, or by names inside one directory.
 */
sealed interface FileListDescriptor

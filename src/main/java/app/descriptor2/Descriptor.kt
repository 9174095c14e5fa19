package app.descriptor2

/**
 * A descriptor carries a pid, a path, or both; either may be null.
 */
sealed class Descriptor constructor(val pid: String?, val path: String?) {
    /** The pid of the directory the path is relative to, as the file API calls name it. */
    open val dirPid: String? get() = pid

    /** The path, relative to dirPid when that is set, as the file API calls name it. */
    open val relativePath: String? get() = path
}

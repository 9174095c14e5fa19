package app.descriptor2

/**
 * A descriptor carries a pid, a path, or both; either may be null.
 */
sealed class Descriptor constructor(val pid: String?, val path: String?)

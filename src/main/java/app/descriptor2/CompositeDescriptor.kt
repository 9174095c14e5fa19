package app.descriptor2

/**
 * Both pid and path are set: a directory pid plus a path relative to it.
 */
internal data class CompositeDescriptor(val dirPid: String, val relativePath: String) :
    Descriptor(dirPid, relativePath)

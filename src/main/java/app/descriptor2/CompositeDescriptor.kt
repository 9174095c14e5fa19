/*
 * Names a file by a directory pid plus a relative path.
 */
package app.descriptor2

internal data class CompositeDescriptor(override val dirPid: String, override val relativePath: String) :
    Descriptor(dirPid, relativePath)

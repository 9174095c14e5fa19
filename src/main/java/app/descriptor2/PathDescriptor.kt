/*
 * Names a file by path only; its dirPid stays null.
 */
package app.descriptor2

data class PathDescriptor(val value: String) : Descriptor(null, value)

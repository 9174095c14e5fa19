/*
 * Names a file by pid only; its relativePath stays null.
 */
package app.descriptor2

data class PidDescriptor(val value: String) : Descriptor(value, null)

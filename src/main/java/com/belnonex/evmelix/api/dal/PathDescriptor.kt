/*
 * Descriptor naming a remote file by path alone, with null pid.
 */
package com.belnonex.evmelix.api.dal

data class PathDescriptor(val value: String) : RemoteFileDescriptor(null, value)

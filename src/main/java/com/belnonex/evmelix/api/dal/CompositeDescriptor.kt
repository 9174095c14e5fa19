/*
 * Descriptor naming a remote file by directory pid plus relative path.
 */
package com.belnonex.evmelix.api.dal

data class CompositeDescriptor(val dirPid: String, val relativePath: String) :
    RemoteFileDescriptor(dirPid, relativePath)

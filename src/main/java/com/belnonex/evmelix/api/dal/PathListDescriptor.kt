/*
 * Descriptor naming several remote files by paths, leaving ids null.
 */
package com.belnonex.evmelix.api.dal

data class PathListDescriptor(val list: List<String>) : RemoteFileListDescriptor(null, list)

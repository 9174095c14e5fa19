/*
 * Descriptor naming several remote files by ids, leaving paths null.
 */
package com.belnonex.evmelix.api.dal

data class PidListDescriptor(val list: List<String>) : RemoteFileListDescriptor(list, null)

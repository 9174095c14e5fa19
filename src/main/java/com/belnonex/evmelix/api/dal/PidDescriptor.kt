/*
 * Descriptor naming a remote file by pid alone, with null path.
 */
package com.belnonex.evmelix.api.dal

data class PidDescriptor(val value: String) : RemoteFileDescriptor(value, null)

package com.belnonex.evmelix.core.api.dal

/**
 * Image dimensions as the server reports them for a remote file.
 */
data class RemoteImageInfo(override val width: Int, override val height: Int) : ImageInfo

package com.belnonex.evmelix.api.dal

// Identifies several remote files either by their ids or by their paths.
sealed class RemoteFileListDescriptor(internal val ids: List<String>?, internal val paths: List<String>?)

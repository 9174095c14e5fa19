package com.belnonex.evmelix.api.dal

// Identifies a remote file by pid, by path, or by a directory pid plus a relative path.
sealed class RemoteFileDescriptor(internal val pid: String?, internal val path: String?)

/*
 * Wraps a RemoteDir with separate share lists for the directory and its children.
 */
package app.model

data class RemoteDirWithShares(
    val dir: RemoteDir,
    val dirShares: List<*>,
    val childShares: List<*>,
)

/*
 * Pairs a directory's FileInfo2 with its untyped list of children.
 */
package app.model

data class RemoteDir(
    val info: FileInfo2,
    val children: List<*>,
)

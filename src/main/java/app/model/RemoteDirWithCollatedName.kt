/*
 * Directory info as CollatedDirInfo paired with an untyped children list.
 */
package app.model

data class RemoteDirWithCollatedName(
    val info: CollatedDirInfo,
    val children: List<*>,
)

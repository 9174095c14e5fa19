package app.display

import app.factory4.FileInfoPredicate
import app.model.FileInfo2
import app.model.RemoteDir

/**
 * The directory as the user is to see it: only the children the predicate lets through, in their
 * loaded order.
 */
fun addDisplayInfo(remoteDir: RemoteDir, predicate: FileInfoPredicate): RemoteDir =
    remoteDir.copy(children = remoteDir.children.filter { predicate.matches(it as FileInfo2) })

/**
 * The directory with its children sorted by the comparator.
 */
@Suppress("UNCHECKED_CAST")
fun RemoteDir.sortedWith(comparator: Comparator<*>): RemoteDir =
    copy(children = children.sortedWith(comparator as Comparator<Any?>))

/*
 * Turns file records into descriptors. A record with a pid becomes a PidDescriptor, and one
 * without becomes a PathDescriptor. A list becomes a LinkListSource of pids only when every record
 * has one, which includes an empty list; otherwise it becomes a CopyDescriptor of all paths.
 */
package app.filesource2

import app.descriptor2.CopyDescriptor
import app.descriptor2.Descriptor
import app.descriptor2.FileListDescriptor
import app.descriptor2.LinkListSource
import app.descriptor2.PathDescriptor
import app.descriptor2.PidDescriptor
import app.model.FileInfo2

fun FileInfo2.toSource(): Descriptor = if (isLinked) PidDescriptor(pid!!) else PathDescriptor(path)

fun List<FileInfo2>.toSources(): FileListDescriptor = if (allLinked) LinkListSource(map { it.pid }.filterNotNull()) else CopyDescriptor(map { it.path })

private val FileInfo2.isLinked: Boolean
    get() = pid != null

private val List<FileInfo2>.allLinked: Boolean
    get() = all { it.isLinked }

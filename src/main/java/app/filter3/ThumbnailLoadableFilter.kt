/*
 * Inverts the remote format filter, so it accepts exactly the files the resolver reports as not
 * editable.
 */
package app.filter3

import app.di5.ScopedComponent
import app.model.FileInfo2

internal class ThumbnailLoadableFilter(private val thumbnailCanBeLoadedPredicate: RemoteFormatFilter) : ScopedComponent<FileInfo2> {

    override fun test(file: FileInfo2): Boolean =
        !thumbnailCanBeLoadedPredicate.test(file)
}

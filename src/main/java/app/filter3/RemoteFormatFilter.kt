/*
 * Accepts a file exactly when the file type resolver reports it as editable.
 */
package app.filter3

import app.di5.ScopedComponent
import app.filetype2.FileTypeResolver
import app.model.FileInfo2

class RemoteFormatFilter(private val formatRemoteConfigRepository: FileTypeResolver) : ScopedComponent<FileInfo2> {

    override fun test(file: FileInfo2): Boolean =
        formatRemoteConfigRepository.isEditable(file)
}

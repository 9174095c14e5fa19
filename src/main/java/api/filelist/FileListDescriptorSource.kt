package api.filelist

import app.descriptor2.FileListDescriptor
import io.reactivex.rxjava3.core.Maybe

/**
 * Gives the alternate list descriptor of a file list, or nothing when none can be built.
 */
interface FileListDescriptorSource {
    operator fun invoke(): Maybe<FileListDescriptor>
}

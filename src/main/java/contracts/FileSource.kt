/*
 * Emits a PidDescriptor for the file's pid, or completes empty when the pid is null.
 */
package contracts

import app.descriptor2.Descriptor
import app.descriptor2.PidDescriptor
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Maybe

internal class FileSource(private val fileInfo: FileInfo2) : CompositeContract {

    override fun invoke(): Maybe<Descriptor> = fileInfo.pid
        ?.let { pid -> Maybe.just<Descriptor>(PidDescriptor(pid)) }
        ?: Maybe.empty()
}

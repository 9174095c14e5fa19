/*
 * Emits a CompositeDescriptor of the directory's pid and the relative path, or completes empty
 * when the directory has no pid.
 */
package contracts

import app.descriptor2.CompositeDescriptor
import app.descriptor2.Descriptor
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Maybe

class DirectoryPathSource(
    private val dirInfo: FileInfo2,
    private val relativePath: String
) : CompositeContract {

    override fun invoke(): Maybe<Descriptor> = dirInfo.pid?.let { mainPagePid ->
        Maybe.just<Descriptor>(CompositeDescriptor(mainPagePid, relativePath))
    } ?: Maybe.empty()
}

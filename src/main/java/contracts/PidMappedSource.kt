/*
 * Resolves a path to a pid through a PidLookup built once at construction. Each loaded value is
 * cast to String and wrapped in a PidDescriptor.
 */
package contracts

import app.descriptor2.Descriptor
import app.descriptor2.PidDescriptor
import app.functional.PidLookup
import app.remote.api.ServiceLocator
import io.reactivex.rxjava3.core.Maybe

class PidMappedSource(path: String, pidRepository: ServiceLocator) : CompositeContract {

    private val fileSource = PidLookup(path, pidRepository)

    override fun invoke(): Maybe<Descriptor> = fileSource.load().map { PidDescriptor(it as String) }

}

/*
 * Looks up a fixed path in the repository and wraps the found string in a PID descriptor.
 */
package com.belnonex.evmelix.core.use_case.remote_file_descriptor

import com.belnonex.evmelix.api.dal.PidDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.repository.PidRepository
import io.reactivex.Maybe

class GetPidDescriptorByPathUseCase(
        private val path: String,
        private val pidRepository: PidRepository
) : GetRemoteFileDescriptorUseCase {

    /**
     * An empty lookup stays empty and a failed one passes its error through unchanged.
     */
    override fun invoke(): Maybe<RemoteFileDescriptor> = pidRepository.get(path)
            .map(::PidDescriptor)
}

/*
 * Wraps a file's id in a PID descriptor, or completes empty when the file has no id.
 */
package com.belnonex.evmelix.core.use_case.remote_file_descriptor

import com.belnonex.evmelix.api.dal.PidDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import io.reactivex.Maybe
import io.reactivex.Single

class GetPidDescriptorFromFileInfoUseCase(
        private val fileInfo: FileInfo
) : GetRemoteFileDescriptorUseCase {

    /**
     * The id is read only when the returned Maybe is subscribed, not when invoke is called.
     */
    override operator fun invoke(): Maybe<RemoteFileDescriptor> =
            Single.just(fileInfo)
                    .filter { it.id != null }
                    .map { PidDescriptor(it.id) }
}

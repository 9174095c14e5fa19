/*
 * Common type for use cases yielding at most one remote file descriptor.
 */
package com.belnonex.evmelix.core.use_case.remote_file_descriptor

import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.use_case.MaybeUseCase

interface GetRemoteFileDescriptorUseCase : MaybeUseCase<RemoteFileDescriptor>

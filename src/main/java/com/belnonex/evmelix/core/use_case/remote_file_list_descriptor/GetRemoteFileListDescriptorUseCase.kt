/*
 * Common type for use cases yielding at most one remote file list descriptor.
 */
package com.belnonex.evmelix.core.use_case.remote_file_list_descriptor

import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.core.use_case.MaybeUseCase

interface GetRemoteFileListDescriptorUseCase : MaybeUseCase<RemoteFileListDescriptor>

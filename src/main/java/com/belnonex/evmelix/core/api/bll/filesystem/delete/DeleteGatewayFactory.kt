/*
 * Declares how callers obtain a DeleteFs gateway for one file or for many; the single-file form
 * wraps the file in a one-element list and calls the list form.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.delete

import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteGateway
import com.belnonex.evmelix.core.api.dal.DeleteFs
import com.belnonex.evmelix.core.api.dal.FileInfo

interface DeleteGatewayFactory {

    fun create(source: FileInfo): DeleteGateway<DeleteFs> = create(listOf(source))

    fun create(source: List<FileInfo>): DeleteGateway<DeleteFs>
}

/*
 * Extends IFilesViewModel with a type parameter and declares no members of its own.
 */
package com.belnonex.evmelix.views.entity_view.screen.share

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IShareFilesViewModel<T>:
        IFilesViewModel {
}

/*
 * Declares a generic type of IFilesViewModel that adds no members.
 */
package com.belnonex.evmelix.views.entity_view.screen.local

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface ILocalFilesViewModel<T> : IFilesViewModel

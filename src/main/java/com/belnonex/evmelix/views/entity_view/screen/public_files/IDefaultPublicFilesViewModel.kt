/*
 * Declares a generic type of IFilesViewModel that adds no members.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IDefaultPublicFilesViewModel<T> : IFilesViewModel

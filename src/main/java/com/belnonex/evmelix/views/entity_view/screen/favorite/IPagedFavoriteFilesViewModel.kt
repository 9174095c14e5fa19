/*
 * Favorite-files view model type that adds no members to IFilesViewModel.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IPagedFavoriteFilesViewModel<T> : IFilesViewModel

/*
 * Adds no members to IFilesViewModel and only gives the default remote picker model a type of its
 * own.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IDefaultRemotePickerFilesViewModel<T> : IFilesViewModel

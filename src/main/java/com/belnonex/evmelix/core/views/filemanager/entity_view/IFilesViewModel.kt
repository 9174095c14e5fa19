/*
 * Marker interface with no members; implementers gain only the type.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view

interface IFilesViewModel

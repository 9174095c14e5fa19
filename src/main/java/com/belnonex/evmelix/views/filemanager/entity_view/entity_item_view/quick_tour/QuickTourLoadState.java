/*
 * Three states of a quick-tour load: loading, error, content.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour;

public enum QuickTourLoadState {LOADING, ERROR, CONTENT}

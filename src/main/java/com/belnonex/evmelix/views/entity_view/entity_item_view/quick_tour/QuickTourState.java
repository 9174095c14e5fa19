/*
 * Lists the three states of a quick-tour view: loading, error and content.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour;

public enum QuickTourState {

    LOADING,

    ERROR,

    CONTENT

}

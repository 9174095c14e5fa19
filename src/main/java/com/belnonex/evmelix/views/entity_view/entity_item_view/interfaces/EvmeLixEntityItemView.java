/*
 * Declares a view that accepts a listener for its entity's checkbox events.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces;

public interface EvmeLixEntityItemView<Entity> {
	void setEvmeLixEntityItemViewListener(EvmeLixEntityItemViewListener<Entity> listener);
}

/*
 * Callback that receives the entity whose checkbox was checked.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces;

public interface EvmeLixEntityItemViewListener<Entity> {
	void onCheckboxChecked(Entity entity);
}

package com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces;

/**
 * Decides per entity whether its item view should accept interaction.
 */
public interface EntityItemViewEnabledStrategy<Entity> {

    // defines whether the item view for the given entity is enabled
    boolean enabled(Entity entity);

}

/*
 * Injects the grid, list and quick-tour grid directory item views, whose dependencies arrive
 * through these calls rather than through constructor arguments.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;

public interface EntityViewComponent {

    void inject(EvmeLixGridEntityItemView evmeLixGridEntityItemView);

    void inject(EvmeLixListEntityItemView evmeLixListEntityItemView);

    void inject(EvmeLixGridDirectoryEntityItemView evmeLixGridDirectoryEntityItemView);
}

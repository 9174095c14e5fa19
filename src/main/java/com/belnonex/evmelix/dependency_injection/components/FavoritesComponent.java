/*
 * Favorites slice: injects the paged favorite files view and its view model.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesViewModel;

public interface FavoritesComponent {
    void inject(PagedFavoriteFilesViewModel pagedFavoriteFilesViewModel);

    void inject(PagedFavoriteFilesView pagedFavoriteFilesView);
}

/*
 * Assisted factory that builds a FavoriteFilesViewFactory from a Context the caller supplies at
 * creation time.
 */
package com.belnonex.evmelix.dependency_injection.factories;

import android.content.Context;

import com.belnonex.evmelix.views.entity_view.screen.favorite.FavoriteFilesViewFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FavoriteFilesViewAssistedFactory {
    FavoriteFilesViewFactory create(Context context);
}

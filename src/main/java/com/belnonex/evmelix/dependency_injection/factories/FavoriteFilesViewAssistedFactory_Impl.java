/*
 * Implements the favorite-files assisted factory by forwarding the caller's Context to a delegate
 * factory, which builds the view factory.
 */
package com.belnonex.evmelix.dependency_injection.factories;

import android.content.Context;

import com.belnonex.evmelix.views.entity_view.screen.favorite.FavoriteFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.favorite.FavoriteFilesViewFactory_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FavoriteFilesViewAssistedFactory_Impl implements FavoriteFilesViewAssistedFactory {
    private final FavoriteFilesViewFactory_Factory delegateFactory;

    FavoriteFilesViewAssistedFactory_Impl(FavoriteFilesViewFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public FavoriteFilesViewFactory create(Context context) {
        return delegateFactory.get(context);
    }

    public static Provider<FavoriteFilesViewAssistedFactory> create(
            FavoriteFilesViewFactory_Factory delegateFactory) {
        // Wraps one implementation in an InstanceFactory, so every get on the returned Provider
        // gives this same object, while each create on it still goes to the delegate.
        return InstanceFactory.create(new FavoriteFilesViewAssistedFactory_Impl(delegateFactory));
    }
}

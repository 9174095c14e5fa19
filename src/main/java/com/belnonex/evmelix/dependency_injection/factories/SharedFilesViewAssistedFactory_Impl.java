/*
 * Implements the shared-files assisted factory by forwarding the caller's Context to a delegate
 * factory, which builds the view factory.
 */
package com.belnonex.evmelix.dependency_injection.factories;

import android.content.Context;

import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SharedFilesViewAssistedFactory_Impl implements SharedFilesViewAssistedFactory {
    private final ShareFilesViewFactory_Factory delegateFactory;

    SharedFilesViewAssistedFactory_Impl(ShareFilesViewFactory_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ShareFilesViewFactory create(Context context) {
        return delegateFactory.get(context);
    }

    public static Provider<SharedFilesViewAssistedFactory> create(
            ShareFilesViewFactory_Factory delegateFactory) {
        // The returned Provider always yields this one implementation object, while each create
        // call on it still goes through to the delegate.
        return InstanceFactory.create(new SharedFilesViewAssistedFactory_Impl(delegateFactory));
    }
}

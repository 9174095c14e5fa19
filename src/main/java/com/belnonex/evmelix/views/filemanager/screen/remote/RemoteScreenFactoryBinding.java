/*
 * Adapts a RemoteScreenCreator to the RemoteScreenFactory interface by forwarding createScreen
 * unchanged. bindScreenFactory wraps one new binding in an InstanceFactory, so the returned
 * Provider hands out that same instance each time.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.content.Context;

public final class RemoteScreenFactoryBinding implements RemoteScreenFactory {
    private final RemoteScreenCreator screenCreator;

    RemoteScreenFactoryBinding(RemoteScreenCreator screenCreator) {
        this.screenCreator = screenCreator;
    }

    public static Provider<RemoteScreenFactory> bindScreenFactory(RemoteScreenCreator screenCreator) {
        return InstanceFactory.<RemoteScreenFactory>create(new RemoteScreenFactoryBinding(screenCreator));
    }

    @Override
    public RemoteUploadStarter createScreen(UploadData data, Context context) {
        return this.screenCreator.createScreen(data, context);
    }
}

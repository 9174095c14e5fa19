package com.belnonex.evmelix.views.filemanager.screen.remote;

import Ap.f_2;
import Ap.i_2;

import android.content.Context;

/**
 * Adapts RemoteScreenCreator to the RemoteScreenFactory interface so it can be bound as a factory.
 */
public final class RemoteScreenFactoryBinding implements RemoteScreenFactory {
    private final RemoteScreenCreator screenCreator;

    RemoteScreenFactoryBinding(RemoteScreenCreator screenCreator) {
        this.screenCreator = screenCreator;
    }

    public static i_2 bindScreenFactory(RemoteScreenCreator screenCreator) {
        // Every call wraps a new binding around the given creator.
        return f_2.a(new RemoteScreenFactoryBinding(screenCreator));
    }

    @Override
    public RemoteUploadStarter createScreen(UploadData data, Context context) {
        return this.screenCreator.createScreen(data, context);
    }
}

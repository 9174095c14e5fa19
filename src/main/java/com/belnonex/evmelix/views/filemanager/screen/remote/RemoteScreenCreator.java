/*
 * Creates RemoteUploadStarter instances for given upload data and context, adding an UploadHandler
 * and a destination path transformation taken from two Providers. The instance createScreen
 * resolves both providers on each call and casts them before delegating to the static overload,
 * which builds the starter from all four arguments. screenProvider supplies the UploadHandler and
 * dependencyProvider supplies the path transformation.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import javax.inject.Provider;

import android.content.Context;

import app.injection.UploadHandler;

public final class RemoteScreenCreator {
    private final Provider screenProvider;
    private final Provider dependencyProvider;

    public RemoteScreenCreator(Provider screenProvider, Provider dependencyProvider) {
        this.screenProvider = screenProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static RemoteScreenCreator create(Provider screenProvider, Provider dependencyProvider) {
        return new RemoteScreenCreator(screenProvider, dependencyProvider);
    }

    public static RemoteUploadStarter createScreen(UploadData data, Context context, UploadHandler screenProvider, UploadTargetToDestinationPathTransformation dependencyProvider) {
        return new RemoteUploadStarter(data, context, screenProvider, dependencyProvider);
    }

    public RemoteUploadStarter createScreen(UploadData data, Context context) {
        return createScreen(data, context, (UploadHandler) this.screenProvider.get(), (UploadTargetToDestinationPathTransformation) this.dependencyProvider.get());
    }
}

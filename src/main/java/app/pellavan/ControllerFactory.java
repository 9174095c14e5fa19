package app.pellavan;

import app.model.FileInfo2;

import android.content.Context;

/**
 * Builds launchers with a context taken from the provider.
 */
public final class ControllerFactory {
    private final Qr.a_2 provider;

    public ControllerFactory(Qr.a_2 appProvider) {
        this.provider = appProvider;
    }

    public static ControllerFactory create(Qr.a_2 contextProvider) {
        return new ControllerFactory(contextProvider);
    }

    public static GardaroLauncher createController(FileInfo2 file, Context context) {
        return new GardaroLauncher(file, context);
    }

    /**
     * The context is looked up on each call, not held by the factory.
     */
    public GardaroLauncher get(FileInfo2 file) {
        return createController(file, (Context) this.provider.get());
    }
}

/*
 * Factory for GardaroLauncher. The caller supplies the file on each get, while the Context is
 * fetched from the injected provider on every call and cast. createController builds a launcher
 * directly when the caller already holds a Context.
 */
package app.pellavan;

import app.model.FileInfo2;

import android.content.Context;
import javax.inject.Provider;

public final class ControllerFactory {
    private final Provider provider;

    public ControllerFactory(Provider appProvider) {
        this.provider = appProvider;
    }

    public static ControllerFactory create(Provider contextProvider) {
        return new ControllerFactory(contextProvider);
    }

    public static GardaroLauncher createController(FileInfo2 file, Context context) {
        return new GardaroLauncher(file, context);
    }

    public GardaroLauncher get(FileInfo2 file) {
        return createController(file, (Context) this.provider.get());
    }
}

/*
 * Dagger factory for BackupEnvironment. It holds providers for the context, the screen-size
 * checker and the permission installer. Each get() pulls one value from each provider and builds a
 * new environment through createEnvironment.
 */
package app.backup2;

import dagger.internal.Factory;
import factory.Installer;

import android.content.Context;

import app.display2.ScreenQuery;

public final class ItemUploader implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider deviceCheckerProvider;
    private final javax.inject.Provider permissionRequesterProvider;


    /**
     * The providers must yield a Context, a ScreenQuery and an Installer, in this order. get()
     * casts their values, so any other type throws ClassCastException.
     */
    public ItemUploader(javax.inject.Provider context,
                        javax.inject.Provider deviceQuery,
                        javax.inject.Provider permissionCheck)
    {
        this.contextProvider = context;
        this.deviceCheckerProvider = deviceQuery;
        this.permissionRequesterProvider = permissionCheck;
    }

    public static ItemUploader create(javax.inject.Provider context,
                                                             javax.inject.Provider deviceQuery,
                                                             javax.inject.Provider permissionCheck)
    {
        return new ItemUploader(context, deviceQuery, permissionCheck);
    }

    public static BackupEnvironment createEnvironment(Context context,
                                                              ScreenQuery deviceQuery,
                                                              Installer permissionCheck)
    {
        BackupEnvironment environment = new BackupEnvironment(context, deviceQuery, permissionCheck);
        return environment;
    }

    @Override
    public BackupEnvironment get()
    {
        // Nothing is cached here, so each call returns a distinct BackupEnvironment built from the
        // providers' current values.
        BackupEnvironment environment =  createEnvironment((Context) this.contextProvider.get(),
                (ScreenQuery) this.deviceCheckerProvider.get(),
                (Installer) this.permissionRequesterProvider.get());
        return environment;
    }
}

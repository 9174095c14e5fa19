package app.backup2;

import Ap.e_2;
import factory.Installer;

import android.content.Context;

import app.display2.ScreenQuery;

/**
 * Factory that builds a new BackupEnvironment on each get() call from three providers. The type
 * name does not match what it produces.
 */
public final class ItemUploader implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 deviceCheckerProvider;
    private final Qr.a_2 permissionRequesterProvider;


    public ItemUploader(Qr.a_2 context,
                        Qr.a_2 deviceQuery,
                        Qr.a_2 permissionCheck)
    {
        this.contextProvider = context;
        this.deviceCheckerProvider = deviceQuery;
        this.permissionRequesterProvider = permissionCheck;
    }

    public static ItemUploader create(Qr.a_2 context,
                                                             Qr.a_2 deviceQuery,
                                                             Qr.a_2 permissionCheck)
    {
        return new ItemUploader(context, deviceQuery, permissionCheck);
    }

    /**
     * Static helper that lets callers build the environment directly without going through the
     * providers.
     */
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
        // The casts must match the constructor order: context, screen query, then installer. A
        // provider of the wrong type throws ClassCastException here.
        BackupEnvironment environment =  createEnvironment((Context) this.contextProvider.get(),
                (ScreenQuery) this.deviceCheckerProvider.get(),
                (Installer) this.permissionRequesterProvider.get());
        return environment;
    }
}

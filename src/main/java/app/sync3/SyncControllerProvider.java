package app.sync3;

import Ap.e_2;

import android.app.Application;

import app.scan2.FileProvider2;
import app.scan2.GalleroSdkProvider;
import app.license.LicenseChecker;

/**
 * Provider that builds SyncControllerImpl from the application, license checker, Gallero SDK
 * provider, file provider and a string value.
 */
public final class SyncControllerProvider implements e_2 {
    private final Qr.a_2 applicationProvider;
    private final Qr.a_2 fileProvider;
    private final Qr.a_2 licenseCheckerProvider;
    private final Qr.a_2 galleroSdkProvider;
    private final Qr.a_2 stringProvider;

    /**
     * Arguments are bound in this order: application, license checker, Gallero SDK provider, file
     * provider, string. Passing them in a different order breaks the casts in get().
     */
    public SyncControllerProvider(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
        this.applicationProvider = provider;
        this.licenseCheckerProvider = provider2;
        this.galleroSdkProvider = provider3;
        this.fileProvider = provider4;
        this.stringProvider = provider5;
    }

    public static SyncControllerProvider create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3, Qr.a_2 provider4, Qr.a_2 provider5) {
        return new SyncControllerProvider(provider, provider2, provider3, provider4, provider5);
    }

    public static SyncControllerImpl newInstance(Application application, LicenseChecker licenseChecker, GalleroSdkProvider galleroSdkProvider, FileProvider2 fileProvider2, String str) {
        return new SyncControllerImpl(application, licenseChecker, galleroSdkProvider, fileProvider2, str);
    }

    @Override
    public SyncControllerImpl get() {
        return newInstance((Application) this.applicationProvider.get(), (LicenseChecker) this.licenseCheckerProvider.get(), (GalleroSdkProvider) this.galleroSdkProvider.get(), (FileProvider2) this.fileProvider.get(), (String) this.stringProvider.get());
    }
}

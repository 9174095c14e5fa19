package app.sync3;

import dagger.internal.Factory;

import android.app.Application;

import app.scan2.FileProvider2;
import app.scan2.GalleroSdkProvider;
import app.license.LicenseChecker;

/**
 * Provider that builds SyncControllerImpl from the application, license checker, Gallero SDK
 * provider, file provider and a string value.
 */
public final class SyncControllerProvider implements Factory {
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider fileProvider;
    private final javax.inject.Provider licenseCheckerProvider;
    private final javax.inject.Provider galleroSdkProvider;
    private final javax.inject.Provider stringProvider;

    /**
     * Arguments are bound in this order: application, license checker, Gallero SDK provider, file
     * provider, string. Passing them in a different order breaks the casts in get().
     */
    public SyncControllerProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        this.applicationProvider = provider;
        this.licenseCheckerProvider = provider2;
        this.galleroSdkProvider = provider3;
        this.fileProvider = provider4;
        this.stringProvider = provider5;
    }

    public static SyncControllerProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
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

/*
 * Dagger factory that builds a FileEligibilityChecker from three providers: a listener, a network
 * checker and a file type resolver. get() resolves each provider and hands the cast values to
 * createInstance. Callers that already hold those dependencies can call createInstance directly.
 */
package app.eligibility;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.filetype2.FileTypeResolver;
import app.network.NetworkChecker;
import ui.callbacks.ExtendedListener;

public final class ServiceFactory implements Factory<FileEligibilityChecker> {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ServiceFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ServiceFactory create(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static FileEligibilityChecker createInstance(
            ExtendedListener listener,
            NetworkChecker networkChecker,
            FileTypeResolver fileTypeResolver) {
        return new FileEligibilityChecker(listener, networkChecker, fileTypeResolver);
    }

    @Override
    public FileEligibilityChecker get() {
        // The provider order is fixed: first is cast to ExtendedListener, second to NetworkChecker
        // and third to FileTypeResolver. Passing the providers to create in another order throws
        // ClassCastException here.
        return createInstance(
                (ExtendedListener) this.firstProvider.get(),
                (NetworkChecker) this.secondProvider.get(),
                (FileTypeResolver) this.thirdProvider.get());
    }
}

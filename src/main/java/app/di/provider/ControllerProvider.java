/*
 * Dagger factory that assembles a ContourController from three providers. get pulls one value from
 * each provider and passes them to newController, which can also be called directly with ready
 * instances.
 */
package app.di.provider;

import dagger.internal.Factory;
import javax.inject.Provider;


import app.di.core.PictureRepository2;
import app.scan2.ContourDetectorProvider;
import app.singletons.SelectContourUseCase;

public final class ControllerProvider implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    /**
     * Argument order fixes each provider's role: first the SelectContourUseCase, second the
     * ContourDetectorProvider, third the PictureRepository2.
     */
    public ControllerProvider(Provider provider, Provider provider2, Provider provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ControllerProvider createProvider(Provider provider, Provider provider2, Provider provider3) {
        return new ControllerProvider(provider, provider2, provider3);
    }

    public static ContourController newController(SelectContourUseCase useCase, ContourDetectorProvider detectorProvider, PictureRepository2 repository) {
        return new ContourController(useCase, detectorProvider, repository);
    }

    @Override
    public ContourController get() {
        // Each call queries all three providers anew and builds a new controller. A provider
        // placed in the wrong position fails here with a ClassCastException, not at construction.
        return newController((SelectContourUseCase) this.firstProvider.get(), (ContourDetectorProvider) this.secondProvider.get(), (PictureRepository2) this.thirdProvider.get());
    }
}

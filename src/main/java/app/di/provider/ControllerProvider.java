package app.di.provider;

import Ap.e_2;

import Qr.a_2;

import app.di.core.PictureRepository2;
import app.scan2.ContourDetectorProvider;
import app.singletons.SelectContourUseCase;

/**
 * Builds a ContourController from three providers, in order: use case, detector provider, picture
 * repository.
 */
public final class ControllerProvider implements e_2 {
    private final a_2 firstProvider;
    private final a_2 secondProvider;
    private final a_2 thirdProvider;

    public ControllerProvider(a_2 provider, a_2 provider2, a_2 provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ControllerProvider createProvider(a_2 provider, a_2 provider2, a_2 provider3) {
        return new ControllerProvider(provider, provider2, provider3);
    }

    public static ContourController newController(SelectContourUseCase useCase, ContourDetectorProvider detectorProvider, PictureRepository2 repository) {
        return new ContourController(useCase, detectorProvider, repository);
    }

    @Override
    public ContourController get() {
        // The order of the providers must match the constructor order, or the casts fail at
        // runtime.
        return newController((SelectContourUseCase) this.firstProvider.get(), (ContourDetectorProvider) this.secondProvider.get(), (PictureRepository2) this.thirdProvider.get());
    }
}

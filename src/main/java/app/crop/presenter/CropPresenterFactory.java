/*
 * Builds a CropComponent for a given image id, as the CropComponent.CropComponentFactory
 * implementation. The four dependencies are held as Provider objects and resolved with get() only
 * when a component is created, so each create call asks the providers again; the image id is the
 * only per-call input. create delegates to createPresenter, which resolves the providers and hands
 * them, with the id, to the static newPresenter, which calls the CropComponent constructor.
 */
package app.crop.presenter;

import views2.SearchView;

import javax.inject.Provider;

import app.singletons.SelectContourUseCase;
import app.scan2.ContourDetectorProvider;
import app.di.core.PictureRepository2;

import com.belnonex.evmelix.gallero.screens.crop.CropComponent;

public final class CropPresenterFactory implements CropComponent.CropComponentFactory {
    private final Provider<SelectContourUseCase> selectContourUseCaseProvider;

    private final Provider<ContourDetectorProvider> contourDetectorProviderProvider;

    private final Provider<PictureRepository2> pictureRepositoryProvider;

    private final Provider<SearchView> searchViewProvider;

    public CropPresenterFactory(Provider<SelectContourUseCase> selectContourUseCaseProvider, Provider<ContourDetectorProvider> contourDetectorProviderProvider, Provider<PictureRepository2> pictureRepositoryProvider, Provider<SearchView> searchViewProvider) {
        this.selectContourUseCaseProvider = selectContourUseCaseProvider;
        this.contourDetectorProviderProvider = contourDetectorProviderProvider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.searchViewProvider = searchViewProvider;
    }

    /**
     * Static counterpart to the constructor; it only forwards the four providers.
     */
    public static CropPresenterFactory of(Provider<SelectContourUseCase> selectContourUseCaseProvider, Provider<ContourDetectorProvider> contourDetectorProviderProvider, Provider<PictureRepository2> pictureRepositoryProvider, Provider<SearchView> searchViewProvider) {
        return new CropPresenterFactory(selectContourUseCaseProvider, contourDetectorProviderProvider, pictureRepositoryProvider, searchViewProvider);
    }

    /**
     * Builds a component from already-resolved dependencies without needing a factory instance;
     * the argument order matches the CropComponent constructor.
     */
    public static CropComponent newPresenter(String imageId, SelectContourUseCase selectContourUseCase, ContourDetectorProvider contourDetectorProvider, PictureRepository2 pictureRepository2, SearchView searchView) {
        return new CropComponent(imageId, selectContourUseCase, contourDetectorProvider, pictureRepository2, searchView);
    }

    @Override
    public CropComponent create(String imageId) {
        return createPresenter(imageId);
    }

    public CropComponent createPresenter(String imageId) {
        // Providers are resolved at call time in constructor order, not when the factory is built.
        return newPresenter(imageId, this.selectContourUseCaseProvider.get(), this.contourDetectorProviderProvider.get(), this.pictureRepositoryProvider.get(), this.searchViewProvider.get());
    }
}

package app.rearrange.ui;

import Ap.e_2;
import app.di.core.PictureRepository;
import com.belnonex.evmelix.gallero.screens.rearrange.RearrangePresenter;
import views2.NavigationView2;

/**
 * Builds a presenter from a picture repository and a navigation view. Both are resolved on every
 * get call.
 */
public final class RearrangePresenterFactory implements e_2 {
    private final Qr.a_2 pageRepositoryProvider;
    private final Qr.a_2 pageRendererProvider;

    public RearrangePresenterFactory(Qr.a_2 pageRepositoryProvider, Qr.a_2 pageRendererProvider) {
        this.pageRepositoryProvider = pageRepositoryProvider;
        this.pageRendererProvider = pageRendererProvider;
    }

    public static RearrangePresenterFactory of(Qr.a_2 pageRepositoryProvider, Qr.a_2 pageRendererProvider) {
        return new RearrangePresenterFactory(pageRepositoryProvider, pageRendererProvider);
    }

    @Override
    public RearrangePresenter get() {
        return create((PictureRepository) this.pageRepositoryProvider.get(), (NavigationView2) this.pageRendererProvider.get());
    }

    /**
     * Static creation path that can be used without any providers.
     */
    public static RearrangePresenter create(PictureRepository pictureRepository, NavigationView2 navigationView2) {
        return new RearrangePresenter(pictureRepository, navigationView2);
    }
}

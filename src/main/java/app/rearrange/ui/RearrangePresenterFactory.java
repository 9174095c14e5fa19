/*
 * Dagger factory that builds a RearrangePresenter from a PictureRepository and a NavigationView2.
 * Each get call pulls a fresh value from both providers and passes them to the static create
 * method, which other code can also call directly with ready-made arguments.
 */
package app.rearrange.ui;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.di.core.PictureRepository;
import com.belnonex.evmelix.gallero.screens.rearrange.RearrangePresenter;
import views2.NavigationView2;

public final class RearrangePresenterFactory implements Factory {
    private final Provider pageRepositoryProvider;
    private final Provider pageRendererProvider;

    public RearrangePresenterFactory(Provider pageRepositoryProvider, Provider pageRendererProvider) {
        this.pageRepositoryProvider = pageRepositoryProvider;
        this.pageRendererProvider = pageRendererProvider;
    }

    public static RearrangePresenterFactory of(Provider pageRepositoryProvider, Provider pageRendererProvider) {
        return new RearrangePresenterFactory(pageRepositoryProvider, pageRendererProvider);
    }

    @Override
    public RearrangePresenter get() {
        // The providers are raw, so the casts are checked only here; a provider wired to the wrong
        // type fails with ClassCastException on get.
        return create((PictureRepository) this.pageRepositoryProvider.get(), (NavigationView2) this.pageRendererProvider.get());
    }

    public static RearrangePresenter create(PictureRepository pictureRepository, NavigationView2 navigationView2) {
        return new RearrangePresenter(pictureRepository, navigationView2);
    }
}

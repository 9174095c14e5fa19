/*
 * Dagger factory that builds a new PdfPresenter from an output file namer, a picture repository
 * and a fetcher. Each get call pulls all three from the providers, while newInstance takes ready
 * values directly for callers that already hold them.
 */
package app.di.presenters;

import app.di.core.PictureRepository2;
import app.export.naming.OutputFileNamer;
import app.filter4.Fetcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreeDependencyProviderFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ThreeDependencyProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ThreeDependencyProviderFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ThreeDependencyProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PdfPresenter newInstance(OutputFileNamer outputFileNamer, PictureRepository2 pictureRepository2, Fetcher fetcher) {
        return new PdfPresenter(outputFileNamer, pictureRepository2, fetcher);
    }

    @Override
    public PdfPresenter get() {
        // Provider order must match the constructor order of namer, repository, fetcher, since the
        // raw providers are cast and a mismatch only surfaces as ClassCastException.
        return newInstance((OutputFileNamer) firstProvider.get(), (PictureRepository2) secondProvider.get(), (Fetcher) thirdProvider.get());
    }
}

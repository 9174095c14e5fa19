/*
 * Produces a RequestBuilderProvider via ViewModule.createRecyclerPage from a Context, another
 * RequestBuilderProvider and a FontProvider, each read from its own provider at every get(). The
 * result shares its type with one of its inputs. If repositoryProvider ever resolved back through
 * this same factory, get() would recurse without end.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.fonts.FontProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory3 implements Factory {
    private final ViewModule module;

    private final Provider contextProvider;

    /**
     * Supplies the RequestBuilderProvider input; get() casts its raw value to that type.
     */
    private final Provider repositoryProvider;

    private final Provider mapperProvider;

    public RepositoryFactory3(ViewModule module,
                                 Provider contextProvider,
                                 Provider repositoryProvider,
                                 Provider mapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RepositoryFactory3 create(ViewModule module,
                                               Provider contextProvider,
                                               Provider repositoryProvider,
                                               Provider mapperProvider) {
        return new RepositoryFactory3(module, contextProvider, repositoryProvider, mapperProvider);
    }

    public static RequestBuilderProvider provideRepository(ViewModule instance,
                                                           Context context,
                                                           RequestBuilderProvider repository,
                                                           FontProvider mapper) {
        // A null from createRecyclerPage throws NullPointerException; no cast is needed because
        // checkNotNull keeps the static type.
        return Preconditions.checkNotNull(instance.createRecyclerPage(context, repository, mapper));
    }

    @Override
    public RequestBuilderProvider get() {
        return provideRepository(module, (Context) contextProvider.get(), (RequestBuilderProvider) repositoryProvider.get(), (FontProvider) mapperProvider.get());
    }
}
